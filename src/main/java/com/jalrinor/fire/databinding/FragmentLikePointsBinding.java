/*
 * Gives typed access to the five required views of fragment_like_points under a RelativeLayout
 * root: a back image, a progress bar, a SwipeRecyclerView, its SwipeRefreshLayout and a title bar.
 * inflate creates the tree and hands it to bind. bind looks up each view once under the root. It
 * then either builds the holder or throws an exception naming the first view it cannot find.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentLikePointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swLayout;

  @NonNull
  public final RelativeLayout title;

  private FragmentLikePointsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ProgressBar progress, @NonNull SwipeRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swLayout, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.back = back;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.swLayout = swLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikePointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikePointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added afterwards by hand, so a true
    // attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_like_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikePointsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Lookups run in the order back, progress, recyclerView, sw_layout, title. If both progress
    // and title are absent, the exception names only progress, because the block exits at the
    // first null.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is typed as SwipeRecyclerView without a check, so a view of another class under
      // this id fails at this assignment with ClassCastException.
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sw_layout;
      SwipeRefreshLayout swLayout = ViewBindings.findChildViewById(rootView, id);
      if (swLayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout for this cast to hold.
      return new FragmentLikePointsBinding((RelativeLayout) rootView, back, progress, recyclerView,
          swLayout, title);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
