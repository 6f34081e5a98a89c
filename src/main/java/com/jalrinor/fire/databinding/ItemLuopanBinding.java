/*
 * Gives typed access to the item_luopan layout, whose LinearLayout root must contain one
 * ImageView. inflate builds the tree and defers to bind, which fails with a NullPointerException
 * naming the id when that ImageView is absent.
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

public final class ItemLuopanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView recycleViewIv;

  private ItemLuopanBinding(@NonNull LinearLayout rootView, @NonNull ImageView recycleViewIv) {
    this.rootView = rootView;
    this.recycleViewIv = recycleViewIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuopanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuopanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that container's layout
    // parameters; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_luopan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuopanBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id at R.id.recycle_view_iv, which
    // getResourceName turns into the message.
    missingId: {
      id = R.id.recycle_view_iv;
      ImageView recycleViewIv = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemLuopanBinding((LinearLayout) rootView, recycleViewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
