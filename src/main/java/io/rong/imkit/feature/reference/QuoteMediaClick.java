/*
 * Opens the media behind a quote-panel tap: an image or GIF in its preview activity, a sight in
 * the player, or a voice clip through the shared audio player. tryOpen rejects deleted or recalled
 * quotes first. It then looks for the quoted message among the adapter's rows, in the batch
 * loader's finished results and in the reference message's embedded content, and hands the first
 * media hit to open. When no message is found but the QuoteInfo object name marks media, the
 * message is fetched by uid and opened later on the main thread. Voice playback may itself
 * download the file or fetch the message before playing.
 */
package io.rong.imkit.feature.reference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.common.FileUtils;
import io.rong.imkit.IMCenter;
import io.rong.imkit.activity.GIFPreviewActivity;
import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.activity.SightPlayerActivity;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RongOperationPermissionUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.QuoteInfo;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.List;

/**
 * Opens the quoted media source (image / GIF / sight / voice) for a V2 quote-panel tap.
 */
public final class QuoteMediaClick {

    private QuoteMediaClick() {}

    /**
     * Opens the media source of an already resolved quoted message.
     *
     * @param context the context used to start the viewer.
     * @param quoted the quoted {@link Message} whose content is media.
     * @return {@code true} when the media opener was launched.
     */
    public static boolean openSource(Context context, Message quoted) {
        // Null or non-media content returns false without touching the context; otherwise a fresh
        // UiMessage is built so open can read a progress value for sight playback.
        if (quoted == null || !isMedia(quoted.getContent())) return false;
        open(context, quoted, new UiMessage(quoted), null);
        return true;
    }

    /**
     * Resolves the quoted uid and opens its media source, locating the quoted message in three tiers:
     * {@code siblings} (a ui already in the adapter) → the already-loaded
     * {@link QuoteMessageBatchLoader} cache → {@code ReferenceMessage.referenceContent}. When none
     * yield a message, falls back to a one-shot {@code getMessageByUid} for media quotes.
     *
     * @param context the context used to start the viewer.
     * @param wrappingUi the message whose quote panel was tapped.
     * @param siblings messages currently bound in the adapter (used to locate the quoted message).
     * @param progressListener passed on to the opener; may be null.
     * @return {@code true} when media is available to locally open or fetch, else {@code false}.
     */
    public static boolean tryOpen(
            Context context,
            UiMessage wrappingUi,
            List<UiMessage> siblings,
            IViewProviderListener<UiMessage> progressListener) {
        // A missing wrapper or wrapped message leaves no quote to resolve, so nothing opens.
        if (wrappingUi == null || wrappingUi.getMessage() == null) {
            return false;
        }
        Message wrapping = wrappingUi.getMessage();
        // Deleted / recalled quotes have nothing to open.
        if (isUnavailable(wrapping)) {
            return false;
        }
        // Lookups run in tier order: a row already bound in the adapter keeps its own UiMessage
        // and its progress, while the cache and reference-content tiers run only when the earlier
        // tier produced no message.
        UiMessage quotedUi = findQuotedUi(wrapping, siblings);
        Message media = quotedUi != null ? quotedUi.getMessage() : null;
        if (media == null) {
            media = loadedFromCache(wrapping);
        }
        if (media == null) {
            media = messageFromReferenceContent(wrapping);
        }
        // A located message whose content is not media ends here with false; the uid fetch below
        // runs only when no message was found at all.
        if (media != null && isMedia(media.getContent())) {
            if (quotedUi == null) {
                // Found via cache/referenceContent: synthesize a ui.
                quotedUi = new UiMessage(media);
            }
            open(context, media, quotedUi, progressListener);
            return true;
        }
        // Only a media quote (by objectName) whose source isn't available locally is fetched on tap.
        if (media == null && isMediaObjectName(quotedObjectName(wrapping))) {
            // Example: quoted uid u1 is not among siblings, the cache result is not LOADED and the
            // wrapper holds no ReferenceMessage, but QuoteInfo names RC:SightMsg, so the fetch
            // starts and tryOpen reports true before any message arrives.
            fetchAndOpen(context, quotedUId(wrapping), progressListener);
            return true;
        }
        return false;
    }

    /** Whether the object name denotes an image, GIF, sight or voice message. */
    public static boolean isMediaObjectName(String objectName) {
        // Exact match against the five names listed; null or any other name gives false.
        return "RC:ImgMsg".equals(objectName)
                || "RC:GIFMsg".equals(objectName)
                || "RC:SightMsg".equals(objectName)
                || "RC:HQVCMsg".equals(objectName)
                || "RC:VcMsg".equals(objectName);
    }

    private static boolean isMedia(MessageContent content) {
        // Classifies by runtime type; voice covers both HQVoiceMessage and VoiceMessage through
        // QuoteMediaPreview, and null content is never media.
        return content instanceof ImageMessage
                || content instanceof GIFMessage
                || content instanceof SightMessage
                || QuoteMediaPreview.isVoice(content);
    }

