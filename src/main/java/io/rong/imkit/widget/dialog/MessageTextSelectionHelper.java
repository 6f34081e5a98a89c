/*
 * Keeps one process-wide text selection inside a chat message's TextView, draws it as a highlight
 * span and lets the user resize it with two draggable handle popups. selectFromAnchor finds the
 * message's TextView under the given view, selects all of its text, highlights it and posts handle
 * creation until the view has a layout. Dragging a handle turns the finger's screen position into
 * a text offset, re-normalises the range, re-highlights the text and repositions both handles.
 * clear() removes the highlight and handles but keeps the selected text, which takeSelectedText()
 * hands out once. All state is static and these calls touch views, so they belong on the main
 * thread.
 */
package io.rong.imkit.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.rong.imkit.R;

/**
 * Message text partial-selection state and rendering helpers.
 */
public final class MessageTextSelectionHelper {

    /**
     * Highlight colour used when the selection colour resource cannot be read.
     */
    private static final int FALLBACK_HIGHLIGHT = 0x6607C160;

    /**
     * The single TextView that currently owns the selection; null means nothing is selected.
     * sSelStart and sSelEnd hold its normalised range, end exclusive.
     */
    private static TextView sSelectedTextView;
    private static int sSelStart;
    private static int sSelEnd;
    /**
     * Text captured by clear(), so a selection can still be taken after its highlight and handles
     * are gone.
     */
    private static String sLastSelectedText;

    /**
     * Neither handle is tied to start or end; dragging one past the other swaps which end each one
     * marks.
     */
    private static HandleState sHandleA;
    private static HandleState sHandleB;

    private MessageTextSelectionHelper() {
    }

    public static void selectFromAnchor(final View anchor) {
        // Ends any earlier selection, then drops the text that clear() saved, so a fresh selection
        // never returns stale text.
        clear();
        sLastSelectedText = null;
        final TextView messageText = findMessageTextView(anchor);
        if (messageText == null) {
            return;
        }
        CharSequence text = messageText.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Selects the whole text; normalising 0..length leaves this range unchanged for non-empty
        // text.
        int[] range = normalizeRange(0, text.length(), text.length());
        sSelStart = range[0];
        sSelEnd = range[1];
        applyHighlightToView(messageText, sSelStart, sSelEnd);
        sSelectedTextView = messageText;
        // Posted because the view may not be laid out yet; the identity check drops the task if
        // the selection was cleared or moved to another view in the meantime.
        messageText.post(new Runnable() {
            @Override
            public void run() {
                if (sSelectedTextView != messageText) {
                    return;
                }
                showHandles(messageText);
            }
        });
    }

    public static void clear() {
        // Captures the selected text before the view and range are reset; when no view is
        // selected, this keeps the text saved earlier.
        TextView oldView = sSelectedTextView;
        sLastSelectedText = currentSelectedText();
        sSelectedTextView = null;
        sSelStart = 0;
        sSelEnd = 0;
        dismissHandles();
        if (oldView == null) {
            return;
        }
        CharSequence text = oldView.getText();
        // Text that is already Spannable is changed in place. Text that is Spanned but immutable
        // is copied without the highlight and set back on the view. Plain text carries no spans
        // and is left alone.
        if (text instanceof Spannable) {
            removeHighlight((Spannable) text);
        } else if (text instanceof Spanned) {
            Spannable copy = new SpannableString(text);
            removeHighlight(copy);
            oldView.setText(copy);
        }
    }

    /**
     * Returns the live selection, or else the text saved by clear(), and forgets the saved text so
     * it is handed out only once; returns null when neither exists.
     */
    public static String takeSelectedText() {
        String selected = currentSelectedText();
        if (TextUtils.isEmpty(selected)) {
            selected = sLastSelectedText;
        }
        sLastSelectedText = null;
        return TextUtils.isEmpty(selected) ? null : selected;
    }

