// Stand-in for RongCloud's IMKit: base of the kit's full-screen pages (no action bar).
package io.rong.imkit.activity;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

public class RongBaseNoActionbarActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
