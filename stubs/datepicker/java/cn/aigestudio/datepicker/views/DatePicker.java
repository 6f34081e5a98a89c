// Stand-in for aigestudio DatePicker (cn.aigestudio.datepicker.views.DatePicker): one month grid with
// previous / next month arrows; in DPMode.SINGLE tapping a day reports it as "yyyy-MM-dd".
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import cn.aigestudio.datepicker.cons.DPMode;

public class DatePicker extends LinearLayout {

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private OnDatePickedListener listener;
    private DPMode mode = DPMode.NONE;
    private int year;
    private int month; // 1-based
    private final TextView title;
    private final LinearLayout grid;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = cell("‹");
        TextView next = cell("›");
        title = cell("");
        // In this stub the month changes only through these arrows; the aigestudio DatePicker has
        // no arrows and changes month by sliding the grid.
        prev.setOnClickListener(v -> shiftMonth(-1));
        next.setOnClickListener(v -> shiftMonth(1));
        header.addView(prev, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5f));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(header);

        LinearLayout week = new LinearLayout(context);
        for (String day : WEEK) {
            TextView label = cell(day);
            label.setTextColor(Color.GRAY);
            week.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(week);

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);

        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /** Shows the given month; month is 1-based. */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        build();
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    private void shiftMonth(int delta) {
        int index = year * 12 + (month - 1) + delta;
        setDate(index / 12, index % 12 + 1);
    }

    private void build() {
        title.setText(String.format(Locale.ROOT, "%d-%02d", year, month));
        grid.removeAllViews();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < 42; i++) {
            if (i % 7 == 0) {
                if (i - offset >= days) break;
                row = new LinearLayout(getContext());
                grid.addView(row);
            }
            final int day = i - offset + 1;
            // Cells show only the day number here, while the library by default also draws lunar
            // dates and festivals under each day.
            TextView cell = cell(day >= 1 && day <= days ? String.valueOf(day) : "");
            if (day >= 1 && day <= days) {
                cell.setOnClickListener(v -> pick(day));
            }
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void pick(int day) {
        if (mode == DPMode.SINGLE && listener != null) {
            listener.onDatePicked(String.format(Locale.ROOT, "%04d-%02d-%02d", year, month, day));
        }
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        return view;
    }
}
