/*
 * Wraps the VR screen's layout and exposes its back button and the LinearLayout that holds the
 * page as typed fields. Every inflate path ends in bind, which finds each required child by id in
 * a fixed order. It either builds the binding or throws, naming the first id that is missing.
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
 * View binding for activity_vractivity: a back button over the LinearLayout that hosts the VR web
 * page.
 */
public final class ActivityVractivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout vrWebView;

  private ActivityVractivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout vrWebView) {
    this.rootView = rootView;
    this.back = back;
    this.vrWebView = vrWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVractivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVractivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent only supplies layout params; the view is added on
    // the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vractivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVractivityBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The labelled block lets a failed lookup skip the constructor with id still set to that view;
    // for example, a layout lacking vrWebView reaches the throw with id = R.id.vrWebView.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vrWebView;
      LinearLayout vrWebView = ViewBindings.findChildViewById(rootView, id);
      if (vrWebView == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVractivityBinding((LinearLayout) rootView, back, vrWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
