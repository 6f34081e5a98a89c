/*
 * Binds the item_map_layer_check layout: a RelativeLayout root containing a CheckBox, a TextView
 * and an ImageView. inflate creates the tree and passes it to bind, which looks the three children
 * up by id and constructs the holder only once all are found. rlItem and getRoot() return the same
 * root object.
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

public final class ItemMapLayerCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox lyrCbItem;

  @NonNull
  public final TextView lyrCbTv;

  @NonNull
  public final ImageView lyrImgvItem;

  /**
   * Same object as rootView; bind sets it from the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout rlItem;

  private ItemMapLayerCheckBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox lyrCbItem,
      @NonNull TextView lyrCbTv, @NonNull ImageView lyrImgvItem,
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
  public static ItemMapLayerCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapLayerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attaching happens through addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_map_layer_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapLayerCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break id identifies the first child not found, checked in
    // the order lyr_cb__item, lyr_cb_tv, lyr_imgv_item.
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

      // No lookup is needed for rlItem because it is the root; a root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new ItemMapLayerCheckBinding((RelativeLayout) rootView, lyrCbItem, lyrCbTv,
          lyrImgvItem, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
