/*
 * Robolectric tests of the app's local stores using the real application context: SPUtils values
 * and JSON arrays, and KML export and import of favourite points and lines through
 * CollectionDbManager. They also cover LandmarkDao and LikeTraceDao callbacks and the search
 * history. The "phone" preference picks whose favourites are read and written, so tests switch it
 * to act as different accounts. The await helper turns a DAO's Future callback into a return value
 * by idling the main looper until it fires.
 */
package com.jalrinor.fire.utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrinor.fire.R;
import com.jalrinor.fire.dao.LandmarkDao;
import com.jalrinor.fire.dao.LikeTraceDao;
import com.jalrinor.fire.listener.Future;
import com.jalrinor.fire.model.LatLng;
import com.jalrinor.fire.model.Landmark;
import com.jalrinor.fire.model.LikeTrace;
import com.jalrinor.fire.model.SuggestionInfo;
import com.jalrinor.fire.model.local.CollectionDbManager;
import com.jalrinor.fire.ui.activity.SearchViewActivity;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** The stores the jobs rest on: preferences, KML files of the favourites, the per-phone favourites, search history. */
@RunWith(RobolectricTestRunner.class)
public class StoreRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final CollectionDbManager store = new CollectionDbManager(app);

    /**
     * One line feature of three points, serialized as GeoJSON text. It includes a six-decimal
     * longitude and a negative longitude.
     */
    private static final String GEOM = FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(Arrays.asList(
            Point.fromLngLat(118.123456, 30.1), Point.fromLngLat(118.2, 30.25), Point.fromLngLat(-0.5, 30.3))))).toJson();

    @Test
    public void preferencesKeepEachTypeAndArraysAddAndDeleteById() {
        // The time has a non-zero millisecond part, so the Date round trip is checked to the
        // millisecond.
        Date created = new Date(1700000000123L);
        SPUtils.put(app, "user.remember", false);
        SPUtils.put(app, "draw", View.VISIBLE);
        SPUtils.put(app, "user.userId", 42L);
        SPUtils.put(app, "lineWidth", 7.5f);
        SPUtils.put(app, "token", "t");
        SPUtils.put(app, "user.createTime", created);
        SPUtils.put(app, "user.teamId", 3L);
        SPUtils.put(app, "user.teamId", null);
        assertEquals(false, SPUtils.get(app, "user.remember", true));
        assertEquals(View.VISIBLE, SPUtils.get(app, "draw", View.GONE));
        assertEquals(42L, SPUtils.get(app, "user.userId", -1L));
        assertEquals(7.5f, SPUtils.get(app, "lineWidth", 5f));
        assertEquals("t", SPUtils.get(app, "token", ""));
        assertEquals(created, SPUtils.get(app, "user.createTime", null)); // LoginDataSource casts it to Date
        assertEquals(-1L, SPUtils.get(app, "user.teamId", -1L));

        assertEquals(0, SPUtils.getJSONArray(app, "customLuopan").size());
        SPUtils.addInArray(app, "customLuopan", "{\"id\":1,\"name\":\"a\",\"image\":\"x\"}");
        SPUtils.addInArray(app, "customLuopan", "{\"id\":2,\"name\":\"b\",\"image\":\"y\"}");
        // deleteInArray matches the objects' "id" field: the entry left is the one with id 2,
        // which sat at index 1.
        SPUtils.deleteInArray(app, "customLuopan", 1);
        JSONArray left = SPUtils.getJSONArray(app, "customLuopan");
        assertEquals(1, left.size());
        assertEquals(2, (int) left.getJSONObject(0).getInteger("id"));
        assertEquals("y", left.getJSONObject(0).getString("image"));
    }

    @Test
    public void kmlExportThenImportGivesTheSamePoints() throws Exception {
        SPUtils.put(app, "phone", "13800000001");
        store.savePoint(new Landmark(7, "观景台 & <北坡>", 118.123456789, -30.5, 1234.5, 1700000000123L));
        store.savePoint(new Landmark(0, "营地", 0.000001, 89.99, 0, 2));
        String kml = new File(app.getFilesDir(), "points.kml").getPath();
        KMLUtils.generatePointsFromJSONArray(store.listPointsAsJsonArray(), kml);
        List<String> original = points(store.listPoints());

        SPUtils.put(app, "phone", "13800000002");
        // importPoints returns how many points it added, here both.
        assertEquals(2, store.importPoints(KMLUtils.parseKMLToJSONArray(kml)));
        assertEquals(original, points(store.listPoints()));
    }

    @Test
    public void kmlExportThenImportGivesTheSameLines() throws Exception {
        SPUtils.put(app, "phone", "13800000001");
        LikeTrace trace = new LikeTrace();
        trace.setId(10L);
        trace.setTraceName("环湖线 <东>");
        trace.setTraceDescp("雨后 & 泥泞");
        trace.setGeomText(GEOM);
        trace.setLineColor("#56D691");
        trace.setLineWidth(7.5);
        trace.setLength(1520.5);
        trace.setCreateTime("2024-05-01 08:30:00");
        trace.setLon(118.2f);
        trace.setZoom(14.5f);
        trace.setBearing(-12.5f);
        store.saveLine(trace);
        String kml = new File(app.getFilesDir(), "lines.kml").getPath();
        KMLUtils.generateLineFromJSONArray(store.listLinesAsJsonArray(), kml);
        String original = store.listLines().get(0).toJson();

        JSONArray parsed = KMLUtils.parseLineKMLToJSONArray(kml);
        // An import into the same phone adds nothing because the line is already stored there.
        // Under the second phone it adds 1, and that line's JSON equals the exported one.
        assertEquals(0, store.importLines(parsed)); // the same account already has it
        SPUtils.put(app, "phone", "13800000002");
        assertEquals(1, store.importLines(parsed));
        assertEquals(original, store.listLines().get(0).toJson());
    }

    @Test
    public void daoUpsertAndDeleteKeepToTheirPhone() throws Exception {
        SPUtils.put(app, "phone", "13800000001");
        await((Future<String> f) -> LandmarkDao.insert(new Landmark(1, "甲", 118.1, 30.1, 0, 5), f));
        SPUtils.put(app, "phone", "13800000002");
        await((Future<String> f) -> LandmarkDao.insert(new Landmark(1, "乙", 118.2, 30.2, 0, 5), f));
        await((Future<String> f) -> LandmarkDao.edit(new Landmark(1, "乙改", 118.3, 30.3, 0, 5), f));
        List<Landmark> mine = await(LandmarkDao::list);
        assertEquals(Arrays.asList("乙改"), titles(mine));
        assertEquals(118.3, mine.get(0).getLongitude(), 0);
        await((Future<Integer> f) -> LandmarkDao.deleteId(5, f));
        List<Landmark> none = await(LandmarkDao::list);
        assertTrue(none.isEmpty());

        LikeTrace line = new LikeTrace();
        line.setTraceName("线");
        line.setGeomText(GEOM);
        // insert returns the new id as a string. A second insert of the same object leaves one
        // line, with the first id and the new name.
        String id = await(f -> LikeTraceDao.insert(line, f));
        line.setTraceName("线改");
        await((Future<String> f) -> LikeTraceDao.insert(line, f));
        List<LikeTrace> lines = await(LikeTraceDao::list);
        assertEquals(1, lines.size());
        assertEquals(Long.valueOf(id), lines.get(0).getId());
        assertEquals("线改", lines.get(0).getTraceName());

        SPUtils.put(app, "phone", "13800000001");
        // Deleting the line's id under the first phone leaves the second phone's line in place. It
        // goes only when deleted under the second phone.
        await((Future<Integer> f) -> LikeTraceDao.deleteId(Long.parseLong(id), f));
        List<Landmark> first = await(LandmarkDao::list);
        assertEquals(Arrays.asList("甲"), titles(first));
        SPUtils.put(app, "phone", "13800000002");
        assertEquals(1, store.listLines().size());
        await((Future<Integer> f) -> LikeTraceDao.deleteId(Long.parseLong(id), f));
        assertEquals(0, store.listLines().size());

        // another account's legacy file still moves in on its first access
        Files.write(new File(app.getFilesDir(), "13800000003points").toPath(),
                "[{\"land_id\":1,\"title\":\"丙\",\"longitude\":118.4,\"latitude\":30.4,\"id\":9}]".getBytes(StandardCharsets.UTF_8));
        SPUtils.put(app, "phone", "13800000003");
        assertEquals(Arrays.asList("丙"), titles(store.listPoints()));
    }

    @Test
    public void searchHistoryKeepsEachEntryOnceNewestFirst() {
        for (String query : new String[]{"故宫", "天坛", "故宫"}) {
            SearchViewActivity search = Robolectric.buildActivity(SearchViewActivity.class).setup().get();
            ((SearchView) search.findViewById(R.id.searchView)).setQuery(query, true);
            assertTrue(search.isFinishing());
        }
        SearchViewActivity search = Robolectric.buildActivity(SearchViewActivity.class).setup().get();
        ListAdapter rows = ((ListView) search.findViewById(R.id.historyListView)).getAdapter();
        assertEquals(Arrays.asList("故宫", "天坛"), Arrays.asList(rows.getItem(0), rows.getItem(1)));
        assertEquals(2, rows.getCount());

        HistoryManager history = HistoryManager.getInstance();
        assertTrue(history.addHistory(place("故宫", 39.916, 116.397)));
        assertTrue(history.addHistory(place("故宫", 39.9, 116.4)));
        assertFalse(history.addHistory(place("故宫", 39.916, 116.397)));
        JSONArray kept = SPUtils.getJSONArray(app, "searchHistory");
        assertEquals(2, kept.size());
        // as MainMapActivity reads it back
        SuggestionInfo newest = JSONObject.parseObject(kept.get(0).toString(), SuggestionInfo.class);
        assertEquals("故宫 地址", newest.getAddress());
        assertEquals(39.9, newest.getPt().getLatitude(), 0);
        assertEquals(116.4, newest.getPt().getLongitude(), 0);
    }

    private static SuggestionInfo place(String key, double lat, double lng) {
        SuggestionInfo info = new SuggestionInfo();
        info.setKey(key);
        info.setAddress(key + " 地址");
        info.setPt(new LatLng(lat, lng));
        return info;
    }

    /**
     * Points are compared as their JSON strings, so every serialized field must match.
     */
    private static List<String> points(List<Landmark> points) {
        List<String> result = new ArrayList<>();
        for (Landmark p : points) result.add(p.toJson().toJSONString());
        return result;
    }

    private static List<String> titles(List<Landmark> points) {
        List<String> result = new ArrayList<>();
        for (Landmark p : points) result.add(p.getTitle());
        return result;
    }

    /** The DAO's result, once its future has been called on the main thread. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Consumer<Future<T>> call) {
        AtomicReference<Object[]> box = new AtomicReference<>();
        call.accept(new Future<T>() {
            @Override
            public void onSuccess(T t) {
                box.set(new Object[]{t});
            }

            @Override
            public void onError(Exception e) {
                box.set(new Object[]{null, e});
            }
        });
        // Ten-second deadline. Each pass idles the main looper so callbacks posted there can run,
        // and fail ends the wait with an error once time is up.
        long end = System.currentTimeMillis() + 10_000;
        while (box.get() == null) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(getMainLooper()).idle();
            Thread.yield();
        }
        // A second element means onError ran; the exception is rethrown wrapped in an
        // AssertionError so the test fails with its cause.
        if (box.get().length > 1) throw new AssertionError((Exception) box.get()[1]);
        return (T) box.get()[0];
    }
}
