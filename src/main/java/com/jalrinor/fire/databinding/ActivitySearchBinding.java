/*
 * Holds direct references to the views of the activity_search layout, so callers can skip repeated
 * id lookups. Either inflate method builds the view tree from the layout and passes its root to
 * bind. bind resolves six required children by id and wraps them, with the root, in one object
 * whose fields never change. bind can also be called on its own for a tree inflated elsewhere. A
 * missing child stops construction with a NullPointerException that names that id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSearchResult;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMoreCount;

  @NonNull
  public final TextView tvMoreNext;

  @NonNull
  public final TextView tvMorePage;

  @NonNull
  public final TextView tvMorePre;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ListView lvSearchResult,
      @NonNull Toolbar toolbar, @NonNull TextView tvMoreCount, @NonNull TextView tvMoreNext,
      @NonNull TextView tvMorePage, @NonNull TextView tvMorePre) {
    this.rootView = rootView;
    this.lvSearchResult = lvSearchResult;
    this.toolbar = toolbar;
    this.tvMoreCount = tvMoreCount;
    this.tvMoreNext = tvMoreNext;
    this.tvMorePage = tvMorePage;
    this.tvMorePre = tvMorePre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching, so parent only supplies layout parameters. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id set to
    // the first view not found. If tv_more_next and tv_more_pre are both absent, the message names
    // tv_more_next.
    missingId: {
      id = R.id.lv_search_result;
      ListView lvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchResult == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_more_count;
      TextView tvMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCount == null) {
        break missingId;
      }

      id = R.id.tv_more_next;
      TextView tvMoreNext = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreNext == null) {
        break missingId;
      }

      id = R.id.tv_more_page;
      TextView tvMorePage = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePage == null) {
        break missingId;
      }

      id = R.id.tv_more_pre;
      TextView tvMorePre = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePre == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, lvSearchResult, toolbar,
          tvMoreCount, tvMoreNext, tvMorePage, tvMorePre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
