// Stand-in for RongCloud's IMKit: shows a GIF message (intent extra "message") full screen in an ImageView.
package io.rong.imkit.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

public class GIFPreviewActivity extends RongBaseNoActionbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        Message message = getIntent().getParcelableExtra("message");
        if (message != null && message.getContent() instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) message.getContent();
            Uri uri = media.getLocalPath() != null ? media.getLocalPath() : media.getMediaUrl();
            if (uri != null) image.setImageURI(uri);
        }
    }
}
