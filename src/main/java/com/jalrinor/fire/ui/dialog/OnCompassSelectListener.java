/*
 * Receives the id of the compass chosen in the compass list popup.
 */
package com.jalrinor.fire.ui.dialog;

public interface OnCompassSelectListener{
    void onClick(int id);
}
