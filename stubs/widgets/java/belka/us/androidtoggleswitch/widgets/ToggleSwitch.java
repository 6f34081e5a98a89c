// Stand-in for androidtoggleswitch's ToggleSwitch (belka.us.androidtoggleswitch.widgets): the project
// only lays it out (activity_map) and never sets labels or listens to it, so it is an empty horizontal
// LinearLayout.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ToggleSwitch extends LinearLayout {

    public ToggleSwitch(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
