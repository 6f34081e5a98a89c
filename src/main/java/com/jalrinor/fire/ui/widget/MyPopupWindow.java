/*
 * Extends PopupWindow so that a dismiss listener is kept locally and run right after the base
 * dismiss() completes.
 */
package com.jalrinor.fire.ui.widget;

import android.view.View;
import android.widget.PopupWindow;

public class MyPopupWindow extends PopupWindow {

    private PopupWindow.OnDismissListener mOnDismissListener;

    public MyPopupWindow(int width, int height) {
        super(width, height);
    }

    public MyPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (this.mOnDismissListener != null) {
            this.mOnDismissListener.onDismiss();
        }
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        // The listener is never passed to the base PopupWindow, so it fires only through this
        // class's dismiss override; passing null turns it off.
        mOnDismissListener = onDismissListener;
    }
}
