/*
 * Robolectric tests of the search flow against the local FireServer from TestServer. The input
 * screen keeps a history and starts SearchActivity with name and kind extras. SearchActivity fills
 * a list from the server, and a row click opens MainMapActivity at the chosen point. The in-map
 * SearchFragment and SearchResultFragment share state through view models owned by their host
 * activity. Results arrive asynchronously, so checks poll with waitFor until the adapter or a
 * label reaches the expected state.
 */
package com.jalrinor.fire.screens;

import static com.jalrinor.fire.screens.Screens.host;
import static com.jalrinor.fire.TestServer.toast;
import static com.jalrinor.fire.TestServer.waitFor;
import static com.jalrinor.fire.TestServer.withText;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.jalrinor.fire.R;
import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.model.PointModel;
import com.jalrinor.fire.network.ServerHost;
import com.jalrinor.fire.server.FireServer;
import com.jalrinor.fire.ui.activity.MainMapActivity;
import com.jalrinor.fire.ui.activity.SearchActivity;
import com.jalrinor.fire.ui.activity.SearchViewActivity;
import com.jalrinor.fire.ui.fragment.SearchFragment;
import com.jalrinor.fire.ui.fragment.SearchResultFragment;
import com.jalrinor.fire.ui.fragment.SearchResultListFragment;
import com.jalrinor.fire.ui.fragment.SearchResultViewModel;
import com.jalrinor.fire.ui.fragment.SearchViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search input, VR-place and Amap result pages, the in-map search panel, and their messages. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Shared test server. Its base URL is also the value the host property is reset to after the
     * failure case.
     */
    private FireServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * Opens SearchActivity for a name and kind, then polls until the list has an adapter holding
     * exactly rows entries, so callers work on the loaded list.
     */
    private static SearchActivity results(String name, int kind, int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("name", name).putExtra("kind", kind);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The adapter is null-checked first because the list may have none before results arrive.
        waitFor(() -> list(search).getAdapter() != null && list(search).getAdapter().getCount() == rows);
        return search;
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.lv_search_result);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same trick as for grids: a fresh row view from the adapter, with the row also passed as the
     * id.
     */
    private static void click(ListView list, int row) {
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /**
     * Checks the map intent carries STATUS_SEARCH, the name and a [lon, lat] array.
     * FLAG_ACTIVITY_CLEAR_TOP must be set, so a map activity already in the task is brought back
     * rather than stacked again.
     */
    private static void assertOpensMapAt(Intent intent, double lon, double lat, String name) {
        assertEquals(MainMapActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("STATUS_SEARCH", intent.getStringExtra("STATUS"));
        assertEquals(name, intent.getStringExtra("poi_name"));
        assertArrayEquals(new double[]{lon, lat}, intent.getDoubleArrayExtra("poi_xy"), 1e-9);
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void inputKeepsHistoryAndOpensResultsOfTheChosenKind() {
        SearchViewActivity input = Robolectric.buildActivity(SearchViewActivity.class).setup().get();
        input.findViewById(R.id.tv_poi).performClick();
        SearchView box = input.findViewById(R.id.searchView);
        // Passing true for submit runs the query-submit path, as pressing enter in the box would.
        box.setQuery("公园", true);
        Intent started = shadowOf(input).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("公园", started.getStringExtra("name"));
        assertEquals(1, started.getIntExtra("kind", -1));
        assertTrue(input.isFinishing());

        SearchViewActivity again = Robolectric.buildActivity(SearchViewActivity.class).setup().get();
        ListView history = again.findViewById(R.id.historyListView);
        assertEquals(1, history.getAdapter().getCount());
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        SearchView againBox = again.findViewById(R.id.searchView);
        assertEquals("公园", againBox.getQuery().toString());
        assertNull("a history row only fills the box", shadowOf(again).getNextStartedActivity());
        // the VR kind is SearchActivity's default
        again.findViewById(R.id.tv_vr).performClick();
        againBox.setQuery("黄山", true);
        assertEquals(0, shadowOf(again).getNextStartedActivity().getIntExtra("kind", -1));

        SearchViewActivity third = Robolectric.buildActivity(SearchViewActivity.class).setup().get();
        ListView records = third.findViewById(R.id.historyListView);
        assertEquals(2, records.getAdapter().getCount());
        SearchView thirdBox = third.findViewById(R.id.searchView);
        // Passing false only changes the text, so the history list filters without a search
        // starting. The filtering is not finished when setQuery returns, hence the polling.
        thirdBox.setQuery("黄", false);
        waitFor(() -> records.getAdapter().getCount() == 1);
        thirdBox.setQuery("", false);
        waitFor(() -> records.getAdapter().getCount() == 2);
        third.findViewById(R.id.tv_history).performClick();
        assertEquals(0, records.getAdapter().getCount());
    }

    @Test
    public void vrPlacesAreListedAndAPickOpensTheMap() {
        // Kind 0 for this query is expected to return 2 rows from the test server; the toast and
        // the count label report the same total.
        SearchActivity search = results("黄山", 0, 2);
        assertEquals("操作成功! 共2条记录", toast());
        assertEquals("共2条", text(search, R.id.tv_more_count));
        click(list(search), 0);
        // Row 0's coordinates and name pass unchanged into the map intent, and the results screen
        // finishes.
        assertOpensMapAt(shadowOf(search).getNextStartedActivity(), 118.1602, 30.1366, "黄山光明顶全景");
        assertTrue(search.isFinishing());
    }

    @Test
    public void amapPoisGoPageByPage() {
        SearchActivity search = results("公园", 1, 3);
        assertEquals("共3条", text(search, R.id.tv_more_count));
        assertEquals("1", text(search, R.id.tv_more_page));
        search.findViewById(R.id.tv_more_pre).performClick();
        assertEquals("1", text(search, R.id.tv_more_page));

        search.findViewById(R.id.tv_more_next).performClick();
        waitFor(() -> "2".equals(text(search, R.id.tv_more_page)));
        assertEquals(0, list(search).getAdapter().getCount());
        search.findViewById(R.id.tv_more_pre).performClick();
        waitFor(() -> "1".equals(text(search, R.id.tv_more_page)));
        assertEquals(3, list(search).getAdapter().getCount());
        click(list(search), 1);
        assertOpensMapAt(shadowOf(search).getNextStartedActivity(), 120.01289, 30.17756, "午潮山国家森林公园");
    }

    @Test
    public void emptySearchesShowTheCodesMessages() {
        SearchActivity none = results("不存在的地方", 0, 0);
        assertEquals("操作成功! 共0条记录", toast());
        assertEquals("共0条", text(none, R.id.tv_more_count));
        // Amap answers status "0" to an empty keyword
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("name", "").putExtra("kind", 1);
        Robolectric.buildActivity(SearchActivity.class, intent).setup();
        waitFor(() -> "数据请求成功，但是返回状态为失败！".equals(toast()));

        // back returns to the search input
        Toolbar bar = none.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, which is how its navigation button is
        // reached.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        // Back starts the search input screen and finishes the results screen.
        assertEquals(SearchViewActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        assertTrue(none.isFinishing());
    }

    @Test
    public void mapSearchPanelListsPlacesOfTheKindAndReportsFailure() {
        SearchFragment fragment = new SearchFragment();
        AppCompatActivity host = host(fragment);
        SearchViewModel model = new ViewModelProvider(host).get(SearchViewModel.class);
        View view = fragment.requireView();
        view.findViewById(R.id.tv_poi).performClick();
        ((SearchView) view.findViewById(R.id.searchView)).setQuery("森林", true);
        ListView results = view.findViewById(R.id.lv_search_result);
        waitFor(() -> results.getAdapter().getCount() == 3);
        assertEquals(Boolean.TRUE, model.getResultVisible().getValue());
        assertEquals(View.GONE, view.findViewById(R.id.loading).getVisibility());
        click(results, 2);
        assertOpensMapAt(shadowOf(host).getNextStartedActivity(), 110.479191, 29.324529, "张家界国家森林公园");
        assertEquals(Boolean.FALSE, model.getVisible().getValue());

        // VR kind, then a server that answers with an error
        view.findViewById(R.id.tv_vr).performClick();
        ((SearchView) view.findViewById(R.id.searchView)).setQuery("天池", true);
        waitFor(() -> results.getAdapter().getCount() == 1);
        // The host property is pointed at a "/gone" path under the test server so the next search
        // fails with the message awaited below. The finally block puts the base URL back so later
        // searches reach the server again.
        System.setProperty(ServerHost.PROPERTY, server.baseUrl() + "/gone");
        try {
            ((SearchView) view.findViewById(R.id.searchView)).setQuery("西湖", true);
            waitFor(() -> "未能查询到任何地点".equals(toast()));
        } finally {
            System.setProperty(ServerHost.PROPERTY, server.baseUrl());
        }
        // The loading view is hidden again after a failure as well.
        assertEquals(View.GONE, view.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void resultPanelShowsThePlaceAndCancelHidesIt() {
        SearchResultFragment fragment = new SearchResultFragment();
        AppCompatActivity host = host(fragment);
        // The list fragment is added to the same host, so both fragments get the view model the
        // test takes from that host.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchResultListFragment()).commitNow();
        SearchResultViewModel model = new ViewModelProvider(host).get(SearchResultViewModel.class);
        model.setVisible(true);
        model.setPlaceLiveData(new PointModel(120.152, 30.259, "西湖断桥全景"));
        // Idling the main looper delivers the LiveData updates before the checks.
        shadowOf(getMainLooper()).idle();
        assertTrue(withText(fragment.requireView(), "西湖断桥全景") != null);
        assertEquals(30.259, model.getSearchMarkerPoint_2().latitude(), 1e-9);
        fragment.requireView().findViewById(R.id.mbtn_cancel).performClick();
        assertFalse(model.getVisible().getValue());
    }
}
