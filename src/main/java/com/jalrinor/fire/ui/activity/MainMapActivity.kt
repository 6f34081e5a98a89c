/*
 * Runs the main map screen. onCreate inflates the layout, wires the buttons, panels, search and
 * compass, and then loads the style. onStyleLoaded adds every raster, terrain, VR and tool source
 * and layer under fixed ids, which the rest of the class finds again through setSource, setVisible
 * and getLayer; looking up an id that has not been added yet changes nothing. Tool state sits in
 * CURRENT_TOOL, panelTag and the shared view models, whose LiveData the observers in initPanels
 * turn into panels, icons and layer changes, while onMapClick routes each tap by that state. Other
 * screens report back through onActivityResult by request code and through EventBus codes in
 * onEvent.
 */
package com.jalrinor.fire.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.jalrinor.fire.R
import com.jalrinor.fire.Toasts
import com.jalrinor.fire.compass.CompassCalculator
import com.jalrinor.fire.compass.CompassListManager
import com.jalrinor.fire.customerservice.im.CsrUnreadBadge
import com.jalrinor.fire.customerservice.im.HuaweiPushLog
import com.jalrinor.fire.dao.LandmarkDao
import com.jalrinor.fire.dao.TdtDao
import com.jalrinor.fire.dao.VrDao
import com.jalrinor.fire.databinding.ActivityMapBinding
import com.jalrinor.fire.databinding.HIconBinding
import com.jalrinor.fire.databinding.PopupMenuBinding
import com.jalrinor.fire.events.EventMessage
import com.jalrinor.fire.im.UserRongCloud
import com.jalrinor.fire.listener.Function
import com.jalrinor.fire.listener.Future
import com.jalrinor.fire.model.BaseLayerModel
import com.jalrinor.fire.model.Landmark
import com.jalrinor.fire.model.LatLng
import com.jalrinor.fire.model.LayerViewModel
import com.jalrinor.fire.model.LikePoint
import com.jalrinor.fire.model.LikeTrace
import com.jalrinor.fire.model.OpenScreenData
import com.jalrinor.fire.model.OpenScreenShareInfo
import com.jalrinor.fire.model.PosterGuide
import com.jalrinor.fire.model.SuggestionInfo
import com.jalrinor.fire.model.Vr
import com.jalrinor.fire.model.tdt.Pois
import com.jalrinor.fire.network.OkHttpUtils
import com.jalrinor.fire.network.ServerHost
import com.jalrinor.fire.ui.adapter.HistoryAdapter
import com.jalrinor.fire.ui.adapter.LayersControlGridViewAdapter
import com.jalrinor.fire.ui.dialog.CompassListPopup
import com.jalrinor.fire.ui.dialog.HDialogUtils
import com.jalrinor.fire.ui.dialog.SharePopupDialog
import com.jalrinor.fire.ui.fragment.AddLineFragment
import com.jalrinor.fire.ui.fragment.AddLineViewModel
import com.jalrinor.fire.ui.fragment.AddPoiFragment
import com.jalrinor.fire.ui.fragment.AddPoiViewModel
import com.jalrinor.fire.ui.fragment.CompassViewModel
import com.jalrinor.fire.ui.fragment.MainMapViewModel
import com.jalrinor.fire.ui.fragment.MeasureAreaFragment
import com.jalrinor.fire.ui.fragment.MeasureAreaViewModel
import com.jalrinor.fire.ui.fragment.MeasureDistFragment
import com.jalrinor.fire.ui.fragment.MeasureDistViewModel
import com.jalrinor.fire.ui.fragment.QuanjingImage
import com.jalrinor.fire.ui.fragment.SearchViewModel
import com.jalrinor.fire.ui.widget.MyPopupWindow
import com.jalrinor.fire.utils.Constant
import com.jalrinor.fire.utils.GeoUtils
import com.jalrinor.fire.utils.Global
import com.jalrinor.fire.utils.LoadingUtils
import com.jalrinor.fire.utils.SPUtils
import com.jalrinor.fire.utils.VersionManager
import com.jalrinor.fire.utils.WechatShareHelper
import com.jalrinor.fire.utils.ktUtils
import com.jalrinor.fire.utils.utils
import com.lxj.xpopup.XPopup
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.dsl.cameraOptions
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.image.addImage
import com.mapbox.maps.extension.style.image.image
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.rasterLayer
import com.mapbox.maps.extension.style.layers.generated.skyLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.TileSet
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.RasterSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.generated.rasterDemSource
import com.mapbox.maps.extension.style.sources.generated.rasterSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.extension.style.terrain.generated.getTerrain
import com.mapbox.maps.extension.style.terrain.generated.setTerrain
import com.mapbox.maps.extension.style.terrain.generated.terrain
import com.mapbox.maps.plugin.animation.MapAnimationOptions.Companion.mapAnimationOptions
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.testapp.utils.BitmapUtils
import com.mapbox.maps.testapp.utils.LocationPermissionHelper
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.turf.TurfMeasurement
import lee.module.slider.vertical.VerticalSlider
import com.jalrinor.fire.ui.widget.VerticalSlideDetector
import okhttp3.Call
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.abs
import kotlin.math.pow

/**
 * 主地图页：底图/叠加图层、定位、搜索、加点、画线、测量、罗盘、VR、收藏及各弹窗的结果
 */
class MainMapActivity : AppCompatActivity() {
    val TAG = "MainMapActivity"

    /** Style image of the VR (panorama) points drawn by VrsSymbolLayer. */
    val ICON_ID = "ICON_ID"

    /** Preferences key of the time the open-screen guide was last shown. */
    val guidePopupLastTimeKey = "guidePopupLastTime"
    /**
     * Preferences key for the millis at which the share popup last opened. maybeShowSharePopup
     * writes it and passes it to cycleDue.
     */
    private val sharePopupLastTimeKey = "sharePopupLastTime"

    lateinit var binding: ActivityMapBinding
    lateinit var mapView: MapView
    lateinit var mapboxMap: MapboxMap
    /**
     * Keeps the activity through a WeakReference. onRequestPermissionsResult forwards results to
     * it so that its checkPermissions callbacks can run.
     */
    lateinit var locationPermissionHelper: LocationPermissionHelper

    /**
     * Built on first access through ViewModelLazy from the three producers. It holds the tracking
     * mode that the locate button cycles and initPanels observes.
     */
    val mainMapViewModel: MainMapViewModel by ViewModelLazy(
        MainMapViewModel::class, MainMapActivityStoreProducer2(this),
        MainMapActivityDefaultFactoryProducer1(this), MainMapActivityExtrasProducer3(null, this)
    )
    /**
     * setAddPointIcon and openPoint fill its coordinates, id, name and icon index before
     * AddPoiFragment is shown.
     */
    private val sharedAddPoiViewModel: AddPoiViewModel by ViewModelLazy(
        AddPoiViewModel::class, MainMapActivityStoreProducer5(this),
        MainMapActivityDefaultFactoryProducer4(this), MainMapActivityExtrasProducer6(null, this)
    )
    /**
     * Line drawing state. initPanels mirrors its visible flag, line, colour and width onto the
     * add-like-line layer, and onMapClick appends taps to its line.
     */
    private val sharedAddLineViewModel: AddLineViewModel by ViewModelLazy(
        AddLineViewModel::class, MainMapActivityStoreProducer8(this),
        MainMapActivityDefaultFactoryProducer7(this), MainMapActivityExtrasProducer9(null, this)
    )
    /**
     * Tap points and total distance of the distance tool; its point list feeds refreshMeasureDist.
     */
    private val sharedMeasureDistViewModel: MeasureDistViewModel by ViewModelLazy(
        MeasureDistViewModel::class, MainMapActivityStoreProducer11(this),
        MainMapActivityDefaultFactoryProducer10(this), MainMapActivityExtrasProducer12(null, this)
    )
    /**
     * Tap points and area of the area tool, read by refreshMeasureArea.
     */
    private val sharedMeasureAreaViewModel: MeasureAreaViewModel by ViewModelLazy(
        MeasureAreaViewModel::class, MainMapActivityStoreProducer14(this),
        MainMapActivityDefaultFactoryProducer13(this), MainMapActivityExtrasProducer15(null, this)
    )
    /**
     * Compass visibility, picture and last heading; the rotation sensor is started and stopped
     * with its visible value.
     */
    private val sharedCompassViewModel: CompassViewModel by ViewModelLazy(
        CompassViewModel::class, MainMapActivityStoreProducer17(this),
        MainMapActivityDefaultFactoryProducer16(this), MainMapActivityExtrasProducer18(null, this)
    )
    /**
     * Its visible value shows or hides the history list and the back arrow of the search bar.
     */
    private val sharedSearchViewModel: SearchViewModel by ViewModelLazy(
        SearchViewModel::class, MainMapActivityStoreProducer20(this),
        MainMapActivityDefaultFactoryProducer19(this), MainMapActivityExtrasProducer21(null, this)
    )

    /** Terrain exaggeration from the terrain seekbar (TerrainExaggerationListener). */
    var terrainExaggeration = 1.0

    /** True once the Jilin-1 tokens are fetched and layers 7 and 8 added. */
    var hasJILIN = false

    /** Base-layer grids of the layer popup: built-in layers and imported XYZ layers. */
    lateinit var adapter: LayersControlGridViewAdapter
    /**
     * Imported layers, meaning those whose id lies outside 0..10; the popup hides this grid while
     * it is empty.
     */
    lateinit var adapterImport: LayersControlGridViewAdapter
    /**
     * Made once in initLayerPopup and reused by every showLayerPopup; it is dismissed on a pick
     * and in onDestroy.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Null until initLayerPopup runs, which is why bindLayerGrids returns early when called
     * sooner.
     */
    private var popupBinding: PopupMenuBinding? = null

    /**
     * The search box of historyLayout, set in initSearch; the !! uses there rely on this
     * assignment coming first.
     */
    var h_edittext: EditText? = null
    /**
     * Restored from the "searchHistory" preference array in initSearch and shown whenever the box
     * is empty.
     */
    var searchHistoryList: List<SuggestionInfo> = ArrayList()
    private lateinit var historyAdapter: HistoryAdapter
    var pointAnnotationManager: PointAnnotationManager? = null
    var searchPointAnnotation: PointAnnotation? = null

