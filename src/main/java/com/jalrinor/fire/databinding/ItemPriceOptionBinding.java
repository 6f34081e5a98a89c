/*
 * Binds the item_price_option layout: a FrameLayout root with an ImageView and three TextViews,
 * each kept as a final field for callers to fill in. inflate builds the tree and calls bind, and
 * bind can also wrap a tree inflated elsewhere. bind finds the four children by id in order and
 * constructs the holder only when all are present, so no field is ever null.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ItemPriceOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  private ItemPriceOptionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivType,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately lets the root take layout
    // parameters from parent while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.item_price_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceOptionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is ivType, tvOriginalPrice, tvPrice, tvType. For example, a layout missing
    // only tvPrice passes the first two checks and breaks with id equal to R.id.tvPrice, so the
    // exception message carries that resource name.
    missingId: {
      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemPriceOptionBinding((FrameLayout) rootView, ivType, tvOriginalPrice, tvPrice,
          tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
