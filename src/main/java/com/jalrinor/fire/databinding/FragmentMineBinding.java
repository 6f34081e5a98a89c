/*
 * Holds typed references to the views of R.layout.fragment_mine under a CoordinatorLayout root.
 * inflate creates the hierarchy and hands it to bind. bind looks up each of the 22 required child
 * views by id in a fixed order and passes them all to the private constructor. If any lookup
 * returns null, bind stops at that view and throws a NullPointerException naming the missing
 * resource, so a binding exists only when every view was found. After construction the fields are
 * final and simply expose the views.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jalrinor.fire.R;

public final class FragmentMineBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout cancel;

    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;

    @NonNull
    public final TextView contact;

    @NonNull
    public final LinearLayout contactus;

    @NonNull
    public final TextView contactusUnread;

    @NonNull
    public final LinearLayout exit;

    @NonNull
    public final ImageView header;

    @NonNull
    public final ImageButton ibtnClose;

    @NonNull
    public final ImageView ivUser;

    @NonNull
    public final FrameLayout main;

    @NonNull
    public final NestedScrollView nestedSv;

    @NonNull
    public final LinearLayout privacy;

    @NonNull
    public final LinearLayout shareCommission;

    @NonNull
    public final LinearLayout tovip;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final LinearLayout user;

    @NonNull
    public final RelativeLayout userRl;

    @NonNull
    public final TextView username;

    @NonNull
    public final ImageView vipicon;

    @NonNull
    public final TextView viptitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentMineBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ImageView backIcon, @NonNull LinearLayout cancel,
            @NonNull CollapsingToolbarLayout collapseToolbar, @NonNull TextView contact,
            @NonNull LinearLayout contactus, @NonNull TextView contactusUnread, @NonNull LinearLayout exit,
            @NonNull ImageView header, @NonNull ImageButton ibtnClose, @NonNull ImageView ivUser,
            @NonNull FrameLayout main, @NonNull NestedScrollView nestedSv, @NonNull LinearLayout privacy,
            @NonNull LinearLayout shareCommission, @NonNull LinearLayout tovip, @NonNull TextView tvLogin,
            @NonNull LinearLayout user, @NonNull RelativeLayout userRl, @NonNull TextView username,
            @NonNull ImageView vipicon, @NonNull TextView viptitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backIcon = backIcon;
        this.cancel = cancel;
        this.collapseToolbar = collapseToolbar;
        this.contact = contact;
        this.contactus = contactus;
        this.contactusUnread = contactusUnread;
        this.exit = exit;
        this.header = header;
        this.ibtnClose = ibtnClose;
        this.ivUser = ivUser;
        this.main = main;
        this.nestedSv = nestedSv;
        this.privacy = privacy;
        this.shareCommission = shareCommission;
        this.tovip = tovip;
        this.tvLogin = tvLogin;
        this.user = user;
        this.userRl = userRl;
        this.username = username;
        this.vipicon = vipicon;
        this.viptitle = viptitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout parameters, and attaching is
        // done by hand on the next line. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the id
        // whose lookup failed.
        int id;
        // Each break leaves this block and falls through to the error path below; only a run in
        // which every lookup succeeds reaches the return.
        missingId: {
            id = R.id.appBarLayout;
            // Each lookup sets id first and then searches under rootView, so this order decides
            // which id is reported when several views are missing.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.back_icon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.cancel;
            LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.collapse_toolbar;
            CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapseToolbar == null) {
                break missingId;
            }

            id = R.id.contact;
            TextView contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.contactus;
            LinearLayout contactus = ViewBindings.findChildViewById(rootView, id);
            if (contactus == null) {
                break missingId;
            }

            id = R.id.contactus_unread;
            TextView contactusUnread = ViewBindings.findChildViewById(rootView, id);
            if (contactusUnread == null) {
                break missingId;
            }

            id = R.id.exit;
            LinearLayout exit = ViewBindings.findChildViewById(rootView, id);
            if (exit == null) {
                break missingId;
            }

            id = R.id.header;
            ImageView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.ibtn_close;
            ImageButton ibtnClose = ViewBindings.findChildViewById(rootView, id);
            if (ibtnClose == null) {
                break missingId;
            }

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }

            id = R.id.main;
            FrameLayout main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.nested_sv;
            NestedScrollView nestedSv = ViewBindings.findChildViewById(rootView, id);
            if (nestedSv == null) {
                break missingId;
            }

            id = R.id.privacy;
            LinearLayout privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.share_commission;
            LinearLayout shareCommission = ViewBindings.findChildViewById(rootView, id);
            if (shareCommission == null) {
                break missingId;
            }

            id = R.id.tovip;
            LinearLayout tovip = ViewBindings.findChildViewById(rootView, id);
            if (tovip == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.user;
            LinearLayout user = ViewBindings.findChildViewById(rootView, id);
            if (user == null) {
                break missingId;
            }

            id = R.id.user_rl;
            RelativeLayout userRl = ViewBindings.findChildViewById(rootView, id);
            if (userRl == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            id = R.id.vipicon;
            ImageView vipicon = ViewBindings.findChildViewById(rootView, id);
            if (vipicon == null) {
                break missingId;
            }

            // Last lookup; getting past it means all 22 views were found.
            id = R.id.viptitle;
            TextView viptitle = ViewBindings.findChildViewById(rootView, id);
            if (viptitle == null) {
                break missingId;
            }

            // The root is cast only here, so a root of another type fails with ClassCastException
            // rather than with the missing-id error.
            return new FragmentMineBinding((CoordinatorLayout) rootView, appBarLayout, backIcon, cancel,
                    collapseToolbar, contact, contactus, contactusUnread, exit, header, ibtnClose, ivUser, main,
                    nestedSv, privacy, shareCommission, tovip, tvLogin, user, userRl, username, vipicon, viptitle);
        }
        // Turns the numeric id into its resource name for the message. This local String shares
        // its name with the block label without clashing, because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the layout lacks tv_login, id equals R.id.tv_login here and the message
        // ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