    /** VR points shown by the VR layers. */
    var symbolLayerIconFeatureList: List<Feature> = ArrayList()
    /**
     * The same points kept as models, so onMapClick can hit-test taps and pass the tapped id to
     * VrDao.url.
     */
    private var vrList: List<Vr> = ArrayList()
    /**
     * Saved points from LandmarkDao, kept for the tap test that opens a point for editing.
     */
    private var addedPoints: List<Landmark> = ArrayList()

    /**
     * Starts as "STATUS_NONE". onMapClick checks it before anything else, so the two measure
     * values take every tap.
     */
    var CURRENT_TOOL: String? by MainMapActivityCurrentToolObserver("STATUS_NONE", this)
    /**
     * Position of the yellow marker while one is shown; event 457 puts its name label there.
     */
    var poiPoint: Point? by MainMapActivityPoiPointObserver(null, this)

    private var isFullscreen = false
    private var is3D = false
    private var isVr = false
    private var isWater = false
    private var isContour = false
    /**
     * Share data from the open-screen reply; maybeShowSharePopup does nothing while it is null.
     */
    private var shareInfo: OpenScreenShareInfo? = null
    /**
     * Holds at most one loading dialog. loading() returns while one is showing, and loadingDismiss
     * clears the field.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Fetched on the first startCompassSensor and then kept, so onPause and the compass observer
     * can unregister from it.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Only one of these two is set, depending on the API level branch in listenCallState;
     * onDestroy undoes whichever one exists.
     */
    private var phoneStateWatcher: PhoneStateWatcher? = null
    private var callStateListener: CallStateListener? = null

    /** The one bottom panel shown in llAddPoiPanel: AddPoi, AddLine or a measure panel. */
    private var panelTag: String? = null

    /** Name of the map entry, used in MapIdName. */
    data class MapIdName(val id: String, val name: String?)

    /** Call-state callback (API 31+); the map ignores call states. */
    open class CallStateListener : TelephonyCallback(), TelephonyCallback.CallStateListener {
        override fun onCallStateChanged(state: Int) {}
    }

