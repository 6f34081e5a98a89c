// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a BasePopupView whose dialog spans the
// screen width at the bottom. Subclasses give the layout via getImplLayoutId() and bind it in onCreate().
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
