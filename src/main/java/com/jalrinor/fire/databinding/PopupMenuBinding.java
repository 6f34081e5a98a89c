/*
 * Wraps the views of the popup_menu layout: inflate builds the view tree and passes its root to
 * bind, which finds two GridViews, a LinearLayout and a TextView by id. bind stores them with the
 * LinearLayout root in final fields. A binding is never changed after construction, and bind
 * throws instead of returning one with a view absent.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class PopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final GridView gridViewImport;

  @NonNull
  public final LinearLayout importMap;

  @NonNull
  public final TextView tvImport;

  private PopupMenuBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView,
      @NonNull GridView gridViewImport, @NonNull LinearLayout importMap,
      @NonNull TextView tvImport) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.gridViewImport = gridViewImport;
    this.importMap = importMap;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // parent without adding the view. Attachment is done explicitly below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block while id still holds that lookup's id, so
    // the exception names the first absent view in lookup order. For example, with gridView found
    // but gridViewImport absent, the message names gridViewImport.
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.gridViewImport;
      GridView gridViewImport = ViewBindings.findChildViewById(rootView, id);
      if (gridViewImport == null) {
        break missingId;
      }

      id = R.id.import_map;
      LinearLayout importMap = ViewBindings.findChildViewById(rootView, id);
      if (importMap == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      return new PopupMenuBinding((LinearLayout) rootView, gridView, gridViewImport, importMap,
          tvImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
