/*
 * Holds typed references to the views of the item_fav layout: a LinearLayout root with one
 * ImageView and two TextViews. Both inflate overloads create the view tree and pass it to bind.
 * bind looks the children up by id in a fixed order and builds the holder only if all three exist;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ItemFavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recycleViewIv;

  @NonNull
  public final TextView recycleViewTv;

  @NonNull
  public final TextView recycleViewTvDelete;

  private ItemFavBinding(@NonNull LinearLayout rootView, @NonNull ImageView recycleViewIv,
      @NonNull TextView recycleViewTv, @NonNull TextView recycleViewTvDelete) {
    this.rootView = rootView;
    this.recycleViewIv = recycleViewIv;
    this.recycleViewTv = recycleViewTv;
    this.recycleViewTvDelete = recycleViewTvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, but attaching is left to
    // addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the absent view; for
    // example, a missing recycle_view_tv leaves id at R.id.recycle_view_tv.
    missingId: {
      id = R.id.recycle_view_iv;
      ImageView recycleViewIv = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewIv == null) {
        break missingId;
      }

      id = R.id.recycle_view_tv;
      TextView recycleViewTv = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTv == null) {
        break missingId;
      }

      id = R.id.recycle_view_tv_delete;
      TextView recycleViewTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTvDelete == null) {
        break missingId;
      }

      return new ItemFavBinding((LinearLayout) rootView, recycleViewIv, recycleViewTv,
          recycleViewTvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
