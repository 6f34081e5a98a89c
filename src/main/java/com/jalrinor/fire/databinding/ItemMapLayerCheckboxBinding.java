/*
 * Has the same view shape as ItemMapLayerCheckBinding but is bound to the item_map_layer_checkbox
 * layout: a RelativeLayout root with a CheckBox, TextView and ImageView exposed as final fields.
 * inflate builds the tree and calls bind. bind resolves the children by id and throws a
 * NullPointerException carrying the resource name of the first one it cannot find.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ItemMapLayerCheckboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox lyrCbItem;

  @NonNull
  public final TextView lyrCbTv;

  @NonNull
  public final ImageView lyrImgvItem;

  /**
   * Holds the root view again under a second name; bind assigns it by casting rootView rather than
   * by searching for a child.
   */
  @NonNull
  public final RelativeLayout rlItem;

  private ItemMapLayerCheckboxBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox lyrCbItem, @NonNull TextView lyrCbTv, @NonNull ImageView lyrImgvItem,
      @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.lyrCbItem = lyrCbItem;
    this.lyrCbTv = lyrCbTv;
    this.lyrImgvItem = lyrImgvItem;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapLayerCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapLayerCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false so this method controls attachment; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_map_layer_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapLayerCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: if both lyr_cb_tv and lyr_imgv_item are
    // missing, the break happens at lyr_cb_tv and only that name reaches the message.
    missingId: {
      id = R.id.lyr_cb__item;
      CheckBox lyrCbItem = ViewBindings.findChildViewById(rootView, id);
      if (lyrCbItem == null) {
        break missingId;
      }

      id = R.id.lyr_cb_tv;
      TextView lyrCbTv = ViewBindings.findChildViewById(rootView, id);
      if (lyrCbTv == null) {
        break missingId;
      }

      id = R.id.lyr_imgv_item;
      ImageView lyrImgvItem = ViewBindings.findChildViewById(rootView, id);
      if (lyrImgvItem == null) {
        break missingId;
      }

      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new ItemMapLayerCheckboxBinding((RelativeLayout) rootView, lyrCbItem, lyrCbTv,
          lyrImgvItem, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
