/*
 * Dialog that asks the user to open a system settings page (app info, location settings or
 * all-files access) and is created through its Builder. The constructor resolves all defaults once
 * into final fields. onCreate styles the window, fills the texts, shows either a looping muted
 * video or a static or APNG image, and wires the two buttons. The settings button launches the
 * chosen page and then dismisses. dismiss stops any video playback.
 */
package com.jalrinor.fire.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.jalrinor.fire.R;

public class LocationPermissionDialog extends AlertDialog {
    private final Activity activity;
    private final boolean gpsDisabled;
    private final String titleText;
    private final String descriptionText;
    private final SettingsAction settingsAction;
    private final int imageResId;
    private final int videoResId;
    private final boolean useApng;
    private final boolean useVideo;
    /**
     * Kept as a field so dismiss can stop playback; it stays null until onCreate runs.
     */
    private VideoView videoView;

    // 设置动作枚举
    public enum SettingsAction {
        APP_INFO,          // 打开应用信息页
        LOCATION_SETTINGS, // 打开位置设置页
        MANAGE_ALL_FILES   // 管理所有文件访问权限
    }


    /**
     * Defaults resolve in two passes: GPS-specific values fill only unset fields when gpsDisabled,
     * then generic fallbacks fill anything still null. With gpsDisabled and only a title set, the
     * title is kept, the action becomes LOCATION_SETTINGS and the GPS description is used. With
     * nothing set and gpsDisabled false, the result is APP_INFO with the generic title and
     * description.
     */
    private LocationPermissionDialog(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.gpsDisabled = builder.gpsDisabled;
        String title = builder.titleText;
        String desc = builder.descriptionText;
        SettingsAction action = builder.settingsAction;
        int image = builder.imageResId;
        int video = builder.videoResId;
        boolean apng = builder.useApng;
        boolean vid = builder.useVideo;

        // 确定动作和文本
        if (gpsDisabled) {
            action = action != null ? action : SettingsAction.LOCATION_SETTINGS;
            title = title != null ? title : "GPS定位服务未开启";
            desc = desc != null ? desc : "请开启GPS以获得更精确的定位";
        }

        // 确保非空
        action = action != null ? action : SettingsAction.APP_INFO;
        desc = desc != null ? desc : "用于提供精确的定位服务";
        // The Builder already defaults to dialog_img, so this fallback applies only when 0 is
        // passed explicitly. videoResId is kept as given, and 0 means no video.
        image = image != 0 ? image : R.drawable.dialog_img;

        this.titleText = title != null ? title : "允许访问你的位置?";
        this.descriptionText = desc;
        this.settingsAction = action;
        this.imageResId = image;
        this.videoResId = video;
        this.useApng = apng;
        this.useVideo = vid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_location_permission);
        setCancelable(true);
        // All window styling is skipped if the dialog has no window.
        if (getWindow() != null) {
            // 设置窗口属性，使其背景透明并提供模糊效果
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 设置窗口大小
            getWindow().setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // 设置窗口模糊效果
            getWindow().setDimAmount(0.6f); // 背后窗口变暗
            // The 0.6 dim is applied on every API level, so older devices still get a darkened
            // background without blur.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            // 设置背景模糊（Android 12+）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The blur flag and a radius of 20 are added only on API 31 (S) and later.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                getWindow().getAttributes().setBlurBehindRadius(20); // 模糊半径
            }
        }

        // 初始化视图
        ImageButton closeButton = findViewById(R.id.btn_close);
        AppCompatButton goSettingsButton = findViewById(R.id.btn_go_settings);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvDescription = findViewById(R.id.tv_description);
        ImageView mapPreview = findViewById(R.id.iv_map_preview);
        videoView = findViewById(R.id.video_preview);

        // 设置文本
        tvTitle.setText(titleText);
        tvDescription.setText(descriptionText);

        // 设置媒体内容
        if (useVideo && videoResId != 0 && videoView != null) {
            // 使用视频
            mapPreview.setVisibility(View.GONE);
            // The video branch needs all three conditions: useVideo, a nonzero videoResId and a
            // video view in the layout. Otherwise the image branch runs.
            videoView.setVisibility(View.VISIBLE);

            // An android.resource URI addresses the raw resource by package name and numeric id.
            Uri videoUri = Uri.parse("android.resource://" + activity.getPackageName() + "/" + videoResId);
            videoView.setVideoURI(videoUri);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Looping and zero volume on both channels are set once the player is
                    // prepared, before it starts.
                    mp.setLooping(true);
                    // 禁止音频
                    mp.setVolume(0f, 0f);
                    mp.start();
                }
            });
            // Requests playback now; the prepared listener also starts the player once it is
            // ready.
            videoView.start();
        } else if (mapPreview != null) {
            // 使用图片
            videoView.setVisibility(View.GONE);
            mapPreview.setVisibility(View.VISIBLE);

            if (useApng) {
                // The APNG is decoded from the same image resource and started so it animates;
                // otherwise the image stays static.
                APNGDrawable apngDrawable = APNGDrawable.fromResource(activity, imageResId);
                mapPreview.setImageDrawable(apngDrawable);
                apngDrawable.start();
            } else {
                mapPreview.setImageResource(imageResId);
            }
        }

        // 设置按钮点击事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        goSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings page is launched before dismiss, which also stops any video.
                openSettingsByAction();
                dismiss();
            }
        });
    }

    /**
     * 根据动作类型打开相应设置
     */
    private void openSettingsByAction() {
        // A null action opens the app info page, the same as APP_INFO and the default case.
        if (settingsAction == null) {
            openAppSettings();
            return;
        }

        switch (settingsAction) {
            case LOCATION_SETTINGS:
                openLocationSettings();
                break;

            case MANAGE_ALL_FILES:
                openAllFilesAccessSettings();
                break;

            case APP_INFO:
            default:
                openAppSettings();
                break;
        }
    }

    /**
     * 打开应用信息页面
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI scopes the details page to this app.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * 打开所有文件访问权限管理
     */
    private void openAllFilesAccessSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // If no activity handles the all-files intent, it falls back to the app info page; the
        // other launches are not wrapped this way.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 降级到应用设置
            openAppSettings();
        }
    }

    /**
     * 打开位置设置
     */
    private void openLocationSettings() {
        // Opens the general location page, with no package data attached.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // 释放视频资源
        if (videoView != null) {
            // Skipped when onCreate never ran, because videoView is still null then.
            videoView.stopPlayback();
        }
        super.dismiss();
    }

    // 构建者类
    public static final class Builder {
        /**
         * Used both as the dialog context and to launch settings; it must be set before build.
         */
        private Activity activity;
        private boolean gpsDisabled = false;
        private String titleText;
        private String descriptionText;
        /**
         * Image resource used by default; useVideo defaults to false, so an image is shown unless
         * video is enabled with a nonzero id.
         */
        private int imageResId = R.drawable.dialog_img;
        private int videoResId = 0; // 默认为0（不使用视频）
        private boolean useApng = false;
        private boolean useVideo = false; // 默认使用图片
        private SettingsAction settingsAction;

        public Builder() {
        }

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder gpsDisabled(boolean gpsDisabled) {
            this.gpsDisabled = gpsDisabled;
            return this;
        }

        public Builder titleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder descriptionText(String descriptionText) {
            this.descriptionText = descriptionText;
            return this;
        }

        public Builder imageResId(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        public Builder videoResId(int videoResId) {
            this.videoResId = videoResId;
            return this;
        }

        public Builder useApng(boolean useApng) {
            this.useApng = useApng;
            return this;
        }

        public Builder useVideo(boolean useVideo) {
            this.useVideo = useVideo;
            return this;
        }

        public Builder settingsAction(SettingsAction settingsAction) {
            this.settingsAction = settingsAction;
            return this;
        }

        /**
         * The constructor reads the builder's values once, so later builder calls do not change a
         * dialog that is already built.
         */
        public LocationPermissionDialog build() {
            return new LocationPermissionDialog(this);
        }

    }
}
