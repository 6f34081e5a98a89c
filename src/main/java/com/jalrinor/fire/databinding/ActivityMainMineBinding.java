/*
 * Binds the activity_main_mine layout: its ConstraintLayout root, which also serves as container,
 * and the FragmentContainerView found by nav_host_fragment_activity_main_mine. inflate builds the
 * layout and passes its root to bind, and bind may also take a view inflated elsewhere. A binding
 * is made only when that one child lookup succeeds.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivityMainMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityMainMine;

  private ActivityMainMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView navHostFragmentActivityMainMine) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragmentActivityMainMine = navHostFragmentActivityMainMine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not the parent, because attachToRoot is false; the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_main_mine, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before a
      // missing child is reported; container and the root are the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment_activity_main_mine;
      FragmentContainerView navHostFragmentActivityMainMine = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityMainMine == null) {
        break missingId;
      }

      return new ActivityMainMineBinding((ConstraintLayout) rootView, container,
          navHostFragmentActivityMainMine);
    }
    // Only one id is checked, so this message always names nav_host_fragment_activity_main_mine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