    companion object {
        /**
         * Style loaded in onCreate. Every source and layer of this class is added on top of it in
         * onStyleLoaded.
         */
        const val STYLE_URI = "mapbox://styles/example-user/example-style"
        /**
         * Request codes for startActivityForResult; onActivityResult branches on them.
         */
        const val REQUEST_TOOLS = 1
        const val REQUEST_LAYERS = 2
        const val REQUEST_COMPASS = 4
        const val REQUEST_NAVIG_WAY = 5
        const val REQUEST_FAV = 6
        const val REQUEST_MINE = 7

        /** Tile urls of the water overlay (not given by the code: served by the service host). */
        const val WATER_URL_1 = "https://api.service.example/tiles/water/river/{z}/{x}/{y}.png"
        /**
         * Both water templates go through ServerHost.url when the water layers are first created,
         * so the property's value at that moment decides the host.
         */
        const val WATER_URL_2 = "https://api.service.example/tiles/water/lake/{z}/{x}/{y}.png"

        /**
         * Ids built from a model id let switchLayout, addJilinLayer and firstOverlayLayer find a
         * layer again. For example, id 7 gives "layer-base-raster-7" on "source-base-raster-7".
         */
        fun baseLayerId(id: String) = "layer-base-raster-$id"
        fun baseSourceId(id: String) = "source-base-raster-$id"
        fun innerLayerId(id: String) = "layer-inner-raster-$id"
        fun innerSourceId(id: String) = "source-inner-raster-$id"

        /** The open-screen reply's "share_info" (also what ShareCommissionActivity's invite shares). */
        fun shareInfo(it: JSONObject) = OpenScreenShareInfo(
            it.getString("command") ?: "", it.getIntValue("cycle"), it.getIntValue("status"),
            it.getString("synopsis") ?: "", it.getString("title") ?: "", it.getString("url") ?: "",
            it.getString("max_amount"), it.getString("commission")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HuaweiPushLog.logIntent("MainMapActivity 启动", intent)
        // The binding must exist before setContentView and before every init step, since each of
        // them reaches its views through it.
        binding = ActivityMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mapView = binding.mapView
        mapboxMap = mapView.getMapboxMap()
        locationPermissionHelper = LocationPermissionHelper(WeakReference(this))
        // Gesture settings change before the style loads, so the first gesture already uses them.
        mapView.gestures.updateSettings(PinchScrollDisabler)
        // Registered here and unregistered first in onDestroy; onEvent then receives events on the
        // main thread.
        EventBus.getDefault().register(this)

        // The map opens on the base layer saved last (JilinTokenCallback and the layer popup save it).
        Global.chkedBaseLayerId = (SPUtils.get(this, utils.DEFAULT_MAP_ID, Global.chkedBaseLayerId.toInt()) as Int).toLong()

        // Icons come first. initIcons reads the place-name state from Global, and initLayerPopup
        // marks the base layer restored just above.
        initIcons()
        initLayerPopup()
        initSearch()
        initButtons()
        initPanels()
        initCompass()
        listenCallState()

        // Loading is asynchronous; until onStyleLoaded runs, the style holds none of this class's
        // sources or layers.
        mapboxMap.loadStyleUri(STYLE_URI) { style -> onStyleLoaded(style) }

        UserRongCloud.connectIfLoggedIn(this)
        CsrUnreadBadge.addListener(unreadListener)
        // The listener is added before refresh, so the count that refresh reports reaches the
        // badge.
        CsrUnreadBadge.refresh()
        fetchOpenScreen()
        VersionManager.checkUpdate(this)
        // A search pick that starts this activity arrives here; one sent to a running instance
        // comes through onNewIntent.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest pick.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Stores the camera for AddLineFragment and stops the compass sensor while the screen is
        // not in front.
        saveCameraOptions()
        sensorManager?.unregisterListener(sensorListener)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the sensor only if the compass panel was left open.
        if (binding.homeLuopan.root.visibility == View.VISIBLE) startCompassSensor()
    }

    override fun onDestroy() {
        // Unregisters first so no event reaches a finishing activity. The dialogs are dismissed
        // before super so their windows are not leaked.
        EventBus.getDefault().unregister(this)
        CsrUnreadBadge.removeListener(unreadListener)
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Same API split as in listenCallState. Each ?.let skips the step when no listener was
        // registered, for example without phone permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            callStateListener?.let { tm.unregisterTelephonyCallback(it) }
        } else {
            @Suppress("DEPRECATION")
            phoneStateWatcher?.let { tm.listen(it, PhoneStateListener.LISTEN_NONE) }
        }
        loadingDialog?.dismiss()
        popupWindow?.dismiss()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the helper that asked for it in checkPermissions.
        locationPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** Search picks from SearchActivity / SearchFragment: fly there and mark the place. */
    private fun handleIntent(intent: Intent?) {
        // Any other intent, including one without STATUS_SEARCH, is ignored.
        if (intent?.getStringExtra("STATUS") != "STATUS_SEARCH") return
        val xy = intent.getDoubleArrayExtra("poi_xy") ?: return
        val info = SuggestionInfo()
        info.key = intent.getStringExtra("poi_name") ?: ""
        info.address = ""
        // poi_xy is [longitude, latitude] while LatLng takes latitude first, so {120.5, 30.1}
        // becomes LatLng(30.1, 120.5).
        info.pt = LatLng(xy[1], xy[0])
        // Reuses the path that a history-list tap takes in initSearch, with a suggestion that has
        // no address.
        SearchHistoryFuture(this, info).onSuccess(0)
    }

    // ---------------------------------------------------------------- style

    private fun onStyleLoaded(style: Style) {
        style.localizeLabels(Locale.CHINESE)
        // Images go in first because the symbol layers added next refer to them as icons.
        initBitmaps(style)
        // addLayer stacks each new layer on top, so this call order is the drawing order: base
        // rasters, then place names, then sky and VR symbols, then the tool layers above them all.
        addBaseLayers(style)
        addInnerLayers(style)
        addDynamicLayers(style)
        addVectorLayers(style)
        // Shows the saved base layer and the checked inner layers only now that their layers
        // exist.
        switchLayout(
            arrayListOf(Global.chkedBaseLayerId.toString()),
            ArrayList(Global.chkedInnerLayerIds.map { it.toString() })
        )
        // Listeners are attached after the sources exist, so a tap never writes to a missing
        // source.
        mapView.gestures.addOnMoveListener(onMoveListener)
        mapboxMap.addOnMapClickListener { point -> onMapClick(point) }
        mapboxMap.addOnMapLongClickListener { point -> onMapLongClick(point) }
        // The location component is turned on only once the permission check passes.
        locationPermissionHelper.checkPermissions { mapView.location.updateSettings(EnableLocationComponent) }
        // These fill sources added above, so they must follow addVectorLayers and
        // addDynamicLayers.
        initAddedPoint()
        loadVrPoints()
        // Jilin layers added later go below the first overlay via firstOverlayLayer, which keeps
        // names and sky drawn above them.
        checkJilin()
    }

    private fun initBitmaps(style: Style) {
        // The !! makes a drawable that cannot be turned into a bitmap fail here, at style load.
        style.addImage(image("yellow-marker") { bitmap(BitmapUtils.bitmapFromDrawableRes(this@MainMapActivity, R.drawable.yellow_marker)!!) })
        style.addImage(image("vr-light") { bitmap(BitmapUtils.bitmapFromDrawableRes(this@MainMapActivity, R.drawable.vr_light)!!) })
        style.addImage(image(ICON_ID, QuanjingImage))
        // Registers "poi0" to "poi10", the icon names that initAddedPoint writes into icon_key.
        POI_ICONS.forEachIndexed { i, res ->
            style.addImage(image("poi$i") { bitmap(BitmapUtils.bitmapFromDrawableRes(this@MainMapActivity, res)!!) })
        }
    }

    /**
     * Eleven icons, indexed by Landmark.land_id; an index outside 0..10 falls back to "poi0".
     */
    private val POI_ICONS = intArrayOf(
        R.drawable.poi0, R.drawable.poi1, R.drawable.poi2, R.drawable.poi3, R.drawable.poi4, R.drawable.poi5,
        R.drawable.poi6, R.drawable.poi7, R.drawable.poi8, R.drawable.poi9, R.drawable.poi10
    )

    /**
     * A TileJSON set with a single XYZ template; the "2.2.0" string is the TileJSON format
     * version.
     */
    private fun tileSet(url: String) = TileSet.Builder("2.2.0", listOf(url)).build()

    /** Every base layer (built-in and imported) as a hidden raster; switchLayout shows the chosen one. */
    private fun addBaseLayers(style: Style) {
        // Models without a url get no source or layer, so switchLayout finds nothing for them.
        // Each layer starts hidden.
        for (model in Global.baseLayers) {
            val url = model.urlXyz ?: continue
            val id = model.id.toString()
            style.addSource(rasterSource(baseSourceId(id), ImportLayerTestSource(tileSet(url), model)))
            style.addLayer(rasterLayer(baseLayerId(id), baseSourceId(id)) { visibility(Visibility.NONE) })
        }
    }

    /** Inner layers (天地图地名): the place-name overlay. */
    private fun addInnerLayers(style: Style) {
        // Uses the same id scheme as the base layers but with the inner prefixes, so switchLayout
        // can toggle the two groups apart.
        for (model in Global.innerLayers) {
            val url = model.urlXyz ?: continue
            val id = model.id.toString()
            style.addSource(rasterSource(innerSourceId(id), TdtNameRasterSource(tileSet(url))))
            style.addLayer(rasterLayer(innerLayerId(id), innerSourceId(id), TdtNameRasterLayer))
        }
    }

    /** Terrain, sky and the VR points. */
    private fun addDynamicLayers(style: Style) {
        // Terrain starts at the field's exaggeration, which is 1.0 until the seekbar changes it.
        style.addSource(rasterDemSource("TERRAIN_SOURCE", DynamicLayersTerrainSource))
        style.setTerrain(terrain("TERRAIN_SOURCE") { exaggeration(terrainExaggeration) })
        style.addLayer(skyLayer("sky", DynamicLayersSky(listOf(0.0, 0.0))))

        // Both VR layers read this one source. loadVrPoints replaces its features once the list
        // arrives, and toggleVr switches the two layers together.
        style.addSource(geoJsonSource("source-geosjon-vr", VrsFeatureSource(this)))
        style.addLayer(symbolLayer("layer-geosjon-vr", "source-geosjon-vr", DynamicLayersSymbolLayer))
        style.addLayer(symbolLayer("layer-vrs", "source-geosjon-vr", VrsSymbolLayer(this)))
        style.getLayer("layer-vrs")?.visibility(Visibility.NONE)
    }

    /** GeoJSON sources and layers the tools write to. */
    private fun addVectorLayers(style: Style) {
        // Each tool gets its own empty source, which the tools later replace whole through
        // setSource.
        val empty = FeatureCollection.fromFeatures(ArrayList<Feature>())
        style.addSource(geoJsonSource("rec-trace-json-source", LineFeatureSource(empty)))
        style.addLayer(lineLayer("rec-trace-json-layer", "rec-trace-json-source", RedLineLayer))
        style.addSource(geoJsonSource("added-point-source", AddedPointFeatureSource(ArrayList())))
        style.addLayer(symbolLayer("added-point-layer", "added-point-source", AddedPointSymbolLayer))
        style.addSource(geoJsonSource("poi-json-source", FeatureSource(empty)))
        style.addLayer(symbolLayer("poi-json-layer", "poi-json-source", YellowMarkerLayer))
        style.addSource(geoJsonSource("add-like-line-json-source", AddLikeLineSource(empty)))
        style.addLayer(lineLayer("add-like-line-json-layer", "add-like-line-json-source", HiddenPinkLineLayer))
        style.addSource(geoJsonSource("msr-line-json-source", MsrLineSource(empty)))
        style.addLayer(lineLayer("msr-line-json-layer", "msr-line-json-source", HiddenPinkLineLayer2))
        style.addSource(geoJsonSource("msr-point-json-source", MsrPointsSource(empty)))
        style.addLayer(symbolLayer("msr-point-json-layer", "msr-point-json-source", BottomAnchoredMarkerLayer))
        style.addSource(geoJsonSource("msr-fill-json-source", EmptyGeoJsonSource))
        style.addLayer(fillLayer("msr-fill-json-layer", "msr-fill-json-source", FillLayerStyle))
    }

    /**
     * Replaces the whole collection; an id with no GeoJSON source in the style is skipped.
     */
    private fun setSource(id: String, fc: FeatureCollection) {
        mapboxMap.getStyle { it.getSourceAs<GeoJsonSource>(id)?.featureCollection(fc) }
    }

    /**
     * A missing layer is skipped, so hiding a layer that was never added changes nothing.
     */
    private fun setVisible(layerId: String, visible: Boolean) {
        mapboxMap.getStyle { it.getLayer(layerId)?.visibility(if (visible) Visibility.VISIBLE else Visibility.NONE) }
    }

    /**
     * Returns a fresh empty collection on each call.
     */
    private fun emptyFc() = FeatureCollection.fromFeatures(ArrayList<Feature>())

    // ---------------------------------------------------------------- base layers

    /**
     * Shows the base layers whose ids are in [base] and the inner layers whose ids are in [inner];
     * every other base and inner layer is hidden.
     */
    fun switchLayout(base: ArrayList<String>, inner: ArrayList<String>) {
        // Ids are compared as strings. With base ["7"] and inner [], only layer-base-raster-7
        // becomes visible and every inner layer is hidden; models without a layer are skipped by
        // the ?.
        mapboxMap.getStyle { style ->
            for (model in Global.baseLayers) {
                val id = model.id.toString()
                style.getLayer(baseLayerId(id))?.visibility(if (id in base) Visibility.VISIBLE else Visibility.NONE)
            }
            for (model in Global.innerLayers) {
                val id = model.id.toString()
                style.getLayer(innerLayerId(id))?.visibility(if (id in inner) Visibility.VISIBLE else Visibility.NONE)
            }
        }
    }

    /** A Jilin-1 (JL1) imagery base layer: TMS tiles, added under the overlays and listed in the popup. */
    fun addJilinLayer(id: Long, url: String) {
        // The model is added once, when no base layer passes BaseLayerIdMatcher(id), and the grids
        // are rebuilt so the popup lists it.
        if (Global.baseLayers.none(BaseLayerIdMatcher(id))) {
            val model = BaseLayerModel()
            model.id = id
            // The suffix is id − 6, so id 7 ends in 1 and id 8 ends in 2.
            model.name = "吉林一号" + (id - 6)
            model.urlXyz = url
            model.icon = android.graphics.BitmapFactory.decodeResource(resources, R.drawable.icon_layer_landscape)
            Global.baseLayers.add(model)
            bindLayerGrids()
        }
        mapboxMap.getStyle { style ->
            if (style.getSourceAs<RasterSource>(baseSourceId(id.toString())) == null) {
                style.addSource(rasterSource(baseSourceId(id.toString()), JilinLayerSource(tileSet(url))))
                // Inserted below the first overlay so place names and sky stay drawn above the
                // imagery; the layer stays hidden until picked.
                style.addLayerBelow(
                    rasterLayer(baseLayerId(id.toString()), baseSourceId(id.toString())) { visibility(Visibility.NONE) },
                    firstOverlayLayer(style)
                )
            }
        }
    }

    /**
     * The first inner layer already in the style, or else "sky". With inner id 3 added, this gives
     * "layer-inner-raster-3".
     */
    private fun firstOverlayLayer(style: Style): String? =
        Global.innerLayers.map { innerLayerId(it.id.toString()) }.firstOrNull { style.getLayer(it) != null } ?: "sky"

    /** Jilin-1 check on style load: any success goes on to initJilin. */
    private fun checkJilin() {
        postService("/app/jilin/check", CheckJilinFuture(this))
    }

    /** Fetches the Jilin-1 tokens once; the callback adds layers 7 and 8 and keeps the current base layer. */
    fun initJilin() {
        // Guards against fetching the tokens twice; event 459 clears the flag and checks again.
        if (hasJILIN) return
        postService("/app/jilin/token", JilinTokenCallback(this, Global.chkedBaseLayerId))
    }

    /**
     * Posts an empty JSON body to the path on the service host, mapped through ServerHost.url. A
     * null reply reaches the future as an empty JSONObject.
     */
    private fun postService(path: String, future: Future<Any>) {
        OkHttpUtils.postAsyn(ServerHost.url("https://api.service.example$path"), JSONObject(), object : OkHttpUtils.Callback<Any>() {
            override fun onError(call: Call?, e: Exception) {
                future.onError(e)
            }

            override fun onResponse(result: Any?, response: Response?) {
                future.onSuccess(result ?: JSONObject())
            }
        }, false)
    }

    /**
     * Ids 0..10 make up the built-in grid and all other ids the imported grid. For example,
     * imported=false keeps id 7 and drops 1001. A null id throws at the !!.
     */
    private fun layerModels(imported: Boolean) = Global.baseLayers
        .filter { (it.id!! in 0L..10L) != imported }
        .map {
            val m = LayerViewModel()
            m.id = it.id
            m.name = it.name
            m.image = it.icon
            m
        }.toTypedArray()

    private fun initLayerPopup() {
        val pb = PopupMenuBinding.inflate(layoutInflater)
        popupBinding = pb
        bindLayerGrids()
        // Both grids map a cell to its model's id and pass that id to pickBaseLayer.
        pb.gridView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            pickBaseLayer(adapter.cbModels[position].id!!)
        }
        pb.gridViewImport.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            pickBaseLayer(adapterImport.cbModels[position].id!!)
        }
        // The imported section is hidden while its grid is empty.
        pb.importMap.visibility = if (adapterImport.count == 0) View.GONE else View.VISIBLE
        popupWindow = MyPopupWindow(pb.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** (Re)builds both grids from Global.baseLayers; the checked cell follows Global.chkedBaseLayerId. */
    private fun bindLayerGrids() {
        // New adapters are made on each call, so models added to Global.baseLayers since the last
        // call show up.
        val pb = popupBinding ?: return
        adapter = LayersControlGridViewAdapter(this, layerModels(false), ArrayList(), false)
        adapterImport = LayersControlGridViewAdapter(this, layerModels(true), ArrayList(), false)
        pb.gridView.adapter = adapter
        pb.gridViewImport.adapter = adapterImport
    }

    /**
     * Records the pick in Global and through utils.setDefaultMapId before updating both grids.
     */
    private fun pickBaseLayer(id: Long) {
        Global.chkedBaseLayerId = id
        utils.setDefaultMapId(id.toInt())
        // indexOfFirst gives -1 in the grid that does not hold the id.
        adapter.setSelection(adapter.cbModels.indexOfFirst { it.id == id })
        adapterImport.setSelection(adapterImport.cbModels.indexOfFirst { it.id == id })
        adapter.notifyDataSetChanged()
        adapterImport.notifyDataSetChanged()
        // The mappers turn each MapIdName into the string id that switchLayout compares.
        switchLayout(
            ArrayList(listOf(MapIdName(id.toString(), null)).map(BaseLayerIdMapper)),
            ArrayList(Global.chkedInnerLayerIds.map { MapIdName(it.toString(), null) }.map(DynLayerIdMapper))
        )
        popupWindow?.dismiss()
    }

    // ---------------------------------------------------------------- overlays

    private fun toggleWater() {
        // The flag flips first. The very first call, which creates the layers, therefore runs with
        // isWater true and leaves their visibility to the initial layer styles.
        isWater = !isWater
        mapboxMap.getStyle { style ->
            if (style.getLayer("water-layer-1") == null) {
                style.addSource(rasterSource("water-source-1", WaterRasterSource(tileSet(ServerHost.url(WATER_URL_1)))))
                style.addSource(rasterSource("water-source-2", InitWaterRasterSource(tileSet(ServerHost.url(WATER_URL_2)))))
                // Both layers go below the same anchor, so water-layer-2 ends up above
                // water-layer-1 and both stay under the overlays.
                style.addLayerBelow(rasterLayer("water-layer-1", "water-source-1", InitWaterLayerVisibleFirst), firstOverlayLayer(style))
                style.addLayerBelow(rasterLayer("water-layer-2", "water-source-2", InitWaterLayerVisibleSecond), firstOverlayLayer(style))
            } else {
                val v = if (isWater) Visibility.VISIBLE else Visibility.NONE
                style.getLayer("water-layer-1")?.visibility(v)
                style.getLayer("water-layer-2")?.visibility(v)
            }
        }
        setIcon(binding.hSx, if (isWater) R.drawable.h_sx1 else R.drawable.h_sx, "水系")
    }

    /**
     * True as soon as one inner layer id is among the checked ids.
     */
    private fun isPlaceNamesOn(): Boolean =
        Global.innerLayers.any { it.id in Global.chkedInnerLayerIds }

    private fun togglePlaceNames() {
        val on = !isPlaceNamesOn()
        // Turns all inner layers on or none. With inner ids [3, 4] and only 3 checked, names count
        // as on, so this call clears the list.
        Global.chkedInnerLayerIds = if (on) ArrayList(Global.innerLayers.map { it.id!! }) else ArrayList()
        switchLayout(
            arrayListOf(Global.chkedBaseLayerId.toString()),
            ArrayList(Global.chkedInnerLayerIds.map { it.toString() })
        )
        setIcon(binding.hDm, if (on) R.drawable.h_dm1 else R.drawable.h_dm, "地名")
    }

    private fun toggleContour() {
        isContour = !isContour
        Toasts.showShort(if (isContour) "显示等高线" else "关闭等高线")
        mapboxMap.getStyle { style ->
            val v = if (isContour) Visibility.VISIBLE else Visibility.NONE
            // These contour ids are not added by this class; the ?. skips any that the loaded
            // style lacks.
            style.getLayer("contour")?.visibility(v)
            style.getLayer("contour-line")?.visibility(v)
            style.getLayer("contour-label")?.visibility(v)
        }
        setIcon(binding.hDgx, if (isContour) R.drawable.h_dgx1 else R.drawable.h_dgx, "等高线")
    }

    private fun toggleVr() {
        isVr = !isVr
        Toasts.showShort(if (isVr) "显示VR图层" else "关闭VR图层")
        setVisible("layer-geosjon-vr", isVr)
        setVisible("layer-vrs", isVr)
        setIcon(binding.hVr, if (isVr) R.drawable.h_vr1 else R.drawable.h_vr, "VR")
    }

    private fun loadVrPoints() {
        VrDao.list(object : Future<List<Vr>> {
            override fun onSuccess(list: List<Vr>) {
                // Moves to the UI thread before touching fields and the style. On error, the VR
                // source keeps its features.
                runOnUiThread {
                    vrList = list
                    symbolLayerIconFeatureList = list.map {
                        // Each feature carries a name and an id, matching vrList entry by entry.
                        val f = Feature.fromGeometry(Point.fromLngLat(it.longitude, it.latitude))
                        f.addStringProperty("name", it.name ?: "")
                        f.addNumberProperty("id", it.id)
                        f
                    }
                    setSource("source-geosjon-vr", FeatureCollection.fromFeatures(symbolLayerIconFeatureList))
                }
            }

            override fun onError(e: Exception?) {}
        })
    }

    // ---------------------------------------------------------------- camera

    fun flyTo(lon: Double, lat: Double) {
        // Centers on the point at zoom 15 over one second, whatever the current zoom.
        mapboxMap.flyTo(
            cameraOptions {
                center(Point.fromLngLat(lon, lat))
                zoom(15.0)
            },
            mapAnimationOptions { duration(1000L) }
        )
        saveCameraOptions()
    }

    /** The camera as AddLineFragment reads it when a line is saved (Float values). */
    private fun saveCameraOptions() {
        val cs = mapboxMap.cameraState
        SPUtils.put(this, "cameraOptions.center.longitude()", cs.center.longitude().toFloat())
        SPUtils.put(this, "cameraOptions.center.latitude()", cs.center.latitude().toFloat())
        SPUtils.put(this, "cameraOptions.zoom", cs.zoom.toFloat())
        SPUtils.put(this, "cameraOptions.pitch", cs.pitch.toFloat())
        SPUtils.put(this, "cameraOptions.bearing", cs.bearing.toFloat())
    }

    private val onMoveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {}
        // Returning false leaves the gesture to the map, so panning still works; only the end of a
        // move matters here.
        override fun onMove(detector: MoveGestureDetector): Boolean = false
        override fun onMoveEnd(detector: MoveGestureDetector) {
            // Saves after each pan so the stored camera follows the map.
            saveCameraOptions()
        }
    }

