/*
 * Wraps the inflated login layout so callers reach its button, password and mobile fields,
 * progress bar, remember check box and two text links as typed fields instead of repeated lookups.
 * Both inflate overloads inflate the layout without attaching it, add it to the parent if asked,
 * then pass the root to bind. bind looks up each required child and either builds the binding or
 * throws, naming the first view it could not find.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.jalrinor.fire.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btLogin;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserMobile;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MaterialCheckBox mcbRemember;

  @NonNull
  public final MaterialTextView tvForgetPw;

  @NonNull
  public final MaterialTextView tvRegister;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btLogin,
      @NonNull ConstraintLayout container, @NonNull EditText etPassword,
      @NonNull EditText etUserMobile, @NonNull ProgressBar loading,
      @NonNull MaterialCheckBox mcbRemember, @NonNull MaterialTextView tvForgetPw,
      @NonNull MaterialTextView tvRegister) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.container = container;
    this.etPassword = etPassword;
    this.etUserMobile = etUserMobile;
    this.loading = loading;
    this.mcbRemember = mcbRemember;
    this.tvForgetPw = tvForgetPw;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the result is the layout root rather than
    // the parent; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id on the view that was
    // missing; for example, a layout lacking tv_register passes the first six checks and exits
    // with id set to R.id.tv_register.
    missingId: {
      id = R.id.bt_login;
      AppCompatButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      // container is the root itself rather than a child; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException instead of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_mobile;
      EditText etUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (etUserMobile == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mcb_remember;
      MaterialCheckBox mcbRemember = ViewBindings.findChildViewById(rootView, id);
      if (mcbRemember == null) {
        break missingId;
      }

      id = R.id.tv_forget_pw;
      MaterialTextView tvForgetPw = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPw == null) {
        break missingId;
      }

      id = R.id.tv_register;
      MaterialTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, btLogin, container, etPassword,
          etUserMobile, loading, mcbRemember, tvForgetPw, tvRegister);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
