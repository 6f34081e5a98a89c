/*
 * Maps the activity_enter_team layout onto typed fields: a back image, two AppCompatButtons, a
 * title bar and the tvQrReslt text, under a RelativeLayout root. Creation flows through inflate
 * into bind, or straight into bind for a view that already exists. bind fails fast with the
 * resource name of the first absent id, so a built binding never holds a null field.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivityEnterTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatButton btnQrCode;

  @NonNull
  public final AppCompatButton btnSelectPic;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvQrReslt;

  private ActivityEnterTeamBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton btnQrCode, @NonNull AppCompatButton btnSelectPic,
      @NonNull RelativeLayout title, @NonNull TextView tvQrReslt) {
    this.rootView = rootView;
    this.back = back;
    this.btnQrCode = btnQrCode;
    this.btnSelectPic = btnSelectPic;
    this.title = title;
    this.tvQrReslt = tvQrReslt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot false makes inflate return the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_enter_team, parent, false);
    // Here parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_qr_code;
      AppCompatButton btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.btn_select_pic;
      AppCompatButton btnSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPic == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last, so a layout missing only tv_qr_reslt passes the four earlier lookups and
      // then reports this id.
      id = R.id.tv_qr_reslt;
      TextView tvQrReslt = ViewBindings.findChildViewById(rootView, id);
      if (tvQrReslt == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout; any other root type throws ClassCastException.
      return new ActivityEnterTeamBinding((RelativeLayout) rootView, back, btnQrCode, btnSelectPic,
          title, tvQrReslt);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
