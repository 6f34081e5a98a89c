/*
 * Robolectric tests that open each map side window or picker as a real activity and drive it by
 * clicks, grid-cell taps or a touch outside its panel. Each test then reads what the shadow
 * records: result code, result-intent extras, started activities or the latest toast. The layer
 * and compass screens read and write the process-wide Global singleton, so keepGlobal snapshots it
 * before each test and restoreGlobal writes it back afterwards. That lets each test load its own
 * layers and compasses. The open helpers lay out each activity's decor view before any touch is
 * sent.
 */
package com.jalrinor.fire.screens;

import static android.os.Looper.getMainLooper;
import static com.jalrinor.fire.screens.Screens.host;
import static com.jalrinor.fire.TestServer.layout;
import static com.jalrinor.fire.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;

import com.jalrinor.fire.R;
import com.jalrinor.fire.model.BaseLayerModel;
import com.jalrinor.fire.model.CompassModel;
import com.jalrinor.fire.ui.activity.AddTeamActivity;
import com.jalrinor.fire.ui.activity.EnterTeamActivity;
import com.jalrinor.fire.ui.activity.LayerControlWindow;
import com.jalrinor.fire.ui.activity.MapCompassSelectActivity;
import com.jalrinor.fire.ui.activity.MapTeamWindow;
import com.jalrinor.fire.ui.activity.MapToolsWindow;
import com.jalrinor.fire.ui.activity.NavigSoftSelectActivity;
import com.jalrinor.fire.ui.activity.NavigWaySelectActivity;
import com.jalrinor.fire.ui.fragment.CompassFragment;
import com.jalrinor.fire.ui.fragment.SelectCompassFragment;
import com.jalrinor.fire.utils.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The map's side windows and pickers return what MainMapActivity reads from them. */
@RunWith(RobolectricTestRunner.class)
public class MapWindowsTest {
    /**
     * Snapshot filled by keepGlobal and written back by restoreGlobal. The three layer lists are
     * held by reference, while the checked-id lists and the compasses are copied.
     */
    private ArrayList<BaseLayerModel> baseLayers;
    private List<BaseLayerModel> innerLayers;
    private List<BaseLayerModel> nowLayers;
    private long baseId;
    private List<Long> innerIds;
    private List<Long> nowIds;
    private List<CompassModel> compasses;
    private int compassId;

    /** Global is process-wide: what these screens change is put back for the other tests. */
    @Before
    public void keepGlobal() {
        Global g = Global.INSTANCE;
        baseLayers = g.getBaseLayers();
        innerLayers = g.getInnerLayers();
        nowLayers = g.getNowLayers();
        baseId = g.getChkedBaseLayerId();
        // Copied so that changes made in place to the live list during a test do not also change
        // the snapshot that restoreGlobal puts back.
        innerIds = new ArrayList<>(g.getChkedInnerLayerIds());
        nowIds = new ArrayList<>(g.getChkedNowLayerIds());
        compasses = new ArrayList<>(g.getCompasses());
        compassId = g.getCheckedCompassId();
    }

    @After
    public void restoreGlobal() {
        Global g = Global.INSTANCE;
        g.setBaseLayers(baseLayers);
        g.setInnerLayers(innerLayers);
        g.setNowLayers(nowLayers);
        g.setChkedBaseLayerId(baseId);
        g.setChkedInnerLayerIds(innerIds);
        g.setChkedNowLayerIds(nowIds);
        // The compass list is refilled in place rather than replaced, so Global keeps the same
        // list object. Clearing must come before addAll or the restored entries would be wiped.
        g.getCompasses().clear();
        g.getCompasses().addAll(compasses);
        g.setCheckedCompassId(compassId);
    }

