/*
 * Gives typed access to the activity_login layout, whose root is an AppBarLayout: a login button,
 * two TextInputEditTexts, a plain EditText, the llRegCode LinearLayout, a MaterialCheckBox and two
 * MaterialTextViews. Either inflate overload ends in bind, and bind can also wrap a view the
 * caller inflated. bind checks eight ids in a fixed order and constructs only when all are
 * present, so each public field is non-null.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.jalrinor.fire.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppCompatButton btLogin;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final EditText etRegcode;

  @NonNull
  public final TextInputEditText etUserMobile;

  @NonNull
  public final LinearLayout llRegCode;

  @NonNull
  public final MaterialCheckBox mcbRemember;

  @NonNull
  public final MaterialTextView tvForgetPw;

  @NonNull
  public final MaterialTextView tvRegister;

  private ActivityLoginBinding(@NonNull AppBarLayout rootView, @NonNull AppCompatButton btLogin,
      @NonNull TextInputEditText etPassword, @NonNull EditText etRegcode,
      @NonNull TextInputEditText etUserMobile, @NonNull LinearLayout llRegCode,
      @NonNull MaterialCheckBox mcbRemember, @NonNull MaterialTextView tvForgetPw,
      @NonNull MaterialTextView tvRegister) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etPassword = etPassword;
    this.etRegcode = etRegcode;
    this.etUserMobile = etUserMobile;
    this.llRegCode = llRegCode;
    this.mcbRemember = mcbRemember;
    this.tvForgetPw = tvForgetPw;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching calls addView on parent, so a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // bt_login is checked first; if it is absent the error names it regardless of which other
      // ids are missing.
      id = R.id.bt_login;
      AppCompatButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_regcode;
      EditText etRegcode = ViewBindings.findChildViewById(rootView, id);
      if (etRegcode == null) {
        break missingId;
      }

      id = R.id.et_user_mobile;
      TextInputEditText etUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (etUserMobile == null) {
        break missingId;
      }

      // The id is spelled ll_regCode with a capital C, and resource ids are case-sensitive, so the
      // layout must use that exact spelling.
      id = R.id.ll_regCode;
      LinearLayout llRegCode = ViewBindings.findChildViewById(rootView, id);
      if (llRegCode == null) {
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

      // The root is cast to AppBarLayout; a different root type throws ClassCastException even
      // when all eight children exist.
      return new ActivityLoginBinding((AppBarLayout) rootView, btLogin, etPassword, etRegcode,
          etUserMobile, llRegCode, mcbRemember, tvForgetPw, tvRegister);
    }
    // id is whichever lookup broke out; for example, a layout missing only tv_register reports
    // tv_register, the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
