/*
 * Drives the main map screen through Robolectric and checks what each user action leaves in the
 * Mapbox style: which layers are visible, which features the GeoJSON sources hold, and where the
 * camera points. Each test starts from setUp, which signs in, launches the map with the intent
 * MainActivity itself sends, and waits until the style has loaded. Map gestures are simulated by
 * calling the first registered click or long-click listener directly, and the main looper is then
 * idled so that posted UI work runs. Local saves go through LandmarkDao and LikeTraceDao and are
 * read back through the future helper.
 */
package com.jalrinor.fire.map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.jalrinor.fire.TestServer.layout;
import static com.jalrinor.fire.TestServer.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.dao.LandmarkDao;
import com.jalrinor.fire.dao.LikeTraceDao;
import com.jalrinor.fire.listener.Future;
import com.jalrinor.fire.model.Landmark;
import com.jalrinor.fire.model.LikeTrace;
import com.jalrinor.fire.ui.activity.FavActivity;
import com.jalrinor.fire.ui.activity.MainActivity;
import com.jalrinor.fire.ui.activity.MainMapActivity;
import com.jalrinor.fire.ui.activity.MapToolsWindow;
import com.jalrinor.fire.ui.activity.SearchActivity;
import com.jalrinor.fire.ui.activity.SearchViewActivity;
import com.jalrinor.fire.ui.fragment.AddPoiViewModel;
import com.jalrinor.fire.utils.Global;
import com.jalrinor.fire.utils.SPUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