    private fun set3D(on: Boolean) {
        is3D = on
        // The pitch animates over one second, and the button image follows the new state.
        mapboxMap.flyTo(cameraOptions { pitch(if (is3D) 75.3 else 0.0) }, mapAnimationOptions { duration(1000L) })
        binding.h3dImg.setImageResource(if (is3D) R.drawable.ic_view_3d else R.drawable.ic_view_2d)
    }

    private fun zoomBy(delta: Double) {
        // No zoom below 1: zooming out from 1.4 gives 0.4, which is raised to 1.0. No upper cap is
        // set here.
        var zoom = mapboxMap.cameraState.zoom + delta
        if (zoom < 1) zoom = 1.0
        mapboxMap.setCamera(CameraOptions.Builder().zoom(zoom).build())
    }

    // ---------------------------------------------------------------- location

    /** Locate button after the permission check: location on, tracking mode to its next step. */
    @SuppressLint("MissingPermission")
    fun executeLocationButtonAction() {
        mapView.location.updateSettings(EnableLocationComponent)
        // Steps the tracking mode NONE → ICON_MOVE_MAP_NOT → MAP_MOVE_ICON_NOT → NONE; any other
        // value, null included, stays as it is.
        when (mainMapViewModel.trackModeLiveData.value) {
            Constant.Companion.TackingMode.NONE -> mainMapViewModel.setTrackMode(Constant.Companion.TackingMode.ICON_MOVE_MAP_NOT)
            Constant.Companion.TackingMode.ICON_MOVE_MAP_NOT -> mainMapViewModel.setTrackMode(Constant.Companion.TackingMode.MAP_MOVE_ICON_NOT)
            Constant.Companion.TackingMode.MAP_MOVE_ICON_NOT -> mainMapViewModel.setTrackMode(Constant.Companion.TackingMode.NONE)
            else -> {}
        }
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS first, then network; when neither has a fix, the camera does not move.
        val last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        if (last != null) {
            // Also kept in Global, where the MAP_MOVE_ICON_NOT observer flies to it.
            Global.currLatLng = last
            flyTo(last.longitude, last.latitude)
        }
    }

    // ---------------------------------------------------------------- map clicks

    private fun hitTolerance(): Double = 24 * 360.0 / (256 * 2.0.pow(mapboxMap.cameraState.zoom))

    /**
     * Hit-tests against a square box, not a circle, of 24·360/(256·2^zoom) degrees on each axis.
     * At zoom 10 that is about 0.033° and at zoom 15 about 0.001°, halving with each zoom step.
     */
    private fun near(a: Point, lon: Double, lat: Double): Boolean {
        val tol = hitTolerance()
        return abs(a.longitude() - lon) <= tol && abs(a.latitude() - lat) <= tol
    }

