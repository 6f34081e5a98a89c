// Stand-in for RongCloud's IMKit: message time labels, with a settable time zone and clock.
package io.rong.imkit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class RongDateUtils {

    public interface NowProvider {
        long now();
    }

    private static volatile TimeZone timeZone = TimeZone.getDefault();
    private static volatile NowProvider nowProvider = System::currentTimeMillis;

    private RongDateUtils() {}

    public static void setTimeZone(TimeZone zone) { timeZone = zone == null ? TimeZone.getDefault() : zone; }

    public static void setNowProvider(NowProvider provider) {
        nowProvider = provider == null ? System::currentTimeMillis : provider;
    }

    public static long now() { return nowProvider.now(); }

    /** "HH:mm" today, "昨天 HH:mm" yesterday, "M月d日 HH:mm" this year, else "yyyy年M月d日 HH:mm". */
    public static String formatMessageTime(long time) {
        Calendar now = Calendar.getInstance(timeZone);
        now.setTimeInMillis(now());
        Calendar then = Calendar.getInstance(timeZone);
        then.setTimeInMillis(time);
        String pattern;
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (sameYear && dayDiff == 0) pattern = "HH:mm";
        else if (sameYear && dayDiff == 1) pattern = "昨天 HH:mm";
        else if (sameYear) pattern = "M月d日 HH:mm";
        else pattern = "yyyy年M月d日 HH:mm";
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(timeZone);
        return f.format(new Date(time));
    }
}
