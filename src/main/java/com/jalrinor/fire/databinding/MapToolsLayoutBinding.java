/*
 * Wraps the map_tools_layout view tree: a LinearLayout root holding six AppCompatButtons. inflate
 * creates the tree and passes the root to bind. bind finds the buttons in alphabetical ID order,
 * then reuses the root as mapToolBar and builds the holder. A missing button stops the lookups and
 * raises a NullPointerException naming that ID; the root itself is never looked up, so it cannot
 * be reported missing.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class MapToolsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btAddLayers;

  @NonNull
  public final AppCompatButton btCompass;

  @NonNull
  public final AppCompatButton btLayers;

  @NonNull
  public final AppCompatButton btMine;

  @NonNull
  public final AppCompatButton btSearch;

  @NonNull
  public final AppCompatButton btTools;

  /**
   * Always the same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final LinearLayout mapToolBar;

  private MapToolsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btAddLayers, @NonNull AppCompatButton btCompass,
      @NonNull AppCompatButton btLayers, @NonNull AppCompatButton btMine,
      @NonNull AppCompatButton btSearch, @NonNull AppCompatButton btTools,
      @NonNull LinearLayout mapToolBar) {
    this.rootView = rootView;
    this.btAddLayers = btAddLayers;
    this.btCompass = btCompass;
    this.btLayers = btLayers;
    this.btMine = btMine;
    this.btSearch = btSearch;
    this.btTools = btTools;
    this.mapToolBar = mapToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapToolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapToolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching is left to addView so that
    // the returned view is the new root, which bind must receive.
    View root = inflater.inflate(R.layout.map_tools_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapToolsLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Example: if btLayers and btTools are both absent, the break happens at btLayers with id set
    // to R.id.btLayers, and btTools is never checked.
    missingId: {
      id = R.id.btAddLayers;
      AppCompatButton btAddLayers = ViewBindings.findChildViewById(rootView, id);
      if (btAddLayers == null) {
        break missingId;
      }

      id = R.id.btCompass;
      AppCompatButton btCompass = ViewBindings.findChildViewById(rootView, id);
      if (btCompass == null) {
        break missingId;
      }

      id = R.id.btLayers;
      AppCompatButton btLayers = ViewBindings.findChildViewById(rootView, id);
      if (btLayers == null) {
        break missingId;
      }

      id = R.id.btMine;
      AppCompatButton btMine = ViewBindings.findChildViewById(rootView, id);
      if (btMine == null) {
        break missingId;
      }

      id = R.id.btSearch;
      AppCompatButton btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.btTools;
      AppCompatButton btTools = ViewBindings.findChildViewById(rootView, id);
      if (btTools == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, not rootView itself, so the root is cast
      // directly instead of looked up. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout mapToolBar = (LinearLayout) rootView;

      return new MapToolsLayoutBinding((LinearLayout) rootView, btAddLayers, btCompass, btLayers,
          btMine, btSearch, btTools, mapToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
