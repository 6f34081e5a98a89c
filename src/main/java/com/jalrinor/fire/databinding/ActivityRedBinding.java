/*
 * Binds the activity_red layout to typed fields. The layout has a LinearLayout root, one
 * ImageView, a nested LinearLayout, a ConstraintLayout and twenty-four TextViews. inflate builds
 * the tree and passes the root to bind. bind looks up all twenty-seven children by id in a fixed
 * order and hands them, with the root, to the private constructor. The binding keeps these
 * references once built; callers read them through the public fields. A missing child makes bind
 * throw a NullPointerException naming the first absent id. A root of the wrong type makes it throw
 * ClassCastException after the lookups.
 */
package com.jalrinor.fire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrinor.fire.R;

public final class ActivityRedBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAnimal;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView redAnimal;

    @NonNull
    public final TextView redChong;

    @NonNull
    public final TextView redDate;

    @NonNull
    public final TextView redDay;

    @NonNull
    public final TextView redDz;

    @NonNull
    public final TextView redGanzhi;

    @NonNull
    public final TextView redJi;

    @NonNull
    public final TextView redJieqi24;

    @NonNull
    public final TextView redJr;

    @NonNull
    public final TextView redJsyq;

    @NonNull
    public final TextView redLunar;

    @NonNull
    public final TextView redLunar2;

    @NonNull
    public final TextView redMonth;

    @NonNull
    public final TextView redNayin;

    @NonNull
    public final TextView redPzbj;

    @NonNull
    public final TextView redRulueli;

    @NonNull
    public final TextView redTaishen;

    /**
     * The one ConstraintLayout child besides the text and image views; its lookup at
     * R.id.red_today must find a ConstraintLayout or the assignment throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout redToday;

    @NonNull
    public final TextView redWeek;

    @NonNull
    public final TextView redXsyj;

    @NonNull
    public final TextView redYear;

    @NonNull
    public final TextView redYi;

    @NonNull
    public final TextView redZhiri;

    @NonNull
    public final TextView redZhishen;

    @NonNull
    public final TextView textView;

    /**
     * The constructor takes twenty-eight parameters: the root plus twenty-seven children.
     * Twenty-four of them are TextView, so any reordering must be matched exactly at the call in
     * bind. A swap between two TextView parameters compiles but wires the wrong view to a field.
     */
    private ActivityRedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAnimal,
            @NonNull LinearLayout linearLayout2, @NonNull TextView redAnimal,
            @NonNull TextView redChong, @NonNull TextView redDate, @NonNull TextView redDay,
            @NonNull TextView redDz, @NonNull TextView redGanzhi, @NonNull TextView redJi,
            @NonNull TextView redJieqi24, @NonNull TextView redJr, @NonNull TextView redJsyq,
            @NonNull TextView redLunar, @NonNull TextView redLunar2, @NonNull TextView redMonth,
            @NonNull TextView redNayin, @NonNull TextView redPzbj, @NonNull TextView redRulueli,
            @NonNull TextView redTaishen, @NonNull ConstraintLayout redToday,
            @NonNull TextView redWeek, @NonNull TextView redXsyj, @NonNull TextView redYear,
            @NonNull TextView redYi, @NonNull TextView redZhiri, @NonNull TextView redZhishen,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.ivAnimal = ivAnimal;
        this.linearLayout2 = linearLayout2;
        this.redAnimal = redAnimal;
        this.redChong = redChong;
        this.redDate = redDate;
        this.redDay = redDay;
        this.redDz = redDz;
        this.redGanzhi = redGanzhi;
        this.redJi = redJi;
        this.redJieqi24 = redJieqi24;
        this.redJr = redJr;
        this.redJsyq = redJsyq;
        this.redLunar = redLunar;
        this.redLunar2 = redLunar2;
        this.redMonth = redMonth;
        this.redNayin = redNayin;
        this.redPzbj = redPzbj;
        this.redRulueli = redRulueli;
        this.redTaishen = redTaishen;
        this.redToday = redToday;
        this.redWeek = redWeek;
        this.redXsyj = redXsyj;
        this.redYear = redYear;
        this.redYi = redYi;
        this.redZhiri = redZhiri;
        this.redZhishen = redZhishen;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRedBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root has no container layout params and is not
        // placed in any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; passing parent only lets the inflater give the root layout
        // params that fit that container.
        View root = inflater.inflate(R.layout.activity_red, parent, false);
        // When the flag is true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Twenty-seven lookups run in the order written and stop at the first null. If red_lunar2
        // and red_week were both missing, thirteen lookups succeed, the fourteenth breaks with id
        // set to R.id.red_lunar2, and red_week is never checked. So the message names only
        // red_lunar2.
        missingId: {
            id = R.id.iv_animal;
            // findChildViewById returns a generic type, so the cast happens at this assignment. A
            // view with this id that is not an ImageView throws ClassCastException, not the
            // missing-id NullPointerException.
            ImageView ivAnimal = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimal == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            // The nested LinearLayout is found by its id here; the LinearLayout root itself is
            // passed separately.
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.red_animal;
            TextView redAnimal = ViewBindings.findChildViewById(rootView, id);
            if (redAnimal == null) {
                break missingId;
            }

            id = R.id.red_chong;
            TextView redChong = ViewBindings.findChildViewById(rootView, id);
            if (redChong == null) {
                break missingId;
            }

            id = R.id.red_date;
            TextView redDate = ViewBindings.findChildViewById(rootView, id);
            if (redDate == null) {
                break missingId;
            }

            id = R.id.red_day;
            TextView redDay = ViewBindings.findChildViewById(rootView, id);
            if (redDay == null) {
                break missingId;
            }

            id = R.id.red_dz;
            TextView redDz = ViewBindings.findChildViewById(rootView, id);
            if (redDz == null) {
                break missingId;
            }

            id = R.id.red_ganzhi;
            TextView redGanzhi = ViewBindings.findChildViewById(rootView, id);
            if (redGanzhi == null) {
                break missingId;
            }

            id = R.id.red_ji;
            TextView redJi = ViewBindings.findChildViewById(rootView, id);
            if (redJi == null) {
                break missingId;
            }

            id = R.id.red_jieqi24;
            TextView redJieqi24 = ViewBindings.findChildViewById(rootView, id);
            if (redJieqi24 == null) {
                break missingId;
            }

            id = R.id.red_jr;
            TextView redJr = ViewBindings.findChildViewById(rootView, id);
            if (redJr == null) {
                break missingId;
            }

            id = R.id.red_jsyq;
            TextView redJsyq = ViewBindings.findChildViewById(rootView, id);
            if (redJsyq == null) {
                break missingId;
            }

            id = R.id.red_lunar;
            TextView redLunar = ViewBindings.findChildViewById(rootView, id);
            if (redLunar == null) {
                break missingId;
            }

            id = R.id.red_lunar2;
            TextView redLunar2 = ViewBindings.findChildViewById(rootView, id);
            if (redLunar2 == null) {
                break missingId;
            }

            id = R.id.red_month;
            TextView redMonth = ViewBindings.findChildViewById(rootView, id);
            if (redMonth == null) {
                break missingId;
            }

            id = R.id.red_nayin;
            TextView redNayin = ViewBindings.findChildViewById(rootView, id);
            if (redNayin == null) {
                break missingId;
            }

            id = R.id.red_pzbj;
            TextView redPzbj = ViewBindings.findChildViewById(rootView, id);
            if (redPzbj == null) {
                break missingId;
            }

            id = R.id.red_rulueli;
            TextView redRulueli = ViewBindings.findChildViewById(rootView, id);
            if (redRulueli == null) {
                break missingId;
            }

            id = R.id.red_taishen;
            TextView redTaishen = ViewBindings.findChildViewById(rootView, id);
            if (redTaishen == null) {
                break missingId;
            }

            id = R.id.red_today;
            // A view with id red_today must be a ConstraintLayout. If it is a TextView instead,
            // the assignment throws ClassCastException.
            ConstraintLayout redToday = ViewBindings.findChildViewById(rootView, id);
            if (redToday == null) {
                break missingId;
            }

            id = R.id.red_week;
            TextView redWeek = ViewBindings.findChildViewById(rootView, id);
            if (redWeek == null) {
                break missingId;
            }

            id = R.id.red_xsyj;
            TextView redXsyj = ViewBindings.findChildViewById(rootView, id);
            if (redXsyj == null) {
                break missingId;
            }

            id = R.id.red_year;
            TextView redYear = ViewBindings.findChildViewById(rootView, id);
            if (redYear == null) {
                break missingId;
            }

            id = R.id.red_yi;
            TextView redYi = ViewBindings.findChildViewById(rootView, id);
            if (redYi == null) {
                break missingId;
            }

            id = R.id.red_zhiri;
            TextView redZhiri = ViewBindings.findChildViewById(rootView, id);
            if (redZhiri == null) {
                break missingId;
            }

            id = R.id.red_zhishen;
            TextView redZhishen = ViewBindings.findChildViewById(rootView, id);
            if (redZhishen == null) {
                break missingId;
            }

            // Last check; reaching the return below means all twenty-seven children were found.
            id = R.id.textView;
            // Because this is the final lookup, a missing textView is reported only when every
            // earlier id was present.
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root cast runs only after all twenty-seven lookups succeed, so a root that is
            // not a LinearLayout fails here with ClassCastException. The argument order must
            // follow the constructor's parameter order, since most arguments are TextView.
            return new ActivityRedBinding((LinearLayout) rootView, ivAnimal, linearLayout2,
                    redAnimal, redChong, redDate, redDay, redDz, redGanzhi, redJi, redJieqi24,
                    redJr, redJsyq, redLunar, redLunar2, redMonth, redNayin, redPzbj, redRulueli,
                    redTaishen, redToday, redWeek, redXsyj, redYear, redYi, redZhiri, redZhishen,
                    textView);
        }
        // Reached only through a break, so id holds the first missing view's id. getResourceName
        // turns it into a package:id/entry name such as <package>:id/red_lunar2.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus that name. The exception type is
        // NullPointerException, which callers must catch to recover from a layout that lacks a
        // required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
