/*
 * Hosts a Mapbox map and wires the buttons laid over it. After the view is created, a location
 * permission helper is asked to check permissions, and only its callback loads the style. The
 * style-load callback registers icons, lets the activity-scoped MainMapViewModel set up its
 * layers, adds this fragment's own sources and layers, and attaches the click handlers. State for
 * fullscreen, 3D pitch, the VR layer, contour layers and terrain exaggeration lives in plain
 * fields; each handler flips a flag, swaps an icon and pushes the result to the style or the
 * camera.
 */
package com.jalrinor.fire.ui.fragment

import android.content.ContentValues.TAG
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.dsl.cameraOptions
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.image.addImage
import com.mapbox.maps.extension.style.image.image
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.skyLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.SkyType
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.rasterDemSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.terrain.generated.getTerrain
import com.mapbox.maps.extension.style.terrain.generated.setTerrain
import com.mapbox.maps.extension.style.terrain.generated.terrain
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.testapp.utils.LocationPermissionHelper
import com.jalrinor.fire.FireApplication
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.databinding.FragmentMainMapBinding
import com.jalrinor.fire.utils.Constant
import com.jalrinor.fire.utils.Constant.Companion.TackingMode
import com.jalrinor.fire.utils.Global
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import kotlin.properties.Delegates

/**
 * Holds the map UI for the hosting activity; mapView and mapboxMap are lateinit and assigned only
 * in onMapReady, so every member that reads them relies on the permission callback having already
 * run.
 */
class MainMapFragment : Fragment() {
    private var contentView: View? = null
    private var onMapReady: ((MapboxMap) -> Unit)? = null

    /**
     * Assigned in onCreateView and read by onViewCreated and every click handler, so none of them
     * may run before the view is created.
     */
    internal lateinit var binding: FragmentMainMapBinding

    private var viewModel: MainMapViewModel? = null
    private lateinit var mapView: MapView
    /**
     * Internal so that other classes in the module can read camera state or reach the style once
     * it has been set in onMapReady.
     */
    internal lateinit var mapboxMap: MapboxMap
    private lateinit var locationPermissionHelper: LocationPermissionHelper

    private var btSearch: AppCompatButton? = null
    private var btTools: AppCompatButton? = null
    private var btLayers: AppCompatButton? = null
    private var btAddLayers: AppCompatButton? = null
    private var btCompass: AppCompatButton? = null
    private var btTeam: AppCompatButton? = null
    private var topToolbar: Nothing? = null
    private var fm: Nothing? = null
    private var lastGpsLocation: Point = Point.fromLngLat(24.9384, 60.1699)
    /**
     * Updated on every pan step by onMoveListener.onMove; both points start at the same fixed
     * coordinate until a gesture changes them.
     */
    private var lastMapCenter: Point = Point.fromLngLat(24.9384, 60.1699)
    /**
     * The four flags below are the only record of each toggle's state; the click handlers flip
     * them and derive icons and layer visibility from the new value.
     */
    private var isFullscreen: Boolean = false
    private var isContour: Boolean = false
    private var is3D: Boolean = false
    private var isVr: Boolean = false

    /**
     * Shared with the hosting activity and its other fragments, unlike the viewModels() delegates
     * below, which are scoped to this fragment and created lazily on first access.
     */
    private val mainMapViewModel: MainMapViewModel by activityViewModels()
    private val sharedCompassViewModel: CompassViewModel by viewModels()
    private val sharedSelectCompassViewModel: SelectCompassViewModel by viewModels()
    private val sharedAddPoiViewModel: AddPoiViewModel by viewModels()
    private val sharedAddLineViewModel: AddLineViewModel by viewModels()
    private val sharedMeasureDistViewModel: MeasureDistViewModel by viewModels()
    private val sharedMeasureAreaViewModel: MeasureAreaViewModel by viewModels()

    private val sharedSearchViewModel: SearchViewModel by viewModels()

