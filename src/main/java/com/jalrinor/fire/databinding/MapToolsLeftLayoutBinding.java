/*
 * Binds the map_tools_left_layout tree, whose LinearLayout root holds sixteen required
 * descendants: eight btn_ controls and eight ll_ containers. inflate creates the tree and passes
 * the root to bind. bind looks them up one at a time, all btn_ IDs before all ll_ IDs, and builds
 * the holder only when every one is present. The view classes differ per field, so the layout must
 * declare each element with a matching class or the assignment in bind fails. No state is kept
 * beyond the final fields.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class MapToolsLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAnno;

  @NonNull
  public final ImageView btnContour;

  @NonNull
  public final ImageView btnFullscreen;

  /**
   * Typed ImageButton while the other btn_ image controls are ImageView, so btn_location3D in the
   * layout must be an ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton btnLocation3D;

  /**
   * Typed LinearLayoutCompat, not ImageView like most btn_ fields, so btn_mine must be that
   * container class in the layout.
   */
  @NonNull
  public final LinearLayoutCompat btnMine;

  @NonNull
  public final ImageView btnRoad;

  @NonNull
  public final ImageView btnTerrain;

  @NonNull
  public final ImageView btnVr;

  @NonNull
  public final LinearLayout llAnno;

  @NonNull
  public final LinearLayout llContour;

  @NonNull
  public final LinearLayoutCompat llFullscreen;

  @NonNull
  public final LinearLayoutCompat llLeftQuickBtns;

  @NonNull
  public final LinearLayout llLocation3D;

  @NonNull
  public final LinearLayout llRoad;

  @NonNull
  public final LinearLayout llTerrain;

  @NonNull
  public final LinearLayout llVr;

  private MapToolsLeftLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAnno,
      @NonNull ImageView btnContour, @NonNull ImageView btnFullscreen,
      @NonNull ImageButton btnLocation3D, @NonNull LinearLayoutCompat btnMine,
      @NonNull ImageView btnRoad, @NonNull ImageView btnTerrain, @NonNull ImageView btnVr,
      @NonNull LinearLayout llAnno, @NonNull LinearLayout llContour,
      @NonNull LinearLayoutCompat llFullscreen, @NonNull LinearLayoutCompat llLeftQuickBtns,
      @NonNull LinearLayout llLocation3D, @NonNull LinearLayout llRoad,
      @NonNull LinearLayout llTerrain, @NonNull LinearLayout llVr) {
    this.rootView = rootView;
    this.btnAnno = btnAnno;
    this.btnContour = btnContour;
    this.btnFullscreen = btnFullscreen;
    this.btnLocation3D = btnLocation3D;
    this.btnMine = btnMine;
    this.btnRoad = btnRoad;
    this.btnTerrain = btnTerrain;
    this.btnVr = btnVr;
    this.llAnno = llAnno;
    this.llContour = llContour;
    this.llFullscreen = llFullscreen;
    this.llLeftQuickBtns = llLeftQuickBtns;
    this.llLocation3D = llLocation3D;
    this.llRoad = llRoad;
    this.llTerrain = llTerrain;
    this.llVr = llVr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapToolsLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so a caller adding the
    // view later must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapToolsLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the new root rather than the parent. The parent
    // still shapes layout params, and addView attaches when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.map_tools_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapToolsLeftLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    // Sixteen lookups run in the order of the constructor parameters, and a break leaves id at the
    // first missing one. If btn_vr and ll_anno are absent, the message names btn_vr, since all
    // btn_ IDs are checked before ll_ IDs.
    missingId: {
      id = R.id.btn_anno;
      ImageView btnAnno = ViewBindings.findChildViewById(rootView, id);
      if (btnAnno == null) {
        break missingId;
      }

      id = R.id.btn_contour;
      ImageView btnContour = ViewBindings.findChildViewById(rootView, id);
      if (btnContour == null) {
        break missingId;
      }

      id = R.id.btn_fullscreen;
      ImageView btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_location3D;
      // findChildViewById returns whatever view has the ID. If it is not an ImageButton, this
      // assignment throws ClassCastException rather than reaching the missing-ID path.
      ImageButton btnLocation3D = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation3D == null) {
        break missingId;
      }

      id = R.id.btn_mine;
      LinearLayoutCompat btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btn_road;
      ImageView btnRoad = ViewBindings.findChildViewById(rootView, id);
      if (btnRoad == null) {
        break missingId;
      }

      id = R.id.btn_terrain;
      ImageView btnTerrain = ViewBindings.findChildViewById(rootView, id);
      if (btnTerrain == null) {
        break missingId;
      }

      id = R.id.btn_vr;
      ImageView btnVr = ViewBindings.findChildViewById(rootView, id);
      if (btnVr == null) {
        break missingId;
      }

      id = R.id.ll_anno;
      LinearLayout llAnno = ViewBindings.findChildViewById(rootView, id);
      if (llAnno == null) {
        break missingId;
      }

      id = R.id.ll_contour;
      LinearLayout llContour = ViewBindings.findChildViewById(rootView, id);
      if (llContour == null) {
        break missingId;
      }

      id = R.id.ll_fullscreen;
      LinearLayoutCompat llFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (llFullscreen == null) {
        break missingId;
      }

      id = R.id.ll_left_quick_btns;
      LinearLayoutCompat llLeftQuickBtns = ViewBindings.findChildViewById(rootView, id);
      if (llLeftQuickBtns == null) {
        break missingId;
      }

      id = R.id.ll_location3D;
      LinearLayout llLocation3D = ViewBindings.findChildViewById(rootView, id);
      if (llLocation3D == null) {
        break missingId;
      }

      id = R.id.ll_road;
      LinearLayout llRoad = ViewBindings.findChildViewById(rootView, id);
      if (llRoad == null) {
        break missingId;
      }

      id = R.id.ll_terrain;
      LinearLayout llTerrain = ViewBindings.findChildViewById(rootView, id);
      if (llTerrain == null) {
        break missingId;
      }

      id = R.id.ll_vr;
      LinearLayout llVr = ViewBindings.findChildViewById(rootView, id);
      if (llVr == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what lets the fields be annotated
      // NonNull. The root cast fails if the layout's top element is not a LinearLayout.
      return new MapToolsLeftLayoutBinding((LinearLayout) rootView, btnAnno, btnContour,
          btnFullscreen, btnLocation3D, btnMine, btnRoad, btnTerrain, btnVr, llAnno, llContour,
          llFullscreen, llLeftQuickBtns, llLocation3D, llRoad, llTerrain, llVr);
    }
    // id still holds the failed ID; getResourceName renders it as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
