/*
 * Covers the update flow from the version check to the installer under Robolectric. The first test
 * makes the server offer a newer version and follows VersionDialog into UpdateActivity's extras.
 * The grid test depends on MainMineActivity having stored oss_url first. The download test walks
 * the install-permission detour through settings, the DownloadManager request, a completion
 * broadcast and the install intent. setUp signs in one phone before every test, and server is the
 * FireServer from TestServer.get(), used for its base URL and version offer.
 */
package com.jalrinor.fire.account;

import static android.os.Looper.getMainLooper;
import static com.jalrinor.fire.TestServer.text;
import static com.jalrinor.fire.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.jalrinor.fire.R;
import com.jalrinor.fire.TestServer;
import com.jalrinor.fire.activity.UpdateActivity;
import com.jalrinor.fire.server.FireServer;
import com.jalrinor.fire.ui.activity.MainMineActivity;
import com.jalrinor.fire.ui.dialog.VersionDialog;
import com.jalrinor.fire.utils.SPUtils;
import com.jalrinor.fire.utils.VersionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** Update: the version check and its dialog, the update page's grid, downloading and installing the APK. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private FireServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
        TestServer.signIn("13955550001", "");
    }

    @Test
    public void aLongerVersionNumberPromptsAnUpdate() throws Exception {
        // offerVersion returns the previously offered version, which the finally block restores so
        // later tests see the server's usual offer even if an assertion fails.
        String version = server.offerVersion("12.3.1");
        try {
            Activity host = Robolectric.buildActivity(MainMineActivity.class).setup().get();
            // The check is answered asynchronously, so the test polls until the latest dialog is a
            // VersionDialog.
            VersionManager.Companion.checkUpdate(host);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
            VersionDialog dialog = (VersionDialog) ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 12.3.1", ((android.widget.TextView) dialog.findViewById(R.id.title)).getText().toString());
            dialog.findViewById(R.id.agree).performClick();
            Intent update = shadowOf(host).getNextStartedActivity();
            assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
            assertEquals("12.3.1", update.getStringExtra("version"));
            // The APK address is the server's base URL plus a path built from the version, so
            // 12.3.1 gives /app/download/fire-12.3.1.apk.
            assertEquals(server.baseUrl() + "/app/download/fire-12.3.1.apk", update.getStringExtra("apkUrl"));
            dialog.findViewById(R.id.refuse).performClick();
            // The refuse button dismisses the dialog even after agree has already started the
            // update page.
            assertFalse(dialog.isShowing());
        } finally {
            server.offerVersion(version);
        }
    }

    @Test
    public void updatePageGridOpensLinksAndService() {
        // the Mine page keeps the server's oss_url, where the grid's relative links start
        Robolectric.buildActivity(MainMineActivity.class).setup();
        // Polls until the value is non-empty, because the Mine page stores oss_url only after its
        // server call returns.
        waitFor(() -> !"".equals(SPUtils.get(app, "oss_url", "")));
        UpdateActivity page = Robolectric.buildActivity(UpdateActivity.class,
                new Intent(app, UpdateActivity.class).putExtra("version", "12.4").putExtra("apkUrl", "http://x/a.apk")).setup().get();
        assertEquals("12.4", text(page.getWindow().getDecorView(), R.id.version));
        GridView grid = page.findViewById(R.id.phoneGrid);
        // The grid's adapter is set asynchronously, and the test waits until it holds four cells.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        ListAdapter cells = grid.getAdapter();
        // getView builds a cell outside the grid, and clicking it runs that cell's handler.
        // Because the resulting link equals the server's base URL plus the relative path, the
        // stored oss_url is that base URL here.
        cells.getView(0, null, grid).performClick();
        Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse(server.baseUrl() + "/app/imgs/app/help/guide.html"), link.getData());

        // The fourth cell, at index 3, is contact service and opens the RongCloud chat route
        // asynchronously.
        View service = cells.getView(3, null, grid);
        assertEquals("联系客服", text(service, R.id.tv));
        service.performClick();
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("客服", shadowOf(page).getNextStartedActivity().getStringExtra(io.rong.imkit.utils.RouteUtils.TITLE));
    }

    @Test
    public void downloadWaitsForTheInstallPermissionThenInstalls() throws Exception {
        String apk = server.baseUrl() + "/app/download/fire-12.4.apk";
        // as on a device, the public Downloads folder lies in the external storage directory
        ShadowEnvironment.setExternalStorageDirectory(
                android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        UpdateActivity page = Robolectric.buildActivity(UpdateActivity.class,
                new Intent(app, UpdateActivity.class).putExtra("version", "12.4").putExtra("apkUrl", apk)).setup().get();
        // Without the install permission the button opens the unknown-sources settings screen
        // instead of starting a download.
        page.findViewById(R.id.button).performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

        // The permissions are granted before returning from settings, so the result handler's
        // recheck passes, and idle() runs the download it starts.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(page).receiveResult(settings, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();

        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request is queued, and its id is read back from the DownloadManager cursor
        // so the request can be fetched from the shadow.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        android.database.Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        long id = queued.getLong(queued.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals(Uri.parse(apk), shadowOf(request).getUri());
        // The button stays disabled while the download runs, and the progress text switches to the
        // downloading label.
        assertFalse(page.findViewById(R.id.button).isEnabled());
        waitFor(() -> text(page.getWindow().getDecorView(), R.id.progress).startsWith("下载中"));

        // The shadow DownloadManager writes no file, so an empty one is created at the request's
        // destination before success is reported.
        File file = new File(shadowOf(request).getDestination().getPath());
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast carries the request id. Once the looper runs, the page matches
        // it and starts the installer.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(getMainLooper()).idle();
        Intent install = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets the APK MIME type and a content URI, not a file URI.
        assertEquals("content", install.getData().getScheme());
    }
}
