package com.jalrinor.fire.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that does not scroll on its own: it always measures tall enough for all its cells, so
 * several grids can sit one under another in a scrolling layer panel.
 */
public class MapsGridView extends GridView {

    public MapsGridView(Context context) {
        super(context);
    }

    public MapsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapsGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a MeasureSpec can carry, with AT_MOST, lets the grid take its full height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
