/*
 * Tests the favourites screen against a local CollectionDbManager store filled in setUp with two
 * points and one line, all saved under one phone key. Each test opens FavActivity through open,
 * which waits until both lists reach the expected counts and then lays out the window so rows can
 * be clicked. Outgoing EventBus messages are collected in events so tests can check their codes
 * and payloads. The KML test registers DownloadsProvider and feeds files back through the import
 * chooser with pick, switching the phone key to a second account that starts with empty lists.
 */
package com.jalrinor.fire.screens;

import static com.jalrinor.fire.TestServer.layout;
import static com.jalrinor.fire.TestServer.toast;
import static com.jalrinor.fire.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalrinor.fire.R;
import com.jalrinor.fire.events.EventMessage;
import com.jalrinor.fire.model.Landmark;
import com.jalrinor.fire.model.LikeTrace;
import com.jalrinor.fire.model.local.CollectionDbManager;
import com.jalrinor.fire.ui.activity.FavActivity;
import com.jalrinor.fire.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Favourites from the local store: points, lines and all tabs, open on the map, delete, KML export and import. */
@RunWith(RobolectricTestRunner.class)
public class FavTest {
    /**
     * One feature holding a two-point LineString; pickedLineGoesToTheMap expects this exact text
     * back from the event.
     */
    private static final String LINE = "{\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"geometry\":"
            + "{\"type\":\"LineString\",\"coordinates\":[[120.1,30.2],[120.2,30.3]]},\"properties\":{}}]}";
    private Context app;
    private CollectionDbManager store;
    /**
     * Every EventMessage posted while a test runs, in arrival order; tests read the last one.
     */
    private final List<EventMessage> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The phone key is set before the store is created; switching it later in the KML test
        // shows empty lists, so the rows belong to this key.
        SPUtils.put(app, "phone", "13800000001");
        store = new CollectionDbManager(app);
        store.savePoint(new Landmark(2, "观景台", 118.16, 30.13, 0, 1));
        store.savePoint(new Landmark(3, "营地", 118.2, 30.2, 0, 2));
        LikeTrace trace = new LikeTrace();
        trace.setId(10L);
        trace.setTraceName("环湖线");
        trace.setGeomText(LINE);
        store.saveLine(trace);
        // EventBus.getDefault is a process-wide bus, so registering here is what lets onEvent
        // collect the screen's messages.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this test instance from receiving, and holding on to, events from
        // later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message);
    }

    private static RecyclerView points(Activity fav) {
        return fav.findViewById(R.id.fav_list);
    }

    private static RecyclerView lines(Activity fav) {
        return fav.findViewById(R.id.fav_list_2);
    }

    private FavActivity open(int points, int lines) {
        FavActivity fav = Robolectric.buildActivity(FavActivity.class).setup().get();
        // The lists load asynchronously; the decor view is laid out only after both counts match,
        // so getChildAt returns real rows.
        waitFor(() -> points(fav).getAdapter().getItemCount() == points && lines(fav).getAdapter().getItemCount() == lines);
        layout(fav.getWindow().getDecorView());
        return fav;
    }

    private static void selectTab(FavActivity fav, int index) {
        TabLayout tabs = fav.findViewById(R.id.fav_tab);
        // Index 0 shows points only, 1 lines only, and 2 both lists, as tabsShowPointsLinesOrBoth
        // checks.
        tabs.getTabAt(index).select();
    }

    @Test
    public void tabsShowPointsLinesOrBoth() {
        FavActivity fav = open(2, 1);
        assertEquals(View.VISIBLE, points(fav).getVisibility());
        assertEquals(View.GONE, lines(fav).getVisibility());
        selectTab(fav, 1);
        assertEquals(View.GONE, points(fav).getVisibility());
        assertEquals(View.VISIBLE, lines(fav).getVisibility());
        selectTab(fav, 2);
        assertEquals(View.VISIBLE, points(fav).getVisibility());
        assertEquals(View.VISIBLE, lines(fav).getVisibility());
    }

    /** A picked point goes back to the map as its result (see MainMapTest); a picked line goes by event. */
    @Test
    public void pickedLineGoesToTheMap() {
        FavActivity again = open(2, 1);
        selectTab(again, 1);
        // Switching tabs makes the line list visible, so it has to be laid out again before its
        // first row exists.
        layout(again.getWindow().getDecorView());
        lines(again).getChildAt(0).performClick();
        assertTrue(again.isFinishing());
        EventMessage chosen = events.get(events.size() - 1);
        // Code 460 carries the chosen line serialized as JSON in the message text.
        assertEquals(460, chosen.getCode());
        LikeTrace trace = new LikeTrace().fromJson(chosen.getMsg());
        assertEquals("环湖线", trace.getTraceName());
        assertEquals(LINE, trace.getGeomText());
    }

    @Test
    public void deleteAsksThenRemovesFromTheStore() {
        FavActivity fav = open(2, 1);
        points(fav).getChildAt(0).findViewById(R.id.recycle_view_tv_delete).performClick();
        // The negative button cancels, so both points must still be in the store after the looper
        // runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, store.listPoints().size());

        points(fav).getChildAt(0).findViewById(R.id.recycle_view_tv_delete).performClick();
        // The second attempt confirms; since 观景台 remains afterwards, row 0 was 营地, the point saved
        // later.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> points(fav).getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
        // A change to the points list is announced with code 456.
        assertEquals(456, events.get(events.size() - 1).getCode());
        List<Landmark> left = store.listPoints();
        assertEquals(1, left.size());
        assertEquals("观景台", left.get(0).getTitle());

        selectTab(fav, 1);
        layout(fav.getWindow().getDecorView());
        lines(fav).getChildAt(0).findViewById(R.id.recycle_view_tv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> lines(fav).getAdapter().getItemCount() == 0);
        assertEquals(0, store.listLines().size());
    }

    private static final String DOWNLOADS = "com.android.providers.downloads.documents";

    /** The device's Downloads documents provider as a picker hands a file over: it answers the file's _data path. */
    public static class DownloadsProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            // A document id of raw:/path/points.kml yields /path/points.kml, the absolute path
            // pick encoded into the URI.
            cursor.addRow(new Object[]{DocumentsContract.getDocumentId(uri).substring("raw:".length())});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining provider operations do nothing; importing only needs the _data query.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks the file in the chooser FavActivity.input opens. */
    private static void pick(FavActivity fav, File file) {
        fav.findViewById(R.id.input).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(fav).getNextStartedActivityForResult();
        // The input button opens a system chooser, and the picked file is returned as that
        // request's result.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The raw: prefix puts the absolute path in the document id, which DownloadsProvider
        // strips off again to answer the _data query.
        Uri picked = DocumentsContract.buildDocumentUri(DOWNLOADS, "raw:" + file.getAbsolutePath());
        shadowOf(fav).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void kmlExportOfEachTabImportsIntoAnotherAccount() throws Exception {
        // Registers the provider under the downloads documents authority so URIs built in pick
        // resolve to it.
        Robolectric.setupContentProvider(DownloadsProvider.class, DOWNLOADS);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        FavActivity fav = open(2, 1);
        fav.findViewById(R.id.output).performClick();
        // Exporting from the points tab writes points.kml into the public Downloads directory.
        assertEquals("导出成功，文件位于 sdcard/Download/points.kml", toast());
        File pointsKml = new File(downloads, "points.kml");
        assertTrue(new String(Files.readAllBytes(pointsKml.toPath()), StandardCharsets.UTF_8).contains("观景台"));
        selectTab(fav, 1);
        // On the lines tab the same button exports lines, to lines.kml.
        fav.findViewById(R.id.output).performClick();
        File linesKml = new File(downloads, "lines.kml");
        assertTrue(linesKml.exists());

        // Switching the phone key makes the next screen a different account whose lists start
        // empty.
        SPUtils.put(app, "phone", "13800000002");
        FavActivity other = open(0, 0);
        pick(other, pointsKml);
        assertEquals("成功导入 2 个新坐标点", toast());
        waitFor(() -> points(other).getAdapter().getItemCount() == 2);
        assertEquals(456, events.get(events.size() - 1).getCode());
        // Importing the same file again adds nothing, because every point in it already exists.
        pick(other, pointsKml);
        assertEquals("所有坐标点已存在", toast());

        // the lines tab reads lines; the points file holds none
        selectTab(other, 1);
        pick(other, pointsKml);
        assertEquals("未找到有效的线路数据", toast());
        pick(other, linesKml);
        assertEquals("成功导入 1 条线路", toast());
        waitFor(() -> lines(other).getAdapter().getItemCount() == 1);
        LikeTrace imported = store.listLines().get(0);
        assertEquals("环湖线", imported.getTraceName());
        assertNotNull(imported.getGeomText());

        // A file that is not KML, by name or by content, is rejected before anything is imported.
        File notKml = new File(downloads, "points.txt");
        Files.write(notKml.toPath(), "x".getBytes(StandardCharsets.UTF_8));
        pick(other, notKml);
        assertEquals("请选择KML文件", toast());
    }
}
