/*
 * Gives typed access to the views of activity_chat: a LinearLayout back view, a send image, the
 * etQuestion EditText, the rlSend row and a RecyclerView list, all under a RelativeLayout root.
 * inflate creates the layout and passes its root to bind, and bind may also be given an existing
 * view. The constructor is private, so five successful lookups in bind are the only way to obtain
 * an instance.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final RecyclerView rvChatlist;

  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView btnSend, @NonNull EditText etQuestion, @NonNull RelativeLayout rlSend,
      @NonNull RecyclerView rvChatlist) {
    this.rootView = rootView;
    this.back = back;
    this.btnSend = btnSend;
    this.etQuestion = etQuestion;
    this.rlSend = rlSend;
    this.rvChatlist = rvChatlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root; attaching it to the parent is
    // done on the next lines instead.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // Calls addView on parent, so attachToParent true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_question;
      EditText etQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.rv_chatlist;
      // Lookups run in the order written, so if both rl_send and rv_chatlist were missing, the
      // error would name rl_send.
      RecyclerView rvChatlist = ViewBindings.findChildViewById(rootView, id);
      if (rvChatlist == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityChatBinding((RelativeLayout) rootView, back, btnSend, etQuestion, rlSend,
          rvChatlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
