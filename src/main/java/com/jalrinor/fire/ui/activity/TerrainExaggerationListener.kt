/*
 * Syncs map terrain exaggeration with a seek bar: each change is stored on the activity, applied
 * to the terrain and shown as text.
 */
package com.jalrinor.fire.ui.activity

import android.util.Log
import android.widget.SeekBar
import com.mapbox.maps.extension.style.terrain.generated.getTerrain

class TerrainExaggerationListener(private val activity: MainMapActivity) :
    SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        Log.d(this.javaClass.name, "$progress")

        activity.terrainExaggeration  = progress.toDouble()

        // Skipped if no style or terrain exists; the stored value changes regardless.
        activity.mapboxMap.style?.getTerrain("TERRAIN_SOURCE")?.exaggeration(activity.terrainExaggeration)
        // Progress 3 shows as "3.0×".
        activity.binding.tvExaggeration.text = activity.terrainExaggeration.toString() + "×"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

}
