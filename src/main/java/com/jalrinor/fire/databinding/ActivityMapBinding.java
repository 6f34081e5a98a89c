/*
 * Connects the views of the activity_map layout to typed final fields, so callers reach them
 * without their own findViewById calls. Either inflate overload inflates R.layout.activity_map and
 * hands the resulting root to bind. bind looks up each required child by ID in a fixed sequence,
 * wraps some children in their own nested binding classes, and only then calls the private
 * constructor with all the results. The root must be a DrawerLayout, and that same object is
 * exposed through both getRoot and mainDrawerLayout. If a looked-up ID is absent, bind builds
 * nothing and throws a NullPointerException naming the first missing resource, so any binding it
 * returns has every field assigned.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.mapbox.maps.MapView;
import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.widget.HomeCsrRippleView;
import com.jalrinor.fire.ui.widget.VerticalSlideDetector;
import com.waygoo.widget.VerticalRangeSeekBar;

import lee.module.slider.vertical.VerticalSlider;

/**
 * Holds only final references fixed at construction and does no lookup of its own after bind
 * returns. Views added to or replaced in the hierarchy later are therefore not reflected in these
 * fields.
 */
public final class ActivityMapBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, the method ViewBinding requires; it is the same
     * object bind receives, cast to DrawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final TextView addKmlClear;

    @NonNull
    public final LinearLayout addKmlResultPanel;

    @NonNull
    public final TextView addKmlSave;

    @NonNull
    public final LinearLayout addNavi;

    @NonNull
    public final Button btNag;

    @NonNull
    public final Button btNewTrace;

    @NonNull
    public final FrameLayout compassLl;

    @NonNull
    public final LinearLayoutCompat h3d;

    @NonNull
    public final ImageView h3dImg;

    /**
     * Typed as plain View rather than a subclass, so callers get only View methods here and must
     * cast to reach anything more specific. bind checks nothing about it beyond its presence.
     */
    @NonNull
    public final View hAi;

    @NonNull
    public final Slider hBrightSlider;

    @NonNull
    public final TextView hBrightText;

    /**
     * A nested binding rather than a view: bind finds the child with ID h_cl and passes it to
     * HIconBinding.bind. The fields hCl, hDgx, hDm, hHz, hJj, hLayout, hLp, hSx and hVr each wrap
     * a different child, so they are separate instances with separate inner views.
     */
    @NonNull
    public final HIconBinding hCl;

    @NonNull
    public final Slider hContrastSlider;

    @NonNull
    public final TextView hContrastText;

    @NonNull
    public final HIconBinding hDgx;

    @NonNull
    public final LinearLayout hDixing;

    @NonNull
    public final ImageView hDixingBack;

    @NonNull
    public final Slider hDixingSlider;

    @NonNull
    public final TextView hDixingText;

    @NonNull
    public final LinearLayoutCompat hDj;

    @NonNull
    public final HIconBinding hDm;

    @NonNull
    public final LinearLayoutCompat hDw;

    @NonNull
    public final LinearLayout hFilter;

    @NonNull
    public final ImageView hFilterBack;

    @NonNull
    public final LinearLayoutCompat hGj;

    @NonNull
    public final HIconBinding hHz;

    @NonNull
    public final HIconBinding hJj;

    @NonNull
    public final FrameLayout hKf;

    @NonNull
    public final HIconBinding hLayout;

    @NonNull
    public final LinearLayoutCompat hLeftTools;

    /**
     * Like hAi, stored as a plain View and not wrapped in a nested binding, even though
     * neighbouring h-prefixed fields are.
     */
    @NonNull
    public final View hLj;

    @NonNull
    public final HIconBinding hLp;

    @NonNull
    public final LinearLayoutCompat hQp;

    @NonNull
    public final LinearLayoutCompat hRightTools;

    @NonNull
    public final Slider hSaturationSlider;

    @NonNull
    public final TextView hSaturationText;

    @NonNull
    public final LinearLayoutCompat hSc;

    @NonNull
    public final ImageView hSq;

    @NonNull
    public final LinearLayoutCompat hSs;

    @NonNull
    public final HIconBinding hSx;

    @NonNull
    public final TextView hTuyuan;

    @NonNull
    public final HIconBinding hVr;

    @NonNull
    public final LinearLayoutCompat hWd;

    @NonNull
    public final TextView histTraceCreateTime;

    @NonNull
    public final TextView histTraceDuration;

    @NonNull
    public final TextView histTraceLength;

    /**
     * Its type is HomeSearchBinding whatever the field name suggests; bind wraps the child with ID
     * history_layout in that class.
     */
    @NonNull
    public final HomeSearchBinding historyLayout;

    @NonNull
    public final ConstraintLayout historySeekbar;

    @NonNull
    public final TextView homeCsrUnread;

    /**
     * Nested binding built from the child with ID home_luopan, so the inner views are reached
     * through homeLuopan's own fields, not through this class.
     */
    @NonNull
    public final HomeLuopanBinding homeLuopan;

    @NonNull
    public final ImageView imgCloseTrace;

    @NonNull
    public final AppCompatImageView ivIcCrosshair;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout llAddPoiPanel;

    @NonNull
    public final LinearLayout llDestinationPanel;

    @NonNull
    public final LinearLayout llRecBtns;

    @NonNull
    public final LinearLayoutCompat llRightTools;

    @NonNull
    public final FrameLayout llShowHistTrace;

    @NonNull
    public final LinearLayoutCompat llTerrianSeekbar;

    /**
     * Not looked up by ID. bind casts the root itself into this field, so it is the very object
     * getRoot returns and the private rootView holds.
     */
    @NonNull
    public final DrawerLayout mainDrawerLayout;

    /**
     * The three map tools fields are nested bindings of three different classes. The top one uses
     * MapToolsLayoutBinding and is bound from the child with ID map_tools_top_layout.
     */
    @NonNull
    public final MapToolsLeftLayoutBinding mapToolsLeftLayout;

    @NonNull
    public final MapToolsRightBottomLayoutBinding mapToolsRightBottomLayout;

    @NonNull
    public final MapToolsLayoutBinding mapToolsTopLayout;

    /**
     * The Mapbox map widget is only located and stored. The binding calls none of its lifecycle
     * methods, so the owner of this binding must drive them.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final TextView recTraceEnd;

    @NonNull
    public final LinearLayout recTracePanel;

    @NonNull
    public final RelativeLayout rightCompass;

    @NonNull
    public final FrameLayout rightFrameLayout;

    /**
     * Custom view types from the app's own widget package, such as this one and slideDetector, are
     * accepted only if the view inflated at the ID is that class or a subclass.
     */
    @NonNull
    public final HomeCsrRippleView ripple;

    @NonNull
    public final AppCompatSeekBar sbTerrian;

    @NonNull
    public final VerticalSlideDetector slideDetector;

    @NonNull
    public final VerticalSlider slider23;

    @NonNull
    public final RelativeLayout slider23Layout;

    @NonNull
    public final ToggleSwitch switchbutton;

    @NonNull
    public final TextView traceInfo;

    /**
     * Declared as MaterialTextView, not TextView, so the layout must put that class or a subclass
     * at tv_exaggeration or bind fails with a cast error.
     */
    @NonNull
    public final MaterialTextView tvExaggeration;

    /**
     * Typed as Button despite the tv prefix; the lookup in bind uses the same Button type.
     */
    @NonNull
    public final Button tvSetDestination;

    @NonNull
    public final Button tvSetDestinationEnd;

    @NonNull
    public final VerticalRangeSeekBar verticalRangeSeekBar;

    /**
     * Private so instances come only from bind, after every argument has been checked non-null.
     * Many parameters share a type (TextView, Button, LinearLayoutCompat, HIconBinding), so the
     * compiler cannot catch two of them swapped in the call at the end of bind. Keep that argument
     * list matched to this one when adding or removing a view.
     */
    private ActivityMapBinding(@NonNull DrawerLayout rootView, @NonNull TextView addKmlClear,
            @NonNull LinearLayout addKmlResultPanel, @NonNull TextView addKmlSave,
            @NonNull LinearLayout addNavi, @NonNull Button btNag, @NonNull Button btNewTrace,
            @NonNull FrameLayout compassLl, @NonNull LinearLayoutCompat h3d,
            @NonNull ImageView h3dImg, @NonNull View hAi, @NonNull Slider hBrightSlider,
            @NonNull TextView hBrightText, @NonNull HIconBinding hCl,
            @NonNull Slider hContrastSlider, @NonNull TextView hContrastText,
            @NonNull HIconBinding hDgx, @NonNull LinearLayout hDixing, @NonNull ImageView hDixingBack,
            @NonNull Slider hDixingSlider, @NonNull TextView hDixingText,
            @NonNull LinearLayoutCompat hDj, @NonNull HIconBinding hDm,
            @NonNull LinearLayoutCompat hDw, @NonNull LinearLayout hFilter,
            @NonNull ImageView hFilterBack, @NonNull LinearLayoutCompat hGj,
            @NonNull HIconBinding hHz, @NonNull HIconBinding hJj, @NonNull FrameLayout hKf,
            @NonNull HIconBinding hLayout, @NonNull LinearLayoutCompat hLeftTools,
            @NonNull View hLj, @NonNull HIconBinding hLp, @NonNull LinearLayoutCompat hQp,
            @NonNull LinearLayoutCompat hRightTools, @NonNull Slider hSaturationSlider,
            @NonNull TextView hSaturationText, @NonNull LinearLayoutCompat hSc,
            @NonNull ImageView hSq, @NonNull LinearLayoutCompat hSs, @NonNull HIconBinding hSx,
            @NonNull TextView hTuyuan, @NonNull HIconBinding hVr, @NonNull LinearLayoutCompat hWd,
            @NonNull TextView histTraceCreateTime, @NonNull TextView histTraceDuration,
            @NonNull TextView histTraceLength, @NonNull HomeSearchBinding historyLayout,
            @NonNull ConstraintLayout historySeekbar, @NonNull TextView homeCsrUnread,
            @NonNull HomeLuopanBinding homeLuopan, @NonNull ImageView imgCloseTrace,
            @NonNull AppCompatImageView ivIcCrosshair, @NonNull LinearLayout linearLayout,
            @NonNull FrameLayout llAddPoiPanel, @NonNull LinearLayout llDestinationPanel,
            @NonNull LinearLayout llRecBtns, @NonNull LinearLayoutCompat llRightTools,
            @NonNull FrameLayout llShowHistTrace, @NonNull LinearLayoutCompat llTerrianSeekbar,
            @NonNull DrawerLayout mainDrawerLayout,
            @NonNull MapToolsLeftLayoutBinding mapToolsLeftLayout,
            @NonNull MapToolsRightBottomLayoutBinding mapToolsRightBottomLayout,
            @NonNull MapToolsLayoutBinding mapToolsTopLayout, @NonNull MapView mapView,
            @NonNull TextView recTraceEnd, @NonNull LinearLayout recTracePanel,
            @NonNull RelativeLayout rightCompass, @NonNull FrameLayout rightFrameLayout,
            @NonNull HomeCsrRippleView ripple, @NonNull AppCompatSeekBar sbTerrian,
            @NonNull VerticalSlideDetector slideDetector, @NonNull VerticalSlider slider23,
            @NonNull RelativeLayout slider23Layout, @NonNull ToggleSwitch switchbutton,
            @NonNull TextView traceInfo, @NonNull MaterialTextView tvExaggeration,
            @NonNull Button tvSetDestination, @NonNull Button tvSetDestinationEnd,
            @NonNull VerticalRangeSeekBar verticalRangeSeekBar) {
        // Plain one-to-one assignments with no validation; all the checks happen in bind
        // beforehand.
        this.rootView = rootView;
        this.addKmlClear = addKmlClear;
        this.addKmlResultPanel = addKmlResultPanel;
        this.addKmlSave = addKmlSave;
        this.addNavi = addNavi;
        this.btNag = btNag;
        this.btNewTrace = btNewTrace;
        this.compassLl = compassLl;
        this.h3d = h3d;
        this.h3dImg = h3dImg;
        this.hAi = hAi;
        this.hBrightSlider = hBrightSlider;
        this.hBrightText = hBrightText;
        this.hCl = hCl;
        this.hContrastSlider = hContrastSlider;
        this.hContrastText = hContrastText;
        this.hDgx = hDgx;
        this.hDixing = hDixing;
        this.hDixingBack = hDixingBack;
        this.hDixingSlider = hDixingSlider;
        this.hDixingText = hDixingText;
        this.hDj = hDj;
        this.hDm = hDm;
        this.hDw = hDw;
        this.hFilter = hFilter;
        this.hFilterBack = hFilterBack;
        this.hGj = hGj;
        this.hHz = hHz;
        this.hJj = hJj;
        this.hKf = hKf;
        this.hLayout = hLayout;
        this.hLeftTools = hLeftTools;
        this.hLj = hLj;
        this.hLp = hLp;
        this.hQp = hQp;
        this.hRightTools = hRightTools;
        this.hSaturationSlider = hSaturationSlider;
        this.hSaturationText = hSaturationText;
        this.hSc = hSc;
        this.hSq = hSq;
        this.hSs = hSs;
        this.hSx = hSx;
        this.hTuyuan = hTuyuan;
        this.hVr = hVr;
        this.hWd = hWd;
        this.histTraceCreateTime = histTraceCreateTime;
        this.histTraceDuration = histTraceDuration;
        this.histTraceLength = histTraceLength;
        this.historyLayout = historyLayout;
        this.historySeekbar = historySeekbar;
        this.homeCsrUnread = homeCsrUnread;
        this.homeLuopan = homeLuopan;
        this.imgCloseTrace = imgCloseTrace;
        this.ivIcCrosshair = ivIcCrosshair;
        this.linearLayout = linearLayout;
        this.llAddPoiPanel = llAddPoiPanel;
        this.llDestinationPanel = llDestinationPanel;
        this.llRecBtns = llRecBtns;
        this.llRightTools = llRightTools;
        this.llShowHistTrace = llShowHistTrace;
        this.llTerrianSeekbar = llTerrianSeekbar;
        this.mainDrawerLayout = mainDrawerLayout;
        this.mapToolsLeftLayout = mapToolsLeftLayout;
        this.mapToolsRightBottomLayout = mapToolsRightBottomLayout;
        this.mapToolsTopLayout = mapToolsTopLayout;
        this.mapView = mapView;
        this.recTraceEnd = recTraceEnd;
        this.recTracePanel = recTracePanel;
        this.rightCompass = rightCompass;
        this.rightFrameLayout = rightFrameLayout;
        this.ripple = ripple;
        this.sbTerrian = sbTerrian;
        this.slideDetector = slideDetector;
        this.slider23 = slider23;
        this.slider23Layout = slider23Layout;
        this.switchbutton = switchbutton;
        this.traceInfo = traceInfo;
        this.tvExaggeration = tvExaggeration;
        this.tvSetDestination = tvSetDestination;
        this.tvSetDestinationEnd = tvSetDestinationEnd;
        this.verticalRangeSeekBar = verticalRangeSeekBar;
    }

    /**
     * Narrows the View return type from ViewBinding to DrawerLayout. This is valid because bind
     * has already cast the root successfully before construction.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload for a detached hierarchy. It is equivalent to passing a null parent and
     * false, so the root gets no layout params from any parent.
     */
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly. With a null parent and true, that call throws a NullPointerException
     * after inflation has already run.
     */
    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as attachToRoot, even when the caller asked to attach, so inflate
        // returns the layout's own root rather than parent. A non-null parent still lets the
        // inflater build fitting layout params for the root. Attaching is done separately just
        // below.
        View root = inflater.inflate(R.layout.activity_map, parent, false);
        // The view is added to parent before bind runs, so it is already attached if bind then
        // throws for a missing ID.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths and any caller holding an existing hierarchy go through the same
        // lookups in bind.
        return bind(root);
    }

    /**
     * Works on any already-built hierarchy, not only one produced by inflate here. rootView must
     * be a DrawerLayout with every required ID somewhere below it; otherwise an exception is
     * thrown and no binding is created.
     */
    @NonNull
    public static ActivityMapBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is assigned before each findChildViewById
        // call so that, after a break, it names exactly the view that was missing.
        int id;
        // Labeled block: any break missingId skips the remaining lookups and the constructor call
        // and falls through to the exception after the block. The only normal exit is the return
        // at its end. The label and the String local declared after the block share a name, which
        // Java allows because labels and variables live in separate namespaces.
        missingId: {
            id = R.id.add_kml_clear;
            // findChildViewById is generic, so assigning its result to TextView inserts a cast. A
            // view of another type at this ID throws ClassCastException here instead of reaching
            // the null check.
            TextView addKmlClear = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view below the root has this ID. Breaking here leaves id set
            // to R.id.add_kml_clear for the error message.
            if (addKmlClear == null) {
                break missingId;
            }

            id = R.id.add_kml_result_panel;
            LinearLayout addKmlResultPanel = ViewBindings.findChildViewById(rootView, id);
            if (addKmlResultPanel == null) {
                break missingId;
            }

            // Worked case: if add_kml_clear and add_kml_result_panel are found but this lookup
            // returns null, id stays R.id.add_kml_save and the block is left. The message then
            // ends with the resource name for add_kml_save. Later IDs are never checked, so only
            // the first missing view is reported.
            id = R.id.add_kml_save;
            TextView addKmlSave = ViewBindings.findChildViewById(rootView, id);
            if (addKmlSave == null) {
                break missingId;
            }

            id = R.id.add_navi;
            LinearLayout addNavi = ViewBindings.findChildViewById(rootView, id);
            if (addNavi == null) {
                break missingId;
            }

            id = R.id.btNag;
            Button btNag = ViewBindings.findChildViewById(rootView, id);
            if (btNag == null) {
                break missingId;
            }

            id = R.id.btNewTrace;
            Button btNewTrace = ViewBindings.findChildViewById(rootView, id);
            if (btNewTrace == null) {
                break missingId;
            }

            id = R.id.compass_ll;
            FrameLayout compassLl = ViewBindings.findChildViewById(rootView, id);
            if (compassLl == null) {
                break missingId;
            }

            id = R.id.h_3d;
            // Field and local names follow the ID with underscores dropped and the next letter
            // capitalised, so h_3d becomes h3d and h_3d_img becomes h3dImg.
            LinearLayoutCompat h3d = ViewBindings.findChildViewById(rootView, id);
            if (h3d == null) {
                break missingId;
            }

            id = R.id.h_3d_img;
            ImageView h3dImg = ViewBindings.findChildViewById(rootView, id);
            if (h3dImg == null) {
                break missingId;
            }

            id = R.id.h_ai;
            // Looked up as View, so any view type at h_ai passes; only its absence stops bind.
            View hAi = ViewBindings.findChildViewById(rootView, id);
            if (hAi == null) {
                break missingId;
            }

            id = R.id.h_bright_slider;
            Slider hBrightSlider = ViewBindings.findChildViewById(rootView, id);
            if (hBrightSlider == null) {
                break missingId;
            }

            id = R.id.h_bright_text;
            TextView hBrightText = ViewBindings.findChildViewById(rootView, id);
            if (hBrightText == null) {
                break missingId;
            }

            id = R.id.h_cl;
            // Nested bindings are first looked up as plain View, so this null check covers only
            // the container. The inner views are handled by HIconBinding.bind in the next step.
            View hClView = ViewBindings.findChildViewById(rootView, id);
            if (hClView == null) {
                break missingId;
            }
            // Called only once the container is known to exist. The outer id is not updated for
            // inner lookups, so it still holds R.id.h_cl during this call.
            HIconBinding hCl = HIconBinding.bind(hClView);

            id = R.id.h_contrast_slider;
            Slider hContrastSlider = ViewBindings.findChildViewById(rootView, id);
            if (hContrastSlider == null) {
                break missingId;
            }

            id = R.id.h_contrast_text;
            TextView hContrastText = ViewBindings.findChildViewById(rootView, id);
            if (hContrastText == null) {
                break missingId;
            }

            id = R.id.h_dgx;
            View hDgxView = ViewBindings.findChildViewById(rootView, id);
            if (hDgxView == null) {
                break missingId;
            }
            HIconBinding hDgx = HIconBinding.bind(hDgxView);

            id = R.id.h_dixing;
            LinearLayout hDixing = ViewBindings.findChildViewById(rootView, id);
            if (hDixing == null) {
                break missingId;
            }

            id = R.id.h_dixing_back;
            ImageView hDixingBack = ViewBindings.findChildViewById(rootView, id);
            if (hDixingBack == null) {
                break missingId;
            }

            id = R.id.h_dixing_slider;
            Slider hDixingSlider = ViewBindings.findChildViewById(rootView, id);
            if (hDixingSlider == null) {
                break missingId;
            }

            id = R.id.h_dixing_text;
            TextView hDixingText = ViewBindings.findChildViewById(rootView, id);
            if (hDixingText == null) {
                break missingId;
            }

            id = R.id.h_dj;
            LinearLayoutCompat hDj = ViewBindings.findChildViewById(rootView, id);
            if (hDj == null) {
                break missingId;
            }

            id = R.id.h_dm;
            View hDmView = ViewBindings.findChildViewById(rootView, id);
            if (hDmView == null) {
                break missingId;
            }
            HIconBinding hDm = HIconBinding.bind(hDmView);

            id = R.id.h_dw;
            LinearLayoutCompat hDw = ViewBindings.findChildViewById(rootView, id);
            if (hDw == null) {
                break missingId;
            }

            id = R.id.h_filter;
            LinearLayout hFilter = ViewBindings.findChildViewById(rootView, id);
            if (hFilter == null) {
                break missingId;
            }

            id = R.id.h_filter_back;
            ImageView hFilterBack = ViewBindings.findChildViewById(rootView, id);
            if (hFilterBack == null) {
                break missingId;
            }

            id = R.id.h_gj;
            LinearLayoutCompat hGj = ViewBindings.findChildViewById(rootView, id);
            if (hGj == null) {
                break missingId;
            }

            id = R.id.h_hz;
            View hHzView = ViewBindings.findChildViewById(rootView, id);
            if (hHzView == null) {
                break missingId;
            }
            HIconBinding hHz = HIconBinding.bind(hHzView);

            id = R.id.h_jj;
            View hJjView = ViewBindings.findChildViewById(rootView, id);
            if (hJjView == null) {
                break missingId;
            }
            HIconBinding hJj = HIconBinding.bind(hJjView);

            id = R.id.h_kf;
            FrameLayout hKf = ViewBindings.findChildViewById(rootView, id);
            if (hKf == null) {
                break missingId;
            }

            id = R.id.h_layout;
            View hLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (hLayoutView == null) {
                break missingId;
            }
            HIconBinding hLayout = HIconBinding.bind(hLayoutView);

            id = R.id.h_left_tools;
            LinearLayoutCompat hLeftTools = ViewBindings.findChildViewById(rootView, id);
            if (hLeftTools == null) {
                break missingId;
            }

            id = R.id.h_lj;
            // Stored directly as a View; unlike the nested-binding entries around it, no bind call
            // follows.
            View hLj = ViewBindings.findChildViewById(rootView, id);
            if (hLj == null) {
                break missingId;
            }

            id = R.id.h_lp;
            View hLpView = ViewBindings.findChildViewById(rootView, id);
            if (hLpView == null) {
                break missingId;
            }
            HIconBinding hLp = HIconBinding.bind(hLpView);

            id = R.id.h_qp;
            LinearLayoutCompat hQp = ViewBindings.findChildViewById(rootView, id);
            if (hQp == null) {
                break missingId;
            }

            id = R.id.h_right_tools;
            LinearLayoutCompat hRightTools = ViewBindings.findChildViewById(rootView, id);
            if (hRightTools == null) {
                break missingId;
            }

            id = R.id.h_saturation_slider;
            Slider hSaturationSlider = ViewBindings.findChildViewById(rootView, id);
            if (hSaturationSlider == null) {
                break missingId;
            }

            id = R.id.h_saturation_text;
            TextView hSaturationText = ViewBindings.findChildViewById(rootView, id);
            if (hSaturationText == null) {
                break missingId;
            }

            id = R.id.h_sc;
            LinearLayoutCompat hSc = ViewBindings.findChildViewById(rootView, id);
            if (hSc == null) {
                break missingId;
            }

            id = R.id.h_sq;
            ImageView hSq = ViewBindings.findChildViewById(rootView, id);
            if (hSq == null) {
                break missingId;
            }

            id = R.id.h_ss;
            LinearLayoutCompat hSs = ViewBindings.findChildViewById(rootView, id);
            if (hSs == null) {
                break missingId;
            }

            id = R.id.h_sx;
            View hSxView = ViewBindings.findChildViewById(rootView, id);
            if (hSxView == null) {
                break missingId;
            }
            HIconBinding hSx = HIconBinding.bind(hSxView);

            id = R.id.h_tuyuan;
            TextView hTuyuan = ViewBindings.findChildViewById(rootView, id);
            if (hTuyuan == null) {
                break missingId;
            }

            id = R.id.h_vr;
            View hVrView = ViewBindings.findChildViewById(rootView, id);
            if (hVrView == null) {
                break missingId;
            }
            HIconBinding hVr = HIconBinding.bind(hVrView);

            id = R.id.h_wd;
            LinearLayoutCompat hWd = ViewBindings.findChildViewById(rootView, id);
            if (hWd == null) {
                break missingId;
            }

            id = R.id.hist_trace_create_time;
            TextView histTraceCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (histTraceCreateTime == null) {
                break missingId;
            }

            id = R.id.hist_trace_duration;
            TextView histTraceDuration = ViewBindings.findChildViewById(rootView, id);
            if (histTraceDuration == null) {
                break missingId;
            }

            id = R.id.hist_trace_length;
            TextView histTraceLength = ViewBindings.findChildViewById(rootView, id);
            if (histTraceLength == null) {
                break missingId;
            }

            id = R.id.history_layout;
            View historyLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (historyLayoutView == null) {
                break missingId;
            }
            // The child with ID history_layout is wrapped in HomeSearchBinding, matching the
            // field's declared type.
            HomeSearchBinding historyLayout = HomeSearchBinding.bind(historyLayoutView);

            id = R.id.history_seekbar;
            ConstraintLayout historySeekbar = ViewBindings.findChildViewById(rootView, id);
            if (historySeekbar == null) {
                break missingId;
            }

            id = R.id.home_csr_unread;
            TextView homeCsrUnread = ViewBindings.findChildViewById(rootView, id);
            if (homeCsrUnread == null) {
                break missingId;
            }

            id = R.id.home_luopan;
            View homeLuopanView = ViewBindings.findChildViewById(rootView, id);
            if (homeLuopanView == null) {
                break missingId;
            }
            // Same pattern as the HIconBinding entries: a presence check on the container, then
            // the nested class binds its own contents.
            HomeLuopanBinding homeLuopan = HomeLuopanBinding.bind(homeLuopanView);

            id = R.id.img_close_trace;
            ImageView imgCloseTrace = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseTrace == null) {
                break missingId;
            }

            id = R.id.iv_ic_crosshair;
            AppCompatImageView ivIcCrosshair = ViewBindings.findChildViewById(rootView, id);
            if (ivIcCrosshair == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            // This ID is written in camel case, unlike most IDs in this method, and the field name
            // keeps it unchanged.
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.ll_add_poi_panel;
            FrameLayout llAddPoiPanel = ViewBindings.findChildViewById(rootView, id);
            if (llAddPoiPanel == null) {
                break missingId;
            }

            id = R.id.ll_destination_panel;
            LinearLayout llDestinationPanel = ViewBindings.findChildViewById(rootView, id);
            if (llDestinationPanel == null) {
                break missingId;
            }

            id = R.id.ll_rec_btns;
            LinearLayout llRecBtns = ViewBindings.findChildViewById(rootView, id);
            if (llRecBtns == null) {
                break missingId;
            }

            id = R.id.ll_right_tools;
            LinearLayoutCompat llRightTools = ViewBindings.findChildViewById(rootView, id);
            if (llRightTools == null) {
                break missingId;
            }

            id = R.id.ll_show_hist_trace;
            FrameLayout llShowHistTrace = ViewBindings.findChildViewById(rootView, id);
            if (llShowHistTrace == null) {
                break missingId;
            }

            id = R.id.ll_terrian_seekbar;
            LinearLayoutCompat llTerrianSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (llTerrianSeekbar == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself is the drawer. If the layout's root is
            // some other type, this cast throws ClassCastException, which escapes the block
            // without the missing-view message.
            DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

            id = R.id.map_tools_left_layout;
            View mapToolsLeftLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (mapToolsLeftLayoutView == null) {
                break missingId;
            }
            // Bound right after its null check, like the other nested bindings, before the next
            // lookup overwrites id.
            MapToolsLeftLayoutBinding mapToolsLeftLayout = MapToolsLeftLayoutBinding.bind(mapToolsLeftLayoutView);

            id = R.id.map_tools_right_bottom_layout;
            View mapToolsRightBottomLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (mapToolsRightBottomLayoutView == null) {
                break missingId;
            }
            MapToolsRightBottomLayoutBinding mapToolsRightBottomLayout = MapToolsRightBottomLayoutBinding.bind(mapToolsRightBottomLayoutView);

            id = R.id.map_tools_top_layout;
            View mapToolsTopLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (mapToolsTopLayoutView == null) {
                break missingId;
            }
            MapToolsLayoutBinding mapToolsTopLayout = MapToolsLayoutBinding.bind(mapToolsTopLayoutView);

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.rec_trace_end;
            TextView recTraceEnd = ViewBindings.findChildViewById(rootView, id);
            if (recTraceEnd == null) {
                break missingId;
            }

            id = R.id.rec_trace_panel;
            LinearLayout recTracePanel = ViewBindings.findChildViewById(rootView, id);
            if (recTracePanel == null) {
                break missingId;
            }

            id = R.id.right_compass;
            RelativeLayout rightCompass = ViewBindings.findChildViewById(rootView, id);
            if (rightCompass == null) {
                break missingId;
            }

            id = R.id.right_frame_layout;
            FrameLayout rightFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightFrameLayout == null) {
                break missingId;
            }

            id = R.id.ripple;
            HomeCsrRippleView ripple = ViewBindings.findChildViewById(rootView, id);
            if (ripple == null) {
                break missingId;
            }

            id = R.id.sb_terrian;
            // Typed lookups of library widgets such as AppCompatSeekBar, VerticalSlider,
            // ToggleSwitch and VerticalRangeSeekBar fail with a cast error, not the missing-view
            // error, if the layout declares a different class at the ID.
            AppCompatSeekBar sbTerrian = ViewBindings.findChildViewById(rootView, id);
            if (sbTerrian == null) {
                break missingId;
            }

            id = R.id.slide_detector;
            VerticalSlideDetector slideDetector = ViewBindings.findChildViewById(rootView, id);
            if (slideDetector == null) {
                break missingId;
            }

            id = R.id.slider23;
            VerticalSlider slider23 = ViewBindings.findChildViewById(rootView, id);
            if (slider23 == null) {
                break missingId;
            }

            id = R.id.slider23_layout;
            // The ID slider23_layout maps to slider23Layout; the digits stay in place and only the
            // letter after the underscore is capitalised.
            RelativeLayout slider23Layout = ViewBindings.findChildViewById(rootView, id);
            if (slider23Layout == null) {
                break missingId;
            }

            id = R.id.switchbutton;
            ToggleSwitch switchbutton = ViewBindings.findChildViewById(rootView, id);
            if (switchbutton == null) {
                break missingId;
            }

            id = R.id.trace_info;
            TextView traceInfo = ViewBindings.findChildViewById(rootView, id);
            if (traceInfo == null) {
                break missingId;
            }

            id = R.id.tv_exaggeration;
            MaterialTextView tvExaggeration = ViewBindings.findChildViewById(rootView, id);
            if (tvExaggeration == null) {
                break missingId;
            }

            id = R.id.tv_set_destination;
            Button tvSetDestination = ViewBindings.findChildViewById(rootView, id);
            if (tvSetDestination == null) {
                break missingId;
            }

            id = R.id.tv_set_destination_end;
            Button tvSetDestinationEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvSetDestinationEnd == null) {
                break missingId;
            }

            id = R.id.verticalRangeSeekBar;
            // The final lookup. Passing its null check means every required view and nested
            // binding exists, and the constructor call below runs.
            VerticalRangeSeekBar verticalRangeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (verticalRangeSeekBar == null) {
                break missingId;
            }

            // The first argument repeats the cast already done for mainDrawerLayout, so it cannot
            // fail here, and the same DrawerLayout ends up in both rootView and mainDrawerLayout.
            // The arguments follow the constructor's parameter order exactly.
            return new ActivityMapBinding((DrawerLayout) rootView, addKmlClear, addKmlResultPanel,
                    addKmlSave, addNavi, btNag, btNewTrace, compassLl, h3d, h3dImg, hAi,
                    hBrightSlider, hBrightText, hCl, hContrastSlider, hContrastText, hDgx, hDixing,
                    hDixingBack, hDixingSlider, hDixingText, hDj, hDm, hDw, hFilter, hFilterBack,
                    hGj, hHz, hJj, hKf, hLayout, hLeftTools, hLj, hLp, hQp, hRightTools,
                    hSaturationSlider, hSaturationText, hSc, hSq, hSs, hSx, hTuyuan, hVr, hWd,
                    histTraceCreateTime, histTraceDuration, histTraceLength, historyLayout,
                    historySeekbar, homeCsrUnread, homeLuopan, imgCloseTrace, ivIcCrosshair,
                    linearLayout, llAddPoiPanel, llDestinationPanel, llRecBtns, llRightTools,
                    llShowHistTrace, llTerrianSeekbar, mainDrawerLayout, mapToolsLeftLayout,
                    mapToolsRightBottomLayout, mapToolsTopLayout, mapView, recTraceEnd,
                    recTracePanel, rightCompass, rightFrameLayout, ripple, sbTerrian, slideDetector,
                    slider23, slider23Layout, switchbutton, traceInfo, tvExaggeration,
                    tvSetDestination, tvSetDestinationEnd, verticalRangeSeekBar);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form, so the message names the layout ID rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, in keeping with bind's @NonNull return. No partial
        // binding is built, so a caller that can tolerate a missing view has to catch this
        // exception itself.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
