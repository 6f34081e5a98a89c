/*
 * Wraps the right_alert_tools layout so callers reach its views through typed fields instead of
 * looking each one up. inflate builds the view tree without attaching it, attaches it only when
 * asked, and hands the root to bind. bind checks the five required ids in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The drawer_tools child is
 * exposed as its own DrawerToolsBinding rather than as a raw view.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class RightAlertToolsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout's top element
   * has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amapToolMsrArea;

  @NonNull
  public final TextView amapToolMsrLine;

  @NonNull
  public final TextView baseLayerTitle;

  /**
   * Holds the nested binding built from the drawer_tools view, not the view itself.
   */
  @NonNull
  public final DrawerToolsBinding drawerTools;

  @NonNull
  public final LinearLayout popLayout;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private RightAlertToolsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amapToolMsrArea, @NonNull TextView amapToolMsrLine,
      @NonNull TextView baseLayerTitle, @NonNull DrawerToolsBinding drawerTools,
      @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.amapToolMsrArea = amapToolMsrArea;
    this.amapToolMsrLine = amapToolMsrLine;
    this.baseLayerTitle = baseLayerTitle;
    this.drawerTools = drawerTools;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightAlertToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightAlertToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, with parent used only to supply layout params, and
    // the addView below does the attaching. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.right_alert_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightAlertToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can name it. Reaching the return means all five lookups succeeded.
    missingId: {
      id = R.id.amap_tool_msr_area;
      TextView amapToolMsrArea = ViewBindings.findChildViewById(rootView, id);
      if (amapToolMsrArea == null) {
        break missingId;
      }

      id = R.id.amap_tool_msr_line;
      TextView amapToolMsrLine = ViewBindings.findChildViewById(rootView, id);
      if (amapToolMsrLine == null) {
        break missingId;
      }

      id = R.id.base_layer_title;
      TextView baseLayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseLayerTitle == null) {
        break missingId;
      }

      id = R.id.drawer_tools;
      View drawerTools = ViewBindings.findChildViewById(rootView, id);
      if (drawerTools == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null.
      DrawerToolsBinding binding_drawerTools = DrawerToolsBinding.bind(drawerTools);

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, not the missing-id
      // exception.
      return new RightAlertToolsBinding((RelativeLayout) rootView, amapToolMsrArea,
          amapToolMsrLine, baseLayerTitle, binding_drawerTools, popLayout);
    }
    // Turns the failing numeric id into its resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
