/*
 * Binds the activity_navigation_select_way layout's back image, three text views, RelativeLayout
 * title and LinearLayout root to typed fields. Either inflate overload builds the view tree and
 * ends in bind, which can also be called on a tree inflated elsewhere. bind resolves each child by
 * id, in a fixed order, and either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find.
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

public final class ActivityNavigationSelectWayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView navigSelectByMap;

    @NonNull
    public final TextView navigSelectByTrace;

    @NonNull
    public final TextView navigSelectByXy;

    @NonNull
    public final RelativeLayout title;

    private ActivityNavigationSelectWayBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView back, @NonNull TextView navigSelectByMap,
            @NonNull TextView navigSelectByTrace, @NonNull TextView navigSelectByXy,
            @NonNull RelativeLayout title) {
        this.rootView = rootView;
        this.back = back;
        this.navigSelectByMap = navigSelectByMap;
        this.navigSelectByTrace = navigSelectByTrace;
        this.navigSelectByXy = navigSelectByXy;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNavigationSelectWayBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is returned detached and has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNavigationSelectWayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching, then calling addView, gives the same result
        // as attaching during inflation. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_navigation_select_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNavigationSelectWayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // If navig_select_by_trace is absent, back and navig_select_by_map are found, and the
        // third check breaks out with id still holding R.id.navig_select_by_trace.
        // navig_select_by_xy and title are never looked up.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.navig_select_by_map;
            TextView navigSelectByMap = ViewBindings.findChildViewById(rootView, id);
            if (navigSelectByMap == null) {
                break missingId;
            }

            id = R.id.navig_select_by_trace;
            TextView navigSelectByTrace = ViewBindings.findChildViewById(rootView, id);
            if (navigSelectByTrace == null) {
                break missingId;
            }

            id = R.id.navig_select_by_xy;
            TextView navigSelectByXy = ViewBindings.findChildViewById(rootView, id);
            if (navigSelectByXy == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all five lookups succeed; a root of another
            // type then throws ClassCastException.
            return new ActivityNavigationSelectWayBinding((LinearLayout) rootView, back,
                    navigSelectByMap, navigSelectByTrace, navigSelectByXy, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resource name, for example "Missing required
        // view with ID: <package>:id/title". Callers that want to recover must catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