/** The main map screen, started as the launcher starts it, read back through the Mapbox stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainMapTest {
    /**
     * The Robolectric application, used for permissions, system services, popups and SPUtils
     * reads.
     */
    private Application app;
    /**
     * Holds the map activity's lifecycle so tearDown can run it down and the search test can
     * deliver a new intent to it.
     */
    private ActivityController<MainMapActivity> controller;
    private MainMapActivity map;

    @Before
    public void setUp() throws Exception {
        // Storage permission is granted up front so the screen never stops to ask for it.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The number is 139 followed by the last eight digits of nanoTime, so each run signs in
        // under a fresh phone number and does not see points or traces saved by earlier runs.
        TestServer.signIn(String.format("139%08d", System.nanoTime() % 100_000_000L), "");

        // Base layer 1 is chosen before launch, which is why styleLoadAddsTheLayers finds
        // layer-base-raster-1 visible and raster-5 hidden.
        Global.INSTANCE.setChkedBaseLayerId(1L);
        // MainActivity is set up only to capture the intent it starts, so the map opens with the
        // same extras it gets in normal use.
        Intent toMap = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainMapActivity.class, toMap).setup();
        map = controller.get();
        // Tests read the style straight away, so setUp holds until the style exists and the Jilin
        // layers have been added.
        waitFor(() -> style() != null && map.getHasJILIN());
    }

    @After
    public void tearDown() {
        // Runs the activity down through pause, stop and destroy so it does not outlive its test.
        controller.pause().stop().destroy();
    }

    @Test
    public void styleLoadAddsTheLayers() {
        Style style = style();
        assertEquals(Visibility.VISIBLE, layer("layer-base-raster-1").getVisibility());
        assertEquals(Visibility.NONE, layer("layer-base-raster-5").getVisibility());
        for (String id : new String[]{"layer-inner-raster-101", "sky", "layer-geosjon-vr", "added-point-layer",
                "poi-json-layer", "add-like-line-json-layer", "msr-line-json-layer", "msr-point-json-layer",
                "msr-fill-json-layer", "rec-trace-json-layer"}) {
            assertNotNull(id, style.getLayers().get(id));
        }
        assertEquals("TERRAIN_SOURCE", style.getTerrain().getSourceId());
        assertTrue(style.getImages().keySet().containsAll(List.of("yellow-marker", "vr-light", map.getICON_ID(), "poi0", "poi10")));
        // The Jilin-1 layers come from the token call, hidden under the overlays; VR points from the VR list.
        List<String> ids = new ArrayList<>(style.getLayers().keySet());
        // A lower index in the layer list than sky means the Jilin raster is drawn beneath the
        // overlays.
        assertTrue(ids.indexOf("layer-base-raster-7") < ids.indexOf("sky"));
        assertEquals(Visibility.NONE, layer("layer-base-raster-8").getVisibility());
        // The VR points arrive asynchronously after the style loads, so this waits for them rather
        // than asserting at once.
        waitFor(() -> !features("source-geosjon-vr").isEmpty());
    }

    @Test
    public void compassReadsTheSectorsOfTheHeading() {
        // The rotation-vector sensor has to be registered with the shadow manager before the
        // compass is opened, or the compass gets nothing to listen to.
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        // Clicking this button opens the compass, which subscribes to the sensor.
        map.getBinding().hLp.getRoot().performClick();
        idle();
        // A 35° turn about the vertical is a heading of 325°, in the first 5° of 亥.
        double half = Math.toRadians(35) / 2;
        // The quaternion is given as x, y, z, w; with only z and w set it is a pure rotation about
        // the vertical axis, sin(17.5°) and cos(17.5°) for a 35° turn.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(rotation,
                new float[]{0, 0, (float) Math.sin(half), (float) Math.cos(half)}).build());
        assertEquals("亥", map.getBinding().homeLuopan.lpXiang.getText().toString());
        assertEquals("巳", map.getBinding().homeLuopan.lpZuo.getText().toString());
        assertEquals("巽乾", map.getBinding().homeLuopan.lpJian1.getText().toString());
    }

    @Test
    public void baseLayerSwitchFromTheLayerPopup() {
        map.getBinding().hLayout.getRoot().performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridView grid = popup.getContentView().findViewById(R.id.gridView);
        // Stays at -1 if no grid item has id 5, and the click below then falls outside the grid.
        int road = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Grid positions follow the adapter's model array, so the position of the road map is
            // located by its id of 5 rather than hard-coded.
            if (map.getAdapter().getCbModels()[i].getId() == 5L) road = i;
        }
        grid.performItemClick(null, road, road);
        idle();
        assertEquals(Visibility.VISIBLE, layer("layer-base-raster-5").getVisibility());
        assertEquals(Visibility.NONE, layer("layer-base-raster-1").getVisibility());
        // The choice is stored under defaultMapId; 1 is only the fallback used when nothing has
        // been stored.
        assertEquals(5, SPUtils.get(app, "defaultMapId", 1));
        assertFalse(popup.isShowing());
    }

    @Test
    public void pointAddedEditedAndDeletedShowsOnTheMap() {
        MapboxMap mapboxMap = map.getMapboxMap();
        // A long press opens the add-point panel and shows a temporary marker in poi-json-layer; a
        // new point has no delete button.
        mapboxMap.getMapLongClickListeners().get(0).onMapLongClick(Point.fromLngLat(116.4, 39.9));
        idle();
        assertEquals(Visibility.VISIBLE, layer("poi-json-layer").getVisibility());
        View panel = map.getBinding().llAddPoiPanel;
        assertEquals(View.GONE, panel.findViewById(R.id.mbtn_delete).getVisibility());
        ((EditText) panel.findViewById(R.id.et_poi_name)).setText("营地");
        panel.findViewById(R.id.mbtn_save).performClick();
        waitFor(() -> features("added-point-source").size() == 1);
        assertEquals("营地", features("added-point-source").get(0).getStringProperty("name"));
        // After saving, the point lives in added-point-source and the temporary marker layer is
        // hidden again.
        assertEquals(Visibility.NONE, layer("poi-json-layer").getVisibility());

        // A tap on the point opens it for editing.
        mapboxMap.getMapClickListeners().get(0).onMapClick(Point.fromLngLat(116.4, 39.9));
        idle();
        assertEquals(View.VISIBLE, map.getBinding().llAddPoiPanel.findViewById(R.id.mbtn_delete).getVisibility());
        ((EditText) map.getBinding().llAddPoiPanel.findViewById(R.id.et_poi_name)).setText("水源");
        map.getBinding().llAddPoiPanel.findViewById(R.id.mbtn_save).performClick();
        // The count must stay at 1 with the new name, which shows that an edit updates the
        // existing point instead of adding a second one.
        waitFor(() -> features("added-point-source").size() == 1
                && "水源".equals(features("added-point-source").get(0).getStringProperty("name")));

        mapboxMap.getMapClickListeners().get(0).onMapClick(Point.fromLngLat(116.4, 39.9));
        idle();
        map.getBinding().llAddPoiPanel.findViewById(R.id.mbtn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> features("added-point-source").isEmpty());
        assertEquals(View.GONE, map.getBinding().llAddPoiPanel.getVisibility());
    }

    @Test
    public void pointHeightIsTheTerrainsElevation() {
        map.getMapboxMap().getMapLongClickListeners().get(0).onMapLongClick(Point.fromLngLat(118.1602, 30.1366));
        idle();
        // ViewModelProvider scoped to the activity returns the same AddPoiViewModel the panel
        // uses, so refreshZ here updates the height the panel will save.
        AddPoiViewModel poi = new ViewModelProvider(map).get(AddPoiViewModel.class);
        poi.refreshZ();
        waitFor(() -> poi.getZ().getValue() == 1860.0);
        map.getBinding().llAddPoiPanel.findViewById(R.id.mbtn_save).performClick();
        AtomicReference<List<Landmark>> saved = new AtomicReference<>();
        // The list call is asynchronous, so each poll issues a fresh query and idles the looper to
        // deliver its callback, until exactly one landmark exists.
        waitFor(() -> {
            LandmarkDao.list(future(saved));
            idle();
            return saved.get() != null && saved.get().size() == 1;
        });
        assertEquals(1860.0, saved.get().get(0).getAltitude(), 0);

        // Where the terrain has no contour there is no height.
        poi.setX(100.0);
        poi.refreshZ();
        waitFor(() -> poi.getZ().getValue().isNaN());
    }

    @Test
    public void searchPageOpensFromTheBarAndAPickReturnsToTheMap() {
        // The search bar opens SearchViewActivity; submitting the query there opens
        // SearchActivity, and picking a row sends an intent back to the map.
        map.getBinding().mapToolsTopLayout.btSearch.performClick();
        Intent input = shadowOf(map).getNextStartedActivity();
        assertEquals(SearchViewActivity.class.getName(), input.getComponent().getClassName());
        SearchViewActivity page = Robolectric.buildActivity(SearchViewActivity.class, input).setup().get();
        ((SearchView) page.findViewById(R.id.searchView)).setQuery("光明顶", true);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        ListView rows = search.findViewById(R.id.lv_search_result);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // The map is already running, so the pick's intent is delivered to it with newIntent
        // instead of starting a new map activity.
        controller.newIntent(shadowOf(search).getNextStartedActivity());
        idle();
        Point center = map.getMapboxMap().getCameraState().getCenter();
        assertEquals(118.1602, center.longitude(), 1e-9);
        assertEquals(30.1366, center.latitude(), 1e-9);
    }

    @Test
    public void lineDrawnAndSaved() {
        // Opens the trace panel; drawing mode only starts when mbtn_draw is pressed.
        map.getBinding().hHz.getRoot().performClick();
        idle();
        View panel = map.getBinding().llAddPoiPanel;
        panel.findViewById(R.id.mbtn_draw).performClick();
        // Each tap in drawing mode adds one vertex, so three taps give a three-point LineString.
        for (double x : new double[]{120.10, 120.11, 120.12}) {
            map.getMapboxMap().getMapClickListeners().get(0).onMapClick(Point.fromLngLat(x, 30.2));
        }
        idle();
        LineString line = (LineString) features("add-like-line-json-source").get(0).geometry();
        assertEquals(3, line.coordinates().size());
        assertEquals(Visibility.VISIBLE, layer("add-like-line-json-layer").getVisibility());

        panel.findViewById(R.id.mbtn_save).performClick();
        // Saving asks for a name in a dialog; the trace is only stored once the dialog's own save
        // button is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.trace_name)).setText("巡线");
        dialog.findViewById(R.id.mbtn_save).performClick();
        AtomicReference<List<LikeTrace>> saved = new AtomicReference<>();
        LikeTraceDao.list(future(saved));
        waitFor(() -> saved.get() != null);
        LikeTrace trace = saved.get().get(0);
        assertEquals("巡线", trace.getTraceName());
        // The geometry is stored as FeatureCollection JSON whose first feature is the drawn line,
        // so all three vertices must survive the round trip.
        assertEquals(3, ((LineString) FeatureCollection.fromJson(trace.getGeomText()).features().get(0).geometry()).coordinates().size());
        // Saving closes the panel, which takes the drawn line off the map.
        idle();
        assertEquals(Visibility.NONE, layer("add-like-line-json-layer").getVisibility());

        // A second line on a fresh panel is a record of its own.
        map.getBinding().hHz.getRoot().performClick();
        idle();
        map.getBinding().llAddPoiPanel.findViewById(R.id.mbtn_draw).performClick();
        click(121.0, 31.0);
        click(121.1, 31.0);
        map.getBinding().llAddPoiPanel.findViewById(R.id.mbtn_save).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.trace_name)).setText("巡线二");
        second.findViewById(R.id.mbtn_save).performClick();
        AtomicReference<List<LikeTrace>> both = new AtomicReference<>();
        // Two stored records after the second save prove that a fresh panel inserts a new trace
        // instead of overwriting the first.
        waitFor(() -> {
            LikeTraceDao.list(future(both));
            idle();
            return both.get() != null && both.get().size() == 2;
        });
    }

    @Test
    public void distanceAndAreaMeasuredGiveTheFigures() {
        assertEquals(View.VISIBLE, map.getBinding().mapToolsTopLayout.getRoot().getVisibility());
        map.getBinding().mapToolsTopLayout.btTools.performClick();
        // The tools button opens MapToolsWindow for a result; the chosen tool comes back in the
        // STATUS extra.
        Intent tools = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(MapToolsWindow.class.getName(), tools.getComponent().getClassName());
        // Result code 1 with STATUS_MSR_DIST is what the window returns to switch the map into
        // distance measuring.
        shadowOf(map).receiveResult(tools, 1, new Intent().putExtra("STATUS", "STATUS_MSR_DIST"));
        idle();
        click(0.0, 0.0);
        click(0.0, 0.01);
        // 0.01° of latitude on a sphere of radius 6371 km is 2π·6371/360·0.01 ≈ 1.1119 km, shown
        // rounded to 1.112.
        assertEquals("距离：1.112 公里", text(R.id.add_poi_xy));
        assertEquals(Visibility.VISIBLE, layer("msr-line-json-layer").getVisibility());

        // Area through the measure menu (first item 测面积).
        map.getBinding().hCl.getRoot().performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.h_mj).performClick();
        idle();
        assertEquals("STATUS_MSR_AREA", map.getCURRENT_TOOL());
        // Switching to area measuring empties the line left by the distance measurement.
        assertTrue(features("msr-line-json-source").isEmpty());
        click(0.0, 0.0);
        click(0.01, 0.0);
        click(0.01, 0.01);
        click(0.0, 0.01);
        // The four taps make a 0.01° square at the equator; on a sphere of radius 6378137 m each
        // side is about 1113.195 m, and 1113.195² ≈ 1239202.90 m².
        assertEquals("面积：1239202.90 平方米", text(R.id.add_poi_xy));
        // The same area divided by 10000/15 m² per 亩 gives 1239202.90 × 15 / 10000 ≈ 1858.80.
        assertEquals("约 1858.80 亩", text(R.id.add_poi_xy2));
        assertEquals(Visibility.VISIBLE, layer("msr-fill-json-layer").getVisibility());
    }

    @Test
    public void searchMovesTheCameraAndMarksThePlace() {
        // Typing in the history box starts a search whose single result appears in the
        // RecyclerView.
        map.getBinding().historyLayout.hEdittext.setText("故宫");
        RecyclerView list = map.getBinding().historyLayout.hHistory;
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The list must be laid out before findViewHolderForAdapterPosition can return a view
        // holder to click.
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Point center = map.getMapboxMap().getCameraState().getCenter();
        assertEquals(116.397029, center.longitude(), 1e-9);
        assertEquals(39.917839, center.latitude(), 1e-9);
        List<PointAnnotation> marks = map.getPointAnnotationManager().getAnnotations();
        assertEquals(1, marks.size());
        assertEquals("故宫博物院", marks.get(0).getTextField());
        assertEquals(View.GONE, list.getVisibility());
        // The chosen place becomes the first entry of the search history, keyed by its name.
        assertEquals("故宫博物院", map.getSearchHistoryList().get(0).getKey());
    }

    @Test
    public void favouritePickedReturnsToTheMap() {
        AtomicReference<String> done = new AtomicReference<>();
        // The point is saved before the favourites screen opens, so it is the one row that screen
        // lists.
        LandmarkDao.insert(new Landmark(2, "瞭望塔", 118.1, 30.1, 0, 42L), future(done));
        waitFor(() -> done.get() != null);
        map.getBinding().hSc.performClick();
        // The favourites screen is started for a result; Robolectric does not hand that result
        // back on its own.
        Intent fav = shadowOf(map).getNextStartedActivityForResult().intent;
        Activity favActivity = Robolectric.buildActivity(FavActivity.class, fav).setup().get();
        RecyclerView rows = favActivity.findViewById(R.id.fav_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(favActivity.isFinishing());
        // Forwards the finished favourites activity's result code and intent to the map as if the
        // system had returned them.
        shadowOf(map).receiveResult(fav, shadowOf(favActivity).getResultCode(), shadowOf(favActivity).getResultIntent());
        idle();
        Point center = map.getMapboxMap().getCameraState().getCenter();
        assertEquals(118.1, center.longitude(), 1e-9);
        assertEquals(30.1, center.latitude(), 1e-9);
        assertEquals(Visibility.VISIBLE, layer("poi-json-layer").getVisibility());
        // A picked favourite is shown as the temporary marker in poi-json-source at the
        // favourite's coordinates.
        assertEquals(Point.fromLngLat(118.1, 30.1), features("poi-json-source").get(0).geometry());
    }

    @Test
    public void leavingAMeasuringModeClearsItsLayers() {
        map.getBinding().hCl.getRoot().performClick();
        // h_jl in the measure menu starts distance measuring, and the two taps below give it a
        // line.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.h_jl).performClick();
        idle();
        click(120.0, 30.0);
        click(120.0, 30.1);
        assertFalse(features("msr-line-json-source").isEmpty());
        // The close button of the distance panel.
        ViewGroup panel = map.getBinding().llAddPoiPanel;
        // Takes the first ImageView found depth-first in the panel, which the test treats as its
        // close button.
        findImage(panel).performClick();
        idle();
        assertEquals("STATUS_NONE", map.getCURRENT_TOOL());
        // Closing must both hide each measure layer and empty its source, for the line, point and
        // fill layers alike.
        for (String id : new String[]{"msr-line-json", "msr-point-json", "msr-fill-json"}) {
            assertEquals(id, Visibility.NONE, layer(id + "-layer").getVisibility());
            assertTrue(id, features(id + "-source").isEmpty());
        }
        assertEquals(View.GONE, panel.getVisibility());
        // A click on the map measures nothing any more.
        click(120.0, 30.2);
        assertTrue(features("msr-point-json-source").isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    private Style style() {
        return map.getMapboxMap().getStyle();
    }

    private Layer layer(String id) {
        Layer l = style().getLayers().get(id);
        assertNotNull(id, l);
        return l;
    }

    private List<Feature> features(String sourceId) {
        // Assumes every source named here is a GeoJsonSource; any other source type fails the
        // cast.
        GeoJsonSource source = (GeoJsonSource) style().getSources().get(sourceId);
        FeatureCollection fc = source.getFeatureCollection();
        // A source with no collection or no feature list reads as an empty list, so callers can
        // use isEmpty or size without a null check.
        return fc == null || fc.features() == null ? new ArrayList<>() : fc.features();
    }

    private void click(double lon, double lat) {
        // Taps through the first click listener, which is the one the map screen registers, then
        // idles so the tap's effects are visible.
        map.getMapboxMap().getMapClickListeners().get(0).onMapClick(Point.fromLngLat(lon, lat));
        idle();
    }

    private String text(int id) {
        // Both measuring results are read from text views inside the add-point panel.
        return ((TextView) map.getBinding().llAddPoiPanel.findViewById(id)).getText().toString();
    }

    private static View findImage(ViewGroup group) {
        // Searches depth-first, returning the first ImageView in child order, or null when the
        // group holds none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView) return child;
            if (child instanceof ViewGroup) {
                View found = findImage((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T> Future<T> future(AtomicReference<T> into) {
        // Captures a DAO result into the reference so a test can poll for it.
        return new Future<T>() {
            @Override
            public void onSuccess(T t) {
                into.set(t);
            }

            @Override
            public void onError(Exception e) {
                // A DAO failure fails the test instead of leaving the reference empty until the
                // wait runs out.
                throw new AssertionError(e);
            }
        };
    }

    private static void idle() {
        // Runs every task queued on the main looper, so UI updates posted by listeners and
        // callbacks are applied before the next assertion.
        shadowOf(getMainLooper()).idle();
    }
}
