/*
 * Exposes the four children of the home_search layout as fields for the map's search code: two
 * image buttons, the text box and the RecyclerView. bind checks h_back, h_clear, h_edittext and
 * h_history in that order and stops at the first that is absent, throwing with its resource name.
 * A binding therefore never holds a null view. inflate only creates the tree and routes to bind.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

/**
 * View binding for home_search, the map's search bar: back, text box, clear, and the list of
 * earlier picks below it.
 */
public final class HomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hBack;

  @NonNull
  public final ImageView hClear;

  @NonNull
  public final EditText hEdittext;

  /**
   * MainMapActivity gives this list its layout manager and HistoryAdapter, and shows or hides it
   * with the search view model.
   */
  @NonNull
  public final RecyclerView hHistory;

  private HomeSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView hBack,
      @NonNull ImageView hClear, @NonNull EditText hEdittext, @NonNull RecyclerView hHistory) {
    this.rootView = rootView;
    this.hBack = hBack;
    this.hClear = hClear;
    this.hEdittext = hEdittext;
    this.hHistory = hHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout params from the parent while
    // returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSearchBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.h_back;
      ImageView hBack = ViewBindings.findChildViewById(rootView, id);
      if (hBack == null) {
        break missingId;
      }

      id = R.id.h_clear;
      ImageView hClear = ViewBindings.findChildViewById(rootView, id);
      if (hClear == null) {
        break missingId;
      }

      id = R.id.h_edittext;
      EditText hEdittext = ViewBindings.findChildViewById(rootView, id);
      if (hEdittext == null) {
        break missingId;
      }

      id = R.id.h_history;
      RecyclerView hHistory = ViewBindings.findChildViewById(rootView, id);
      if (hHistory == null) {
        break missingId;
      }

      // All four views were found; the root is cast to LinearLayout, which the layout must have as
      // its top view.
      return new HomeSearchBinding((LinearLayout) rootView, hBack, hClear, hEdittext, hHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
