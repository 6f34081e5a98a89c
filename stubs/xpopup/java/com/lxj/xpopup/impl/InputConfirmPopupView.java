// Stand-in for XPopup's InputConfirmPopupView (com.lxj.xpopup.impl): a centred dialog with a title, a
// content line, one EditText and cancel / confirm buttons. Confirm passes the typed text to the listener
// and closes the popup unless autoDismiss is false; cancel calls its listener and closes. A bind layout
// replaces the built-in one and must carry the ids tv_title, tv_content, et_input, tv_cancel, tv_confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends BasePopupView {
    private final int bindLayoutId;
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence inputContent;
    private final CharSequence hint;
    private final OnInputConfirmListener confirmListener;
    private final OnCancelListener cancelListener;

    public InputConfirmPopupView(Context context, int bindLayoutId, CharSequence title,
                                 CharSequence content, CharSequence inputContent, CharSequence hint,
                                 OnInputConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.title = title;
        this.content = content;
        this.inputContent = inputContent;
        this.hint = hint;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle;
        TextView tvContent;
        EditText etInput;
        View tvCancel;
        View tvConfirm;
        if (bindLayoutId != 0) {
            tvTitle = findViewById(R.id.tv_title);
            tvContent = findViewById(R.id.tv_content);
            etInput = findViewById(R.id.et_input);
            tvCancel = findViewById(R.id.tv_cancel);
            tvConfirm = findViewById(R.id.tv_confirm);
        } else {
            Context context = getContext();
            int pad = dp(20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, dp(10));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(dp(10));
            root.setBackground(background);

            tvTitle = new TextView(context);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvTitle.setGravity(Gravity.CENTER);
            root.addView(tvTitle);

            tvContent = new TextView(context);
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvContent.setTextColor(Color.parseColor("#666666"));
            tvContent.setPadding(0, dp(10), 0, 0);
            root.addView(tvContent);

            etInput = new EditText(context);
            etInput.setSingleLine(true);
            root.addView(etInput, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            buttons.setPadding(0, dp(10), 0, 0);
            TextView cancel = button(context, "取消", Color.parseColor("#666666"));
            TextView confirm = button(context, "确定", XPopup.getPrimaryColor());
            buttons.addView(cancel);
            buttons.addView(confirm);
            root.addView(buttons);
            tvCancel = cancel;
            tvConfirm = confirm;
            addView(root);
        }

        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tvContent != null) {
            tvContent.setText(content);
            tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
        final EditText input = etInput;
        if (input != null) {
            input.setHint(hint);
            if (!TextUtils.isEmpty(inputContent)) {
                input.setText(inputContent);
                input.setSelection(input.getText().length());
            }
        }
        if (tvCancel != null) {
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) cancelListener.onCancel();
                dismiss();
            });
        }
        if (tvConfirm != null) {
            tvConfirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm(input != null ? input.getText().toString() : "");
                }
                if (autoDismiss) dismiss();
            });
        }
    }

    private TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setPadding(dp(16), dp(10), dp(16), dp(10));
        return button;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
