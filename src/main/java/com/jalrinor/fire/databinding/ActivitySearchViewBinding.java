/*
 * Wraps the activity_search_view layout in a typed holder. bind resolves eight required children,
 * among them a Toolbar and an appcompat SearchView, then stores them with the LinearLayout root in
 * public final fields. Both inflate methods end in bind, so every construction path runs the same
 * missing-view check. Lookups follow field order and stop at the first absent id, whose name the
 * thrown NullPointerException carries.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivitySearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView historyListView;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final LinearLayout llSearchKind;

  @NonNull
  public final Toolbar searchToolbar;

  /**
   * This is androidx.appcompat.widget.SearchView. ActivitySearchView1Binding holds the framework
   * class under the same field name, so code moved between the two bindings must change the type
   * it expects.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvPoi;

  @NonNull
  public final TextView tvVr;

  /**
   * Private, so instances come only from bind, which has already found every argument and checked
   * that it is not null.
   */
  private ActivitySearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView historyListView, @NonNull LinearLayout llSearchHistory,
      @NonNull LinearLayout llSearchKind, @NonNull Toolbar searchToolbar,
      @NonNull SearchView searchView, @NonNull TextView tvHistory, @NonNull TextView tvPoi,
      @NonNull TextView tvVr) {
    this.rootView = rootView;
    this.historyListView = historyListView;
    this.llSearchHistory = llSearchHistory;
    this.llSearchKind = llSearchKind;
    this.searchToolbar = searchToolbar;
    this.searchView = searchView;
    this.tvHistory = tvHistory;
    this.tvPoi = tvPoi;
    this.tvVr = tvVr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters for the root from that container,
    // even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchViewBinding bind(@NonNull View rootView) {
    int id;
    // Once a lookup returns null, control jumps past the return to the code below, with id still
    // holding that lookup's id.
    missingId: {
      id = R.id.historyListView;
      ListView historyListView = ViewBindings.findChildViewById(rootView, id);
      if (historyListView == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.ll_search_kind;
      LinearLayout llSearchKind = ViewBindings.findChildViewById(rootView, id);
      if (llSearchKind == null) {
        break missingId;
      }

      // If historyListView, ll_search_history and ll_search_kind are present but search_toolbar is
      // not, the exception names search_toolbar, and the remaining four lookups never run.
      id = R.id.search_toolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_poi;
      TextView tvPoi = ViewBindings.findChildViewById(rootView, id);
      if (tvPoi == null) {
        break missingId;
      }

      id = R.id.tv_vr;
      TextView tvVr = ViewBindings.findChildViewById(rootView, id);
      if (tvVr == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException rather
      // than the missing-view exception.
      return new ActivitySearchViewBinding((LinearLayout) rootView, historyListView, llSearchHistory,
          llSearchKind, searchToolbar, searchView, tvHistory, tvPoi, tvVr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
