/*
 * Callback that receives the id of a custom compass once it has been stored.
 */
package com.jalrinor.fire.compass;

public interface OnCustomCompassAddedListener {
    void onCustomCompassAdded(int id);
}
