/*
 * Seek bar listener that turns slider progress into the fragment's terrain exaggeration, applies
 * it to the live style and shows it in a label.
 */
package com.jalrinor.fire.ui.fragment

import android.util.Log
import android.widget.SeekBar

import com.mapbox.maps.extension.style.terrain.generated.getTerrain

class TerrainSeekBarListener(private val fragment: MainMapFragment) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        Log.d(this::class.java.name, progress.toString())
        fragment.terrainExaggeration = progress.toDouble()

        // This is skipped while no style is loaded or no "TERRAIN_SOURCE" terrain exists, but the
        // stored value and label still update.
        fragment.mapboxMap.getStyle()?.let { s ->
            s.getTerrain("TERRAIN_SOURCE")?.exaggeration(fragment.terrainExaggeration.toDouble())
        }

        // For example, progress 3 becomes 3.0 and shows as "3.0×".
        fragment.binding.tvExaggeration.text = "${fragment.terrainExaggeration}×"
    }

    /**
     * Start and stop of tracking need no handling because every change is applied in
     * onProgressChanged.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

}
