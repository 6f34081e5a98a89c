/*
 * Tracks one downward swipe from raw touch coordinates and decides whether to dismiss or reset.
 * Callers feed onDown, then onMove for each move, then onUp or cancel. onMove starts dragging only
 * once downward travel passes the slop and is at least the horizontal travel, and it re-bases the
 * origin there so translation starts at zero. Between calls, callers read translation, scale and
 * background alpha from the getters.
 */
package io.rong.imkit.widget;

/** Direction-specific state machine for the swipe-down-to-dismiss gesture. */
public class SwipeDownToDismissHelper {

    public static final int RESULT_NONE = 0;
    public static final int RESULT_RESET = 1;
    public static final int RESULT_DISMISS = 2;

    static final float DISMISS_DISTANCE_FRACTION = 0.18f;
    static final float MIN_CONTENT_SCALE = 0.5f;

    private final float touchSlop;
    private final float dismissVelocityY;

    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;
    private float translationX;
    private float translationY;

    public SwipeDownToDismissHelper(float touchSlop, float dismissVelocityY) {
        // Slop is clamped to at least 1 and the fling threshold to at least the slop, so a zero
        // configuration cannot turn every tiny move into a swipe.
        this.touchSlop = Math.max(1f, touchSlop);
        this.dismissVelocityY = Math.max(this.touchSlop, dismissVelocityY);
    }

    public void onDown(float x, float y) {
        tracking = true;
        dragging = false;
        downX = x;
        downY = y;
        translationX = 0f;
        translationY = 0f;
    }

    public boolean onMove(float x, float y, boolean canStartSwipe) {
        if (!tracking) return dragging;

        if (dragging) {
            translationX = x - downX;
            // Only downward travel counts: pulling back above the re-based origin pins
            // translationY at 0, while X follows freely.
            translationY = Math.max(0f, y - downY);
            return true;
        }

        float dx = x - downX;
        float dy = y - downY;
        // A mostly horizontal move past the slop ends tracking for the rest of the gesture, so
        // later moves return early with false.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            tracking = false;
            return false;
        }

        if (dy > touchSlop && dy >= Math.abs(dx)) {
            if (canStartSwipe) {
                dragging = true;
                downX = x;
                downY = y;
                translationX = 0f;
                translationY = 0f;
                return true;
            }
        }
        return false;
    }

    public int onUp(float velocityY, int viewHeight) {
        if (!dragging) {
            cancel();
            return RESULT_NONE;
        }
        int safeHeight = Math.max(1, viewHeight);
        // Dismiss when pulled past 18% of the height (180 px on a 1000 px view), or when flung
        // faster than the threshold after travelling beyond the slop.
        boolean shouldDismiss =
                translationY > safeHeight * DISMISS_DISTANCE_FRACTION
                        || (velocityY > dismissVelocityY && translationY > touchSlop);
        int result = shouldDismiss ? RESULT_DISMISS : RESULT_RESET;
        tracking = false;
        dragging = false;
        return result;
    }

    public void cancel() {
        tracking = false;
        dragging = false;
        translationX = 0f;
        translationY = 0f;
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isTracking() {
        return tracking;
    }

    public float getTranslationX() {
        return translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public float getScale(int viewHeight) {
        float progress = dragPercent(viewHeight);
        return Math.max(MIN_CONTENT_SCALE, 1f - progress * (1f - MIN_CONTENT_SCALE));
    }

    public float getBackgroundAlpha(int viewHeight) {
        return 1f - dragPercent(viewHeight);
    }

    private float dragPercent(int viewHeight) {
        int safeHeight = Math.max(1, viewHeight);
        // Progress reaches 1 at half the height: with height 1000 and translationY 250 it is 0.5,
        // which gives scale 0.75 and alpha 0.5.
        return Math.min(1f, translationY / Math.max(1f, safeHeight * 0.5f));
    }
}
