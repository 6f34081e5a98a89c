/*
 * Plays a video message full screen in a VideoView, reading a Message and an optional SightMessage
 * or FileMessage from the Intent extras. When the media's local file already exists it plays at
 * once; otherwise it downloads the message through IMCenter and plays the downloaded path, and it
 * closes the screen when neither is possible. All paths are read through resolveMediaContent from
 * the shared message, sightMessage and fileMessage fields, which the download callback refreshes
 * before the path is checked again. Taps toggle playback once videoReady is set, long presses
 * offer saving to the album, and a downward swipe dismisses the screen.
 */
package io.rong.imkit.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.VideoView;

import io.rong.common.FileUtils;
import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.utils.SaveMediaToAlbumHelper;
import io.rong.imkit.utils.ToastUtils;
import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.SwipeDownToDismissLayout;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

/**
 * 使用 {@link VideoView} 播放视频消息，本地没有文件时先下载。
 */
public class SightPlayerActivity extends RongBaseNoActionbarActivity {

    private VideoView videoView;
    private ImageView playButton;
    private LinearLayout loading;
    private CircleProgressView progressView;
    /**
     * Cleared by play() and set in the prepared listener, so taps and drag callbacks leave the
     * player alone until preparation finishes.
     */
    private boolean videoReady;
    /**
     * May be null when the Intent has no "Message" extra; in that case only a local file can be
     * played.
     */
    private Message message;
    private SightMessage sightMessage;
    private FileMessage fileMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.rc_kit_sight_player);

        videoView = findViewById(R.id.rc_kit_sight_video_view);
        playButton = findViewById(R.id.rc_kit_sight_play);
        loading = findViewById(R.id.rc_kit_sight_loading);
        progressView = findViewById(R.id.rc_kit_sight_progress);
        progressView.setGrayPie();

        ImageView close = findViewById(R.id.rc_kit_sight_close);
        close.setOnClickListener(v -> finish());
        // The close button is passed in so the swipe callback can hide it while dragging and show
        // it again afterwards.
        bindSwipeDownToDismiss(close);

        View touchLayer = findViewById(R.id.rc_kit_sight_touch_layer);
        touchLayer.setOnClickListener(v -> togglePlayback());
        // Returning true consumes the long press, so the click listener does not also toggle
        // playback; the dialog is posted so it opens after this touch event is handled.
        touchLayer.setOnLongClickListener(v -> {
            v.post(this::showSaveVideoDialog);
            return true;
        });

        // 从 Intent 中获取消息
        message = getIntent().getParcelableExtra("Message");
        sightMessage = getIntent().getParcelableExtra("SightMessage");
        fileMessage = getIntent().getParcelableExtra("FileMessage");
        // Attaching the payload lets resolveMediaContent read it through message.getContent();
        // when both extras are present, the sight payload wins.
        if (message != null && sightMessage != null) {
            message.setContent(sightMessage);
        } else if (message != null && fileMessage != null) {
            message.setContent(fileMessage);
        }

        Uri localPath = resolveLocalPath();
        Uri mediaUrl = resolveMediaUrl();
        
        Log.i("CsrIM", "打开视频播放 localPath=" + localPath + " mediaUrl=" + mediaUrl);
        
        // 检查本地是否有文件
        if (FileUtils.isFileExistsWithUri(this, localPath)) {
            play(localPath);
        } else if (message != null) {
            // 本地没有文件但有消息，开始下载
            downloadThenPlay();
        } else {
            Log.e("CsrIM", "打开视频失败，本地没有文件且没有消息可下载");
            ToastUtils.show(this, "无法播放视频", Toast.LENGTH_SHORT);
            finish();
        }
    }

    /** 优先使用消息体中的 localPath */
    private Uri resolveLocalPath() {
        MediaMessageContent media = resolveMediaContent();
        return media == null ? null : media.getLocalPath();
    }

    private Uri resolveMediaUrl() {
        MediaMessageContent media = resolveMediaContent();
        return media == null ? null : media.getMediaUrl();
    }

    /**
     * The order is the message content if it is media, then sightMessage, then fileMessage, which
     * may be null. For example, a message holding text content with a sightMessage extra returns
     * sightMessage.
     */
    private MediaMessageContent resolveMediaContent() {
        if (message != null && message.getContent() instanceof MediaMessageContent) {
            return (MediaMessageContent) message.getContent();
        }
        if (sightMessage != null) {
            return sightMessage;
        }
        return fileMessage;
    }

    /**
     * Only reached when message is non-null. The progress circle is reset to 0 and shown over the
     * video area until a callback hides it or finishes the screen.
     */
    private void downloadThenPlay() {
        loading.setVisibility(View.VISIBLE);
        progressView.setProgress(0, true);
        
        Log.i("CsrIM", "开始下载视频 messageId=" + message.getMessageId());
        
        IMCenter.getInstance()
                .downloadMediaMessage(
                        message,
                        new IRongCallback.IDownloadMediaMessageCallback() {
                            @Override
                            public void onSuccess(Message msg) {
                                loading.setVisibility(View.GONE);
                                // A null msg keeps the previous message. Otherwise the refreshed
                                // content replaces the matching field, so resolveLocalPath below
                                // sees the downloaded path.
                                if (msg != null) {
                                    message = msg;
                                    if (message.getContent() instanceof SightMessage) {
                                        sightMessage = (SightMessage) message.getContent();
                                    } else if (message.getContent() instanceof FileMessage) {
                                        fileMessage = (FileMessage) message.getContent();
                                    }
                                }
                                
                                // 再次检查文件是否存在
                                Uri path = resolveLocalPath();
                                Log.i("CsrIM", "视频下载成功 localPath=" + path);
                                // The download reporting success does not guarantee a readable
                                // file, so existence is checked again before playing.
                                if (FileUtils.isFileExistsWithUri(SightPlayerActivity.this, path)) {
                                    play(path);
                                } else {
                                    Log.e("CsrIM", "视频下载成功但本地文件不存在 localPath=" + path);
                                    ToastUtils.show(SightPlayerActivity.this, "无法播放视频", Toast.LENGTH_SHORT);
                                    finish();
                                }
                            }

                            @Override
                            public void onProgress(Message msg, int progress) {
                                progressView.setProgress(progress, true);
                            }

                            @Override
                            public void onError(Message msg, RongIMClient.ErrorCode code) {
                                Log.e("CsrIM", "视频下载失败 errorCode=" + code);
                                ToastUtils.show(SightPlayerActivity.this, "视频下载失败", Toast.LENGTH_SHORT);
                                finish();
                            }

                            @Override
                            public void onCanceled(Message msg) {
                                Log.w("CsrIM", "视频下载已取消");
                                finish();
                            }
                        });
    }

    /** 就绪前保持黑底，开始渲染后改为透明背景。 */
    private void play(Uri localPath) {
        loading.setVisibility(View.GONE);
        // Listeners are registered before setVideoURI so that the prepared and error callbacks of
        // this source are not missed.
        videoReady = false;
        hidePlayButton();
        videoView.setBackgroundColor(Color.BLACK);
        videoView.setMediaController(null);
        videoView.setOnPreparedListener(mp -> {
            videoReady = true;
            videoView.setBackgroundColor(Color.TRANSPARENT);
            // The background is cleared again when the first frame renders, in case preparation
            // completed before anything was drawn.
            mp.setOnInfoListener((mp2, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                    return true;
                }
                return false;
            });
        });
        videoView.setOnCompletionListener(mp -> {
            // Rewinding lets the next tap's start() replay from the beginning; videoReady stays
            // true, so taps keep working after completion.
            videoView.seekTo(0);
            showPlayButton();
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            Log.e("CsrIM", "VideoView播放失败 what=" + what + " extra=" + extra + " uri=" + localPath);
            ToastUtils.show(this, "无法播放视频", Toast.LENGTH_SHORT);
            // Returning true marks the error as handled, so VideoView shows no dialog of its own
            // and does not fire the completion listener. The screen stays open with only the
            // toast.
            return true;
        });
        
        Log.i("CsrIM", "开始播放视频 uri=" + localPath);
        videoView.setVideoURI(localPath);
        videoView.start();
    }

    private void togglePlayback() {
        // A tap before preparation does nothing, so start() is never called on a source that is
        // not ready.
        if (videoView == null || !videoReady) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
            showPlayButton();
        } else {
            hidePlayButton();
            videoView.start();
        }
    }

    private void showPlayButton() {
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    private void hidePlayButton() {
        if (playButton != null) {
            playButton.setVisibility(View.GONE);
        }
    }

    private void bindSwipeDownToDismiss(ImageView close) {
        SwipeDownToDismissLayout swipe = findViewById(R.id.rc_swipe_dismiss);
        if (swipe == null) {
            return;
        }
        swipe.setCallback(new SwipeDownToDismissLayout.Callback() {
            @Override
            public void onDismissed() {
                finish();
                // The exit animation is removed because the swipe gesture has already moved the
                // content off screen.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onDragStateChanged(boolean dragging) {
                if (dragging) {
                    // Playback pauses while the user drags. On release, the play button appears
                    // only if the video is paused; playback does not resume by itself.
                    if (videoView != null && videoReady && videoView.isPlaying()) {
                        videoView.pause();
                    }
                    close.setVisibility(View.GONE);
                    hidePlayButton();
                } else {
                    close.setVisibility(View.VISIBLE);
                    if (videoView != null && videoReady && !videoView.isPlaying()) {
                        showPlayButton();
                    }
                }
            }

            @Override
            public boolean canSwipeDown() {
                return true;
            }
        });
    }

    private boolean showSaveVideoDialog() {
        Uri localPath = resolveLocalPath();
        // Saving is offered when a local file exists or a message is present. A present message is
        // preferred, and the local path is used only without one. The result is always true and is
        // ignored by the posted call.
        if ((localPath != null && FileUtils.isFileExistsWithUri(this, localPath)) || message != null) {
            final String[] items = new String[] {getString(R.string.rc_save_video)};
            OptionsPopupDialog.newInstance(this, items)
                    .setOptionsPopupDialogListener(
                            which -> {
                                if (which == 0) {
                                    if (message != null) {
                                        SaveMediaToAlbumHelper.save(SightPlayerActivity.this, message);
                                    } else {
                                        SaveMediaToAlbumHelper.saveUri(SightPlayerActivity.this, localPath, true);
                                    }
                                }
                            })
                    .show();
            return true;
        }
        // Reached only with no message and no existing local file.
        ToastUtils.show(this, getString(R.string.rc_src_file_not_found), Toast.LENGTH_SHORT);
        return true;
    }

    @Override
    protected void onPause() {
        // Playback is paused rather than stopped, and the play button is shown, so the user
        // resumes manually on return.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            showPlayButton();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // stopPlayback releases the player held by the VideoView before the activity is torn
            // down.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
