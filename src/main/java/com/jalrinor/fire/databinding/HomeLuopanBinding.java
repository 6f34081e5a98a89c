/*
 * Inflates or wraps the home_luopan layout and gives callers typed, final references to its child
 * views. Both inflate overloads end in bind, which looks up each required child by id under the
 * root in a fixed order. The first missing child stops the search and throws with that view's
 * resource name; otherwise every reference goes to the private constructor in one call. The root
 * view must be a FrameLayout, because bind casts it and stores it twice: as the value getRoot
 * returns and as the luopanLayout field. Nothing in the class changes after construction, so one
 * instance describes one inflated view tree.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.jalrinor.fire.R;
import com.jalrinor.fire.compass.MatrixImageView;
import com.jalrinor.fire.ui.widget.CrossView;

/**
 * Instances can only be made through bind or the inflate overloads, because the constructor is
 * private. Each field is assigned once, and bind has checked each one for null first, so every
 * reference is non-null for the life of the binding.
 */
public final class HomeLuopanBinding implements ViewBinding {
  /**
   * The same object as luopanLayout, and the value getRoot returns; it is private so callers reach
   * it through the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final CrossView crossView;

  @NonNull
  public final LinearLayout empty3;

  @NonNull
  public final LinearLayout empty4;

  @NonNull
  public final ImageView ivCpj;

  @NonNull
  public final AppCompatImageView ivCross1;

  @NonNull
  public final AppCompatImageView ivCross11;

  @NonNull
  public final AppCompatImageView ivCross2;

  @NonNull
  public final AppCompatImageView ivCross22;

  @NonNull
  public final AppCompatImageView ivCross3;

  @NonNull
  public final AppCompatImageView ivCross33;

  @NonNull
  public final AppCompatImageView ivCross4;

  @NonNull
  public final AppCompatImageView ivCross44;

  @NonNull
  public final ImageView ivJdg;

  @NonNull
  public final ImageView ivTmd;

  @NonNull
  public final ImageView ivZx;

  /**
   * Typed as MatrixImageView even though its name follows the ll_ pattern the LinearLayout fields
   * use; the declared type here, not the prefix, decides what the lookup in bind must find.
   */
  @NonNull
  public final MatrixImageView llCompass;

  @NonNull
  public final LinearLayout llCpj;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llLine3;

  @NonNull
  public final LinearLayout llLine4;

  @NonNull
  public final LinearLayout llSddt;

  @NonNull
  public final LinearLayout llSdlp;

  @NonNull
  public final LinearLayout llSdlpBottomDummy;

  @NonNull
  public final LinearLayout llTxx;

  @NonNull
  public final LinearLayout llXj;

  @NonNull
  public final LinearLayout llXz;

  @NonNull
  public final ImageView lpAdd;

  @NonNull
  public final LinearLayout lpCpj;

  @NonNull
  public final TextView lpDegree;

  @NonNull
  public final TextView lpDegreeAgainst;

  @NonNull
  public final LinearLayout lpJd;

  @NonNull
  public final LinearLayout lpJdg;

  @NonNull
  public final TextView lpJian1;

  @NonNull
  public final TextView lpJian2;

  @NonNull
  public final TextView lpJianTitle;

  @NonNull
  public final TextView lpM;

  /**
   * lpMagnetic is the only EditText in this binding, so it is the one child here whose text a user
   * can type into directly.
   */
  @NonNull
  public final EditText lpMagnetic;

  @NonNull
  public final ImageView lpMinus;

  @NonNull
  public final LinearLayout lpPanel;

  @NonNull
  public final ImageView lpQh;

  @NonNull
  public final ImageView lpSddt;

  @NonNull
  public final ImageView lpSdlp;

  @NonNull
  public final ImageView lpSdlpBottomDummy;

  @NonNull
  public final LinearLayout lpSelect;

  @NonNull
  public final ImageView lpTd;

  @NonNull
  public final LinearLayout lpTmd;

  @NonNull
  public final ImageView lpTxx;

  @NonNull
  public final TextView lpXiang;

  @NonNull
  public final ImageView lpXj;

  @NonNull
  public final ImageView lpXz;

  @NonNull
  public final TextView lpZuo;

  @NonNull
  public final LinearLayout lpZx;

