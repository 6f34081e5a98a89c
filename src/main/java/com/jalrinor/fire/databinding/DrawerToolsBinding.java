/*
 * Gives typed access to the drawer_tools layout: a LinearLayout root and nine children, three
 * LinearLayouts, three ImageViews and three TextViews. The inflate overloads build the view tree
 * and forward it to bind, which looks up all nine children by ID in a fixed order. The first
 * missing one stops the search, and its resource name goes into a NullPointerException. Fields are
 * final and set once in the private constructor, so an instance keeps pointing at the views of the
 * tree it was created from.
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

/**
 * A view binding class for the layout file drawer_tools.xml.
 */
public final class DrawerToolsBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final ImageView ivJl;

  @NonNull
  public final ImageView ivMj;

  @NonNull
  public final LinearLayout llGb;

  @NonNull
  public final LinearLayout llJl;

  @NonNull
  public final LinearLayout llMj;

  @NonNull
  public final TextView tvGb;

  @NonNull
  public final TextView tvJl;

  @NonNull
  public final TextView tvMj;

  private DrawerToolsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGb,
      @NonNull ImageView ivJl, @NonNull ImageView ivMj, @NonNull LinearLayout llGb,
      @NonNull LinearLayout llJl, @NonNull LinearLayout llMj, @NonNull TextView tvGb,
      @NonNull TextView tvJl, @NonNull TextView tvMj) {
    this.rootView = rootView;
    this.ivGb = ivGb;
    this.ivJl = ivJl;
    this.ivMj = ivMj;
    this.llGb = llGb;
    this.llJl = llJl;
    this.llMj = llMj;
    this.tvGb = tvGb;
    this.tvJl = tvJl;
    this.tvMj = tvMj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_tools, parent, false);
    // Adding is kept separate from inflation so the inflated root, not the parent, is what bind
    // receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerToolsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; for example, if iv_jl is absent, the search breaks right after
    // iv_gb succeeds, id still equals R.id.iv_jl, and the exception names that resource even if
    // later IDs are missing too.
    missingId: {
      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.iv_jl;
      ImageView ivJl = ViewBindings.findChildViewById(rootView, id);
      if (ivJl == null) {
        break missingId;
      }

      id = R.id.iv_mj;
      ImageView ivMj = ViewBindings.findChildViewById(rootView, id);
      if (ivMj == null) {
        break missingId;
      }

      id = R.id.ll_gb;
      LinearLayout llGb = ViewBindings.findChildViewById(rootView, id);
      if (llGb == null) {
        break missingId;
      }

      id = R.id.ll_jl;
      LinearLayout llJl = ViewBindings.findChildViewById(rootView, id);
      if (llJl == null) {
        break missingId;
      }

      id = R.id.ll_mj;
      LinearLayout llMj = ViewBindings.findChildViewById(rootView, id);
      if (llMj == null) {
        break missingId;
      }

      id = R.id.tv_gb;
      TextView tvGb = ViewBindings.findChildViewById(rootView, id);
      if (tvGb == null) {
        break missingId;
      }

      id = R.id.tv_jl;
      TextView tvJl = ViewBindings.findChildViewById(rootView, id);
      if (tvJl == null) {
        break missingId;
      }

      id = R.id.tv_mj;
      TextView tvMj = ViewBindings.findChildViewById(rootView, id);
      if (tvMj == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the passed root is not a LinearLayout.
      return new DrawerToolsBinding((LinearLayout) rootView, ivGb, ivJl, ivMj, llGb, llJl, llMj,
          tvGb, tvJl, tvMj);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
