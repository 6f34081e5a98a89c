/*
 * Robolectric test that opens the VR and street-view activities with their intent extras, reads
 * back the URL each one loaded into its WebView, and presses back.
 */
package com.jalrinor.fire.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.activity.JiejingActivity;
import com.jalrinor.fire.ui.activity.VRActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VR and street-view pages the map opens. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Takes the parent's last child as the WebView; the cast fails if the layout puts anything
     * else last. The shadow reports the URL passed to the most recent loadUrl.
     */
    private static String loaded(Activity activity, int parent) {
        ViewGroup group = activity.findViewById(parent);
        WebView web = (WebView) group.getChildAt(group.getChildCount() - 1);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void vrAndStreetViewLoadTheirPages() {
        Context app = RuntimeEnvironment.getApplication();
        // The VR extra holds the URL wrapped in double quotes, and the assertion shows the
        // activity loads it with the quotes removed.
        VRActivity vr = Robolectric.buildActivity(VRActivity.class,
                new Intent(app, VRActivity.class).putExtra("VR_POI_URL", "\"https://www.720yun.com/t/fire-xihu-01\"")).setup().get();
        assertEquals("https://www.720yun.com/t/fire-xihu-01", loaded(vr, R.id.vrWebView));
        vr.findViewById(R.id.back).performClick();
        assertTrue(vr.isFinishing());

        // With lon and lat extras, the page address is built with "?lon,lat" appended, so 120.15
        // and 30.25 give "?120.15,30.25". With a url extra instead, that URL is loaded unchanged.
        JiejingActivity byPlace = Robolectric.buildActivity(JiejingActivity.class,
                new Intent(app, JiejingActivity.class).putExtra("lon", 120.15).putExtra("lat", 30.25)).setup().get();
        assertEquals("http://bdjiejing.gggis.com/?120.15,30.25", loaded(byPlace, R.id.webview_parent));
        JiejingActivity byUrl = Robolectric.buildActivity(JiejingActivity.class,
                new Intent(app, JiejingActivity.class).putExtra("url", "https://www.720yun.com/t/fire-huangshan-01")).setup().get();
        assertEquals("https://www.720yun.com/t/fire-huangshan-01", loaded(byUrl, R.id.webview_parent));
        byUrl.findViewById(R.id.back).performClick();
        assertTrue(byUrl.isFinishing());
    }
}
