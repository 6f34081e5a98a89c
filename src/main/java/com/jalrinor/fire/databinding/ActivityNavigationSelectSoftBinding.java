/*
 * Binds the views of the activity_navigation_select_soft layout to typed fields. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up each required child by
 * id and passes them all to the private constructor. The finished object holds one back image,
 * three text views, a RelativeLayout title and the LinearLayout root, each assigned once. If any
 * child id cannot be found, bind throws a NullPointerException naming it instead of returning a
 * partial binding.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivityNavigationSelectSoftBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the very view handed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView navigSelectSoftBaidu;

    @NonNull
    public final TextView navigSelectSoftGaode;

    @NonNull
    public final TextView navigSelectSoftTengxun;

    @NonNull
    public final RelativeLayout title;

    private ActivityNavigationSelectSoftBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView back, @NonNull TextView navigSelectSoftBaidu,
            @NonNull TextView navigSelectSoftGaode, @NonNull TextView navigSelectSoftTengxun,
            @NonNull RelativeLayout title) {
        this.rootView = rootView;
        this.back = back;
        this.navigSelectSoftBaidu = navigSelectSoftBaidu;
        this.navigSelectSoftGaode = navigSelectSoftGaode;
        this.navigSelectSoftTengxun = navigSelectSoftTengxun;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNavigationSelectSoftBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavigationSelectSoftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params that fit it, while false stops the
        // inflater from attaching; the next lines do the attaching. If attachToParent is true,
        // parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_navigation_select_soft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNavigationSelectSoftBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in the order written and stop at the first null. With both back and title
        // missing, id ends as R.id.back, so only that one is named.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.navig_select_soft_baidu;
            TextView navigSelectSoftBaidu = ViewBindings.findChildViewById(rootView, id);
            if (navigSelectSoftBaidu == null) {
                break missingId;
            }

            id = R.id.navig_select_soft_gaode;
            TextView navigSelectSoftGaode = ViewBindings.findChildViewById(rootView, id);
            if (navigSelectSoftGaode == null) {
                break missingId;
            }

            id = R.id.navig_select_soft_tengxun;
            TextView navigSelectSoftTengxun = ViewBindings.findChildViewById(rootView, id);
            if (navigSelectSoftTengxun == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast comes after every lookup, so a root that is not a LinearLayout throws
            // ClassCastException only after all five children were found.
            return new ActivityNavigationSelectSoftBinding((LinearLayout) rootView, back,
                    navigSelectSoftBaidu, navigSelectSoftGaode, navigSelectSoftTengxun, title);
        }
        // getResourceName returns the full name in package:type/entry form, such as
        // <package>:id/navig_select_soft_tengxun when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
