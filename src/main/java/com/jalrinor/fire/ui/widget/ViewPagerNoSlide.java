/*
 * A ViewPager whose swipe paging stays off until setSlide(true) is called. While it is off, both
 * touch hooks return false without reaching ViewPager's handling; while it is on, they defer to
 * it.
 */
package com.jalrinor.fire.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerNoSlide extends ViewPager {

    /**
     * Defaults to false, so a new pager ignores swipes.
     */
    private boolean isSlide=false;

    public ViewPagerNoSlide(Context context) {
        super(context);
    }

    public ViewPagerNoSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        isSlide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
      return isSlide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
      return isSlide && super.onTouchEvent(ev);
    }

}
