/*
 * Binds the item_search layout: a LinearLayout root that contains another LinearLayout, an
 * ImageView and two TextViews. inflate creates the tree and passes it to bind, which finds the
 * four children by id and builds the immutable holder only when every one exists. A missing child
 * ends in a NullPointerException naming its resource.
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

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout historyResult;

  @NonNull
  public final ImageView recycleViewIv;

  @NonNull
  public final TextView recycleViewTv;

  @NonNull
  public final TextView recycleViewTv2;

  private ItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyResult, @NonNull ImageView recycleViewIv,
      @NonNull TextView recycleViewTv, @NonNull TextView recycleViewTv2) {
    this.rootView = rootView;
    this.historyResult = historyResult;
    this.recycleViewIv = recycleViewIv;
    this.recycleViewTv = recycleViewTv;
    this.recycleViewTv2 = recycleViewTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout parameters; when attachToParent is true, addView
    // attaches the root, and a null parent makes that call throw.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view, checked in the order history_result, recycle_view_iv,
    // recycle_view_tv, recycle_view_tv2. id is set before each search so that the break reports
    // the right name.
    missingId: {
      id = R.id.history_result;
      LinearLayout historyResult = ViewBindings.findChildViewById(rootView, id);
      if (historyResult == null) {
        break missingId;
      }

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

      id = R.id.recycle_view_tv2;
      TextView recycleViewTv2 = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTv2 == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ItemSearchBinding((LinearLayout) rootView, historyResult, recycleViewIv,
          recycleViewTv, recycleViewTv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
