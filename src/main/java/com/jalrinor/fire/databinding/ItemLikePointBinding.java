/*
 * Wraps the item_like_point layout, a MaterialCardView root holding a LinearLayout and six
 * TextViews, and exposes each as a final field. inflate creates the tree and hands it to bind, and
 * bind can also be called on a tree built elsewhere. bind resolves the seven children one by one
 * and constructs the holder only when every lookup succeeds, so a holder never carries a null
 * view.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalrinor.fire.R;

public final class ItemLikePointBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llShowPic;

  @NonNull
  public final TextView tvPointDate;

  @NonNull
  public final TextView tvPointDescp;

  @NonNull
  public final TextView tvPointGeom;

  @NonNull
  public final TextView tvPointId;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvPointXy;

  private ItemLikePointBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout llShowPic,
      @NonNull TextView tvPointDate, @NonNull TextView tvPointDescp, @NonNull TextView tvPointGeom,
      @NonNull TextView tvPointId, @NonNull TextView tvPointName, @NonNull TextView tvPointXy) {
    this.rootView = rootView;
    this.llShowPic = llShowPic;
    this.tvPointDate = tvPointDate;
    this.tvPointDescp = tvPointDescp;
    this.tvPointGeom = tvPointGeom;
    this.tvPointId = tvPointId;
    this.tvPointName = tvPointName;
    this.tvPointXy = tvPointXy;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikePointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent container, so the caller must add getRoot() to a layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root joins it solely through addView, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_like_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikePointBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_show_pic, tv_point_date, tv_point_descp, tv_point_geom,
    // tv_point_id, tv_point_name, tv_point_xy. The first null breaks out with id still set to that
    // view's id, so if both the date and the name were missing, only the date would be reported.
    missingId: {
      id = R.id.ll_show_pic;
      LinearLayout llShowPic = ViewBindings.findChildViewById(rootView, id);
      if (llShowPic == null) {
        break missingId;
      }

      id = R.id.tv_point_date;
      TextView tvPointDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDate == null) {
        break missingId;
      }

      id = R.id.tv_point_descp;
      TextView tvPointDescp = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDescp == null) {
        break missingId;
      }

      id = R.id.tv_point_geom;
      TextView tvPointGeom = ViewBindings.findChildViewById(rootView, id);
      if (tvPointGeom == null) {
        break missingId;
      }

      id = R.id.tv_point_id;
      TextView tvPointId = ViewBindings.findChildViewById(rootView, id);
      if (tvPointId == null) {
        break missingId;
      }

      id = R.id.tv_point_name;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tv_point_xy;
      TextView tvPointXy = ViewBindings.findChildViewById(rootView, id);
      if (tvPointXy == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ItemLikePointBinding((MaterialCardView) rootView, llShowPic, tvPointDate,
          tvPointDescp, tvPointGeom, tvPointId, tvPointName, tvPointXy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
