/*
 * Single-method callback that receives the name of a newly created layer.
 */
package com.jalrinor.fire.listener;

public interface OnNewLayerListener {
    void onNewLayer(String layerName);
}