    /**
     * Orders the ends, clamps them into 0..length and widens an empty range by one character, so
     * non-empty text always yields at least one selected character. With length 10: (5, 2) gives
     * [2, 5], (3, 3) gives [3, 4], (10, 10) gives [9, 10] and (-4, 20) gives [0, 10]; length 0
     * gives [0, 0].
     */
    static int[] normalizeRange(int start, int end, int length) {
        if (length <= 0) {
            return new int[]{0, 0};
        }
        int selectionStart = Math.min(start, end);
        int selectionEnd = Math.max(start, end);
        int adjustedStart = Math.max(0, Math.min(selectionStart, length));
        int adjustedEnd = Math.max(0, Math.min(selectionEnd, length));
        if (adjustedStart == adjustedEnd) {
            if (adjustedEnd < length) {
                adjustedEnd++;
            } else if (adjustedStart > 0) {
                adjustedStart--;
            }
        }
        return new int[]{adjustedStart, adjustedEnd};
    }

    /**
     * Replaces one end with the new offset and re-normalises, so a start handle dragged past the
     * end swaps the ends. For example, start 2, end 8 and a new start of 10 over length 12 give
     * [8, 10].
     */
    static int[] moveHandle(int start, int end, boolean startHandle, int newOffset, int length) {
        if (startHandle) {
            return normalizeRange(newOffset, end, length);
        }
        return normalizeRange(start, newOffset, length);
    }

    static String selectedText(CharSequence source, int start, int end) {
        if (source == null) {
            return "";
        }
        int[] range = normalizeRange(start, end, source.length());
        // Only reached for empty text, since normalisation widens every other empty range.
        if (range[0] == range[1]) {
            return "";
        }
        return source.subSequence(range[0], range[1]).toString();
    }

    static Spannable applyHighlight(CharSequence source, int highlightColor) {
        return applyHighlight(source, highlightColor, 0, source == null ? 0 : source.length());
    }

