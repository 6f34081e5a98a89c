/*
 * Keeps compass overlay display state (visibility, rotation, bitmap image, lock and follow modes,
 * scale ratio, opacity, cross and camera visibility) as LiveData for bound layouts. Plain var
 * fields beside them hold flags and values that observers are not notified of. resetCompass
 * restores opacity, ratio, follow mode and lock mode, and it runs from init, so followMode starts
 * at 0 even though it has no constructor default.
 */
package com.jalrinor.fire.ui.fragment

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CompassViewModel : ViewModel() {
    private val _visible = MutableLiveData<Boolean>(false)
    val visible: LiveData<Boolean> = _visible

    /**
     * Rotation starts at 1f, not 0.
     */
    private val _rotation = MutableLiveData<Float>(1f)
    val rotation: LiveData<Float> = _rotation

    private val _image = MutableLiveData<Bitmap>()
    val image: LiveData<Bitmap> = _image

    private val _lockMode = MutableLiveData<Int>(0)
    val lockMode: LiveData<Int> = _lockMode

    private val _followMode = MutableLiveData<Int>()
    val followMode: LiveData<Int> = _followMode

    private val _ratio = MutableLiveData<Float>(1.0f)
    val ratio: LiveData<Float> = _ratio

    private val _opacity = MutableLiveData<Float>(1.0f)
    val opacity: LiveData<Float> = _opacity

    private val _crossVisible = MutableLiveData<Boolean>(true)
    val crossVisible: LiveData<Boolean> = _crossVisible

    private val _cameraVisible = MutableLiveData<Boolean>(false)
    val cameraVisible: LiveData<Boolean> = _cameraVisible

    /**
     * These are plain fields, so changes to them are not delivered to any observer.
     */
    var isMapLocked = 0
    var isCompassLocked = 0
    var isCameraOn = false
    var lineMode = 2
    var isSingleFingerprint = false

    var isOn = false
    var degree = 0F

    init {
        resetCompass()
    }

    fun setRotation(o: Float) {
        _rotation.value = o
    }

    fun setOpacity(o: Float) {
        _opacity.value = o
    }

    fun setRatio(r: Float) {
        _ratio.value = r
    }

    fun setFollowMode(f: Int) {
        _followMode.value = f
    }

    fun setLockMode(f: Int) {
        // Each lock mode is logged at error level with the tag "TAG" before it is stored.
        Log.e("TAG", "setLockMode: $f" )
        _lockMode.value = f
    }

    fun setImage(f: Bitmap) {
        _image.value = f
    }

    fun setVisible(f: Boolean) {
        _visible.value = f
    }

    fun setCrossVisible(f: Boolean) {
        _crossVisible.value = f
    }

    fun setCameraVisible(f: Boolean) {
        _cameraVisible.value = f
    }

    /**
     * Rotation, image, visibility, cross and camera visibility are left as they are.
     */
    fun resetCompass() {
        _opacity.value = 1f
        _ratio.value = 1f
        _followMode.value = 0
        _lockMode.value = 0
    }
}
