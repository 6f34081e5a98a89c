/*
 * Binds the activity_new_login layout to typed fields: a ConstraintLayout root, a progress bar, a
 * button and two edit texts. Either inflate overload builds the tree and hands the root to bind.
 * bind first takes the root as container, then looks up the four children by id. It returns the
 * binding only when every child is found, and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivityNewLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView; bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final Button login;

    @NonNull
    public final EditText password;

    @NonNull
    public final EditText username;

    private ActivityNewLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ProgressBar loading, @NonNull Button login,
            @NonNull EditText password, @NonNull EditText username) {
        this.rootView = rootView;
        this.container = container;
        this.loading = loading;
        this.login = login;
        this.password = password;
        this.username = username;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only shapes the root's layout params; attachment happens on the next
        // lines. A true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_new_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // This cast runs before any lookup. A root that is not a ConstraintLayout therefore
            // throws ClassCastException before any missing child is reported, unlike the bindings
            // that cast at the end.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.loading;
            // If loading is missing, id still holds R.id.loading at the break and the message
            // names it; login, password and username are then never looked up.
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.login;
            Button login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.password;
            EditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.username;
            EditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // password and username are both EditText, so exchanging these two arguments would
            // still compile.
            return new ActivityNewLoginBinding((ConstraintLayout) rootView, container, loading,
                    login, password, username);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so nothing forces callers to handle a
        // layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
