// Stand-in for androidtoggleswitch's ToggleSwitch (belka.us.androidtoggleswitch.widgets): a row of
// text toggles of which one is checked; it holds the checked position, switches it on tap and reports
// changes to its listener. Labels come from setLabels (none by default).
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ToggleSwitch extends LinearLayout {

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    private OnToggleSwitchChangeListener listener;
    private int checkedPosition = 0;

    public ToggleSwitch(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            TextView toggle = new TextView(getContext());
            toggle.setText(labels.get(i));
            toggle.setGravity(Gravity.CENTER);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            toggle.setPadding(pad, pad / 2, pad, pad / 2);
            toggle.setOnClickListener(v -> {
                if (position != checkedPosition) {
                    setCheckedTogglePosition(position);
                    if (listener != null) listener.onToggleSwitchChangeListener(position, true);
                }
            });
            addView(toggle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        refresh();
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    public void setCheckedTogglePosition(int position) {
        checkedPosition = position;
        refresh();
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView toggle = (TextView) getChildAt(i);
            boolean checked = i == checkedPosition;
            toggle.setBackgroundColor(checked ? Color.parseColor("#4CAF50") : Color.parseColor("#DDDDDD"));
            toggle.setTextColor(checked ? Color.WHITE : Color.BLACK);
        }
    }
}