    /**
     * Priority: an active measure tool, then line drawing, then VR points when shown, then saved
     * points. Returning true consumes the tap; false lets the map handle it.
     */
    private fun onMapClick(point: Point): Boolean {
        when (CURRENT_TOOL) {
            "STATUS_MSR_DIST" -> {
                sharedMeasureDistViewModel.pushPoint(point)
                refreshMeasureDist()
                return true
            }
            "STATUS_MSR_AREA" -> {
                sharedMeasureAreaViewModel.pushPoint(point)
                refreshMeasureArea()
                return true
            }
        }
        // Line drawing needs the line panel and the "draw" preference at View.VISIBLE; the
        // preference defaults to GONE.
        if (panelTag == TAG_LINE && SPUtils.get(this, "draw", View.GONE) == View.VISIBLE) {
            // The tap is appended to the first feature's LineString, so a two-point line plus this
            // tap becomes three points. With no line yet, the tap starts one with a single point.
            val fc = sharedAddLineViewModel.featureCollection.value
            val pts = ArrayList<Point>()
            (fc?.features()?.firstOrNull()?.geometry() as? LineString)?.let { pts.addAll(it.coordinates()) }
            pts.add(point)
            sharedAddLineViewModel.setFeatureCollection(
                FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(pts)))
            )
            return true
        }
        if (isVr) {
            // The first VR point inside the box wins; the loading dialog shows while
            // MapClickUrlCallback waits for the address.
            vrList.firstOrNull { near(point, it.longitude, it.latitude) }?.let {
                loading()
                VrDao.url(it.id, MapClickUrlCallback(this))
                return true
            }
        }
        // Saved points are checked even with VR off; the first one inside the box opens for
        // editing.
        addedPoints.firstOrNull { near(point, it.longitude, it.latitude) }?.let {
            openPoint(it)
            return true
        }
        return false
    }

    private fun onMapLongClick(point: Point): Boolean {
        // The coordinates go into Ref holders, the form AddPoiLongClickAction takes; every long
        // press is consumed.
        val x = kotlin.jvm.internal.Ref.DoubleRef()
        val y = kotlin.jvm.internal.Ref.DoubleRef()
        x.element = point.longitude()
        y.element = point.latitude()
        AddPoiLongClickAction(this, x, y).invoke(null)
        return true
    }

    // ---------------------------------------------------------------- points

    private fun showPoiMarker(point: Point?) {
        // null clears the marker source and hides its layer; a point replaces the marker with a
        // single feature.
        poiPoint = point
        setSource("poi-json-source", if (point == null) emptyFc() else FeatureCollection.fromFeature(Feature.fromGeometry(point)))
        setVisible("poi-json-layer", point != null)
    }

    /** Long press: a marker at (x, y) and the add-point panel for a new point. */
    fun setAddPointIcon(x: Double, y: Double) {
        // Every field of the view model is reset: id, altitude and icon to 0 and the name to
        // blank, so nothing from a point opened earlier carries over.
        showPoiMarker(Point.fromLngLat(x, y))
        sharedAddPoiViewModel.setX(x)
        sharedAddPoiViewModel.setY(y)
        sharedAddPoiViewModel.setZ(0.0)
        sharedAddPoiViewModel.setId(0L)
        sharedAddPoiViewModel.setName("")
        sharedAddPoiViewModel.setIconId(0)
        showPanel(AddPoiFragment.newInstance(), TAG_POI)
    }

    /** A tap on a saved point: the panel in edit mode. */
    private fun openPoint(landmark: Landmark) {
        // Loads the saved point's values, with a null title as blank, before the panel reads them.
        showPoiMarker(Point.fromLngLat(landmark.longitude, landmark.latitude))
        sharedAddPoiViewModel.setX(landmark.longitude)
        sharedAddPoiViewModel.setY(landmark.latitude)
        sharedAddPoiViewModel.setZ(landmark.altitude)
        sharedAddPoiViewModel.setId(landmark.id)
        sharedAddPoiViewModel.setName(landmark.title ?: "")
        sharedAddPoiViewModel.setIconId(landmark.land_id)
        showPanel(AddPoiFragment.newInstance(), TAG_POI)
    }

    /** Reloads the saved points into the added-point layer. */
    fun initAddedPoint() {
        // Replaces addedPoints and the layer's features wholesale on every reload.
        LandmarkDao.list(object : Future<List<Landmark>> {
            override fun onSuccess(list: List<Landmark>) {
                addedPoints = list
                val features = list.map {
                    val f = Feature.fromGeometry(Point.fromLngLat(it.longitude, it.latitude))
                    // land_id picks the icon within 0..10, so 3 gives "poi3" and 12 gives "poi0".
                    f.addStringProperty("icon_key", "poi" + (if (it.land_id in POI_ICONS.indices) it.land_id else 0))
                    f.addStringProperty("name", it.title ?: "")
                    f.addNumberProperty("id", it.id)
                    f
                }
                setSource("added-point-source", FeatureCollection.fromFeatures(features))
            }

            override fun onError(e: Exception?) {}
        })
    }

    // ---------------------------------------------------------------- panels

    private val TAG_POI = "panel-poi"
    /**
     * Each tag names both the fragment in the transaction and the value of panelTag.
     */
    private val TAG_LINE = "panel-line"
    private val TAG_DIST = "panel-dist"
    private val TAG_AREA = "panel-area"

    private fun showPanel(fragment: Fragment, tag: String) {
        // Leaving the point panel for another panel removes the yellow marker.
        if (panelTag == TAG_POI && tag != TAG_POI) showPoiMarker(null)
        panelTag = tag
        binding.llAddPoiPanel.visibility = View.VISIBLE
        // replace swaps out whatever fragment fills the container, which keeps one panel at a
        // time; the commit is applied asynchronously.
        supportFragmentManager.beginTransaction().replace(R.id.ll_add_poi_panel, fragment, tag).commit()
    }

    private fun closePanel(tag: String) {
        // Only the panel that is currently open can be closed, so the calls in clearMeasureLayer
        // leave a point or line panel alone.
        if (panelTag != tag) return
        panelTag = null
        supportFragmentManager.findFragmentByTag(tag)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        binding.llAddPoiPanel.visibility = View.GONE
    }

    private fun initPanels() {
        // Drawing a line: the add-like-line layer follows the line, colour and width of the panel.
        sharedAddLineViewModel.visible.observe(this) { visible ->
            if (visible) {
                // Drawing resets the tool, so measure taps stop and taps reach the line branch of
                // onMapClick.
                CURRENT_TOOL = "STATUS_NONE"
                showPanel(AddLineFragment.newInstance(), TAG_LINE)
                setVisible("add-like-line-json-layer", true)
                setIcon(binding.hHz, R.drawable.h_hz1, "绘制")
            } else {
                // Hiding closes the panel and empties the drawn line.
                closePanel(TAG_LINE)
                setVisible("add-like-line-json-layer", false)
                sharedAddLineViewModel.setFeatureCollection(emptyFc())
                // the next line is a new record, as after 清除
                sharedAddLineViewModel.id = System.currentTimeMillis()
                setIcon(binding.hHz, R.drawable.h_hz, "绘制")
            }
        }
        // Each change to the drawn line is written to its source.
        sharedAddLineViewModel.featureCollection.observe(this) { fc -> setSource("add-like-line-json-source", fc) }
        // A colour string that Color.parseColor cannot read throws here.
        sharedAddLineViewModel.lineColor.observe(this) { c ->
            mapboxMap.getStyle { (it.getLayer("add-like-line-json-layer") as? LineLayer)?.lineColor(Color.parseColor(c)) }
        }
        sharedAddLineViewModel.lineWidth.observe(this) { w ->
            mapboxMap.getStyle { (it.getLayer("add-like-line-json-layer") as? LineLayer)?.lineWidth(w) }
        }

        // The measure panels' close button hides them; leaving the mode clears its layers.
        sharedMeasureDistViewModel.visible.observe(this) { visible ->
            if (!visible && CURRENT_TOOL == "STATUS_MSR_DIST") CURRENT_TOOL = "STATUS_NONE"
        }
        // Closing a measure panel ends its tool only if that tool is still the current one.
        sharedMeasureAreaViewModel.visible.observe(this) { visible ->
            if (!visible && CURRENT_TOOL == "STATUS_MSR_AREA") CURRENT_TOOL = "STATUS_NONE"
        }
        // The distance tool's own feature collection drives the measure point layer.
        sharedMeasureDistViewModel.featureCollection.observe(this) { fc -> setSource("msr-point-json-source", fc) }

        // The list and the back arrow appear and disappear together.
        sharedSearchViewModel.visible.observe(this) { visible ->
            binding.historyLayout.hHistory.visibility = if (visible) View.VISIBLE else View.GONE
            binding.historyLayout.hBack.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // The compass view, its icon and the sensor all follow the visible value; onResume
        // restarts the sensor from the same view state.
        sharedCompassViewModel.visible.observe(this) { visible ->
            binding.homeLuopan.root.visibility = if (visible) View.VISIBLE else View.GONE
            setIcon(binding.hLp, if (visible) R.drawable.h_lp1 else R.drawable.h_lp, "罗盘")
            if (visible) startCompassSensor() else sensorManager?.unregisterListener(sensorListener)
        }
        // New pictures from setCompass or from the compass result go straight onto the view.
        sharedCompassViewModel.image.observe(this) { binding.homeLuopan.llCompass.setImageBitmap(it) }
        // The locate button shows one image for NONE and another for both tracking modes.
        mainMapViewModel.trackModeLiveData.observe(this) { mode ->
            binding.mapToolsRightBottomLayout.btnLocation.setImageResource(
                if (mode == Constant.Companion.TackingMode.NONE) R.drawable.h_dw else R.drawable.h_dw2
            )
            if (mode == Constant.Companion.TackingMode.MAP_MOVE_ICON_NOT) {
                // Entering MAP_MOVE_ICON_NOT flies to the last fix, if there is one.
                Global.currLatLng?.let { flyTo(it.longitude, it.latitude) }
            }
        }
    }

    // ---------------------------------------------------------------- measuring

    private fun enterTool(status: String) {
        // Entering a tool closes the point and line panels and clears earlier measurements; for a
        // status other than the two measure values, no panel opens.
        closePanel(TAG_POI)
        closePanel(TAG_LINE)
        clearMeasureLayer()
        CURRENT_TOOL = status
        when (status) {
            "STATUS_MSR_DIST" -> {
                // The total is reset to 0 before the first tap.
                sharedMeasureDistViewModel.setDist(0.0)
                sharedMeasureDistViewModel.setVisible(true)
                showPanel(MeasureDistFragment.newInstance(), TAG_DIST)
            }
            "STATUS_MSR_AREA" -> {
                sharedMeasureAreaViewModel.setArea(0.0)
                sharedMeasureAreaViewModel.setVisible(true)
                showPanel(MeasureAreaFragment.newInstance(), TAG_AREA)
            }
        }
    }

    private fun refreshMeasureDist() {
        val pts = sharedMeasureDistViewModel.pointList.value ?: return
        // Distance needs two points. With one point it stays 0 and the line source keeps what it
        // had, which is empty after clearMeasureLayer.
        sharedMeasureDistViewModel.setDist(if (pts.size > 1) GeoUtils.calculateLineDistance(pts) else 0.0)
        if (pts.size > 1) {
            setSource("msr-line-json-source", FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(pts))))
        }
        setVisible("msr-line-json-layer", true)
        setVisible("msr-point-json-layer", true)
    }

    private fun refreshMeasureArea() {
        val pts = sharedMeasureAreaViewModel.pointList.value ?: return
        setSource("msr-point-json-source", FeatureCollection.fromFeatures(pts.map { Feature.fromGeometry(it) }))
        if (pts.size > 1) {
            // The ring repeats the first point, so A, B, C becomes A, B, C, A, closing the
            // outline.
            val ring = ArrayList<Point>(pts)
            ring.add(pts[0])
            setSource("msr-line-json-source", FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(ring))))
            // An area needs three taps; TurfMeasurement.area gives square meters for that ring.
            if (pts.size > 2) {
                val polygon = Polygon.fromLngLats(listOf(ring))
                sharedMeasureAreaViewModel.setArea(TurfMeasurement.area(polygon))
                setSource("msr-fill-json-source", FeatureCollection.fromFeature(Feature.fromGeometry(polygon)))
            }
        }
        setVisible("msr-point-json-layer", true)
        setVisible("msr-line-json-layer", true)
        setVisible("msr-fill-json-layer", true)
    }

    /** Empties and hides the measure layers and closes the measure panel. */
    fun clearMeasureLayer() {
        // Empties the sources and hides the layers, clears both tools' points, then closes
        // whichever measure panel is current.
        setSource("msr-point-json-source", emptyFc())
        setSource("msr-line-json-source", emptyFc())
        setSource("msr-fill-json-source", emptyFc())
        setVisible("msr-point-json-layer", false)
        setVisible("msr-line-json-layer", false)
        setVisible("msr-fill-json-layer", false)
        sharedMeasureDistViewModel.clearPoints()
        sharedMeasureAreaViewModel.clearPoints()
        closePanel(TAG_DIST)
        closePanel(TAG_AREA)
    }

    // ---------------------------------------------------------------- search

    private fun initSearch() {
        h_edittext = binding.historyLayout.hEdittext
        // Each stored entry is parsed back with fastjson into a SuggestionInfo.
        searchHistoryList = ArrayList(
            SPUtils.getJSONArray(this, "searchHistory").map {
                JSONObject.parseObject(it.toString(), SuggestionInfo::class.java)
            }
        )
        historyAdapter = HistoryAdapter(searchHistoryList)
        // A history tap runs the same path as a search pick that arrives in an intent.
        historyAdapter.setOnHistoryItemClickListener { info -> SearchHistoryFuture(this, info).onSuccess(0) }
        binding.historyLayout.hHistory.layoutManager = LinearLayoutManager(this)
        binding.historyLayout.hHistory.adapter = historyAdapter
        // The search list starts hidden.
        setSearch(false)

        h_edittext!!.setOnClickListener { setSearch(true) }
        h_edittext!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank text, or spaces only, returns to the history; any other text starts a new
                // place query on each change.
                val key = s?.toString()?.trim() ?: ""
                if (key.isEmpty()) {
                    historyAdapter.setKeyword("")
                    historyAdapter.setList(searchHistoryList)
                } else {
                    TdtDao.query(key, SearchResultListener(this@MainMapActivity), 0)
                }
            }
        })
        // Only the search action is consumed and starts a query, through SearchResultListener2;
        // other actions return false to the keyboard.
        h_edittext!!.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val key = v.text.toString().trim()
                if (key.isNotEmpty()) {
                    setSearch(true)
                    TdtDao.query(key, SearchResultListener2(this), 0)
                }
                true
            } else false
        }
        binding.historyLayout.hBack.setOnClickListener { setSearch(false) }
        // Clearing the text fires afterTextChanged, which brings the history back.
        binding.historyLayout.hClear.setOnClickListener { h_edittext!!.setText("") }
    }

    /** Shows or hides the search list (history or results) under the search box. */
    fun setSearch(searching: Boolean) {
        sharedSearchViewModel.setVisible(searching)
        // Opening with an empty box shows the history; closing takes focus away from the box.
        if (searching && h_edittext?.text.isNullOrEmpty()) historyAdapter.setList(searchHistoryList)
        if (!searching) h_edittext?.clearFocus()
    }

    /** Tianditu places for the typed text, listed under the search box. */
    fun onSearchResult(results: List<Pois>) {
        val list = results.mapNotNull { poi ->
            val lonlat = poi.lonlat?.split(",", " ")?.filter { it.isNotBlank() } ?: return@mapNotNull null
            if (lonlat.size < 2) return@mapNotNull null
            val info = SuggestionInfo()
            info.key = poi.name ?: ""
            info.address = poi.address ?: ""
            // lonlat lists longitude first, so "113.26 23.13" gives LatLng(23.13, 113.26).
            info.pt = LatLng(lonlat[1].toDouble(), lonlat[0].toDouble())
            info
        }
        // The trimmed text is passed to the adapter along with the new list.
        historyAdapter.setKeyword(h_edittext?.text?.toString()?.trim() ?: "")
        historyAdapter.setList(list)
        setSearch(true)
    }

    // ---------------------------------------------------------------- loading

    fun loading() {
        // A second call while the dialog is showing does nothing.
        if (loadingDialog?.isShowing == true) return
        val dlg = Dialog(this)
        val iv = ImageView(this)
        iv.setImageDrawable(LoadingUtils.createLoadingDrawable(this))
        dlg.setContentView(iv)
        dlg.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Not cancelable, so only loadingDismiss or onDestroy closes it.
        dlg.setCancelable(false)
        loadingDialog = dlg
        dlg.show()
    }

    fun loadingDismiss() {
        loadingDialog?.dismiss()
        // Cleared so the next loading() builds a fresh dialog.
        loadingDialog = null
    }

    // ---------------------------------------------------------------- buttons

    private fun setIcon(icon: HIconBinding, res: Int, title: String) {
        icon.icon.setImageResource(res)
        icon.title.text = title
    }

    private fun initIcons() {
        setIcon(binding.hLayout, R.drawable.h_layout, "图层")
        setIcon(binding.hCl, R.drawable.h_cl, "测量")
        setIcon(binding.hHz, R.drawable.h_hz, "绘制")
        setIcon(binding.hLp, R.drawable.h_lp, "罗盘")
        setIcon(binding.hVr, R.drawable.h_vr, "VR")
        setIcon(binding.hJj, R.drawable.h_jj, "街景")
        setIcon(binding.hSx, R.drawable.h_sx, "水系")
        // The place-name icon starts from Global, since Global may already have inner layers
        // checked.
        setIcon(binding.hDm, if (isPlaceNamesOn()) R.drawable.h_dm1 else R.drawable.h_dm, "地名")
        setIcon(binding.hDgx, R.drawable.h_dgx, "等高线")
    }

    private fun initButtons() {
        // Left column
        binding.hWd.setOnClickListener { startMine() }
        binding.hSc.setOnClickListener {
            startActivityForResult(Intent(this, FavActivity::class.java), REQUEST_FAV)
        }
        binding.hKf.setOnClickListener {
            // The two lambdas show and hide the loading dialog around the delayed chat opening.
            UserRongCloud.openChatAfterDelay(this, { loading() }, { loadingDismiss() })
        }
        binding.h3d.setOnClickListener { set3D(!is3D) }
        binding.hQp.setOnClickListener { toggleFullscreen() }
        binding.hDw.setOnClickListener { CheckLocationPermissions(this).invoke() }

        // Right column
        binding.hLayout.root.setOnClickListener { showLayerPopup() }
        binding.hCl.root.setOnClickListener {
            // Item 0 starts the area tool and item 1 the distance tool.
            HDialogUtils.clDialog(this, binding.hCl.root, object : Function {
                override fun onCall(type: Int, data: Any?) {
                    when (type) {
                        0 -> enterTool("STATUS_MSR_AREA")
                        1 -> enterTool("STATUS_MSR_DIST")
                    }
                }
            })
            // Posted so the reset runs after this click has been handled.
            binding.root.post { TrackModeReset(this).invoke() }
        }
        binding.hDj.setOnClickListener {
            // The current water, place-name and contour states go to the menu; items 0, 1 and 2
            // toggle them.
            HDialogUtils.djDialog(this, binding.hDj, isWater, isPlaceNamesOn(), isContour, object : Function {
                override fun onCall(type: Int, data: Any?) {
                    when (type) {
                        0 -> toggleWater()
                        1 -> togglePlaceNames()
                        2 -> toggleContour()
                    }
                }
            })
            // Same posted reset as for the measure menu.
            binding.root.post { TrackModeReset(this).invoke() }
        }
        binding.hGj.setOnClickListener {
            // Item 0 opens the navigation choice and item 2 the terrain panel; other items do
            // nothing here.
            HDialogUtils.gjDialog(this, binding.hGj, object : Function {
                override fun onCall(type: Int, data: Any?) {
                    when (type) {
                        0 -> startActivityForResult(Intent(this@MainMapActivity, NavigWaySelectActivity::class.java), REQUEST_NAVIG_WAY)
                        2 -> toggleTerrainPanel()
                    }
                }
            })
            binding.root.post { TrackModeReset(this).invoke() }
        }
        binding.hHz.root.setOnClickListener {
            // null counts as hidden, so the first tap shows the line panel.
            sharedAddLineViewModel.setVisible(sharedAddLineViewModel.visible.value != true)
        }
        binding.hLp.root.setOnClickListener {
            // The same toggle, applied to the compass.
            sharedCompassViewModel.setVisible(sharedCompassViewModel.visible.value != true)
        }
        binding.hVr.root.setOnClickListener { toggleVr() }
        // Street view opens at the map's current center.
        binding.hJj.root.setOnClickListener {
            val center = mapboxMap.cameraState.center
            val intent = Intent(this, JiejingActivity::class.java)
            intent.putExtra("lon", center.longitude())
            intent.putExtra("lat", center.latitude())
            startActivity(intent)
        }
        binding.hSs.setOnClickListener {
            // Focus goes to the box before the list is shown.
            h_edittext?.requestFocus()
            setSearch(true)
        }
        binding.hSx.root.setOnClickListener { toggleWater() }
        binding.hDm.root.setOnClickListener { togglePlaceNames() }
        binding.hDgx.root.setOnClickListener { toggleContour() }

        // Zoom and locate
        binding.mapToolsRightBottomLayout.btnZoomIn.setOnClickListener { zoomBy(1.0) }
        binding.mapToolsRightBottomLayout.btnZoomOut.setOnClickListener { zoomBy(-1.0) }
        // Same permission check as the left-column locate button.
        binding.mapToolsRightBottomLayout.btnLocation.setOnClickListener { CheckLocationPermissions(this).invoke() }

        // Top tool bar
        binding.mapToolsTopLayout.btTools.setOnClickListener {
            startActivityForResult(Intent(this, MapToolsWindow::class.java), REQUEST_TOOLS)
        }
        binding.mapToolsTopLayout.btLayers.setOnClickListener {
            startActivityForResult(Intent(this, LayerControlWindow::class.java), REQUEST_LAYERS)
        }
        binding.mapToolsTopLayout.btCompass.setOnClickListener {
            startActivityForResult(Intent(this, MapCompassSelectActivity::class.java), REQUEST_COMPASS)
        }
        binding.mapToolsTopLayout.btSearch.setOnClickListener { startActivity(Intent(this, SearchViewActivity::class.java)) }
        binding.mapToolsTopLayout.btMine.setOnClickListener { startMine() }

        // Terrain exaggeration and pitch
        binding.sbTerrian.setOnSeekBarChangeListener(TerrainExaggerationListener(this))
        binding.slider23.addOnSliderTouchListener(PitchSliderTouchListener())
        // Only user drags move the camera. onSlide sets the value and the camera itself, so its
        // change is not applied twice.
        binding.slider23.addOnChangeListener(VerticalSlider.OnChangeListener { _, value, fromUser ->
            if (fromUser) mapboxMap.setCamera(CameraOptions.Builder().pitch(value.toDouble()).build())
        })
        binding.slideDetector.setOnSlideListener(object : VerticalSlideDetector.OnSlideListener {
            override fun onSlide(slideUp: Boolean, steps: Int) {
                val s = binding.slider23
                // Steps move the value, which is then clamped to the slider's range: a value of
                // 58, five steps up and a valueTo of 60 give 60.
                val v = (s.value + (if (slideUp) steps else -steps)).coerceIn(s.valueFrom, s.valueTo)
                s.value = v
                mapboxMap.setCamera(CameraOptions.Builder().pitch(v.toDouble()).build())
            }

            override fun onStartTrackingTouch() {}
            override fun onStopTrackingTouch() {}
        })

        // Navigation by a point picked on the map
        binding.tvSetDestination.setOnClickListener {
            // The destination is the map center under the crosshair.
            val c = mapboxMap.cameraState.center
            startNavigation(c.longitude(), c.latitude())
        }
        binding.tvSetDestinationEnd.setOnClickListener { endNavigation() }
    }

    private fun startMine() {
        startActivityForResult(Intent(this, MainMineActivity::class.java), REQUEST_MINE)
    }

    private fun toggleFullscreen() {
        isFullscreen = !isFullscreen
        // INVISIBLE keeps the views' space, so the layout around the map does not shift.
        val v = if (isFullscreen) View.INVISIBLE else View.VISIBLE
        binding.hLeftTools.visibility = v
        binding.hRightTools.visibility = v
        binding.historyLayout.root.visibility = v
        binding.mapToolsTopLayout.root.visibility = v
        binding.mapToolsRightBottomLayout.root.visibility = v
    }

    private fun toggleTerrainPanel() {
        if (binding.llTerrianSeekbar.visibility == View.GONE) {
            // Opening the panel switches to 3D first.
            if (!is3D) set3D(true)
            binding.llTerrianSeekbar.visibility = View.VISIBLE
            // The seekbar shows the integer part of the exaggeration, so 1.0 shows as 1.
            binding.sbTerrian.progress = terrainExaggeration.toInt()
            mapboxMap.getStyle()?.getTerrain("TERRAIN_SOURCE")?.exaggeration(terrainExaggeration)
        } else {
            binding.llTerrianSeekbar.visibility = View.GONE
            // Closing resets the stored value to 1.0 but flattens the live terrain with 0, then
            // returns to 2D.
            terrainExaggeration = 1.0
            binding.sbTerrian.progress = terrainExaggeration.toInt()
            mapboxMap.getStyle()?.getTerrain("TERRAIN_SOURCE")?.exaggeration(0.0)
            set3D(false)
        }
    }

    private fun showLayerPopup() {
        val pw = popupWindow ?: return
        // The grids are rebuilt on each opening so Jilin layers added since then show up.
        bindLayerGrids()
        popupBinding?.importMap?.visibility = if (adapterImport.count == 0) View.GONE else View.VISIBLE
        val location = IntArray(2)
        binding.hLayout.root.getLocationOnScreen(location)
        // Anchored to the top right: x is the width of the right tool column and y is the layer
        // button's top on screen.
        pw.showAtLocation(binding.hLayout.root, android.view.Gravity.END or android.view.Gravity.TOP, binding.hRightTools.width, location[1])
        binding.root.post { TrackModeReset(this).invoke() }
    }

    private fun startNavigation(lon: Double, lat: Double) {
        val intent = Intent(this, NavigSoftSelectActivity::class.java)
        // DEST_XY carries [longitude, latitude].
        intent.putExtra("DEST_XY", doubleArrayOf(lon, lat))
        startActivity(intent)
    }

    private fun endNavigation() {
        // Hides the crosshair and the panel and leaves the selection mode.
        binding.llDestinationPanel.visibility = View.GONE
        binding.ivIcCrosshair.visibility = View.GONE
        CURRENT_TOOL = "STATUS_NONE"
    }

    // ---------------------------------------------------------------- compass

    private fun initCompass() {
        val lp = binding.homeLuopan
        lp.lpSelect.setOnClickListener {
            // A pick in the list popup goes straight to setCompass.
            XPopup.Builder(this).asCustom(CompassListPopup(this) { id -> setCompass(id) }).show()
        }
        lp.lpQh.setOnClickListener {
            startActivityForResult(Intent(this, MapCompassSelectActivity::class.java), REQUEST_COMPASS)
        }
        // Shows the compass that was checked last in CompassListManager.
        setCompass(CompassListManager.getInstance(this).checkId)
    }

    /** Puts the compass [id] of the catalogue (a drawable, or a custom picture) on the compass view. */
    private fun setCompass(id: Int) {
        val manager = CompassListManager.getInstance(this)
        // An unknown id changes nothing; a known one becomes checked even if it has no picture.
        val item = manager.getCpItem(id) ?: return
        manager.checkId = id
        val image = item.image ?: return
        // Custom pictures are base64 text, while built-in ones name a drawable. A name that
        // getIdentifier cannot find gives 0 and leaves the view as it was.
        val bitmap = if (item.isCustom) {
            BitmapUtils.base642Bitmap(image)
        } else {
            val res = resources.getIdentifier(image, "drawable", packageName)
            if (res == 0) null else BitmapUtils.bitmapFromDrawableRes(this, res)
        }
        bitmap?.let { sharedCompassViewModel.setImage(it) }
    }

    private val sensorListener = object : SensorEventListener {
        // Both arrays are allocated once and refilled on every event.
        private val matrix = FloatArray(9)
        private val orientation = FloatArray(3)
        override fun onSensorChanged(event: SensorEvent) {
            SensorManager.getRotationMatrixFromVector(matrix, event.values)
            SensorManager.getOrientation(matrix, orientation)
            // Azimuth comes in radians from −π to π; adding 360 and taking the remainder maps it
            // to 0..360, so −90° becomes 270°.
            showDirection(((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toFloat())
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    private fun startCompassSensor() {
        val sm = sensorManager ?: (getSystemService(Context.SENSOR_SERVICE) as SensorManager).also { sensorManager = it }
        // A device without a rotation vector sensor registers nothing, and the reading stays as it
        // was.
        sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let {
            sm.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    /** The direction reading of the compass panel for a heading in degrees. */
    private fun showDirection(degree: Float) {
        // The heading is stored in the view model as well as shown.
        sharedCompassViewModel.degree = degree
        val calc = CompassCalculator.getInstance()
        val lp = binding.homeLuopan
        lp.lpDegree.text = String.format(Locale.CHINA, "%.1f°", degree)
        // The opposite bearing, so 270.0° gives 90.0°.
        lp.lpDegreeAgainst.text = String.format(Locale.CHINA, "%.1f°", (degree + 180) % 360)
        lp.lpXiang.text = calc.getDirectionByAngle(degree.toDouble())
        lp.lpZuo.text = calc.getSittingByAngle(degree.toDouble())
        lp.lpJian1.text = calc.getJianXiangByAngle(degree.toDouble())
    }

    // ---------------------------------------------------------------- call state

    private fun listenCallState() {
        // Without phone-state permission no listener is made, and onDestroy finds nothing to
        // remove.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) return
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val l = MainMapCallStateListener()
            callStateListener = l
            // From API 31 the callback runs on the main executor; older versions use the
            // deprecated listener.
            tm.registerTelephonyCallback(mainExecutor, l)
        } else {
            val w = PhoneStateWatcher()
            phoneStateWatcher = w
            @Suppress("DEPRECATION")
            tm.listen(w, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    // ---------------------------------------------------------------- customer service badge

    private val unreadListener: (Int) -> Unit = { count ->
        binding.homeCsrUnread.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.homeCsrUnread.text = if (count > 99) "99+" else count.toString()
        binding.ripple.setPlaying(count > 0)
    }

    // ---------------------------------------------------------------- open screen, share

    private fun fetchOpenScreen() {
        // Posts an empty body; the poster_guide and share_info parts of the reply are each
        // optional.
        OkHttpUtils.postAsyn(ServerHost.url("https://api.service.example/app/open_screen/get"), JSONObject(), object : OkHttpUtils.Callback<Any>() {
            override fun onError(call: Call?, e: Exception) {
                // A failed request still goes through the guide callback, with nothing to follow
                // it.
                GuidePopupCallback(GuidePopupNoOp, this@MainMapActivity).onError(e)
            }

            override fun onResponse(result: Any?, response: Response?) {
                // A null reply is read as "{}", so missing parts become null instead of failing.
                val json = JSONObject.parseObject(result?.toString() ?: "{}") ?: JSONObject()
                val guide = json.getJSONObject("poster_guide")?.let {
                    PosterGuide(it.getIntValue("cycle"), it.getIntValue("status"))
                }
                val share = json.getJSONObject("share_info")?.let { shareInfo(it) }
                // Kept for maybeShowSharePopup, which may run later.
                shareInfo = share
                // With share data, the next step of the guide flow is the share popup; otherwise
                // the flow ends with a no-op.
                val next: () -> Unit = if (share != null) ShowSharePopupAction(this@MainMapActivity) else GuidePopupNoOp
                GuidePopupCallback(next, this@MainMapActivity).onSuccess(OpenScreenData(guide, share))
            }
        }, false)
    }

    private fun cycleDue(key: String, cycle: Int): Boolean {
        // A stored 0, or a cycle of 0 or less, means due; otherwise cycle days must have passed,
        // so cycle 3 needs 259,200,000 ms. The 24L keeps the product in Long, so large cycles do
        // not overflow Int.
        val last = (SPUtils.get(this, key, 0L) as Number).toLong()
        if (last == 0L || cycle <= 0) return true
        return System.currentTimeMillis() - last >= cycle * 24L * 60 * 60 * 1000
    }

    /** True when the guide was never shown or [cycle] days have passed since it was. */
    fun shouldShowGuidePopup(cycle: Int): Boolean = cycleDue(guidePopupLastTimeKey, cycle)

    /**
     * Uses 600 dp smallest width, the common tablet threshold.
     */
    fun isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

    /** The guide picture over the whole screen; a tap closes it and runs [onClose]. */
    fun showFullScreenGuide(resId: Int, onClose: () -> Unit) {
        val dlg = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val iv = ImageView(this)
        iv.scaleType = ImageView.ScaleType.FIT_CENTER
        iv.setImageResource(resId)
        iv.setOnClickListener { dlg.dismiss() }
        dlg.setContentView(iv)
        // onClose runs on any dismissal, whether by a tap or the back key.
        dlg.setOnDismissListener { onClose() }
        dlg.show()
    }

    /** The share popup of the open-screen data, when on and its cycle is due. */
    fun maybeShowSharePopup() {
        val info = shareInfo ?: return
        // Needs status 1 and a due cycle; the time is stored after showing, which restarts the
        // cycle.
        if (info.status != 1 || !cycleDue(sharePopupLastTimeKey, info.cycle)) return
        SharePopupDialog(this, info, SharePopupActions(this, info)).show()
        SPUtils.put(this, sharePopupLastTimeKey, System.currentTimeMillis())
    }

    fun shareToWeChat(info: OpenScreenShareInfo, isTimeline: Boolean) {
        WechatShareHelper.shareToWeChat(this, info, isTimeline)
    }

    // ---------------------------------------------------------------- results

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from these screens gives no data.
        if (data == null) return
        // Each screen reports what happened in STATUS.
        val status = data.getStringExtra("STATUS")
        when (requestCode) {
            // A tools result of 1 carries the tool status that enterTool switches to.
            REQUEST_TOOLS -> if (resultCode == 1 && status != null) enterTool(status)
            // Layer control returns the checked base and place-name ids; the base id is saved and
            // the place-name icon is refreshed to match.
            REQUEST_LAYERS -> if (resultCode == LayerControlWindow.responseCode && status == "MAP_RIGHT_BAR_LAYER_CTRL") {
                utils.setDefaultMapId(Global.chkedBaseLayerId.toInt())
                switchLayout(
                    data.getStringArrayListExtra("MAP_LAYER_CHECKED_BASE_IDS") ?: ArrayList(),
                    data.getStringArrayListExtra("MAP_LAYER_CHECKED_POI_IDS") ?: ArrayList()
                )
                setIcon(binding.hDm, if (isPlaceNamesOn()) R.drawable.h_dm1 else R.drawable.h_dm, "地名")
            }
            REQUEST_COMPASS -> if (resultCode == 1 && status == "STATUS_CHANGE_COMPASS") {
                // -1 stands for no id sent. A compass without a picture in Global.compasses keeps
                // the old picture, but the panel is shown either way.
                val id = data.getLongExtra("CHECKED_COMPASS_ID", -1L)
                if (id != -1L) {
                    Global.checkedCompassId = id.toInt()
                    Global.compasses.firstOrNull { it.id == id }?.image?.let { sharedCompassViewModel.setImage(it) }
                    sharedCompassViewModel.setVisible(true)
                }
            }
            REQUEST_NAVIG_WAY -> if (resultCode == 1) when (status) {
                "STATUS_NAVIGATION_BY_SELECT_PT" -> {
                    // Selecting on the map: the crosshair marks the center that tvSetDestination
                    // sends.
                    CURRENT_TOOL = status
                    binding.ivIcCrosshair.visibility = View.VISIBLE
                    binding.llDestinationPanel.visibility = View.VISIBLE
                }
                "STATUS_NAVIGATION_BY_XY" -> XPopup.Builder(this).asInputConfirm("输入终点坐标", "", "经度,纬度") { text ->
                    val xy = ktUtils.validateAndParse(text)
                    // Text such as "120.5,30.1" is parsed to (longitude, latitude); a null result
                    // shows an error toast instead.
                    if (xy == null) Toasts.showShort("坐标格式不正确") else startNavigation(xy.first, xy.second)
                }.show()
            }
            // A picked favourite point comes back as RESULT_CANCELED with its position; Back has no data.
            REQUEST_FAV -> if (data.hasExtra("lng")) {
                val lon = data.getDoubleExtra("lng", 0.0)
                val lat = data.getDoubleExtra("lat", 0.0)
                showPoiMarker(Point.fromLngLat(lon, lat))
                flyTo(lon, lat)
            }
            REQUEST_MINE -> if (resultCode == 1) when (status) {
                "STATUS_PREVIEW_LIKE_POINT" -> (data.getSerializableExtra("likePoint") as? LikePoint)?.geomText?.let {
                    // The WKT point is read with xy[0] as longitude and xy[1] as latitude.
                    val xy = GeoUtils.wkt2AmaptPoint(it)
                    showPoiMarker(Point.fromLngLat(xy[0], xy[1]))
                    flyTo(xy[0], xy[1])
                }
                "STATUS_PREVIEW_LIKE_TRACE" -> (data.getSerializableExtra("likeTrace") as? LikeTrace)?.let { showLikeTrace(it) }
            }
        }
    }

    /** A saved line on the add-like-line layer, with the camera it was saved with. */
    private fun showLikeTrace(trace: LikeTrace) {
        val geom = trace.geomText ?: return
        // MULTILINESTRING WKT becomes a single LineString; any other text must be a GeoJSON
        // FeatureCollection, or fromJson throws.
        val fc = if (geom.startsWith("MULTILINESTRING")) {
            FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(
                GeoUtils.wkt2AmaptPolyLine(geom)!!.map { Point.fromLngLat(it[0]!!, it[1]!!) }
            )))
        } else FeatureCollection.fromJson(geom)
        setSource("add-like-line-json-source", fc)
        mapboxMap.getStyle { style ->
            val layer = style.getLayer("add-like-line-json-layer") as? LineLayer
            // An empty colour, or a width of 0 or less, keeps the layer's current style; the layer
            // is shown even with the line tool closed.
            if (trace.lineColor.isNotEmpty()) layer?.lineColor(Color.parseColor(trace.lineColor))
            if (trace.lineWidth > 0) layer?.lineWidth(trace.lineWidth)
            layer?.visibility(Visibility.VISIBLE)
        }
        // A camera at (0, 0) counts as none saved, and the view stays where it is.
        if (trace.lon != 0f || trace.lat != 0f) {
            mapboxMap.flyTo(
                cameraOptions {
                    center(Point.fromLngLat(trace.lon.toDouble(), trace.lat.toDouble()))
                    zoom(trace.zoom.toDouble())
                    pitch(trace.pitch.toDouble())
                    bearing(trace.bearing.toDouble())
                },
                mapAnimationOptions { duration(1000L) }
            )
        }
    }

    // ---------------------------------------------------------------- EventBus

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: EventMessage) {
        // Codes not listed here are ignored.
        when (message.code) {
            456 -> CollectionPointClickCallback(this).invoke(message.code)
            // The name label goes on the yellow marker only while one exists.
            457 -> poiPoint?.let {
                val f = Feature.fromGeometry(it)
                f.addStringProperty("name", message.msg ?: "")
                setSource("poi-json-source", FeatureCollection.fromFeature(f))
            }
            458 -> {
                closePanel(TAG_POI)
                showPoiMarker(null)
                // Points are reloaded only when the panel reports a save.
                if (message.msg == "true") initAddedPoint()
            }
            459 -> {
                // Clearing the flag lets initJilin fetch the tokens again after a membership
                // change.
                hasJILIN = false
                checkJilin()
            }
            460 -> showLikeTrace(LikeTrace().fromJson(message.msg))
            -1, 99912 -> {
                // The login data is removed and the task is cleared, so Back cannot return to the
                // map.
                SPUtils.remove(this, "token")
                SPUtils.remove(this, "phone")
                val intent = Intent(this, NewLoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
        }
    }
}
