// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): a FrameLayout that inflates
// getImplLayoutId() into itself, runs onCreate() once, and shows itself in a plain android.app.Dialog.
// No animations, no shadow.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    /** Set by XPopup.Builder.autoDismiss; false keeps a confirm popup open after its confirm button. */
    public boolean autoDismiss = true;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /** Where the dialog window sits on the screen. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Width of the dialog window in px. */
    protected int getPopupWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) return this;
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            onCreate();
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getPopupGravity());
            window.setLayout(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
