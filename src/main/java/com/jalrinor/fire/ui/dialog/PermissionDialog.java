/*
 * Non-cancelable dialog that explains why a permission is needed, with agree and refuse buttons
 * forwarding to an optional PermissonCallback. The message is chosen from the permission string
 * set on the Builder. Besides manifest permission names, this string accepts the keys
 * "GPS_DISABLED" and "MANAGE_ALL_FILES".
 */
package com.jalrinor.fire.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrinor.fire.R;

public class PermissionDialog extends AlertDialog {
    private final Activity activity;
    private final PermissonCallback callback;
    private final String permission;

    private PermissionDialog(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.callback = builder.callback;
        this.permission = builder.permission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_version);
        // Back presses and outside touches do not close it, so it closes only through one of the
        // two buttons.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button refuseButton = findViewById(R.id.refuse);
        Button agreeButton = findViewById(R.id.agree);
        // 设置按钮点击事件
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuse dismisses before calling back, while agree calls back before dismissing;
                // a null callback skips the call either way.
                dismiss();
                if (callback != null) {
                    callback.onRefuse();
                }
            }
        });
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onAgree();
                }
                dismiss();
            }
        });
        initContentTv();
    }

    private void initContentTv() {
        TextView tvTitle = findViewById(R.id.title);
        TextView content = findViewById(R.id.content);
        // Only the content text is set from the permission; the title keeps its layout text.
        content.setText(getText());
    }

    private String getText() {
        // 权限名称是permission
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            return "请允许使用存储权限，以便保存标点和线段数据";
        }
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return "请允许使用相册权限，以便导入二维码图片";
        }
        // Reading external storage and reading media images share the same album message.
        if (Manifest.permission.READ_MEDIA_IMAGES.equals(permission)) {
            return "请允许使用相册权限，以便导入二维码图片";
        }
        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
            return "请允许定位权限，用于定位您当前的位置";
        }
        if (Manifest.permission.CAMERA.equals(permission)) {
            return "请允许使用相机权限，用于获取相机实景";
        }
        if ("GPS_DISABLED".equals(permission)) {
            return "定位服务未开启，请开启GPS以获得更精确的定位";
        }
        if ("MANAGE_ALL_FILES".equals(permission)) {
            return "请开启文件访问权限，以便保存标点和线段数据";
        }
        // Any unlisted permission shows an empty message.
        return "";
    }

    @Override
    public void show() {
        super.show();
    }

    // 构建者类
    public static final class Builder {
        private Activity activity;
        private PermissonCallback callback;
        private String permission;

        public Builder() {
        }

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder callback(PermissonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder permission(String permission) {
            this.permission = permission;
            return this;
        }

        /**
         * The dialog copies the builder's values at construction; activity must be set, as it is
         * the dialog's context.
         */
        public PermissionDialog build() {
            return new PermissionDialog(this);
        }

    }
}
