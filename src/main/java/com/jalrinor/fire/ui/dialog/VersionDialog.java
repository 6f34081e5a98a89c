/*
 * Shows a non-cancelable update prompt, titled with a version name and filled with a description.
 * It is built through a Builder that carries the host Activity and the version fields. Refusing
 * only dismisses the dialog. Agreeing launches UpdateActivity with the download address and the
 * version name as extras, while the dialog stays open. The Builder values are copied at
 * construction, and the text is set in onCreate.
 */
package com.jalrinor.fire.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.activity.UpdateActivity;

public class VersionDialog extends AlertDialog {
    private final Activity activity;
    private final PrivacyCallback callback;
    private final String versionName;
    private final String versionUrl;
    private final String versionDesc;

    private VersionDialog(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        callback = builder.callback;
        versionName = builder.versionName;
        versionUrl = builder.versionUrl;
        versionDesc = builder.versionDesc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version);
        setCancelable(false);
        // A transparent window background, so the layout's own shape is the only visible frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        Button refuse = findViewById(R.id.refuse);
        Button agree = findViewById(R.id.agree);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike refuse, this does not dismiss, so the prompt is still showing behind
                // UpdateActivity.
                Intent intent = new Intent(activity, UpdateActivity.class);
                // The extras apkUrl and version carry versionUrl and versionName unchanged, and
                // they are null if the Builder never set them.
                intent.putExtra("apkUrl", versionUrl);
                intent.putExtra("version", versionName);
                activity.startActivity(intent);
            }
        });
        initContentTv();
    }

    private void initContentTv() {
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText("发现新版本 " + versionName);
        TextView contentTv = findViewById(R.id.content);
        // Turns each literal backslash-n pair in the description into a real line break, so
        // "Fixes\nSpeedups" shows on two lines. versionDesc must be set, because calling replace
        // on a null reference throws NullPointerException.
        contentTv.setText(versionDesc.replace("\\n", "\n"));
        contentTv.setHintTextColor(Color.BLUE);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void show() {
        super.show();
    }

    public static final class Builder {
        private Activity activity;
        private PrivacyCallback callback;
        private String versionName;
        private String versionUrl;
        private String versionDesc;

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder callback(PrivacyCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder versionUrl(String versionUrl) {
            this.versionUrl = versionUrl;
            return this;
        }

        public Builder versionDesc(String versionDesc) {
            this.versionDesc = versionDesc;
            return this;
        }

        /**
         * Performs no checks; activity and versionDesc must be set before build() for onCreate to
         * succeed.
         */
        public VersionDialog build() {
            return new VersionDialog(this);
        }
    }
}
