/*
 * Binds the item_share_fan layout's LinearLayout root and its three TextViews into one holder.
 * inflate builds the tree and passes the root to bind. bind finds the amount, date and name views
 * in that order and constructs the holder only when all three exist; otherwise it throws.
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

import com.jalrinor.fire.R;

public final class ItemShareFanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFanAmount;

  @NonNull
  public final TextView tvFanDate;

  @NonNull
  public final TextView tvFanName;

  private ItemShareFanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFanAmount,
      @NonNull TextView tvFanDate, @NonNull TextView tvFanName) {
    this.rootView = rootView;
    this.tvFanAmount = tvFanAmount;
    this.tvFanDate = tvFanDate;
    this.tvFanName = tvFanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareFanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from XML are not turned into layout
    // params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareFanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Lookup order is amount, date, name. If date and name are both missing, id holds tv_fan_date
    // when the break happens, so that is the one reported.
    missingId: {
      id = R.id.tv_fan_amount;
      TextView tvFanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFanAmount == null) {
        break missingId;
      }

      id = R.id.tv_fan_date;
      TextView tvFanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFanDate == null) {
        break missingId;
      }

      id = R.id.tv_fan_name;
      TextView tvFanName = ViewBindings.findChildViewById(rootView, id);
      if (tvFanName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemShareFanBinding((LinearLayout) rootView, tvFanAmount, tvFanDate, tvFanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
