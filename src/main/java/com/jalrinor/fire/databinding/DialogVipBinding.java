/*
 * Binds the dialog_vip layout, whose root must be a LinearLayout, to its two ImageView children
 * found by ID. inflate creates the view tree and passes it to bind, which checks each ID in order
 * and throws a NullPointerException naming the first missing one, so a returned binding never
 * holds a null view.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

/**
 * A view binding class for the layout file dialog_vip.xml.
 */
public final class DialogVipBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogVip;

  @NonNull
  public final ImageView vipClose;

  private DialogVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogVip,
      @NonNull ImageView vipClose) {
    this.rootView = rootView;
    this.dialogVip = dialogVip;
    this.vipClose = vipClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the view is added to it afterwards only
    // when attachToParent is true, and true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_vip;
      ImageView dialogVip = ViewBindings.findChildViewById(rootView, id);
      if (dialogVip == null) {
        break missingId;
      }

      id = R.id.vip_close;
      ImageView vipClose = ViewBindings.findChildViewById(rootView, id);
      if (vipClose == null) {
        break missingId;
      }

      // Both lookups search only inside rootView, and a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new DialogVipBinding((LinearLayout) rootView, dialogVip, vipClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
