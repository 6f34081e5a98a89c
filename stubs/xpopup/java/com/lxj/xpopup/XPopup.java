// Stand-in for XPopup (com.lxj.xpopup.XPopup): the builder for the input-confirm popup and for custom
// popups, and the primary colour used by the built-in confirm button. Popups show in a plain Dialog.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class XPopup {
    private static int primaryColor = Color.parseColor("#121212");

    private XPopup() {
    }

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static class Builder {
        private final Context context;
        private boolean autoDismiss = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** false: a confirm popup stays open after confirm until dismiss() is called. */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content,
                                                    CharSequence hint, OnInputConfirmListener confirmListener) {
            return asInputConfirm(title, content, null, hint, confirmListener, null, 0);
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content,
                                                    CharSequence inputContent, CharSequence hint,
                                                    OnInputConfirmListener confirmListener,
                                                    OnCancelListener cancelListener, int bindLayoutId) {
            InputConfirmPopupView popup = new InputConfirmPopupView(context, bindLayoutId, title, content,
                    inputContent, hint, confirmListener, cancelListener);
            popup.autoDismiss = autoDismiss;
            return popup;
        }

        /** Shows a popup built by the app (e.g. a BottomPopupView subclass) through show(). */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.autoDismiss = autoDismiss;
            return popup;
        }
    }
}
