/*
 * Single-method callback that hands a float degree value to its listener.
 */
package com.jalrinor.fire.compass;

public interface OnDegreeChanged {
    void onDegreeChanged(float degree);
}