    /**
     * setup takes the activity through create, start and resume. The decor view is then handed to
     * TestServer.layout before any click or touch is sent.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Plain explicit intent with no extras; screens that need extras use the two-argument form.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** A tap left of the 300dp panel, on the see-through part of the window. */
    private static void tapOutside(Activity activity) {
        // Sends only an ACTION_DOWN at x 20, y 900, with no ACTION_UP after it. The assertions
        // after each call therefore show whether the screen reacted to the down event alone.
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 900, 0));
    }

    private static void clickCell(GridView grid, int position) {
        // Builds the cell's view from the adapter with no recycled view and passes the position as
        // the id too. The grid's item-click listener is called with those arguments.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void toolsWindowReturnsTheMeasuringMode() {
        MapToolsWindow tools = open(MapToolsWindow.class);
        tapOutside(tools);
        assertFalse("a tap outside keeps the tools open", tools.isFinishing());
        tools.findViewById(R.id.ll_jl).performClick();
        assertEquals(1, shadowOf(tools).getResultCode());
        assertEquals("STATUS_MSR_DIST", shadowOf(tools).getResultIntent().getStringExtra("STATUS"));

        MapToolsWindow area = open(MapToolsWindow.class);
        area.findViewById(R.id.amap_tool_msr_area).performClick();
        assertEquals("STATUS_MSR_AREA", shadowOf(area).getResultIntent().getStringExtra("STATUS"));
        // Only the area option's toast text is checked here.
        assertEquals("进入测量状态(面积)", toast());
        MapToolsWindow line = open(MapToolsWindow.class);
        line.findViewById(R.id.amap_tool_msr_line).performClick();
        assertEquals("STATUS_MSR_DIST", shadowOf(line).getResultIntent().getStringExtra("STATUS"));

        MapToolsWindow closed = open(MapToolsWindow.class);
        closed.findViewById(R.id.ll_gb).performClick();
        assertTrue(closed.isFinishing());
        assertEquals(404, shadowOf(closed).getResultCode());
    }

    /**
     * Only the id and name are set, which is all the layer grids and the returned id lists need
     * here.
     */
    private static BaseLayerModel layer(long id, String name) {
        BaseLayerModel model = new BaseLayerModel();
        model.setId(id);
        model.setName(name);
        return model;
    }

    @Test
    public void layerWindowReturnsTheCheckedLayersWhenTappedOutside() {
        Global.INSTANCE.setBaseLayers(new ArrayList<>(Arrays.asList(layer(1, "影像"), layer(2, "矢量"))));
        Global.INSTANCE.setInnerLayers(Arrays.asList(layer(11, "地名"), layer(12, "水系")));
        Global.INSTANCE.setNowLayers(Arrays.asList(layer(21, "2020")));
        Global.INSTANCE.setChkedBaseLayerId(1);
        // Kept as a growable list, unlike a bare Arrays.asList.
        Global.INSTANCE.setChkedInnerLayerIds(new ArrayList<>(Arrays.asList(11L)));

        LayerControlWindow window = open(LayerControlWindow.class);
        clickCell(window.findViewById(R.id.base_layer_gridview), 1);
        GridView poi = window.findViewById(R.id.poi_layer_gridview);
        clickCell(poi, 0);
        clickCell(poi, 1);
        clickCell(window.findViewById(R.id.now_layer_gridview), 0);
        // No confirm button is pressed; the outside tap alone finishes the window and sets its
        // result.
        tapOutside(window);

        assertTrue(window.isFinishing());
        assertEquals(LayerControlWindow.responseCode, shadowOf(window).getResultCode());
        Intent result = shadowOf(window).getResultIntent();
        assertEquals("MAP_RIGHT_BAR_LAYER_CTRL", result.getStringExtra("STATUS"));
        assertEquals(Arrays.asList("2"), result.getStringArrayListExtra("MAP_LAYER_CHECKED_BASE_IDS"));
        assertEquals(Arrays.asList("12"), result.getStringArrayListExtra("MAP_LAYER_CHECKED_POI_IDS"));
        assertEquals(Arrays.asList("21"), result.getStringArrayListExtra("MAP_LAYER_CHECKED_NOW_IDS"));
        // The base choice is also written back to Global, not only returned in the intent.
        assertEquals(2L, Global.INSTANCE.getChkedBaseLayerId());

        // A second window with no clicks still returns "21", so the now-layer choice outlives the
        // first window.
        LayerControlWindow again = open(LayerControlWindow.class);
        tapOutside(again);
        assertEquals("the now layers checked before stay on", Arrays.asList("21"),
                shadowOf(again).getResultIntent().getStringArrayListExtra("MAP_LAYER_CHECKED_NOW_IDS"));
    }

    @Test
    public void teamWindowReturnsTheShareChoiceAndOpensTeamScreens() {
        Context app = RuntimeEnvironment.getApplication();
        MapTeamWindow team = open(MapTeamWindow.class, new Intent(app, MapTeamWindow.class).putExtra("IS_SHARE", true));
        CompoundButton share = team.findViewById(R.id.switch_loc_my);
        assertTrue(share.isChecked());
        team.findViewById(R.id.amap_team_btn_add_team).performClick();
        // getNextStartedActivity removes the intent it returns, so the following call sees only
        // the enter-team start.
        assertEquals(AddTeamActivity.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());
        team.findViewById(R.id.amap_team_btn_enter_team).performClick();
        assertEquals(EnterTeamActivity.class.getName(), shadowOf(team).getNextStartedActivity().getComponent().getClassName());
        share.performClick();
        tapOutside(team);
        assertTrue(team.isFinishing());
        assertEquals(1, shadowOf(team).getResultCode());
        // The default passed is true, so reading false proves the extra was put and set to false.
        assertFalse(shadowOf(team).getResultIntent().getBooleanExtra("IS_SHARE", true));

        // Each team screen's back button must finish it.
        AddTeamActivity add = open(AddTeamActivity.class);
        add.findViewById(R.id.back).performClick();
        assertTrue(add.isFinishing());
        EnterTeamActivity enter = open(EnterTeamActivity.class);
        enter.findViewById(R.id.back).performClick();
        assertTrue(enter.isFinishing());
    }

    @Test
    public void compassPickersReturnTheChosenCompass() {
        // With the shared list empty, the ids asserted below are the ones the grids give for
        // positions 2 and 5.
        Global.INSTANCE.getCompasses().clear();
        MapCompassSelectActivity none = open(MapCompassSelectActivity.class);
        tapOutside(none);
        assertEquals(1, shadowOf(none).getResultCode());
        assertEquals("STATUS_CHANGE_COMPASS", shadowOf(none).getResultIntent().getStringExtra("STATUS"));
        // The default passed is 0, so -1 is the value the window put.
        assertEquals(-1L, shadowOf(none).getResultIntent().getLongExtra("CHECKED_COMPASS_ID", 0));

        MapCompassSelectActivity pick = open(MapCompassSelectActivity.class);
        clickCell(pick.findViewById(R.id.compasses_gridview), 2);
        tapOutside(pick);
        assertTrue(pick.isFinishing());
        assertEquals(4L, shadowOf(pick).getResultIntent().getLongExtra("CHECKED_COMPASS_ID", 0));

        // the in-map picker keeps its choice where the map keeps the window's
        Global.INSTANCE.getCompasses().clear();
        SelectCompassFragment select = new SelectCompassFragment();
        AppCompatActivity host = host(select);
        // A NavHostController is set on the fragment's view so any navigation lookup from that
        // view, such as when OK is pressed, finds a controller.
        NavHostController nav = new NavHostController(host);
        Navigation.setViewNavController(select.requireView(), nav);
        clickCell(select.requireView().findViewById(R.id.compasses_gridview), 5);
        select.requireView().findViewById(R.id.btn_ok).performClick();
        // OK stores the pick as Global's checked compass id rather than in a result intent.
        assertEquals(6, Global.INSTANCE.getCheckedCompassId());

        CompassFragment compass = new CompassFragment();
        // CompassFragment is only checked to create a view when added to the same host.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, compass).commitNow();
        assertNotNull(compass.getView());
    }

    @Test
    public void navigationWayChoicesComeBackByStatus() {
        String[][] cases = {{"navig_select_by_map", "STATUS_NAVIGATION_BY_SELECT_PT"}, {"navig_select_by_xy", "STATUS_NAVIGATION_BY_XY"}};
        for (String[] c : cases) {
            NavigWaySelectActivity way = open(NavigWaySelectActivity.class);
            // getIdentifier turns the resource name into the view id, so one loop covers both
            // rows.
            way.findViewById(way.getResources().getIdentifier(c[0], "id", way.getPackageName())).performClick();
            assertEquals(1, shadowOf(way).getResultCode());
            assertEquals(c[1], shadowOf(way).getResultIntent().getStringExtra("STATUS"));
        }
        NavigWaySelectActivity trace = open(NavigWaySelectActivity.class);
        trace.findViewById(R.id.navig_select_by_trace).performClick();
        assertEquals("敬请期待", toast());
        assertTrue(trace.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(trace).getResultCode());
    }

    @Test
    public void navigationAppGetsTheDestinationWhenInstalled() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NavigSoftSelectActivity.class).putExtra("DEST_XY", new double[]{116.4, 39.9});
        NavigSoftSelectActivity soft = open(NavigSoftSelectActivity.class, intent);
        soft.findViewById(R.id.navig_select_soft_gaode).performClick();
        // Before the package is installed, the button only shows a toast and starts nothing.
        assertEquals("没有安装高德地图客户端", toast());
        assertNull(shadowOf(soft).getNextStartedActivity());

        // Registering a PackageInfo with the package name the screen checks for, through the
        // shadow package manager, makes the same button start an ACTION_VIEW intent with the route
        // URI.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        soft.findViewById(R.id.navig_select_soft_gaode).performClick();
        Intent route = shadowOf(soft).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("androidamap", route.getData().getScheme());
        assertEquals("39.9", route.getData().getQueryParameter("dlat"));
        assertEquals("116.4", route.getData().getQueryParameter("dlon"));

        // Opened with no DEST_XY extra; back must still finish it.
        NavigSoftSelectActivity noDest = open(NavigSoftSelectActivity.class);
        noDest.findViewById(R.id.back).performClick();
        assertTrue("back works without a destination", noDest.isFinishing());
        // Runs whatever is still queued on the main looper before the test ends.
        shadowOf(getMainLooper()).idle();
    }
}
