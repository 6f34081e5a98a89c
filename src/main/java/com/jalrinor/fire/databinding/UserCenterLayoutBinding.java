/*
 * Wraps the user_center_layout layout's seventeen child views, five RelativeLayouts and twelve
 * TextViews, in public final fields under a LinearLayout root. Callers get an instance only
 * through inflate or bind. inflate builds the tree unattached, attaches it only when asked, and
 * passes it to bind. bind resolves the ids one by one in a fixed order and stops at the first
 * absent one, so a layout missing several ids reports only the earliest, for example rl_like_point
 * rather than tv_logout.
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

public final class UserCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById returns an unchecked generic type. If the layout gave this id to a view that
   * is not a RelativeLayout, the assignment in bind would throw ClassCastException instead of
   * taking the missing-id path. The same holds for each RelativeLayout and TextView field.
   */
  @NonNull
  public final RelativeLayout rlLikePoint;

  @NonNull
  public final RelativeLayout rlLikeTrace;

  @NonNull
  public final RelativeLayout rlMyPatrol;

  @NonNull
  public final RelativeLayout rlMyReport;

  @NonNull
  public final RelativeLayout rlTeamGuys;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final TextView tvFeedback;

  /**
   * A separate view from tvLikePointNum, with its own required id. Both must exist or bind throws.
   */
  @NonNull
  public final TextView tvLikePoint;

  @NonNull
  public final TextView tvLikePointNum;

  @NonNull
  public final TextView tvLikeTrace;

  @NonNull
  public final TextView tvLikeTraceNum;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMyPatrol;

  @NonNull
  public final TextView tvMyReport;

  @NonNull
  public final TextView tvTeamGuys;

  /**
   * The parameters are positional, and many share the type TextView. Swapping two of them still
   * compiles but wires a field to the wrong view, so their order must match the call in bind.
   */
  private UserCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlLikePoint, @NonNull RelativeLayout rlLikeTrace,
      @NonNull RelativeLayout rlMyPatrol, @NonNull RelativeLayout rlMyReport,
      @NonNull RelativeLayout rlTeamGuys, @NonNull TextView tvAboutUs,
      @NonNull TextView tvCheckUpdate, @NonNull TextView tvClearData, @NonNull TextView tvFeedback,
      @NonNull TextView tvLikePoint, @NonNull TextView tvLikePointNum,
      @NonNull TextView tvLikeTrace, @NonNull TextView tvLikeTraceNum, @NonNull TextView tvLogout,
      @NonNull TextView tvMyPatrol, @NonNull TextView tvMyReport, @NonNull TextView tvTeamGuys) {
    this.rootView = rootView;
    this.rlLikePoint = rlLikePoint;
    this.rlLikeTrace = rlLikeTrace;
    this.rlMyPatrol = rlMyPatrol;
    this.rlMyReport = rlMyReport;
    this.rlTeamGuys = rlTeamGuys;
    this.tvAboutUs = tvAboutUs;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvClearData = tvClearData;
    this.tvFeedback = tvFeedback;
    this.tvLikePoint = tvLikePoint;
    this.tvLikePointNum = tvLikePointNum;
    this.tvLikeTrace = tvLikeTrace;
    this.tvLikeTraceNum = tvLikeTraceNum;
    this.tvLogout = tvLogout;
    this.tvMyPatrol = tvMyPatrol;
    this.tvMyReport = tvMyReport;
    this.tvTeamGuys = tvTeamGuys;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used only for layout params. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.user_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every one of the seventeen lookups either passes or breaks here with id left at the failing
    // id. Only when all pass does control reach the return.
    missingId: {
      // The lookups run in alphabetical order of id name, RelativeLayouts first. Adding a view
      // means adding a lookup, a constructor parameter and a field together.
      id = R.id.rl_like_point;
      RelativeLayout rlLikePoint = ViewBindings.findChildViewById(rootView, id);
      if (rlLikePoint == null) {
        break missingId;
      }

      id = R.id.rl_like_trace;
      RelativeLayout rlLikeTrace = ViewBindings.findChildViewById(rootView, id);
      if (rlLikeTrace == null) {
        break missingId;
      }

      id = R.id.rl_my_patrol;
      RelativeLayout rlMyPatrol = ViewBindings.findChildViewById(rootView, id);
      if (rlMyPatrol == null) {
        break missingId;
      }

      id = R.id.rl_my_report;
      RelativeLayout rlMyReport = ViewBindings.findChildViewById(rootView, id);
      if (rlMyReport == null) {
        break missingId;
      }

      id = R.id.rl_team_guys;
      RelativeLayout rlTeamGuys = ViewBindings.findChildViewById(rootView, id);
      if (rlTeamGuys == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_check_update;
      TextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_clear_data;
      TextView tvClearData = ViewBindings.findChildViewById(rootView, id);
      if (tvClearData == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_like_point;
      TextView tvLikePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePoint == null) {
        break missingId;
      }

      id = R.id.tv_like_point_num;
      TextView tvLikePointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikePointNum == null) {
        break missingId;
      }

      id = R.id.tv_like_trace;
      TextView tvLikeTrace = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTrace == null) {
        break missingId;
      }

      id = R.id.tv_like_trace_num;
      TextView tvLikeTraceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTraceNum == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_my_patrol;
      TextView tvMyPatrol = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPatrol == null) {
        break missingId;
      }

      id = R.id.tv_my_report;
      TextView tvMyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReport == null) {
        break missingId;
      }

      id = R.id.tv_team_guys;
      TextView tvTeamGuys = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamGuys == null) {
        break missingId;
      }

      // The argument order repeats the constructor's parameter order exactly.
      return new UserCenterLayoutBinding((LinearLayout) rootView, rlLikePoint, rlLikeTrace,
          rlMyPatrol, rlMyReport, rlTeamGuys, tvAboutUs, tvCheckUpdate, tvClearData, tvFeedback,
          tvLikePoint, tvLikePointNum, tvLikeTrace, tvLikeTraceNum, tvLogout, tvMyPatrol,
          tvMyReport, tvTeamGuys);
    }
    // getResourceName gives the package-qualified name, for example com.jalrinor.fire:id/tv_logout,
    // which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, not returned as null, so callers never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
