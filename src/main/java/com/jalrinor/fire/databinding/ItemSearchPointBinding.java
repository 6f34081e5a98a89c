/*
 * Gives typed access to the item_search_point layout: its LinearLayoutCompat root and seven child
 * views. Both inflate overloads create the view tree and hand its root to bind. bind resolves each
 * child by ID and either builds the holder or throws for the first missing one. Fields are set
 * once in the private constructor and never change, so a holder exists only when every view was
 * found.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ItemSearchPointBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayoutCompat, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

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

  private ItemSearchPointBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llShowPic, @NonNull TextView tvPointDate,
      @NonNull TextView tvPointDescp, @NonNull TextView tvPointGeom, @NonNull TextView tvPointId,
      @NonNull TextView tvPointName, @NonNull TextView tvPointXy) {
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
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because inflating with attach true returns the parent rather than the
    // new root, and bind needs the root. The parent still supplies layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_search_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPointBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // On a failed lookup, break skips the constructor with id still set to the ID that failed. If
    // tv_point_date and tv_point_xy are both absent, the message names tv_point_date because it is
    // checked first.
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

      return new ItemSearchPointBinding((LinearLayoutCompat) rootView, llShowPic, tvPointDate,
          tvPointDescp, tvPointGeom, tvPointId, tvPointName, tvPointXy);
    }
    // getResourceName turns the int ID into a package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
