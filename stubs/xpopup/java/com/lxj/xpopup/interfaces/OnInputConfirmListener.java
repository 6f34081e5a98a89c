// Stand-in for XPopup's OnInputConfirmListener (com.lxj.xpopup.interfaces): receives the text typed
// into the input-confirm popup when its confirm button is pressed.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
