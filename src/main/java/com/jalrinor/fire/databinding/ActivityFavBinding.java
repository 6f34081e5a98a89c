/*
 * Exposes the views of the activity_fav layout as typed fields: two LinearLayout title rows, two
 * RecyclerViews, a TabLayout, a TextView, an ImageView and a LinearLayout, all inside a
 * ConstraintLayout root. inflate produces the layout and passes its root to bind, and bind also
 * accepts a view inflated by other means. All eight lookups must succeed before the private
 * constructor runs, so callers can use each field without a null check.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jalrinor.fire.R;

public final class ActivityFavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout favLineTitle;

  @NonNull
  public final RecyclerView favList;

  @NonNull
  public final RecyclerView favList2;

  @NonNull
  public final LinearLayout favPointTitle;

  @NonNull
  public final TabLayout favTab;

  @NonNull
  public final TextView input;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView output;

  private ActivityFavBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout favLineTitle, @NonNull RecyclerView favList,
      @NonNull RecyclerView favList2, @NonNull LinearLayout favPointTitle,
      @NonNull TabLayout favTab, @NonNull TextView input, @NonNull LinearLayout main,
      @NonNull ImageView output) {
    this.rootView = rootView;
    this.favLineTitle = favLineTitle;
    this.favList = favList;
    this.favList2 = favList2;
    this.favPointTitle = favPointTitle;
    this.favTab = favTab;
    this.input = input;
    this.main = main;
    this.output = output;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_fav, parent, false);
    // Requires a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eight lookups run in the order written; the first null, whichever of them it is, decides
      // the id in the error.
      id = R.id.fav_line_title;
      LinearLayout favLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (favLineTitle == null) {
        break missingId;
      }

      id = R.id.fav_list;
      RecyclerView favList = ViewBindings.findChildViewById(rootView, id);
      if (favList == null) {
        break missingId;
      }

      id = R.id.fav_list_2;
      RecyclerView favList2 = ViewBindings.findChildViewById(rootView, id);
      if (favList2 == null) {
        break missingId;
      }

      id = R.id.fav_point_title;
      LinearLayout favPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (favPointTitle == null) {
        break missingId;
      }

      id = R.id.fav_tab;
      TabLayout favTab = ViewBindings.findChildViewById(rootView, id);
      if (favTab == null) {
        break missingId;
      }

      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // Reached only after the seven earlier views were found, so a missing output reports output.
      id = R.id.output;
      ImageView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type throws ClassCastException after
      // all lookups succeed.
      return new ActivityFavBinding((ConstraintLayout) rootView, favLineTitle, favList, favList2,
          favPointTitle, favTab, input, main, output);
    }
    // For example, if fav_list_2 is absent, id still holds it here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