  /**
   * Holds the root FrameLayout itself, not a child found by id; it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout luopanLayout;

  /**
   * The binding only holds this RecyclerView; nothing in this class gives it an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView luopanList;

  @NonNull
  public final LinearLayout luopanListView;

  @NonNull
  public final LinearLayout luopanTmd;

  /**
   * A CameraX PreviewView held by reference only; this class starts no camera and binds no use
   * case to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rootCompass;

  /**
   * A Material Components Slider; no value range or listener is set here, so those come from the
   * layout or from callers.
   */
  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tvCpj;

  @NonNull
  public final TextView tvJdg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSddt;

  @NonNull
  public final TextView tvSdlp;

  @NonNull
  public final TextView tvSdlpBottomDummy;

  @NonNull
  public final TextView tvTmd;

  @NonNull
  public final TextView tvTxx;

  @NonNull
  public final TextView tvXj;

  @NonNull
  public final TextView tvXz;

  @NonNull
  public final TextView tvZx;

  /**
   * Parameter order must match the argument order of the single call in bind exactly. Adding a
   * view means adding a field, a parameter, an assignment, a lookup in bind and an argument, all
   * in matching positions. Because many parameters share a type, a swapped pair still compiles but
   * wires the wrong views.
   */
  private HomeLuopanBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow3,
      @NonNull CrossView crossView, @NonNull LinearLayout empty3, @NonNull LinearLayout empty4,
      @NonNull ImageView ivCpj, @NonNull AppCompatImageView ivCross1,
      @NonNull AppCompatImageView ivCross11, @NonNull AppCompatImageView ivCross2,
      @NonNull AppCompatImageView ivCross22, @NonNull AppCompatImageView ivCross3,
      @NonNull AppCompatImageView ivCross33, @NonNull AppCompatImageView ivCross4,
      @NonNull AppCompatImageView ivCross44, @NonNull ImageView ivJdg, @NonNull ImageView ivTmd,
      @NonNull ImageView ivZx, @NonNull MatrixImageView llCompass, @NonNull LinearLayout llCpj,
      @NonNull LinearLayout llLine1, @NonNull LinearLayout llLine2, @NonNull LinearLayout llLine3,
      @NonNull LinearLayout llLine4, @NonNull LinearLayout llSddt, @NonNull LinearLayout llSdlp,
      @NonNull LinearLayout llSdlpBottomDummy, @NonNull LinearLayout llTxx,
      @NonNull LinearLayout llXj, @NonNull LinearLayout llXz, @NonNull ImageView lpAdd,
      @NonNull LinearLayout lpCpj, @NonNull TextView lpDegree, @NonNull TextView lpDegreeAgainst,
      @NonNull LinearLayout lpJd, @NonNull LinearLayout lpJdg, @NonNull TextView lpJian1,
      @NonNull TextView lpJian2, @NonNull TextView lpJianTitle, @NonNull TextView lpM,
      @NonNull EditText lpMagnetic, @NonNull ImageView lpMinus, @NonNull LinearLayout lpPanel,
      @NonNull ImageView lpQh, @NonNull ImageView lpSddt, @NonNull ImageView lpSdlp,
      @NonNull ImageView lpSdlpBottomDummy, @NonNull LinearLayout lpSelect,
      @NonNull ImageView lpTd, @NonNull LinearLayout lpTmd, @NonNull ImageView lpTxx,
      @NonNull TextView lpXiang, @NonNull ImageView lpXj, @NonNull ImageView lpXz,
      @NonNull TextView lpZuo, @NonNull LinearLayout lpZx, @NonNull FrameLayout luopanLayout,
      @NonNull RecyclerView luopanList, @NonNull LinearLayout luopanListView,
      @NonNull LinearLayout luopanTmd, @NonNull PreviewView previewView,
      @NonNull RelativeLayout rootCompass, @NonNull Slider slider, @NonNull TextView tvCpj,
      @NonNull TextView tvJdg, @NonNull TextView tvName, @NonNull TextView tvSddt,
      @NonNull TextView tvSdlp, @NonNull TextView tvSdlpBottomDummy, @NonNull TextView tvTmd,
      @NonNull TextView tvTxx, @NonNull TextView tvXj, @NonNull TextView tvXz,
      @NonNull TextView tvZx) {
    // Stored separately from luopanLayout even though bind passes the same object for both
    // parameters.
    this.rootView = rootView;
    this.arrow3 = arrow3;
    this.crossView = crossView;
    this.empty3 = empty3;
    this.empty4 = empty4;
    this.ivCpj = ivCpj;
    this.ivCross1 = ivCross1;
    this.ivCross11 = ivCross11;
    this.ivCross2 = ivCross2;
    this.ivCross22 = ivCross22;
    this.ivCross3 = ivCross3;
    this.ivCross33 = ivCross33;
    this.ivCross4 = ivCross4;
    this.ivCross44 = ivCross44;
    this.ivJdg = ivJdg;
    this.ivTmd = ivTmd;
    this.ivZx = ivZx;
    this.llCompass = llCompass;
    this.llCpj = llCpj;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
    this.llLine3 = llLine3;
    this.llLine4 = llLine4;
    this.llSddt = llSddt;
    this.llSdlp = llSdlp;
    this.llSdlpBottomDummy = llSdlpBottomDummy;
    this.llTxx = llTxx;
    this.llXj = llXj;
    this.llXz = llXz;
    this.lpAdd = lpAdd;
    this.lpCpj = lpCpj;
    this.lpDegree = lpDegree;
    this.lpDegreeAgainst = lpDegreeAgainst;
    this.lpJd = lpJd;
    this.lpJdg = lpJdg;
    this.lpJian1 = lpJian1;
    this.lpJian2 = lpJian2;
    this.lpJianTitle = lpJianTitle;
    this.lpM = lpM;
    this.lpMagnetic = lpMagnetic;
    this.lpMinus = lpMinus;
    this.lpPanel = lpPanel;
    this.lpQh = lpQh;
    this.lpSddt = lpSddt;
    this.lpSdlp = lpSdlp;
    this.lpSdlpBottomDummy = lpSdlpBottomDummy;
    this.lpSelect = lpSelect;
    this.lpTd = lpTd;
    this.lpTmd = lpTmd;
    this.lpTxx = lpTxx;
    this.lpXiang = lpXiang;
    this.lpXj = lpXj;
    this.lpXz = lpXz;
    this.lpZuo = lpZuo;
    this.lpZx = lpZx;
    this.luopanLayout = luopanLayout;
    this.luopanList = luopanList;
    this.luopanListView = luopanListView;
    this.luopanTmd = luopanTmd;
    this.previewView = previewView;
    this.rootCompass = rootCompass;
    this.slider = slider;
    this.tvCpj = tvCpj;
    this.tvJdg = tvJdg;
    this.tvName = tvName;
    this.tvSddt = tvSddt;
    this.tvSdlp = tvSdlp;
    this.tvSdlpBottomDummy = tvSdlpBottomDummy;
    this.tvTmd = tvTmd;
    this.tvTxx = tvTxx;
    this.tvXj = tvXj;
    this.tvXz = tvXz;
    this.tvZx = tvZx;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, so callers get the layout
   * type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no parent to build LayoutParams from, so the layout_*
   * attributes on the root element of home_luopan are not applied to the returned root.
   */
  @NonNull
  public static HomeLuopanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so both overloads share one
    // inflate-then-bind path.
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the root should pick up LayoutParams from a parent, for example inside
   * a fragment or list item container.
   */
  @NonNull
  public static HomeLuopanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater returns the inflated root rather than the parent; with
    // true it would return the parent, and bind would then search the wrong view. The parent is
    // still used to build LayoutParams.
    View root = inflater.inflate(R.layout.home_luopan, parent, false);
    // Attaching is done by hand after inflating. Passing true for attachToParent therefore
    // requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach. If a child is missing, the exception is thrown after
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from home_luopan, such as a fragment's view or an activity's
   * content child, not only views from inflate. It throws NullPointerException naming the first
   * missing child, and ClassCastException if a found view has a different type than its field or
   * if the root is not a FrameLayout.
   */
  @NonNull
  public static HomeLuopanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed check jump to the code after the block. The success path
    // returns from inside the block, so the code after it runs only when a lookup failed. id
    // always holds the id of the most recent lookup, which is therefore the one that failed.
    missingId: {
      // Lookups run in this fixed order and the first failure wins. For example, if both arrow3
      // and tv_zx are absent, only arrow3 is reported.
      id = R.id.arrow3;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. Its
      // generic result is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException here rather than the missing-view exception.
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.cross_view;
      CrossView crossView = ViewBindings.findChildViewById(rootView, id);
      if (crossView == null) {
        break missingId;
      }

      id = R.id.empty3;
      LinearLayout empty3 = ViewBindings.findChildViewById(rootView, id);
      if (empty3 == null) {
        break missingId;
      }

      id = R.id.empty4;
      LinearLayout empty4 = ViewBindings.findChildViewById(rootView, id);
      if (empty4 == null) {
        break missingId;
      }

      id = R.id.iv_cpj;
      ImageView ivCpj = ViewBindings.findChildViewById(rootView, id);
      if (ivCpj == null) {
        break missingId;
      }

      id = R.id.iv_cross1;
      AppCompatImageView ivCross1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCross1 == null) {
        break missingId;
      }

      id = R.id.iv_cross11;
      AppCompatImageView ivCross11 = ViewBindings.findChildViewById(rootView, id);
      if (ivCross11 == null) {
        break missingId;
      }

      id = R.id.iv_cross2;
      AppCompatImageView ivCross2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCross2 == null) {
        break missingId;
      }

      id = R.id.iv_cross22;
      AppCompatImageView ivCross22 = ViewBindings.findChildViewById(rootView, id);
      if (ivCross22 == null) {
        break missingId;
      }

      id = R.id.iv_cross3;
      AppCompatImageView ivCross3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCross3 == null) {
        break missingId;
      }

      id = R.id.iv_cross33;
      AppCompatImageView ivCross33 = ViewBindings.findChildViewById(rootView, id);
      if (ivCross33 == null) {
        break missingId;
      }

      id = R.id.iv_cross4;
      AppCompatImageView ivCross4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCross4 == null) {
        break missingId;
      }

      id = R.id.iv_cross44;
      AppCompatImageView ivCross44 = ViewBindings.findChildViewById(rootView, id);
      if (ivCross44 == null) {
        break missingId;
      }

      id = R.id.iv_jdg;
      ImageView ivJdg = ViewBindings.findChildViewById(rootView, id);
      if (ivJdg == null) {
        break missingId;
      }

      id = R.id.iv_tmd;
      ImageView ivTmd = ViewBindings.findChildViewById(rootView, id);
      if (ivTmd == null) {
        break missingId;
      }

      id = R.id.iv_zx;
      ImageView ivZx = ViewBindings.findChildViewById(rootView, id);
      if (ivZx == null) {
        break missingId;
      }

      id = R.id.ll_compass;
      // The assignment checks that the found view really is a MatrixImageView. A plain ImageView
      // with this id would fail with a cast error here.
      MatrixImageView llCompass = ViewBindings.findChildViewById(rootView, id);
      if (llCompass == null) {
        break missingId;
      }

      id = R.id.ll_cpj;
      LinearLayout llCpj = ViewBindings.findChildViewById(rootView, id);
      if (llCpj == null) {
        break missingId;
      }

      id = R.id.ll_line1;
      LinearLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.ll_line2;
      LinearLayout llLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.ll_line3;
      LinearLayout llLine3 = ViewBindings.findChildViewById(rootView, id);
      if (llLine3 == null) {
        break missingId;
      }

      id = R.id.ll_line4;
      LinearLayout llLine4 = ViewBindings.findChildViewById(rootView, id);
      if (llLine4 == null) {
        break missingId;
      }

      id = R.id.ll_sddt;
      LinearLayout llSddt = ViewBindings.findChildViewById(rootView, id);
      if (llSddt == null) {
        break missingId;
      }

      id = R.id.ll_sdlp;
      LinearLayout llSdlp = ViewBindings.findChildViewById(rootView, id);
      if (llSdlp == null) {
        break missingId;
      }

      id = R.id.ll_sdlp_bottom_dummy;
      LinearLayout llSdlpBottomDummy = ViewBindings.findChildViewById(rootView, id);
      if (llSdlpBottomDummy == null) {
        break missingId;
      }

      id = R.id.ll_txx;
      LinearLayout llTxx = ViewBindings.findChildViewById(rootView, id);
      if (llTxx == null) {
        break missingId;
      }

      id = R.id.ll_xj;
      LinearLayout llXj = ViewBindings.findChildViewById(rootView, id);
      if (llXj == null) {
        break missingId;
      }

      id = R.id.ll_xz;
      LinearLayout llXz = ViewBindings.findChildViewById(rootView, id);
      if (llXz == null) {
        break missingId;
      }

      id = R.id.lp_add;
      ImageView lpAdd = ViewBindings.findChildViewById(rootView, id);
      if (lpAdd == null) {
        break missingId;
      }

      id = R.id.lp_cpj;
      LinearLayout lpCpj = ViewBindings.findChildViewById(rootView, id);
      if (lpCpj == null) {
        break missingId;
      }

      id = R.id.lp_degree;
      TextView lpDegree = ViewBindings.findChildViewById(rootView, id);
      if (lpDegree == null) {
        break missingId;
      }

      id = R.id.lp_degree_against;
      TextView lpDegreeAgainst = ViewBindings.findChildViewById(rootView, id);
      if (lpDegreeAgainst == null) {
        break missingId;
      }

      id = R.id.lp_jd;
      LinearLayout lpJd = ViewBindings.findChildViewById(rootView, id);
      if (lpJd == null) {
        break missingId;
      }

      id = R.id.lp_jdg;
      LinearLayout lpJdg = ViewBindings.findChildViewById(rootView, id);
      if (lpJdg == null) {
        break missingId;
      }

      id = R.id.lp_jian1;
      TextView lpJian1 = ViewBindings.findChildViewById(rootView, id);
      if (lpJian1 == null) {
        break missingId;
      }

      id = R.id.lp_jian2;
      TextView lpJian2 = ViewBindings.findChildViewById(rootView, id);
      if (lpJian2 == null) {
        break missingId;
      }

      id = R.id.lp_jian_title;
      TextView lpJianTitle = ViewBindings.findChildViewById(rootView, id);
      if (lpJianTitle == null) {
        break missingId;
      }

      id = R.id.lp_m;
      TextView lpM = ViewBindings.findChildViewById(rootView, id);
      if (lpM == null) {
        break missingId;
      }

      id = R.id.lp_magnetic;
      EditText lpMagnetic = ViewBindings.findChildViewById(rootView, id);
      if (lpMagnetic == null) {
        break missingId;
      }

      id = R.id.lp_minus;
      ImageView lpMinus = ViewBindings.findChildViewById(rootView, id);
      if (lpMinus == null) {
        break missingId;
      }

      id = R.id.lp_panel;
      LinearLayout lpPanel = ViewBindings.findChildViewById(rootView, id);
      if (lpPanel == null) {
        break missingId;
      }

      id = R.id.lp_qh;
      ImageView lpQh = ViewBindings.findChildViewById(rootView, id);
      if (lpQh == null) {
        break missingId;
      }

      id = R.id.lp_sddt;
      ImageView lpSddt = ViewBindings.findChildViewById(rootView, id);
      if (lpSddt == null) {
        break missingId;
      }

      id = R.id.lp_sdlp;
      ImageView lpSdlp = ViewBindings.findChildViewById(rootView, id);
      if (lpSdlp == null) {
        break missingId;
      }

      id = R.id.lp_sdlp_bottom_dummy;
      ImageView lpSdlpBottomDummy = ViewBindings.findChildViewById(rootView, id);
      if (lpSdlpBottomDummy == null) {
        break missingId;
      }

      id = R.id.lp_select;
      LinearLayout lpSelect = ViewBindings.findChildViewById(rootView, id);
      if (lpSelect == null) {
        break missingId;
      }

      id = R.id.lp_td;
      ImageView lpTd = ViewBindings.findChildViewById(rootView, id);
      if (lpTd == null) {
        break missingId;
      }

      id = R.id.lp_tmd;
      LinearLayout lpTmd = ViewBindings.findChildViewById(rootView, id);
      if (lpTmd == null) {
        break missingId;
      }

      id = R.id.lp_txx;
      ImageView lpTxx = ViewBindings.findChildViewById(rootView, id);
      if (lpTxx == null) {
        break missingId;
      }

      id = R.id.lp_xiang;
      TextView lpXiang = ViewBindings.findChildViewById(rootView, id);
      if (lpXiang == null) {
        break missingId;
      }

      id = R.id.lp_xj;
      ImageView lpXj = ViewBindings.findChildViewById(rootView, id);
      if (lpXj == null) {
        break missingId;
      }

      id = R.id.lp_xz;
      ImageView lpXz = ViewBindings.findChildViewById(rootView, id);
      if (lpXz == null) {
        break missingId;
      }

      id = R.id.lp_zuo;
      TextView lpZuo = ViewBindings.findChildViewById(rootView, id);
      if (lpZuo == null) {
        break missingId;
      }

      id = R.id.lp_zx;
      LinearLayout lpZx = ViewBindings.findChildViewById(rootView, id);
      if (lpZx == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById never matches the root it searches
      // from. This is also where a root that is not a FrameLayout fails, but only after all
      // earlier lookups succeed.
      FrameLayout luopanLayout = (FrameLayout) rootView;

      // The lookups continue after the root cast, keeping the order in which failures are
      // reported.
      id = R.id.luopan_list;
      RecyclerView luopanList = ViewBindings.findChildViewById(rootView, id);
      if (luopanList == null) {
        break missingId;
      }

      id = R.id.luopan_list_view;
      LinearLayout luopanListView = ViewBindings.findChildViewById(rootView, id);
      if (luopanListView == null) {
        break missingId;
      }

      id = R.id.luopan_tmd;
      LinearLayout luopanTmd = ViewBindings.findChildViewById(rootView, id);
      if (luopanTmd == null) {
        break missingId;
      }

      // The id is camelCase in the layout, so the R.id field keeps that spelling while every other
      // id here uses snake_case.
      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.root_compass;
      RelativeLayout rootCompass = ViewBindings.findChildViewById(rootView, id);
      if (rootCompass == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_cpj;
      TextView tvCpj = ViewBindings.findChildViewById(rootView, id);
      if (tvCpj == null) {
        break missingId;
      }

      id = R.id.tv_jdg;
      TextView tvJdg = ViewBindings.findChildViewById(rootView, id);
      if (tvJdg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sddt;
      TextView tvSddt = ViewBindings.findChildViewById(rootView, id);
      if (tvSddt == null) {
        break missingId;
      }

      id = R.id.tv_sdlp;
      TextView tvSdlp = ViewBindings.findChildViewById(rootView, id);
      if (tvSdlp == null) {
        break missingId;
      }

      id = R.id.tv_sdlp_bottom_dummy;
      TextView tvSdlpBottomDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvSdlpBottomDummy == null) {
        break missingId;
      }

      id = R.id.tv_tmd;
      TextView tvTmd = ViewBindings.findChildViewById(rootView, id);
      if (tvTmd == null) {
        break missingId;
      }

      id = R.id.tv_txx;
      TextView tvTxx = ViewBindings.findChildViewById(rootView, id);
      if (tvTxx == null) {
        break missingId;
      }

      id = R.id.tv_xj;
      TextView tvXj = ViewBindings.findChildViewById(rootView, id);
      if (tvXj == null) {
        break missingId;
      }

      id = R.id.tv_xz;
      TextView tvXz = ViewBindings.findChildViewById(rootView, id);
      if (tvXz == null) {
        break missingId;
      }

      id = R.id.tv_zx;
      TextView tvZx = ViewBindings.findChildViewById(rootView, id);
      if (tvZx == null) {
        break missingId;
      }

      return new HomeLuopanBinding((FrameLayout) rootView, arrow3, crossView, empty3, empty4, ivCpj,
          ivCross1, ivCross11, ivCross2, ivCross22, ivCross3, ivCross33, ivCross4, ivCross44, ivJdg,
          ivTmd, ivZx, llCompass, llCpj, llLine1, llLine2, llLine3, llLine4, llSddt, llSdlp,
          llSdlpBottomDummy, llTxx, llXj, llXz, lpAdd, lpCpj, lpDegree, lpDegreeAgainst, lpJd,
          lpJdg, lpJian1, lpJian2, lpJianTitle, lpM, lpMagnetic, lpMinus, lpPanel, lpQh, lpSddt,
          lpSdlp, lpSdlpBottomDummy, lpSelect, lpTd, lpTmd, lpTxx, lpXiang, lpXj, lpXz, lpZuo, lpZx,
          luopanLayout, luopanList, luopanListView, luopanTmd, previewView, rootCompass, slider,
          tvCpj, tvJdg, tvName, tvSddt, tvSdlp, tvSdlpBottomDummy, tvTmd, tvTxx, tvXj, tvXz, tvZx);
    }
    // The message uses the full resource name, in the form package:id/entry (for example
    // "com.jalrinor.fire:id/tv_zx"), rather than the raw integer, so the missing view can be found in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception so that bind and both inflate overloads need no throws
    // clause. A caller that catches it has no binding, and when attachToParent was true the root
    // is already in the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
