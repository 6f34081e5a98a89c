/*
 * Shows a web page through AgentWeb inside the webview_parent layout, with no progress indicator.
 * The page is the "url" extra if one was given, or else an address built from the "lon" and "lat"
 * extras. The chrome and view clients passed to AgentWeb override their callbacks with empty
 * bodies, and the back button just finishes the activity.
 */
package com.jalrinor.fire.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.jalrinor.fire.R;

public class JiejingActivity extends AppCompatActivity {

    /**
     * Both callback overrides have empty bodies and do not call super, so progress and page-start
     * events do nothing here.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

    };

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiejing);
        LinearLayout linearLayout = findViewById(R.id.webview_parent);
        // Missing extras default to 0. A double prints with a decimal point, so lon 116.4 and lat
        // 39.9 give "?116.4,39.9", and no extras give "?0.0,0.0".
        double lon = getIntent().getDoubleExtra("lon", 0);
        double lat = getIntent().getDoubleExtra("lat", 0);
        String url = getIntent().getStringExtra("url");
        // An explicit "url" extra takes priority, and then the coordinates are not used.
        if (url == null) {
            url = "http://bdjiejing.gggis.com/?" + lon + "," + lat;
        }
        Log.e("Constraints", "onCreate: "+url );
        // LayoutParams(-1,-1) is MATCH_PARENT on both axes, so the web view fills its parent. go()
        // loads the chosen URL once setup is complete.
        AgentWeb.with(this)
                .setAgentWebParent(linearLayout ,new LinearLayout.LayoutParams(-1,-1))//传入AgentWeb 的父控件。
                .closeIndicator()//关闭进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go(url);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
