/*
 * Shows a non-cancelable consent dialog whose body text carries two tappable spans, each opening
 * WebViewActivity on a document page. The Builder collects the host Activity and an optional
 * PrivacyCallback, and build() hands them to the private constructor. onCreate then inflates the
 * layout, wires the two buttons and fills the text. Refusing dismisses the dialog and finishes the
 * host Activity; agreeing dismisses it and then notifies the callback, so the host only goes on
 * from onAgree.
 */
package com.jalrinor.fire.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.activity.WebViewActivity;

public class PrivacyDialog extends AlertDialog {
    /**
     * The host is used both to finish on refusal and to launch the document pages, so the Builder
     * must set it before build().
     */
    private final Activity activity;
    private final PrivacyCallback callback;

    private PrivacyDialog(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        callback = builder.callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Back presses and outside touches cannot close the dialog, so the two buttons are the
        // only exits.
        setCancelable(false);
        // A fully transparent window background, so only the layout's own drawing shows around the
        // content.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        Button refuse = findViewById(R.id.refuse);
        Button agree = findViewById(R.id.agree);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.finish();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The callback is optional; without it, agreeing just closes the dialog.
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        initContentTv();
    }

    private void initContentTv() {
        TextView contentTv = findViewById(R.id.content);
        SpannableString spannableString = new SpannableString("为了维护您的利益，请仔细阅读并充分理解《用户服务协议》及《隐私政策》中的相关条款。\n\n您点击“同意”，即表示您已阅读并同意《用户服务协议》及《隐私政策》。\n\n查看完整版《用户服务协议》和《隐私政策》");
        // Both span ranges are fixed character offsets into the literal above, with the end
        // exclusive, so any edit to that text must recompute both ranges or the links land on
        // other characters.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                // Both links pass the page address as the url extra and set show to true for
                // WebViewActivity.
                intent.putExtra("url", "http://oss.privacy.example/app/privacy_file/user_protocol.html");
                intent.putExtra("show", true);
                activity.startActivity(intent);
            }
        }, 84, 92, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", "http://oss.privacy.example/app/privacy_file/privacy_policy.html");
                intent.putExtra("show", true);
                activity.startActivity(intent);
            }
        }, 93, 99, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(spannableString);
        contentTv.setHintTextColor(Color.BLUE);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans render but
        // never fire.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void show() {
        super.show();
    }

    public static final class Builder {
        private Activity activity;
        private PrivacyCallback callback;

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder callback(PrivacyCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Performs no checks; activity must be set beforehand, because the button and link
         * handlers call methods on it.
         */
        public PrivacyDialog build() {
            return new PrivacyDialog(this);
        }
    }
}
