// Stand-in for RongCloud's IMKit: the conversation title bar (back, title, right text/icon).
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.R;

public class TitleBar extends LinearLayout {

    public interface OnRightIconClickListener {
        void onRightIconClick(View v);
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    private final TextView back;
    private final TextView title;
    private final LinearLayout right;
    private final TextView rightText;
    private final ImageView rightIcon;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(12);
        back = new TextView(context);
        back.setId(R.id.rc_title_left);
        back.setText("‹");
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        back.setPadding(pad, 0, pad, 0);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setId(R.id.rc_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(0xFF111111);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        right = new LinearLayout(context);
        right.setId(R.id.rc_title_right);
        right.setGravity(Gravity.CENTER_VERTICAL);
        right.setPadding(pad, 0, pad, 0);
        rightText = new TextView(context);
        rightText.setId(R.id.rc_title_right_text);
        rightText.setTextColor(0xFF111111);
        rightText.setVisibility(GONE);
        rightIcon = new ImageView(context);
        rightIcon.setId(R.id.rc_title_right_icon);
        rightIcon.setImageResource(android.R.drawable.ic_menu_more);
        right.addView(rightText);
        right.addView(rightIcon, new LayoutParams(dp(24), dp(24)));
        right.setVisibility(INVISIBLE);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String text) { title.setText(text); }

    public void setRightVisible(boolean visible) { right.setVisibility(visible ? VISIBLE : INVISIBLE); }

    public void setRightIconDrawableVisibility(boolean visible) { rightIcon.setVisibility(visible ? VISIBLE : GONE); }

    public void setRightText(CharSequence text) {
        rightText.setText(text);
        rightText.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    public void setRightTextColor(int color) { rightText.setTextColor(color); }

    public void setOnRightIconClickListener(final OnRightIconClickListener listener) {
        right.setOnClickListener(listener == null ? null : listener::onRightIconClick);
    }

    public void setOnBackClickListener(final OnBackClickListener listener) {
        back.setOnClickListener(listener == null ? null : v -> listener.onBackClick());
    }
}
