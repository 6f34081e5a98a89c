/*
 * Wraps the share popup layout, giving typed access to its close image, three share option rows,
 * two coin views, the card, wrapper, two text views and the root used as the mask. The inflate
 * overloads inflate dialog_share_popup and pass the root to bind, which resolves ten children by
 * id in declaration order and assigns the root to sharePopupMask without a lookup. Construction
 * happens only when every lookup succeeds; the first missing id becomes a NullPointerException
 * naming it. The root must be a FrameLayout, and the same object is returned by getRoot and held
 * in sharePopupMask.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class DialogSharePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnShareClose;

  /**
   * The share options are held as LinearLayout rows, not Button widgets, so any click handling is
   * set on the whole row.
   */
  @NonNull
  public final LinearLayout btnShareFriend;

  @NonNull
  public final LinearLayout btnShareLink;

  @NonNull
  public final LinearLayout btnShareTimeline;

  /**
   * Typed as plain View, so the layout may use any widget here and callers get no type-specific
   * methods without a cast.
   */
  @NonNull
  public final View coinLeft;

  @NonNull
  public final View coinRight;

  @NonNull
  public final FrameLayout sharePopupCard;

  /**
   * Set from the root view in bind, so it is the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout sharePopupMask;

  @NonNull
  public final LinearLayout sharePopupWrapper;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvShareDesc;

  private DialogSharePopupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnShareClose, @NonNull LinearLayout btnShareFriend,
      @NonNull LinearLayout btnShareLink, @NonNull LinearLayout btnShareTimeline,
      @NonNull View coinLeft, @NonNull View coinRight, @NonNull FrameLayout sharePopupCard,
      @NonNull FrameLayout sharePopupMask, @NonNull LinearLayout sharePopupWrapper,
      @NonNull TextView tvMaxAmount, @NonNull TextView tvShareDesc) {
    this.rootView = rootView;
    this.btnShareClose = btnShareClose;
    this.btnShareFriend = btnShareFriend;
    this.btnShareLink = btnShareLink;
    this.btnShareTimeline = btnShareTimeline;
    this.coinLeft = coinLeft;
    this.coinRight = coinRight;
    this.sharePopupCard = sharePopupCard;
    this.sharePopupMask = sharePopupMask;
    this.sharePopupWrapper = sharePopupWrapper;
    this.tvMaxAmount = tvMaxAmount;
    this.tvShareDesc = tvShareDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false so bind sees the layout's own root, then attaches
    // only when asked; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_share_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePopupBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order; e.g. if coin_right is absent, the four views before it and
    // coin_left are dropped and the message names coin_right.
    missingId: {
      id = R.id.btn_share_close;
      ImageView btnShareClose = ViewBindings.findChildViewById(rootView, id);
      if (btnShareClose == null) {
        break missingId;
      }

      id = R.id.btn_share_friend;
      LinearLayout btnShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnShareFriend == null) {
        break missingId;
      }

      id = R.id.btn_share_link;
      LinearLayout btnShareLink = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLink == null) {
        break missingId;
      }

      id = R.id.btn_share_timeline;
      LinearLayout btnShareTimeline = ViewBindings.findChildViewById(rootView, id);
      if (btnShareTimeline == null) {
        break missingId;
      }

      id = R.id.coin_left;
      View coinLeft = ViewBindings.findChildViewById(rootView, id);
      if (coinLeft == null) {
        break missingId;
      }

      id = R.id.coin_right;
      View coinRight = ViewBindings.findChildViewById(rootView, id);
      if (coinRight == null) {
        break missingId;
      }

      id = R.id.share_popup_card;
      FrameLayout sharePopupCard = ViewBindings.findChildViewById(rootView, id);
      if (sharePopupCard == null) {
        break missingId;
      }

      // Sits between lookups without changing id, so a failure at share_popup_wrapper still
      // reports share_popup_wrapper, and a non-FrameLayout root fails here with
      // ClassCastException.
      FrameLayout sharePopupMask = (FrameLayout) rootView;

      id = R.id.share_popup_wrapper;
      LinearLayout sharePopupWrapper = ViewBindings.findChildViewById(rootView, id);
      if (sharePopupWrapper == null) {
        break missingId;
      }

      id = R.id.tv_max_amount;
      TextView tvMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_share_desc;
      TextView tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      return new DialogSharePopupBinding((FrameLayout) rootView, btnShareClose, btnShareFriend,
          btnShareLink, btnShareTimeline, coinLeft, coinRight, sharePopupCard, sharePopupMask,
          sharePopupWrapper, tvMaxAmount, tvShareDesc);
    }
    // getResourceName turns the failing id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
