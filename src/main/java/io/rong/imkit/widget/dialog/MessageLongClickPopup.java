/*
 * Shows a message's long-press actions as a grid inside a focusable PopupWindow placed next to an
 * anchor view. The constructor builds everything once: it sizes the grid from the option count (at
 * most five columns, 50dp per row), attaches an adapter over the given list and configures the
 * window. Callers then set the anchor, the item listener and the dismiss listener, and call
 * show(). show() measures the content, places it above the anchor (or below it when there is no
 * room) and moves the triangle pointer under the anchor's centre. Tapping an option closes the
 * popup and then reports the option's position to the listener; with no anchor the popup is
 * centred on the activity window instead.
 */
package io.rong.imkit.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;
import io.rong.imkit.config.IMKitThemeManager;

import java.util.List;

public class MessageLongClickPopup {

    private Context mContext;
    private View mAnchorView;
    private List<OptionItem> mOptionItems;
    /**
     * Receives the grid position of a tapped option; while it is null, taps neither dismiss the
     * popup nor report anything.
     */
    private OptionsPopupDialog.OnOptionsItemClickedListener mItemClickedListener;
    private PopupWindow mPopupWindow;
    private DialogInterface.OnDismissListener mOnDismissListener;
    /**
     * Pointer and the panel it points from, both looked up in the inflated layout; when either is
     * null, show() skips pointer placement.
     */
    private android.widget.ImageView mTriangleIndicator;
    private View mContentContainer;

    public static MessageLongClickPopup newInstance(Context context, List<OptionItem> optionItems) {
        return new MessageLongClickPopup(context, optionItems);
    }

    /**
     * Everything is built here, so the grid's column and row counts reflect the list size at
     * construction time; the list itself is handed to the adapter as the same reference.
     */
    public MessageLongClickPopup(Context context, List<OptionItem> optionItems) {
        mContext = context;
        mOptionItems = optionItems;
        initPopupWindow();
    }

    private void initPopupWindow() {
        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.rc_popup_message_long_click, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rc_recycler_message_long_click);
        mTriangleIndicator = contentView.findViewById(R.id.rc_popup_triangle_indicator);
        mContentContainer = contentView.findViewById(R.id.rc_popup_content_container);
        // With 7 options this gives 5 columns and (7 + 4) / 5 = 2 rows; with 3 options it gives 3
        // columns and 1 row.
        int columnCount = resolveColumnCount(mOptionItems.size());
        int rowCount = resolveRowCount(mOptionItems.size());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, columnCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        if (layoutParams != null) {
            // Fixes the grid height to 50dp per row so the WRAP_CONTENT window and the measurement
            // in show() cover every row; at density 2 with 2 rows this is 2 * 100 = 200px.
            layoutParams.height = rowCount * dpToPx(50);
            recyclerView.setLayoutParams(layoutParams);
        }
        OptionsAdapter adapter = new OptionsAdapter(mOptionItems);
        recyclerView.setAdapter(adapter);