    /**
     * Mirrors the terrain seek bar's integer progress as a double and starts at 1.0, the same
     * exaggeration that addDynamicLayers gives the terrain.
     */
    internal var terrainExaggeration = 1.0

    /**
     * These child fragments are created when this fragment is constructed, not when they are first
     * shown.
     */
    val addPoiFragment = AddPoiFragment()
    val addLineFragment = AddLineFragment()
    val measureDistFragment = MeasureDistFragment()
    val measureAreaFragment = MeasureAreaFragment()
    private val searchFragment = SearchFragment()

    /**
     * Tool state kept as a string; onMoveBegin compares it with "STATUS_REC_TRACE" to decide
     * whether a pan ends camera tracking.
     */
    private var CURRENT_TOOL: String by Delegates.observable("STATUS_NONE") { _, oldValue, newValue ->
    }

    companion object {
        fun newInstance() = MainMapFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_main_map, container, false)
        }

        // The view binding is inflated on every call, and its root is the view this fragment
        // displays.
        binding = FragmentMainMapBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Caches the buttons from the included top toolbar layout in nullable fields, so later
        // code uses safe calls on them.
        btSearch = binding.mapToolsTopLayout.btSearch
        btTools = binding.mapToolsTopLayout.btTools
        btLayers = binding.mapToolsTopLayout.btLayers
        btAddLayers = binding.mapToolsTopLayout.btAddLayers
        btCompass = binding.mapToolsTopLayout.btCompass

        locationPermissionHelper = LocationPermissionHelper(WeakReference(activity))
        // Map setup runs only inside this callback; if the helper never invokes it, the style is
        // not loaded and none of the map buttons get listeners.
        locationPermissionHelper.checkPermissions {
            onMapReady()
        }
    }

    /**
     * Binds the map view, then does all style-dependent setup inside the loadStyleUri callback,
     * because layers, images and terrain can only be added to a loaded style.
     */
    private fun onMapReady() {
        mapView = binding.mapView
        mapboxMap = mapView.getMapboxMap()

        mapboxMap.loadStyleUri("mapbox://styles/example-user/example-style") {
            it.localizeLabels(Locale.CHINESE)
            // Order matters: icons are registered before any symbol layer refers to them by image
            // id, and the buttons are wired last so their handlers find the style's layers and the
            // terrain already in place.
            setupGesturesListener()
            initBitmaps(it)

            mainMapViewModel.initLayers(it)
            addDynamicLayers(it)
            initLeftBtns()
            initRightBtns()
        }
    }

    override fun onResume() {
        Log.d(TAG, "onResume: >>>>>>>>>>>>>>>>")
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Shared gesture listener, registered once by setupGesturesListener after the style has
     * loaded.
     */
    private val onMoveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {
            Log.d(javaClass.name, mapboxMap.cameraState.center.toJson())
            // Any tool state except recording a trace counts a manual pan as ending camera
            // tracking.
            when (CURRENT_TOOL) {
                "STATUS_REC_TRACE" -> {
                }
                else -> onCameraTrackingDismissed()
            }
        }

        override fun onMove(detector: MoveGestureDetector): Boolean {
            // Records the centre on every pan step; returning false does not consume the move, so
            // the map keeps panning.
            lastMapCenter = mapboxMap.cameraState.center
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {
        }
    }

    //init all bitmap(icon) to style
    fun initBitmaps(style: Style) {
        // Each decoded drawable is registered under a string id that symbol layers reference as
        // their icon image; the ids have to match the ones those layers use.
        style.addImage(image("location_marker") {
            bitmap(BitmapFactory.decodeResource(resources, R.drawable.location_marker))
        })
        style.addImage(image("location_marker") {
            bitmap(BitmapFactory.decodeResource(resources, R.drawable.location_marker))
        })
        style.addImage(image("AMAP_MAN") {
            bitmap(BitmapFactory.decodeResource(resources, R.drawable.man))
        })
        style.addImage(image("RED_MARKER") {
            bitmap(BitmapFactory.decodeResource(resources, R.drawable.red_marker))
        })
        style.addImage(image("AMAP_CAR") {
            bitmap(BitmapFactory.decodeResource(resources, R.drawable.car))
        })
        style.addImage(image("end-icon-id") {
            bitmap(BitmapFactory.decodeResource(resources, R.drawable.amap_end))
        })
        style.addImage(image("yellow-marker") {
            bitmap(BitmapFactory.decodeResource(resources, R.drawable.yellow_marker))
        })
        style.addImage(image("star_48") {
            bitmap(BitmapFactory.decodeResource(resources, R.drawable.star_48))
        })
        style.addImage(image("pink-dot") {
            bitmap(BitmapFactory.decodeResource(resources, R.drawable.pink_dot))
        })
        style.addImage(image("vr-light") {
            // This one image is decoded through the application context's resources, while the
            // others use the fragment's resources.
            bitmap(BitmapFactory.decodeResource(FireApplication.context.resources, R.drawable.vr_light))
        })
    }

    /**
     * The fullscreen toggle hides or shows the left quick buttons, the profile button, the top
     * toolbar and the bottom-right tools together, and swaps the toggle's own icon.
     */
    private fun initLeftBtns() {
        binding.mapToolsLeftLayout.btnMine.setOnClickListener {

        }
        binding.mapToolsLeftLayout.llFullscreen.setOnClickListener {
            val btnFullscreen: ImageView = binding.mapToolsLeftLayout.btnFullscreen
            isFullscreen = !isFullscreen
            if (isFullscreen) {
                btnFullscreen.setImageDrawable(
                    AppCompatResources.getDrawable(
                        FireApplication.context,
                        R.drawable.yincang
                    )
                )

                // INVISIBLE, not GONE, keeps each hidden panel's layout space, so the map and the
                // remaining controls do not shift.
                binding.mapToolsLeftLayout.llLeftQuickBtns.visibility = View.INVISIBLE
                binding.mapToolsLeftLayout.btnMine.visibility = View.INVISIBLE
                binding.mapToolsTopLayout.mapToolBar.visibility = View.INVISIBLE
                binding.mapToolsRightBottomLayout.llMapTools.visibility = View.INVISIBLE

            } else {
                btnFullscreen.setImageDrawable(
                    AppCompatResources.getDrawable(
                        FireApplication.context,
                        R.drawable.xianshi
                    )
                )

                binding.mapToolsLeftLayout.llLeftQuickBtns.visibility = View.VISIBLE
                binding.mapToolsLeftLayout.btnMine.visibility = View.VISIBLE
                binding.mapToolsTopLayout.mapToolBar.visibility = View.VISIBLE
                binding.mapToolsRightBottomLayout.llMapTools.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Wires the location, zoom, search, 3D, VR, terrain and contour controls; it is called from
     * the style-load callback, so the style exists when these handlers read it.
     */
    private fun initRightBtns() {
        binding.mapToolsRightBottomLayout.btnLocation.setOnClickListener { view ->
            val button = view as ImageButton
            // A null LiveData value falls into the empty else branch, so the tracking mode stays
            // unchanged.
            val trackingMode: TackingMode? = mainMapViewModel.trackModeLiveData.value

            // Each press advances one step: NONE goes to ICON_MOVE_MAP_NOT, that goes to
            // MAP_MOVE_ICON_NOT, and MAP_MOVE_ICON_NOT dismisses tracking and returns to NONE.
            when (trackingMode) {
                TackingMode.NONE -> {
                    mainMapViewModel.setTrackMode(TackingMode.ICON_MOVE_MAP_NOT)
                }
                TackingMode.ICON_MOVE_MAP_NOT -> {
                    mainMapViewModel.setTrackMode(TackingMode.MAP_MOVE_ICON_NOT)
                }
                TackingMode.ICON_MOVE_MAP_NOT -> {
                    mainMapViewModel.setTrackMode(TackingMode.NONE)
                }
                TackingMode.MAP_MOVE_ICON_NOT -> {
                    onCameraTrackingDismissed()
                    mainMapViewModel.setTrackMode(TackingMode.NONE)
                }
                else -> {
                }
            }

        }

        binding.mapToolsRightBottomLayout.btnZoomIn.setOnClickListener {
            val zoom = mapboxMap.cameraState.zoom

            // setCamera jumps straight to the new zoom without animation, and no upper limit is
            // applied when zooming in.
            mapView.getMapboxMap().setCamera(
                CameraOptions.Builder().zoom(zoom + 1).build()
            )
        }

        binding.mapToolsRightBottomLayout.btnZoomOut.setOnClickListener {
            var zoom = mapboxMap.cameraState.zoom
            zoom = zoom - 1
            // Zooming out stops at 1; for example, zoom 1.4 minus 1 gives 0.4, which is raised to
            // 1.0.
            if (zoom < 1) zoom = 1.0

            mapView.getMapboxMap().setCamera(
                CameraOptions.Builder().zoom(zoom).build()
            )
        }
        // The observer is tied to viewLifecycleOwner, so it stops receiving updates once the
        // fragment's view is destroyed.
        sharedSearchViewModel.visible.observe(
            viewLifecycleOwner
        ) { newItem: Boolean ->
        }


        btSearch?.setOnClickListener {
        }

        binding.mapToolsLeftLayout.llLocation3D.setOnClickListener {
            is3D = !is3D

            // Tilts the camera to pitch 75.3 for 3D or back to 0 for 2D, animated over 1000 ms;
            // the 3D icon is updated after the animation starts.
            mapboxMap.flyTo(
                cameraOptions { pitch(if (is3D) 75.3 else 0.00) },
                mapAnimationOptions { duration(1000L) }
            )

            if (is3D) binding.mapToolsLeftLayout.btnLocation3D.setImageResource(R.drawable.ic_view_3d)
            else binding.mapToolsLeftLayout.btnLocation3D.setImageResource(R.drawable.ic_view_2d)
        }

        binding.mapToolsLeftLayout.llVr.setOnClickListener {
            isVr = !isVr
            if (isVr) {
                binding.mapToolsLeftLayout.btnVr.setImageResource(R.drawable.vr_btn)
                // The icon stays the same in both states; only its tint changes between the two
                // colours to show whether the layer is on.
                binding.mapToolsLeftLayout.btnVr.setImageTintList(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#3e3aa6"
                        )
                    )
                )
                Toasts.showShort("显示VR图层")
            } else {
                binding.mapToolsLeftLayout.btnVr.setImageResource(R.drawable.vr_btn)
                binding.mapToolsLeftLayout.btnVr.setImageTintList(
                    ColorStateList.valueOf(
                        Color.parseColor(
                            "#000000"
                        )
                    )
                )
                Toasts.showShort("关闭VR图层")
            }

            // getStyle with a callback runs once a loaded style is available; the layer id matches
            // the VR symbol layer created in addDynamicLayers, and a missing layer is skipped by
            // the safe call.
            mapboxMap.getStyle {
                it.getLayer("layer-geosjon-vr")?.visibility(if (isVr) Visibility.VISIBLE else Visibility.NONE)
            }

        }

        binding.mapToolsLeftLayout.llTerrain.setOnClickListener {
            // Opening the terrain controls turns 3D on first by simulating a click on the 3D
            // toggle, which flips is3D and starts the pitch animation.
            if (!is3D) binding.mapToolsLeftLayout.llLocation3D.callOnClick()
            // Whether the seek bar row is GONE serves as the open-or-closed state of the terrain
            // panel.
            if (binding.llTerrianSeekbar.visibility == View.GONE) {
                binding.llTerrianSeekbar.visibility = View.VISIBLE
                binding.mapToolsLeftLayout.btnTerrain.setImageResource(R.drawable.ic_terrain)

                // update in seekbar
                binding.sbTerrian.progress = terrainExaggeration.toInt()
                //update level
                mapboxMap.getStyle()?.getTerrain("TERRAIN_SOURCE")
                    ?.exaggeration(terrainExaggeration)
                // listen in seekbar
                binding.sbTerrian.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    //拖动条停止拖动的时候调用
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                    }

                    //拖动条开始拖动的时候调用
                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                    }

                    //拖动条进度改变的时候调用
                    override fun onProgressChanged(
                        seekBar: SeekBar, progress: Int, fromUser: Boolean
                    ) {
                        // Seek bar progress maps straight to exaggeration, so progress 3 gives 3.0
                        // and 0 flattens the terrain; each change is applied to the terrain at
                        // once.
                        terrainExaggeration = progress.toDouble()
                        //update level
                        mapboxMap.getStyle()?.getTerrain("TERRAIN_SOURCE")
                            ?.exaggeration(terrainExaggeration)
                    }
                })

            } else {
                // Closing the panel resets the stored value to 1.0 but sets the terrain itself to
                // 0.0, so relief is flat until the panel is opened again, which reapplies 1.0.
                binding.llTerrianSeekbar.visibility = View.GONE
                binding.mapToolsLeftLayout.btnTerrain.setImageResource(R.drawable.ic_terrain_light)

                // is3D is cleared before flyTo, so the pitch expression below always evaluates to
                // 0.
                is3D = false
                binding.mapToolsLeftLayout.btnLocation3D.setImageResource(R.drawable.ic_view_2d)
                terrainExaggeration = 1.0
                binding.sbTerrian.progress = terrainExaggeration.toInt()
                mapboxMap.getStyle()?.getTerrain("TERRAIN_SOURCE")
                    ?.exaggeration(0.0)

                mapboxMap.flyTo(
                    cameraOptions { pitch(if (is3D) 75.3 else 0.00) },
                    mapAnimationOptions { duration(1000L) }
                )
            }


        }

        // Toggles the contour overlay and shows a short toast for the new state.
        binding.mapToolsLeftLayout.llContour.setOnClickListener {
            isContour = !isContour
            if (isContour) {
                binding.mapToolsLeftLayout.btnContour.setImageResource(R.drawable.ic_contour)
                Toasts.showShort("显示等高线")
            } else {
                binding.mapToolsLeftLayout.btnContour.setImageResource(R.drawable.ic_contour_light)
                Toasts.showShort("关闭等高线")

            }

            mapboxMap.getStyle { style ->
                val visibilityValue = if (isContour) Visibility.VISIBLE else Visibility.NONE

                // The three contour layer ids are switched together; any id the style lacks is
                // skipped by the safe call.
                style.getLayer("contour")?.visibility(visibilityValue)
                style.getLayer("contour-line")?.visibility(visibilityValue)
                style.getLayer("contour-label")?.visibility(visibilityValue)
            }
        }
    }


    private fun setupGesturesListener() {
        // Registers the shared onMoveListener, so every pan updates lastMapCenter and may dismiss
        // tracking.
        mapView.gestures.addOnMoveListener(onMoveListener)
    }

    private fun onCameraTrackingDismissed() {
    }


    /**
     * 清除测量的图层
     */
    fun clearMeasureLayer() {
        // Replaces the point source's data with an empty feature collection and hides its layer,
        // so the measured points are removed and the layer is also hidden.
        mapboxMap.getStyle { it ->
            it.getSourceAs<GeoJsonSource>("poi-json-source")
                ?.featureCollection(
                    FeatureCollection.fromFeatures(
                        ArrayList()
                    )
                )

            it.getLayer("poi-json-layer")?.visibility(Visibility.NONE)
        }

        // The same clearing is repeated for the measurement line's source and layer, each in its
        // own getStyle callback.
        mapboxMap.getStyle { it ->
            it.getSourceAs<GeoJsonSource>("msr-line-json-source")
                ?.featureCollection(
                    FeatureCollection.fromFeatures(
                        ArrayList()
                    )
                )
            it.getLayer("msr-line-json-layer")?.visibility(Visibility.NONE)
        }


    }

    /**
     * Adds the layers, sources, terrain and sky that this fragment owns; it runs once per style
     * load, after MainMapViewModel.initLayers.
     */
    private fun addDynamicLayers(it: Style) {

        it.addLayer(symbolLayer(
            "layer-geosjon-vr", "source-geosjon-vr"
        ) { iconOpacity(1.0) })

        // Global.innerLayers must hold at least two entries; entry 0 becomes a half-transparent
        // symbol layer and entry 1 a line layer, each bound to a source id built from the entry's
        // id.
        it.addLayer(symbolLayer(
            "layer-inner-raster-${Global.innerLayers[0].id}",
            "source-inner-raster-${Global.innerLayers[0].id}"
        ) { iconOpacity(0.5) })
        it.addLayer(lineLayer(
            "layer-inner-raster-${Global.innerLayers[1].id}",
            "source-inner-raster-${Global.innerLayers[1].id}"
        ) { lineOpacity(1.0) })


        // The raster DEM source has to be added before setTerrain refers to it by id; tiles are
        // 256 pixels and requested up to zoom 14.
        it.addSource(rasterDemSource("TERRAIN_SOURCE") {
            url(Constant.TERRAIN_URL_JSON)
            maxzoom(14.0)
            tileSize(256L)

        })

        // Starting exaggeration is 1.0, which matches terrainExaggeration's initial value.
        it.setTerrain(terrain("TERRAIN_SOURCE") {
            exaggeration(1.0)
        })

        // Sun position for the sky layer, given as azimuth and polar angle in degrees.
        val sunPosition = listOf(0.0, 0.0)
        it.addLayer(
            skyLayer("sky") {
                skyType(SkyType.ATMOSPHERE)
                // Colour is interpolated linearly by zoom: below 4 it is the first colour, above 8
                // the last, and at zoom 5 it is halfway between the first two stops.
                skyAtmosphereColor(
                    Expression.interpolate {
                        linear()
                        zoom()
                        stop {
                            literal(4.0)
                            rgb(33.0, 72.0, 145.0) // #214891
                        }
                        stop {
                            literal(6.0)
                            rgba(126.0, 152.0, 209.0, 0.8) // #7E98D1
                        }
                        stop {
                            literal(8.0)
                            rgba(212.0, 217.0, 234.0, 0.5) // #D4D9EA
                        }
                    }
                )
                skyAtmosphereSun(sunPosition)
                skyAtmosphereSunIntensity(15.0)
            }
        )

        // Each of the view model's sources is added before the layer that reads it, pair by pair,
        // so every layer's source already exists when that layer is added.
        it.addSource(mainMapViewModel.treeJsonSource)
        it.addLayer(mainMapViewModel.treeJsonLayer)
        it.addSource(mainMapViewModel.locationJsonSource)
        it.addLayer(mainMapViewModel.locationJsonLayer)
        it.addSource(mainMapViewModel.recTraceJsonSource)
        it.addLayer(mainMapViewModel.recTraceJsonLayer)
        it.addSource(mainMapViewModel.poiJsonSource)
        it.addLayer(mainMapViewModel.poiJsonLayer)
        it.addSource(mainMapViewModel.addLikeLineJsonSource)
        it.addLayer(mainMapViewModel.addLikeLineJsonLayer)
        it.addSource(mainMapViewModel.msrLineJsonSource)
        it.addLayer(mainMapViewModel.msrLineJsonLayer)
        it.addSource(mainMapViewModel.msrPointJsonSource)
        it.addLayer(mainMapViewModel.msrPointJsonLayer)
        it.addSource(mainMapViewModel.msrFillJsonSource)
        it.addLayer(mainMapViewModel.msrFillJsonLayer)
    }
}
