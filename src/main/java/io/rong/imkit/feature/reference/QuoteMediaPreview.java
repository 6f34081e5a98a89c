/*
 * Classifies quoted content as sight or voice and builds what a quote preview shows: a sight
 * thumbnail loaded through Glide into an ImageView, and a voice label made of a tinted play icon
 * and a duration in seconds. The duration helpers feed voiceMark, and the icon tint and the
 * duration text share one grey colour.
 */
package io.rong.imkit.feature.reference;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.R;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.SightMessage;
import io.rong.message.VoiceMessage;

import java.io.File;

/** Media classification and labels for quote previews. */
final class QuoteMediaPreview {

    /**
     * Opaque grey in ARGB form, used for both the icon tint and the duration span.
     */
    private static final int VOICE_QUOTE_COLOR = 0xFF8A8A8A;

    private QuoteMediaPreview() {}

    /** Whether this content should render as a sight quote preview. */
    static boolean isSight(MessageContent content) {
        return content instanceof SightMessage;
    }

    /** Whether this content should render as a voice quote preview. */
    static boolean isVoice(MessageContent content) {
        return content instanceof HQVoiceMessage || content instanceof VoiceMessage;
    }

    /** Thumbnail URI for sight; null for other content. */
    static Uri sightThumbUri(MessageContent content) {
        return content instanceof SightMessage ? ((SightMessage) content).getThumbUri() : null;
    }

    /** Voice duration in seconds (0 when unknown). */
    static int voiceDurationSeconds(MessageContent content) {
        // The duration comes from whichever of the two voice types the content is; any other type
        // reports 0.
        if (content instanceof HQVoiceMessage) {
            return ((HQVoiceMessage) content).getDuration();
        }
        if (content instanceof VoiceMessage) {
            return ((VoiceMessage) content).getDuration();
        }
        return 0;
    }

    static String voiceDurationLabel(int durationSeconds) {
        // Example: 12 gives 12 followed by a double-quote mark; 0 or a negative value gives an
        // empty string, which voiceMark treats as no duration.
        return durationSeconds > 0 ? durationSeconds + "\"" : "";
    }

    /**
     * Voice quote label: a muted play icon plus a muted duration label; falls back to the plain
     * voice text when both are missing.
     */
    static CharSequence voiceMark(Context context, int durationSeconds) {
        SpannableStringBuilder label = new SpannableStringBuilder();
        Drawable iconDrawable = ContextCompat.getDrawable(context, R.drawable.rc_voice_send_play3);
        if (iconDrawable != null) {
            // The drawable is wrapped and mutated before tinting so the tint does not carry over
            // to other users of the same resource.
            Drawable icon = DrawableCompat.wrap(iconDrawable).mutate();
            DrawableCompat.setTintMode(icon, PorterDuff.Mode.SRC_IN);
            DrawableCompat.setTint(icon, VOICE_QUOTE_COLOR);
            int iconSizePx =
                    context.getResources().getDimensionPixelSize(R.dimen.rc_quote_v2_voice_icon_size);
            icon.setBounds(0, 0, iconSizePx, iconSizePx);
            // The object replacement character is a one-character slot over which the ImageSpan
            // draws the icon.
            label.append("\ufffc");
            label.setSpan(new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        String duration = voiceDurationLabel(durationSeconds);
        if (duration.length() > 0) {
            // The colour span starts before the separating space; example: with an icon and 5
            // seconds the label is four characters long and the span covers indices 1 to 4.
            int start = label.length();
            if (label.length() > 0) {
                label.append(" ");
            }
            label.append(duration);
            label.setSpan(
                    new ForegroundColorSpan(VOICE_QUOTE_COLOR),
                    start,
                    label.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The label is empty here only when the icon resource is missing and the duration is not
        // positive.
        if (label.length() == 0) {
            return context.getString(R.string.rc_message_content_voice);
        }
        return label;
    }

    /** Load a sight thumbnail, clearing any prior request so recycled rows cannot show stale media. */
    static void loadThumb(ImageView target, Uri thumbUri, int sizePx, int radiusPx) {
        // With no thumbnail the row is blanked rather than left showing its previous image.
        if (thumbUri == null) {
            Glide.with(target).clear(target);
            target.setImageDrawable(null);
            return;
        }
        Object model = thumbUri;
        // File-scheme URIs with a path are loaded as a File, and other schemes go to Glide as the
        // Uri itself; the image is resized to a sizePx square with corners rounded by radiusPx and
        // no fade animation.
        if ("file".equals(thumbUri.getScheme()) && thumbUri.getPath() != null) {
            model = new File(thumbUri.getPath());
        }
        Glide.with(target)
                .load(model)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusPx)).override(sizePx, sizePx))
                .dontAnimate()
                .into(target);
    }
}
