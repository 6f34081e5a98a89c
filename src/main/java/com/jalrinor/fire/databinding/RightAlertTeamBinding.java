/*
 * Binds right_alert_team, a RelativeLayout root with twelve children: seven TextViews, a
 * CircleImageView, a LinearLayout with id pop_layout and three Switch widgets. inflate creates the
 * tree, and bind resolves every child by id, throwing a NullPointerException that names the first
 * absent id. All twelve fields are final and set only in the private constructor, so inflate and
 * bind are the only ways to get an instance.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RightAlertTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amapTeamBtnAddTeam;

  @NonNull
  public final TextView amapTeamBtnAddTeam1;

  @NonNull
  public final TextView amapTeamBtnAddTeam2;

  @NonNull
  public final TextView amapTeamBtnAddTeam3;

  @NonNull
  public final TextView amapTeamBtnEnterTeam;

  @NonNull
  public final TextView amapTeamMsg;

  /**
   * The type comes from the de.hdodenhof circleimageview library, so that dependency must be on
   * the classpath for this class to load.
   */
  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView loadOtherTeam;

  @NonNull
  public final LinearLayout popLayout;

  /**
   * The three Switch fields use the framework android.widget.Switch. The layout must place that
   * class, or a subclass, at these ids for bind's assignments to succeed.
   */
  @NonNull
  public final Switch switchLastLocTime;

  @NonNull
  public final Switch switchLocMy;

  @NonNull
  public final Switch switchNeedPw;

  private RightAlertTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amapTeamBtnAddTeam, @NonNull TextView amapTeamBtnAddTeam1,
      @NonNull TextView amapTeamBtnAddTeam2, @NonNull TextView amapTeamBtnAddTeam3,
      @NonNull TextView amapTeamBtnEnterTeam, @NonNull TextView amapTeamMsg,
      @NonNull CircleImageView imgAvatar, @NonNull TextView loadOtherTeam,
      @NonNull LinearLayout popLayout, @NonNull Switch switchLastLocTime,
      @NonNull Switch switchLocMy, @NonNull Switch switchNeedPw) {
    this.rootView = rootView;
    this.amapTeamBtnAddTeam = amapTeamBtnAddTeam;
    this.amapTeamBtnAddTeam1 = amapTeamBtnAddTeam1;
    this.amapTeamBtnAddTeam2 = amapTeamBtnAddTeam2;
    this.amapTeamBtnAddTeam3 = amapTeamBtnAddTeam3;
    this.amapTeamBtnEnterTeam = amapTeamBtnEnterTeam;
    this.amapTeamMsg = amapTeamMsg;
    this.imgAvatar = imgAvatar;
    this.loadOtherTeam = loadOtherTeam;
    this.popLayout = popLayout;
    this.switchLastLocTime = switchLastLocTime;
    this.switchLocMy = switchLocMy;
    this.switchNeedPw = switchNeedPw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightAlertTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightAlertTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Lookups live in bind rather than here, so the same checks apply to a root inflated elsewhere
    // from right_alert_team.
    View root = inflater.inflate(R.layout.right_alert_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightAlertTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // These are twelve sequential lookups. If, say, switch_loc_my is absent, the ten views already
    // found are dropped, id holds R.id.switch_loc_my, and switch_need_pw is never searched for.
    missingId: {
      id = R.id.amap_team_btn_add_team;
      TextView amapTeamBtnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (amapTeamBtnAddTeam == null) {
        break missingId;
      }

      id = R.id.amap_team_btn_add_team1;
      TextView amapTeamBtnAddTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (amapTeamBtnAddTeam1 == null) {
        break missingId;
      }

      id = R.id.amap_team_btn_add_team2;
      TextView amapTeamBtnAddTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (amapTeamBtnAddTeam2 == null) {
        break missingId;
      }

      id = R.id.amap_team_btn_add_team3;
      TextView amapTeamBtnAddTeam3 = ViewBindings.findChildViewById(rootView, id);
      if (amapTeamBtnAddTeam3 == null) {
        break missingId;
      }

      id = R.id.amap_team_btn_enter_team;
      TextView amapTeamBtnEnterTeam = ViewBindings.findChildViewById(rootView, id);
      if (amapTeamBtnEnterTeam == null) {
        break missingId;
      }

      id = R.id.amap_team_msg;
      TextView amapTeamMsg = ViewBindings.findChildViewById(rootView, id);
      if (amapTeamMsg == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.load_other_team;
      TextView loadOtherTeam = ViewBindings.findChildViewById(rootView, id);
      if (loadOtherTeam == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.switch_last_loc_time;
      Switch switchLastLocTime = ViewBindings.findChildViewById(rootView, id);
      if (switchLastLocTime == null) {
        break missingId;
      }

      id = R.id.switch_loc_my;
      Switch switchLocMy = ViewBindings.findChildViewById(rootView, id);
      if (switchLocMy == null) {
        break missingId;
      }

      id = R.id.switch_need_pw;
      Switch switchNeedPw = ViewBindings.findChildViewById(rootView, id);
      if (switchNeedPw == null) {
        break missingId;
      }

      // The four TextViews amapTeamBtnAddTeam through amapTeamBtnAddTeam3 are passed by position.
      // Swapping two would still compile and would bind the wrong view to a field.
      return new RightAlertTeamBinding((RelativeLayout) rootView, amapTeamBtnAddTeam,
          amapTeamBtnAddTeam1, amapTeamBtnAddTeam2, amapTeamBtnAddTeam3, amapTeamBtnEnterTeam,
          amapTeamMsg, imgAvatar, loadOtherTeam, popLayout, switchLastLocTime, switchLocMy,
          switchNeedPw);
    }
    // getResourceName resolves the id against rootView's resources and yields the
    // package:type/entry name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