    static Spannable applyHighlight(CharSequence source, int highlightColor, int start, int end) {
        if (source == null) {
            return new SpannableString("");
        }
        // A Spannable source is modified and returned as is. Other text is wrapped in a new
        // SpannableString, which the caller must set back on the view.
        Spannable spannable = source instanceof Spannable ? (Spannable) source : new SpannableString(source);
        // Removing the previous selection span first keeps at most one selection highlight on the
        // text.
        removeHighlight(spannable);
        int[] range = normalizeRange(start, end, spannable.length());
        if (range[0] == range[1]) {
            return spannable;
        }
        spannable.setSpan(new SelectionHighlightSpan(highlightColor), range[0], range[1],
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Removes only SelectionHighlightSpan instances, so background colours that the message itself
     * uses stay in place.
     */
    static void removeHighlight(Spannable spannable) {
        if (spannable == null) {
            return;
        }
        SelectionHighlightSpan[] spans =
                spannable.getSpans(0, spannable.length(), SelectionHighlightSpan.class);
        for (SelectionHighlightSpan span : spans) {
            spannable.removeSpan(span);
        }
    }

    static TextView findMessageTextView(View anchor) {
        if (anchor == null) {
            return null;
        }
        // The known message-text ids are tried first, in this order; findViewById also matches the
        // anchor itself.
        int[] ids = new int[]{R.id.rc_text, R.id.rc_msg_tv_reference_send_content};
        for (int id : ids) {
            View candidate = anchor.findViewById(id);
            if (isSelectableMessageText(candidate)) {
                return (TextView) candidate;
            }
        }
        if (isSelectableMessageText(anchor)) {
            return (TextView) anchor;
        }
        // findViewById returns only one view per id; this recursive walk can still reach another
        // view with one of these ids that is visible and non-empty.
        return findFirstMessageTextView(anchor);
    }

    private static String currentSelectedText() {
        TextView textView = sSelectedTextView;
        // With no view selected, falls back to the text saved by clear().
        if (textView == null) {
            return sLastSelectedText;
        }
        String selected = selectedText(textView.getText(), sSelStart, sSelEnd);
        return TextUtils.isEmpty(selected) ? null : selected;
    }

    private static void applyHighlightToView(TextView textView, int start, int end) {
        CharSequence source = textView.getText();
        if (TextUtils.isEmpty(source)) {
            return;
        }
        Spannable spannable = applyHighlight(source, resolveHighlightColor(textView), start, end);
        // setText is needed only when a new Spannable was created; an existing Spannable already
        // carries the new span.
        if (source != spannable) {
            textView.setText(spannable);
        }
    }

    private static void showHandles(TextView textView) {
        // Without a layout, offsets cannot be turned into coordinates. The code retries once on a
        // later main-thread turn, and only if this view still holds the selection.
        if (textView.getLayout() == null) {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (sSelectedTextView != textView || textView.getLayout() == null) {
                        return;
                    }
                    attachHandles(textView);
                }
            });
            return;
        }
        attachHandles(textView);
    }

    private static void attachHandles(TextView textView) {
        // Earlier handles are closed first so that no more than two handle windows exist at a
        // time.
        dismissHandles();
        sHandleA = createHandle(textView, sSelStart);
        sHandleB = createHandle(textView, sSelEnd);
        updateHandleWindows(textView);
    }

    private static HandleState createHandle(final TextView anchor, int offset) {
        Context context = anchor.getContext();
        int size = handleSizePx(context);
        final ImageView iv = new ImageView(context);
        iv.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        HandleState state = new HandleState();
        state.view = iv;
        state.offset = offset;

        // Not focusable, so the keyboard and the underlying window keep focus. Clipping is off so
        // a handle may extend past the screen edge, and the window is touchable so drags reach the
        // listener.
        final PopupWindow popup = new PopupWindow(iv, size, size, false);
        popup.setTouchable(true);
        popup.setFocusable(false);
        popup.setOutsideTouchable(false);
        popup.setClippingEnabled(false);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popup.setElevation(size / 6f);
        }
        iv.setOnTouchListener(new HandleTouchListener(state));

        state.popup = popup;
        return state;
    }

    private static void applyRangeFromHandles(TextView anchor) {
        if (sHandleA == null || sHandleB == null) {
            return;
        }
        CharSequence source = anchor.getText();
        int length = source == null ? 0 : source.length();
        // Handle offsets are normalised, then written back with their order kept: if A was at or
        // before B, A takes the start. With A = B = 4 in 10 characters, the range becomes [4, 5]
        // with A = 4 and B = 5. With A = 7 and B = 3, the range is [3, 7] and A stays at the end.
        int[] range = normalizeRange(sHandleA.offset, sHandleB.offset, length);
        sSelStart = range[0];
        sSelEnd = range[1];
        if (sHandleA.offset <= sHandleB.offset) {
            sHandleA.offset = sSelStart;
            sHandleB.offset = sSelEnd;
        } else {
            sHandleA.offset = sSelEnd;
            sHandleB.offset = sSelStart;
        }
        applyHighlightToView(anchor, sSelStart, sSelEnd);
        updateHandleWindows(anchor);
    }

    private static void updateHandleWindows(TextView anchor) {
        positionHandle(anchor, sHandleA);
        positionHandle(anchor, sHandleB);
    }

    private static void positionHandle(TextView anchor, HandleState state) {
        if (state == null || state.popup == null || anchor.getLayout() == null) {
            return;
        }
        // The drawable and side a handle gets follow its offset, not which handle it is, so
        // handles that have crossed switch images.
        boolean isStartHandle = state.offset == sSelStart;
        state.view.setImageResource(isStartHandle ? R.drawable.rc_text_select_handle_left
                : R.drawable.rc_text_select_handle_right);

        int[] hotspot = hotspotForOffset(anchor, state.offset);
        int popupWidth = state.popup.getWidth() > 0 ? state.popup.getWidth()
                : handleSizePx(anchor.getContext());
        // The start handle sits entirely left of the boundary, the end handle entirely right of it.
        int x = isStartHandle ? leftHandlePopupX(hotspot[0], popupWidth) : rightHandlePopupX(hotspot[0]);
        int y = hotspot[1];
        // A showing handle is moved with width and height kept (-1); a hidden handle is shown only
        // while the text view is attached to a window.
        if (state.popup.isShowing()) {
            state.popup.update(x, y, -1, -1);
        } else if (anchor.getWindowToken() != null) {
            state.popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        }
    }

    /**
     * Returns the screen coordinates of the bottom of the line containing the offset, at the
     * cursor's horizontal position, corrected for padding and scroll. The view must have a layout;
     * callers check this first.
     */
    static int[] hotspotForOffset(TextView anchor, int offset) {
        Layout layout = anchor.getLayout();
        CharSequence source = anchor.getText();
        int clamped = Math.max(0, Math.min(offset, source == null ? 0 : source.length()));
        int line = layout.getLineForOffset(clamped);
        float x = layout.getPrimaryHorizontal(clamped);
        int y = layout.getLineBottom(line);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        return new int[]{
                location[0] + anchor.getTotalPaddingLeft() - anchor.getScrollX() + Math.round(x),
                location[1] + anchor.getTotalPaddingTop() - anchor.getScrollY() + y
        };
    }

    /**
     * Converts raw screen coordinates into the view's own coordinates, which getOffsetForPosition
     * expects.
     */
    static int offsetForScreen(TextView anchor, float rawX, float rawY) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        return anchor.getOffsetForPosition(rawX - location[0], rawY - location[1]);
    }

    private static void dismissHandles() {
        dismissHandle(sHandleA);
        dismissHandle(sHandleB);
        sHandleA = null;
        sHandleB = null;
    }

    private static void dismissHandle(HandleState state) {
        if (state == null || state.popup == null) {
            return;
        }
        PopupWindow popup = state.popup;
        // The reference is cleared before dismissing, so a second call does nothing; exceptions
        // thrown while dismissing are swallowed.
        state.popup = null;
        if (popup.isShowing()) {
            try {
                popup.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    private static int handleSizePx(Context context) {
        try {
            return context.getResources().getDimensionPixelSize(R.dimen.rc_text_select_handle_size);
        } catch (Exception e) {
            // Falls back to 24dp when the dimension resource cannot be read.
            return Math.round(24f * context.getResources().getDisplayMetrics().density);
        }
    }

    private static TextView findFirstMessageTextView(View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (isSelectableMessageText(child)) {
                int id = child.getId();
                if (id == R.id.rc_text || id == R.id.rc_msg_tv_reference_send_content) {
                    return (TextView) child;
                }
            }
            TextView found = findFirstMessageTextView(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Only visible TextViews with non-empty text can hold a selection.
     */
    private static boolean isSelectableMessageText(View view) {
        return view instanceof TextView && view.getVisibility() == View.VISIBLE
                && !TextUtils.isEmpty(((TextView) view).getText());
    }

    private static int resolveHighlightColor(TextView textView) {
        try {
            return textView.getResources().getColor(R.color.rc_message_text_selection_highlight);
        } catch (Exception e) {
            return FALLBACK_HIGHLIGHT;
        }
    }

    /**
     * Popup X for the left (start) handle: the popup's right edge lies on the given X,
     * so the handle hangs entirely to the left of the boundary.
     */
    static int leftHandlePopupX(int hotspotX, int width) {
        return hotspotX - width;
    }

    /**
     * Popup X for the right (end) handle: the popup's left edge lies on the given X,
     * so the handle hangs entirely to the right of the boundary.
     */
    static int rightHandlePopupX(int hotspotX) {
        return hotspotX;
    }

    /**
     * A dedicated subclass, so the selection highlight can be found and removed without touching
     * other BackgroundColorSpans.
     */
    static final class SelectionHighlightSpan extends BackgroundColorSpan {
        SelectionHighlightSpan(int color) {
            super(color);
        }
    }

    /**
     * One draggable handle: its window, its image and the text offset it marks.
     */
    private static final class HandleState {
        PopupWindow popup;
        ImageView view;
        int offset;
    }

    private static final class HandleTouchListener implements View.OnTouchListener {
        private final HandleState self;
        /**
         * Distance from the finger to the handle's hotspot at touch-down, kept for the whole drag
         * so the handle does not jump under the finger.
         */
        private float downDx;
        private float downDy;

        HandleTouchListener(HandleState s) {
            this.self = s;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            TextView anchor = sSelectedTextView;
            // Without an active selection, the touch is not consumed.
            if (anchor == null) {
                return false;
            }
            switch (event.getActionMasked()) {
                // The hotspot is taken one pixel above the line bottom, so that during moves the
                // looked-up point stays inside the handle's line rather than on the boundary below
                // it. Without a layout, the previous deltas are kept.
                case MotionEvent.ACTION_DOWN:
                    if (anchor.getLayout() != null) {
                        int[] hotspot = hotspotForOffset(anchor, self.offset);
                        downDx = event.getRawX() - hotspot[0];
                        downDy = event.getRawY() - (hotspot[1] - 1);
                    }
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Each move recomputes this handle's offset, then reapplies the whole range,
                    // the highlight and both handle positions.
                    self.offset = offsetForScreen(anchor, event.getRawX() - downDx,
                            event.getRawY() - downDy);
                    applyRangeFromHandles(anchor);
                    break;
                default:
                    break;
            }
            // Consuming the gesture keeps the rest of its events coming to this handle.
            return true;
        }
    }
}
