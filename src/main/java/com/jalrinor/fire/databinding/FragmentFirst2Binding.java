/*
 * Holds direct references to the button and text view of fragment_first2 under a NestedScrollView
 * root, so callers look them up only once. inflate builds the view tree, and bind locates the
 * children. If a required view is absent, bind fails at once with the resource name of the first
 * one it cannot find.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class FragmentFirst2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final TextView textviewFirst;

  private FragmentFirst2Binding(@NonNull NestedScrollView rootView, @NonNull Button buttonFirst,
      @NonNull TextView textviewFirst) {
    this.rootView = rootView;
    this.buttonFirst = buttonFirst;
    this.textviewFirst = textviewFirst;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirst2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirst2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the root still gets layout params from parent;
    // attaching is done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_first2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirst2Binding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup assigns id first, so a break leaves id naming the view that was not found, and
    // later views are not checked.
    missingId: {
      id = R.id.button_first;
      Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.textview_first;
      TextView textviewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textviewFirst == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentFirst2Binding((NestedScrollView) rootView, buttonFirst, textviewFirst);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
