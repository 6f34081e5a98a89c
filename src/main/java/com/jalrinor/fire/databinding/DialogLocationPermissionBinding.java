/*
 * Wraps the location-permission dialog layout so callers reach its close button, settings button,
 * map image, two text views and video view through typed final fields rather than id lookups. Both
 * inflate overloads end in bind, which resolves each child by id in a fixed order and passes the
 * results to the private constructor. The layout root must be a FrameLayout and all six ids must
 * be present, or bind throws.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class DialogLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton btnGoSettings;

  @NonNull
  public final ImageView ivMapPreview;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoPreview;

  private DialogLocationPermissionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnClose, @NonNull AppCompatButton btnGoSettings,
      @NonNull ImageView ivMapPreview, @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull VideoView videoPreview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoSettings = btnGoSettings;
    this.ivMapPreview = ivMapPreview;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.videoPreview = videoPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach hard-coded to false and adds the view by hand below, so bind gets the
    // layout's own root rather than the parent that inflate returns when attaching; passing
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed;
    // e.g. if tv_title is absent the block exits there and the message names tv_title, even though
    // the four views before it were found.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_go_settings;
      AppCompatButton btnGoSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoSettings == null) {
        break missingId;
      }

      id = R.id.iv_map_preview;
      ImageView ivMapPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivMapPreview == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_preview;
      VideoView videoPreview = ViewBindings.findChildViewById(rootView, id);
      if (videoPreview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout, after all six children
      // were found.
      return new DialogLocationPermissionBinding((FrameLayout) rootView, btnClose, btnGoSettings,
          ivMapPreview, tvDescription, tvTitle, videoPreview);
    }
    // getResourceName returns a name of the form package:id/entry, so the exception message names
    // the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
