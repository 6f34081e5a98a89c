/*
 * Collects seventeen views of the activity_share_commission layout, plus its ConstraintLayout
 * root, into one object so callers reach them through typed fields. The inflate overloads build
 * the tree and pass its root to bind. bind searches for each child by id in the order the fields
 * are declared, and returns a complete binding only when all seventeen are present. On the first
 * absent id the search stops, and a NullPointerException carries that id's resource name, so later
 * ids are never checked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivityShareCommissionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so callers of getRoot get that class without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * The btn prefix does not fix a type: this one is a LinearLayout, btnPayment a FrameLayout,
   * btnWithdraw a TextView and btnBack an ImageView.
   */
  @NonNull
  public final LinearLayout btnInvite;

  @NonNull
  public final FrameLayout btnPayment;

  @NonNull
  public final LinearLayout btnService;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final LinearLayout commissionCard;

  @NonNull
  public final FrameLayout commissionCardStack;

  @NonNull
  public final LinearLayout fansCard;

  /**
   * The RecyclerView is stored as found, with no adapter or layout manager set here. The caller
   * must attach both before it can show items.
   */
  @NonNull
  public final RecyclerView rvFans;

  @NonNull
  public final LinearLayout shareTopBar;

  @NonNull
  public final TextView tvCommissionRate;

  @NonNull
  public final TextView tvCommissionTips;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnwithdraw;

  @NonNull
  public final TextView tvWithdrawing;

  @NonNull
  public final TextView tvWithdrawn;

  /**
   * Takes eighteen views in the same order as the fields. Several share a type, so swapping two
   * TextView arguments would still compile and quietly put the wrong view in each field.
   */
  private ActivityShareCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnInvite, @NonNull FrameLayout btnPayment,
      @NonNull LinearLayout btnService, @NonNull TextView btnWithdraw,
      @NonNull LinearLayout commissionCard, @NonNull FrameLayout commissionCardStack,
      @NonNull LinearLayout fansCard, @NonNull RecyclerView rvFans,
      @NonNull LinearLayout shareTopBar, @NonNull TextView tvCommissionRate,
      @NonNull TextView tvCommissionTips, @NonNull TextView tvEmpty, @NonNull TextView tvTitle,
      @NonNull TextView tvUnwithdraw, @NonNull TextView tvWithdrawing,
      @NonNull TextView tvWithdrawn) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInvite = btnInvite;
    this.btnPayment = btnPayment;
    this.btnService = btnService;
    this.btnWithdraw = btnWithdraw;
    this.commissionCard = commissionCard;
    this.commissionCardStack = commissionCardStack;
    this.fansCard = fansCard;
    this.rvFans = rvFans;
    this.shareTopBar = shareTopBar;
    this.tvCommissionRate = tvCommissionRate;
    this.tvCommissionTips = tvCommissionTips;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.tvUnwithdraw = tvUnwithdraw;
    this.tvWithdrawing = tvWithdrawing;
    this.tvWithdrawn = tvWithdrawn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no layout parameters from one. A caller that adds it later
    // through addView without parameters gets the container's default parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. Adding the root by hand afterwards keeps the inflater
    // returning the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_share_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCommissionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it names the view
    // that was not found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      LinearLayout btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      FrameLayout btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.btn_service;
      LinearLayout btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.commission_card;
      LinearLayout commissionCard = ViewBindings.findChildViewById(rootView, id);
      if (commissionCard == null) {
        break missingId;
      }

      id = R.id.commission_card_stack;
      FrameLayout commissionCardStack = ViewBindings.findChildViewById(rootView, id);
      if (commissionCardStack == null) {
        break missingId;
      }

      id = R.id.fans_card;
      LinearLayout fansCard = ViewBindings.findChildViewById(rootView, id);
      if (fansCard == null) {
        break missingId;
      }

      id = R.id.rv_fans;
      RecyclerView rvFans = ViewBindings.findChildViewById(rootView, id);
      if (rvFans == null) {
        break missingId;
      }

      id = R.id.share_top_bar;
      LinearLayout shareTopBar = ViewBindings.findChildViewById(rootView, id);
      if (shareTopBar == null) {
        break missingId;
      }

      id = R.id.tv_commission_rate;
      TextView tvCommissionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionRate == null) {
        break missingId;
      }

      id = R.id.tv_commission_tips;
      TextView tvCommissionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionTips == null) {
        break missingId;
      }

      // With seventeen required ids, a layout lacking both tv_empty and tv_withdrawn reports only
      // tv_empty, because lookups stop at the first null.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unwithdraw;
      TextView tvUnwithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvUnwithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdrawing;
      TextView tvWithdrawing = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawing == null) {
        break missingId;
      }

      id = R.id.tv_withdrawn;
      TextView tvWithdrawn = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawn == null) {
        break missingId;
      }

      // The cast succeeds only when the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityShareCommissionBinding((ConstraintLayout) rootView, btnBack, btnInvite,
          btnPayment, btnService, btnWithdraw, commissionCard, commissionCardStack, fansCard, rvFans,
          shareTopBar, tvCommissionRate, tvCommissionTips, tvEmpty, tvTitle, tvUnwithdraw,
          tvWithdrawing, tvWithdrawn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text joined to the resource name, ending for example in id/btn_back
    // when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