    private static void open(
            Context context,
            Message quotedMessage,
            UiMessage media,
            IViewProviderListener<UiMessage> progressListener) {
        // Dispatches on content type: the image and GIF viewers receive the whole Message, while
        // the sight player also gets the content and the row's progress; content matching no
        // branch is ignored.
        MessageContent content = quotedMessage.getContent();
        if (content instanceof ImageMessage) {
            Intent intent = new Intent(context, PicturePagerActivity.class);
            intent.putExtra("message", quotedMessage);
            start(context, intent);
        } else if (content instanceof GIFMessage) {
            Intent intent = new Intent(context, GIFPreviewActivity.class);
            intent.putExtra("message", quotedMessage);
            start(context, intent);
        } else if (content instanceof SightMessage) {
            // Without media-operation permission the sight player is not started, even though
            // callers have already reported true.
            if (!RongOperationPermissionUtils.isMediaOperationPermit(context)) {
                return;
            }
            Intent intent = new Intent(context, SightPlayerActivity.class);
            intent.putExtra("SightMessage", (SightMessage) content);
            intent.putExtra("Message", quotedMessage);
            intent.putExtra("Progress", media.getProgress());
            start(context, intent);
        } else if (QuoteMediaPreview.isVoice(content)) {
            // allowFetch is true only on this first attempt, which permits one fetch by uid when
            // neither a voice file nor a positive messageId is available.
            playVoice(context, quotedMessage, true);
        }
    }

    /**
     * Plays a local voice file when one exists; otherwise it downloads the file if the message has
     * a messageId above zero, or, when allowed, fetches the message by uid and calls itself once
     * more with allowFetch false. Errors, cancellations and progress are ignored, so an unplayable
     * clip stays silent.
     */
    private static void playVoice(
            Context context,
            Message quotedMessage,
            boolean allowFetch) {
        Uri uri = playableVoiceUri(context, quotedMessage.getContent());
        if (uri != null) {
            startVoice(context, uri);
            return;
        }
        if (quotedMessage.getMessageId() > 0) {
            IMCenter.getInstance()
                    .downloadMediaMessage(
                            quotedMessage,
                            new IRongCallback.IDownloadMediaMessageCallback() {
                                @Override
                                public void onSuccess(Message message) {
                                    // The downloaded message's content is checked first; if it has
                                    // no playable path, the content of the message passed in is
                                    // tried next, and nothing plays when both fail.
                                    Uri downloaded = playableVoiceUri(context, message.getContent());
                                    if (downloaded == null) {
                                        downloaded =
                                                playableVoiceUri(context, quotedMessage.getContent());
                                    }
                                    if (downloaded != null) {
                                        startVoice(context, downloaded);
                                    }
                                }

                                @Override
                                public void onProgress(Message message, int progress) {}

                                @Override
                                public void onCanceled(Message message) {}

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {}
                            });
            return;
        }
        if (allowFetch && !TextUtils.isEmpty(quotedMessage.getUId())) {
            // No persisted messageId to download by: fetch the message by uid, then retry once
            // on the main thread.
            RongCoreClient.getInstance()
                    .getMessageByUid(
                            quotedMessage.getUId(),
                            new IRongCoreCallback.ResultCallback<Message>() {
                                @Override
                                public void onSuccess(Message message) {
                                    if (message != null
                                            && QuoteMediaPreview.isVoice(message.getContent())) {
                                        // Passing false makes this the final attempt: if the
                                        // fetched message still lacks a file and has no positive
                                        // messageId, no further fetch starts.
                                        new Handler(Looper.getMainLooper())
                                                .post(
                                                        () ->
                                                                playVoice(
                                                                        context,
                                                                        message,
                                                                        false));
                                    }
                                }

                                @Override
                                public void onError(IRongCoreEnum.CoreErrorCode e) {}
                            });
        }
    }

    /**
     * Returns the URI only when its file exists. FileUtils is checked first, then the URI path as
     * a plain file; for example, a file URI whose path exists on disk passes the second check even
     * if the first fails.
     */
    private static Uri playableVoiceUri(Context context, MessageContent content) {
        Uri uri = voiceUri(content);
        if (uri == null) {
            return null;
        }
        if (FileUtils.isFileExistsWithUri(context, uri)) {
            return uri;
        }
        String path = uri.getPath();
        return path != null && new File(path).exists() ? uri : null;
    }

    private static Uri voiceUri(MessageContent content) {
        if (content instanceof HQVoiceMessage) {
            return ((HQVoiceMessage) content).getLocalPath();
        }
        if (content instanceof VoiceMessage) {
            return ((VoiceMessage) content).getUri();
        }
        return null;
    }

