/*
 * Robolectric tests that save favorite points and traces on the local test server, open
 * MainMineActivity's list by clicking a text view, and drive each row's menu. setUp signs in by
 * SMS. Each test then registers a forest-java account under its own mobile number, so the tests'
 * data stay apart. openList polls because the list loads asynchronously.
 */
package com.jalrinor.fire.account;

import static com.jalrinor.fire.TestServer.layout;
import static com.jalrinor.fire.TestServer.post;
import static com.jalrinor.fire.TestServer.waitFor;
import static com.jalrinor.fire.TestServer.withText;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.model.LikePoint;
import com.jalrinor.fire.model.LikeTrace;
import com.jalrinor.fire.ui.activity.MainMineActivity;
import com.jalrinor.fire.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Liked points and traces from the forest-java server: list, view (result to the map), delete. */
@RunWith(RobolectricTestRunner.class)
public class LikesTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built: get also sets the host property the app reads.
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // This SMS session is stored under "phone" and "token". The forest token is a separate
        // key, set only by forestSignIn.
        TestServer.signIn("13922220001", "");
    }

    private static RecyclerView list(MainMineActivity mine) {
        return mine.findViewById(R.id.recyclerView);
    }

    private static void menu(RecyclerView list, int row, String item) {
        // Layout makes the RecyclerView create its child views. getChildAt(row) is a child index,
        // which matches the adapter position only while the list is unscrolled. The click goes to
        // the menu text's parent view.
        layout(list);
        ((View) withText(list.getChildAt(row), item).getParent()).performClick();
    }

    /** Registers and signs in a forest-java account, storing its token where the password login does. */
    private String forestSignIn(String mobile) throws Exception {
        post("/forest-java/app/register", "{\"mobile\":\"" + mobile + "\",\"password\":\"pw\",\"regCode\":\"FIRE-TEAM-01\"}", null);
        // The token sits at the top level of this login reply, unlike signIn, which reads it from
        // "value". The register reply is ignored.
        String token = post("/forest-java/app/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"pw\"}", null).getString("token");
        SPUtils.put(app, "user.token", token);
        return token;
    }

    private MainMineActivity openList(int tvId, int rows) {
        MainMineActivity mine = Robolectric.buildActivity(MainMineActivity.class, new Intent(app, MainMineActivity.class)).setup().get();
        mine.findViewById(tvId).performClick();
        // The list view and its adapter may not exist yet, hence the null checks. The count must
        // equal rows exactly, or waitFor fails after ten seconds.
        waitFor(() -> list(mine) != null && list(mine).getAdapter() != null && list(mine).getAdapter().getItemCount() == rows);
        return mine;
    }

    @Test
    public void likedPointIsShownAndReturnedToTheMap() throws Exception {
        String token = forestSignIn("13722220001");
        // Two points, so openList waits for 2 rows. Row 0 is expected to be the first one saved.
        post("/forest-java/app/favoritePoint/multiSave", "[{\"name\":\"观景台\",\"descp\":\"东侧\",\"geomText\":\"POINT(118.16 30.13)\"},"
                + "{\"name\":\"营地\",\"descp\":\"\",\"geomText\":\"POINT(118.2 30.2)\"}]", token);
        MainMineActivity mine = openList(R.id.tv_like_point, 2);
        menu(list(mine), 0, "查看");
        assertTrue(mine.isFinishing());
        // Viewing finishes the activity with result code 1, and the point travels as a
        // Serializable extra.
        assertEquals(1, shadowOf(mine).getResultCode());
        Intent result = shadowOf(mine).getResultIntent();
        assertEquals("STATUS_PREVIEW_LIKE_POINT", result.getStringExtra("STATUS"));
        LikePoint point = (LikePoint) result.getSerializableExtra("likePoint");
        assertEquals("观景台", point.getName());
        assertEquals("POINT(118.16 30.13)", point.getGeomText());
    }

    @Test
    public void deletingPointsAsksOnceAndReportsOnce() throws Exception {
        String token = forestSignIn("13722220002");
        post("/forest-java/app/favoritePoint/multiSave", "[{\"name\":\"甲\",\"geomText\":\"POINT(1 1)\"},"
                + "{\"name\":\"乙\",\"geomText\":\"POINT(2 2)\"},{\"name\":\"丙\",\"geomText\":\"POINT(3 3)\"}]", token);
        MainMineActivity mine = openList(R.id.tv_like_point, 3);
        // left is the row count expected after each confirmed delete: 3 becomes 2, then 1.
        for (int left = 2; left >= 1; left--) {
            int toasts = ShadowToast.shownToastCount();
            menu(list(mine), 0, "删除");
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Copied into an effectively final local so the lambda can capture it.
            int rows = left;
            waitFor(() -> list(mine).getAdapter().getItemCount() == rows);
            assertEquals("one report per delete", toasts + 1, ShadowToast.shownToastCount());
            assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        }
        // Checks the server, not just the adapter: one point remains there.
        assertEquals(1, post("/forest-java/app/favoritePoint/list?page=1&limit=10", "{}", token).getJSONArray("data").size());

        // cancel keeps the point
        menu(list(mine), 0, "删除");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the posted toast before it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("成功取消！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(mine).getAdapter().getItemCount());
    }

    @Test
    public void likedTraceIsShownReturnedAndDeleted() throws Exception {
        String token = forestSignIn("13722220003");
        post("/forest-java/app/favoriteTrace/add", "{\"traceName\":\"环湖线\",\"geomText\":\"LINESTRING(1 1,2 2)\",\"lineColor\":\"#ff0000\",\"lineWidth\":3}", token);
        post("/forest-java/app/favoriteTrace/add", "{\"traceName\":\"登山线\",\"geomText\":\"LINESTRING(3 3,4 4)\"}", token);
        MainMineActivity mine = openList(R.id.tv_like_trace, 2);
        // Deletes 环湖线, so row 0 then holds 登山线, which the view step below must return.
        menu(list(mine), 0, "删除");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list(mine).getAdapter().getItemCount() == 1);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());

        menu(list(mine), 0, "查看");
        assertEquals(1, shadowOf(mine).getResultCode());
        Intent result = shadowOf(mine).getResultIntent();
        assertEquals("STATUS_PREVIEW_LIKE_TRACE", result.getStringExtra("STATUS"));
        assertEquals("登山线", ((LikeTrace) result.getSerializableExtra("likeTrace")).getTraceName());
        assertTrue(mine.isFinishing());
    }

    @Test
    public void withoutAForestSignInTheListStaysEmpty() {
        // No forest token was stored in this test, so the list expects zero rows. The next line
        // waits for the toast the app then shows.
        MainMineActivity mine = openList(R.id.tv_like_trace, 0);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(0, list(mine).getAdapter().getItemCount());
    }
}
