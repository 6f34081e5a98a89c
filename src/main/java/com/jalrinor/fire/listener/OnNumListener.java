/*
 * Single-method callback that hands its listener one computed double result.
 */
package com.jalrinor.fire.listener;

public interface OnNumListener {
    void onResult(double result);
}