    /** Stops any current playback; tapping the voice that is already playing only stops it. */
    private static void startVoice(
            Context context,
            Uri uri) {
        // Playback toggles: tapping the clip that is playing stops it and returns, while tapping a
        // different clip stops the current one and starts the new one.
        if (AudioPlayManager.getInstance().isPlaying()) {
            Uri playing = AudioPlayManager.getInstance().getPlayingUri();
            AudioPlayManager.getInstance().stopPlay();
            if (uri.equals(playing)) {
                return;
            }
        }
        // The player receives the application context rather than the caller's, and every listener
        // callback is empty.
        AudioPlayManager.getInstance()
                .startPlay(
                        context.getApplicationContext(),
                        uri,
                        new IAudioPlayListener() {
                            @Override
                            public void onStart(Uri uri) {}

                            @Override
                            public void onStop(Uri uri) {}

                            @Override
                            public void onComplete(Uri uri) {}
                        });
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android rejects the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Fallback when the quoted media message can't be located locally: fetch it by {@code uid},
     * then open it on the main thread.
     */
    private static void fetchAndOpen(
            Context context,
            String quotedUId,
            IViewProviderListener<UiMessage> progressListener) {
        // An empty uid leaves nothing to fetch, so the tap silently does nothing.
        if (TextUtils.isEmpty(quotedUId)) {
            return;
        }
        IRongCoreCallback.ResultCallback<Message> callback =
                new IRongCoreCallback.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        // Only media content is opened, and open is posted to the main looper
                        // instead of running inside the SDK callback, so activity launches and
                        // playback start from the main thread.
                        if (message != null && isMedia(message.getContent())) {
                            new Handler(Looper.getMainLooper())
                                    .post(() -> open(context, message, new UiMessage(message), progressListener));
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                    }
                };
        RongCoreClient.getInstance().getMessageByUid(quotedUId, callback);
    }

    /**
     * For ReferenceMessage content its status alone decides, even if QuoteInfo is also set; a
     * wrapper with neither counts as available.
     */
    private static boolean isUnavailable(Message wrapping) {
        // Reference content carries its own status; other messages consult QuoteInfo.
        if (wrapping.getContent() instanceof ReferenceMessage) {
            ReferenceMessage.ReferenceMessageStatus status =
                    ((ReferenceMessage) wrapping.getContent()).getReferMsgStatus();
            return status == ReferenceMessage.ReferenceMessageStatus.DELETE
                    || status == ReferenceMessage.ReferenceMessageStatus.RECALLED;
        }
        QuoteInfo quoteInfo = wrapping.getQuoteInfo();
        if (quoteInfo == null) {
            return false;
        }
        QuoteInfo.QuoteMessageStatus status = quoteInfo.getQuoteMessageStatus();
        return status == QuoteInfo.QuoteMessageStatus.DELETED
                || status == QuoteInfo.QuoteMessageStatus.RECALLED;
    }

    /**
     * Scans the bound rows in order for the first whose message uid equals the quoted uid,
     * skipping null rows and rows without a message; an empty uid or null list yields null.
     */
    private static UiMessage findQuotedUi(Message wrapping, List<UiMessage> siblings) {
        String quotedUId = quotedUId(wrapping);
        if (TextUtils.isEmpty(quotedUId) || siblings == null) {
            return null;
        }
        for (UiMessage sibling : siblings) {
            if (sibling == null || sibling.getMessage() == null) {
                continue;
            }
            if (quotedUId.equals(sibling.getMessage().getUId())) {
                return sibling;
            }
        }
        return null;
    }

    /**
     * Consulted only when the wrapper carries QuoteInfo, and only a LOADED result supplies a
     * message; any other state falls through to the reference-content tier.
     */
    private static Message loadedFromCache(Message message) {
        if (message.getQuoteInfo() == null) {
            return null;
        }
        QuoteMessageBatchLoader.Result result =
                QuoteMessageBatchLoader.getInstance().getResult(message);
        return result.getState() == QuoteMessageBatchLoader.State.LOADED ? result.getMessage() : null;
    }

    private static Message messageFromReferenceContent(Message message) {
        if (!(message.getContent() instanceof ReferenceMessage)) {
            return null;
        }
        ReferenceMessage reference = (ReferenceMessage) message.getContent();
        MessageContent content = reference.getReferenceContent();
        // A Message is built only when the embedded content is media and the conversation type is
        // set; it copies the wrapper's target id and conversation type and takes the referenced
        // uid, which voice playback can later fetch by.
        if (!isMedia(content) || message.getConversationType() == null) {
            return null;
        }
        Message quoted =
                Message.obtain(message.getTargetId(), message.getConversationType(), content);
        quoted.setUId(reference.getReferMsgUid());
        return quoted;
    }

    /**
     * For ReferenceMessage content the referenced uid is used even when QuoteInfo also has one;
     * other wrappers take QuoteInfo's uid or null.
     */
    private static String quotedUId(Message wrapping) {
        if (wrapping.getContent() instanceof ReferenceMessage) {
            return ((ReferenceMessage) wrapping.getContent()).getReferMsgUid();
        }
        QuoteInfo quoteInfo = wrapping.getQuoteInfo();
        return quoteInfo != null ? quoteInfo.getMessageUId() : null;
    }

    /**
     * Only QuoteInfo supplies the object name, so without QuoteInfo the uid fetch fallback in
     * tryOpen never runs.
     */
    private static String quotedObjectName(Message wrapping) {
        QuoteInfo quoteInfo = wrapping.getQuoteInfo();
        return quoteInfo != null ? quoteInfo.getObjectName() : null;
    }
}
