/*
 * Holds the editable state of a map line (visibility, GeoJSON features, color, blur, width and
 * track name) as LiveData that a bound view observes and the setters update. A LikeTrace passed to
 * addLikeTrace flows into addLikeTraceLiveData, and addResponseLiveData switches to the
 * repository's result for the latest trace. Every setter assigns value, so all of them must be
 * called on the main thread.
 */
package com.jalrinor.fire.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.jalrinor.fire.model.LikeTrace
import com.jalrinor.fire.network.Repository

class AddLineViewModel : ViewModel() {

    private val _visible = MutableLiveData<Boolean>()
    val visible: LiveData<Boolean> = _visible

    /**
     * Starts as an empty collection, so observers get a non-null value before any features are
     * set.
     */
    private val _featureCollection =
        MutableLiveData<FeatureCollection>(FeatureCollection.fromFeatures(arrayOf<Feature>()))
    val featureCollection: LiveData<FeatureCollection> = _featureCollection

    private val _lineColor =
        MutableLiveData<String>("#fff77165")
    val lineColor: LiveData<String> = _lineColor

    /**
     * Blur 0.0 and width 5.0 are the styling used until setLineBlur or setLineWidth is called.
     */
    private val _lineBlur = MutableLiveData<Double>(0.0)
    val lineBlur: LiveData<Double> = _lineBlur

    private val _lineWidth = MutableLiveData<Double>(5.0)
    val lineWidth: LiveData<Double> = _lineWidth

    private val _trackName = MutableLiveData<String>()
    /**
     * Has no initial value, so observers receive nothing until setTrackName is called.
     */
    val trackName: LiveData<String> get() = _trackName

    val _addLikeTraceLiveData = MutableLiveData<LikeTrace>()
    val addLikeTraceLiveData = _addLikeTraceLiveData
    /**
     * Set once to the construction time in milliseconds; this class never changes it.
     */
    var id = System.currentTimeMillis()

    // Each new trace set through addLikeTrace triggers an upload to the repository
    val addResponseLiveData: LiveData<Result<String>> = addLikeTraceLiveData.switchMap { likeTrace ->
        Repository.addLikeTrace(likeTrace)
    }

    fun setVisible(o: Boolean) {
        _visible.value = o
    }

    fun setTrackName(o: String) {
        _trackName.value = o
    }

    fun setFeatureCollection(o: FeatureCollection) {
        _featureCollection.value = o
    }

    fun setLineColor(o: String) {
        _lineColor.value = o
    }

    fun setLineBlur(o: Double) {
        _lineBlur.value = o
    }

    fun setLineWidth(o: Double) {
        _lineWidth.value = o
    }

     /**
      * The switchMap upload only starts while addResponseLiveData has an active observer; a trace
      * set earlier is picked up when one attaches.
      */
     fun addLikeTrace(likeTrace: LikeTrace) {
        _addLikeTraceLiveData.value = likeTrace
    }
}
