/*
 * Binds the activity_search_view1 layout. inflate builds the view tree, and bind looks up eight
 * required children by id, in the order the fields are declared, before wrapping them with the
 * root in an object whose fields never change. The first absent id ends the lookup and is reported
 * by resource name in a NullPointerException, so a partly filled binding is never returned.
 * Callers keep the returned object and read its public fields instead of searching the tree again.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivitySearchView1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView historyListView;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final LinearLayout llSearchKind;

  /**
   * Typed as the framework android.widget.SearchView, unlike the appcompat SearchView held by
   * ActivitySearchViewBinding, so the layout must declare the matching class.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvPoi;

  @NonNull
  public final TextView tvVr;

  private ActivitySearchView1Binding(@NonNull LinearLayout rootView,
      @NonNull ListView historyListView, @NonNull LinearLayout llSearchHistory,
      @NonNull LinearLayout llSearchKind, @NonNull SearchView searchView,
      @NonNull TextView tvCancel, @NonNull TextView tvHistory, @NonNull TextView tvPoi,
      @NonNull TextView tvVr) {
    this.rootView = rootView;
    this.historyListView = historyListView;
    this.llSearchHistory = llSearchHistory;
    this.llSearchKind = llSearchKind;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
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
  public static ActivitySearchView1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_view1, parent, false);
    if (attachToParent) {
      // The root is added here, after inflating with attach false. With attach true the inflater
      // would return the parent instead of the layout root, and bind would then search the wrong
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchView1Binding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.searchView;
      // findChildViewById returns whatever view carries this id. A view of another class fails
      // with ClassCastException on this assignment and never reaches the null check.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      return new ActivitySearchView1Binding((LinearLayout) rootView, historyListView,
          llSearchHistory, llSearchKind, searchView, tvCancel, tvHistory, tvPoi, tvVr);
    }
    // Resolves the numeric id recorded above into its full resource name, in package:type/entry
    // form, so the message identifies which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
