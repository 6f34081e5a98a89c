/*
 * Single-method callback that reports a new float scale value after it changes.
 */
package com.jalrinor.fire.listener;

public interface OnScaleChangedListener {
    void onScaleChanged(float scale);
}
