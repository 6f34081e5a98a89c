/*
 * Binds the activity_new_login2 layout to typed fields for a FrameLayout screen. The screen holds
 * a login button, a text view that requests a verify code, three edit texts, a check image, a
 * LinearLayout around the invite-code entry, a VideoView and a face image. inflate builds the tree
 * and calls bind. bind finds nine children by id, then takes the root itself as both rootView and
 * main. The object keeps these references once built. A missing child makes bind throw a
 * NullPointerException with that child's resource name. A root that is not a FrameLayout makes it
 * throw ClassCastException.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivityNewLogin2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final TextView btnRequestVerifyCode;

    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout llInviteCode;

    @NonNull
    public final VideoView loginBgVideo;

    @NonNull
    public final ImageView loginFace;

    /**
     * Not a separate child: bind fills it with the root, so main and getRoot() return the same
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout main;

    private ActivityNewLogin2Binding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton btnLogin, @NonNull TextView btnRequestVerifyCode,
            @NonNull EditText etInviteCode, @NonNull EditText etPhone,
            @NonNull EditText etVerifyCode, @NonNull ImageView ivCheck,
            @NonNull LinearLayout llInviteCode, @NonNull VideoView loginBgVideo,
            @NonNull ImageView loginFace, @NonNull FrameLayout main) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnRequestVerifyCode = btnRequestVerifyCode;
        this.etInviteCode = etInviteCode;
        this.etPhone = etPhone;
        this.etVerifyCode = etVerifyCode;
        this.ivCheck = ivCheck;
        this.llInviteCode = llInviteCode;
        this.loginBgVideo = loginBgVideo;
        this.loginFace = loginFace;
        this.main = main;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewLogin2Binding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root without container layout params; the caller must add it to the
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewLogin2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses false so the inflater never attaches the view; attaching is done
        // by hand below, and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_new_login2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewLogin2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Nine lookups run in the order written and stop at the first null; the id left in id at
        // that point is the one reported.
        missingId: {
            id = R.id.btn_login;
            // findChildViewById is generic, so the cast happens at this assignment. A view with
            // this id that is not an AppCompatButton throws ClassCastException here rather than
            // taking the missing-id path.
            AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_request_verify_code;
            TextView btnRequestVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (btnRequestVerifyCode == null) {
                break missingId;
            }

            id = R.id.et_invite_code;
            EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (etInviteCode == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_verify_code;
            EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyCode == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ll_invite_code;
            LinearLayout llInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (llInviteCode == null) {
                break missingId;
            }

            id = R.id.login_bg_video;
            VideoView loginBgVideo = ViewBindings.findChildViewById(rootView, id);
            if (loginBgVideo == null) {
                break missingId;
            }

            id = R.id.login_face;
            ImageView loginFace = ViewBindings.findChildViewById(rootView, id);
            if (loginFace == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed, so a root of the wrong type is noticed
            // only once every child was found.
            FrameLayout main = (FrameLayout) rootView;

            // Arguments are matched by position. Several of them share a type (three EditText, two
            // ImageView), so swapping two such arguments still compiles but binds the wrong view
            // to a field.
            return new ActivityNewLogin2Binding((FrameLayout) rootView, btnLogin,
                    btnRequestVerifyCode, etInviteCode, etPhone, etVerifyCode, ivCheck,
                    llInviteCode, loginBgVideo, loginFace, main);
        }
        // Runs only after a break, when id holds the id of the first missing view. getResourceName
        // gives its full package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