        // The last argument makes the window focusable, so key input such as back presses goes to
        // the popup while it is shown.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background leaves only the content's own drawing visible; combined with
        // the outside-touchable flag, touches outside the window close it.
        mPopupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        mPopupWindow.setOutsideTouchable(true);
        // 设置阴影（API 21+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(dpToPx(8));
        }
        // The keyboard is not needed by the popup, and the window is neither moved nor resized
        // when soft input appears.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // No dialog object exists here, so the listener receives null and must not rely on
                // its argument.
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(null);
                }
            }
        });
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    public MessageLongClickPopup setAnchorView(View anchorView) {
        mAnchorView = anchorView;
        return this;
    }

    public MessageLongClickPopup setOptionsPopupDialogListener(
            OptionsPopupDialog.OnOptionsItemClickedListener listener) {
        mItemClickedListener = listener;
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * Clamps the column count into 1..5: 0 options still give one column, 3 give 3 and 12 give 5.
     */
    static int resolveColumnCount(int itemCount) {
        return Math.min(Math.max(itemCount, 1), 5);
    }

    /**
     * Ceiling division of the item count by the column count. For example, 12 items over 5 columns
     * give (12 + 4) / 5 = 3 rows. No items give 0 rows, which sets the grid height to 0.
     */
    static int resolveRowCount(int itemCount) {
        if (itemCount <= 0) {
            return 0;
        }
        int columnCount = resolveColumnCount(itemCount);
        return (itemCount + columnCount - 1) / columnCount;
    }

    public void show() {
        // Returns silently, so callers need not check the activity state themselves.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mPopupWindow == null) {
            return;
        }

        if (mAnchorView != null) {
            int[] anchorLocation = new int[2];
            mAnchorView.getLocationOnScreen(anchorLocation);

            View contentView = mPopupWindow.getContentView();
            // Measured with unspecified limits so the width and height used below are the
            // content's natural size.
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupHeight = contentView.getMeasuredHeight();
            int popupWidth = contentView.getMeasuredWidth();

            int statusBarHeight = getStatusBarHeight();
            // The popup may not start higher than 40dp below the status bar; if it would, it is
            // placed below the anchor instead.
            int topMargin = statusBarHeight + dpToPx(40);

            int y;

            int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            int margin = dpToPx(10);
            int rightBound = screenWidth - margin;

            // Centres the popup on the anchor, then keeps it 10dp inside both screen edges.
            // Example at density 3 (margin 30px): an anchor at x=100 that is 200px wide, with a
            // 400px popup, gives 100 + 100 - 200 = 0, which is raised to 30.
            int x = anchorLocation[0] + (mAnchorView.getWidth() / 2) - (popupWidth / 2);

            if (x < margin) {
                x = margin;
            } else if (x + popupWidth > rightBound) {
                x = rightBound - popupWidth;
            }

            // Puts the popup's bottom edge on the anchor's top edge.
            y = anchorLocation[1] - popupHeight + 0;

            boolean showOnTop = true;

            // Not enough room above: the popup's top edge goes on the anchor's bottom edge, and
            // the pointer is told to flip.
            if (y < topMargin) {
                y = anchorLocation[1] + mAnchorView.getHeight() + 0;
                showOnTop = false;
            }

            // Runs before the window is shown and receives the already clamped x, so the pointer
            // is placed relative to the popup's final left edge.
            adjustTriangleIndicator(anchorLocation[0], mAnchorView.getWidth(), x, popupWidth, showOnTop);

            mPopupWindow.showAtLocation(mAnchorView, Gravity.NO_GRAVITY, x, y);
        } else {
            if (mTriangleIndicator != null) {
                mTriangleIndicator.setVisibility(View.GONE);
            }
            // Without an anchor the popup is centred on the activity's window; if the context is
            // not an Activity, nothing is shown.
            if (mContext instanceof Activity) {
                View decorView = ((Activity) mContext).getWindow().getDecorView();
                mPopupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);
            }
        }
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * Looks up the platform dimension named status_bar_height; returns 0 when no such resource is
     * found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Rounds to the nearest pixel; for example, 5dp at density 2.75 gives (int)(13.75 + 0.5) = 14.
     */
    private int dpToPx(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void adjustTriangleIndicator(int anchorX, int anchorWidth, int popupX, int popupWidth, boolean isShowOnTop) {
        if (mTriangleIndicator == null || mContentContainer == null) {
            return;
        }
        mTriangleIndicator.setVisibility(View.VISIBLE);

        // The pointer's left margin is the anchor's centre measured from the popup's left edge,
        // shifted 5dp left. Continuing the show() example at density 3: centre 200 and popup left
        // 30 give 200 - 30 - 15 = 155, which is inside the allowed range of -12 to 400 - 36.
        int anchorCenterX = anchorX + anchorWidth / 2;
        int popupLeft = popupX;
        int triangleLeft = anchorCenterX - popupLeft - dpToPx(5);
        int minLeft = -dpToPx(4);

        // Clamping keeps the pointer on the popup even when the anchor's centre lies beyond the
        // popup's edges.
        int maxLeft = popupWidth - dpToPx(12);
        if (triangleLeft < minLeft) {
            triangleLeft = minLeft;
        } else if (triangleLeft > maxLeft) {
            triangleLeft = maxLeft;
        }

        // These casts require the content container to sit in a parent that uses margin layout
        // params, and the pointer to sit in a FrameLayout.
        ViewGroup.MarginLayoutParams containerParams =
                (ViewGroup.MarginLayoutParams) mContentContainer.getLayoutParams();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTriangleIndicator.getLayoutParams();
        layoutParams.leftMargin = triangleLeft;

        // Above the anchor, the pointer is turned 180 degrees and placed at the bottom, with 6dp
        // left below the container for it. Below the anchor, the pointer keeps its orientation at
        // the top, with 6dp reserved above the container.
        if (isShowOnTop) {
            mTriangleIndicator.setRotation(180);
            layoutParams.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.START;
            containerParams.topMargin = 0;
            containerParams.bottomMargin = dpToPx(6);
        } else {
            mTriangleIndicator.setRotation(0);
            layoutParams.gravity = android.view.Gravity.TOP | android.view.Gravity.START;
            containerParams.topMargin = dpToPx(6);
            containerParams.bottomMargin = 0;
        }

        mTriangleIndicator.setLayoutParams(layoutParams);
        mContentContainer.setLayoutParams(containerParams);
    }

    private class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.ViewHolder> {

        private List<OptionItem> items;

        public OptionsAdapter(List<OptionItem> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rc_popup_message_long_click_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            OptionItem item = items.get(position);
            holder.titleView.setText(item.title);

            // The id is first resolved as a theme attribute; when that yields 0, it is used
            // directly as a drawable id. An image that cannot be set hides the icon instead of
            // failing the bind.
            if (item.iconResId != 0) {
                int resolvedIcon =
                        IMKitThemeManager.getAttrResId(mContext, item.iconResId);
                if (resolvedIcon == 0) {
                    resolvedIcon = item.iconResId;
                }
                try {
                    holder.iconView.setImageResource(resolvedIcon);
                    holder.iconView.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    holder.iconView.setVisibility(View.GONE);
                }
            } else {
                holder.iconView.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemClickedListener != null) {
                                // Reads the holder's current adapter position before dismissing,
                                // then reports it once the popup is closed.
                                int position = holder.getAdapterPosition();
                                dismiss();
                                mItemClickedListener.onOptionsItemClicked(position);
                            }
                        }
                    });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items != null ? items.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            android.widget.ImageView iconView;
            TextView titleView;

            public ViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.rc_popup_item_icon);
                titleView = itemView.findViewById(R.id.rc_popup_item_text);
            }
        }
    }

    /**
     * One option: the title is shown as text, and an iconResId of 0 means no icon; any other value
     * is tried as a theme attribute, then as a drawable id.
     */
    public static class OptionItem {
        public String title;
        public int iconResId;

        public OptionItem(String title, int iconResId) {
            this.title = title;
            this.iconResId = iconResId;
        }
    }
}
