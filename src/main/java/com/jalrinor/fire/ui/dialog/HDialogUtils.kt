/*
 * Builds small popup menus anchored to a given view and reports the user's choice to a Function
 * callback as an integer code. Each method inflates a layout, wires each item to report its index
 * and then dismiss the window, and sizes a MyPopupWindow in dp converted with AutoSizeUtils. It
 * then positions the window from the anchor's on-screen coordinates and finally attaches a dismiss
 * listener that reports 404.
 */
package com.jalrinor.fire.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalrinor.fire.Common
import com.jalrinor.fire.R
import com.jalrinor.fire.listener.Function
import com.jalrinor.fire.ui.widget.MyPopupWindow
import me.jessyan.autosize.utils.AutoSizeUtils

object HDialogUtils {

    /**
     * Two-item popup shown to the right of [view]; reports 0 or 1 on click and 404 on dismiss.
     */
    fun clDialog(context: Activity, view: View?, param: Function?) {
        // The window is lateinit so the click lambdas can capture it before it is built; they can
        // only run once it has been shown, by which time it is assigned.
        lateinit var popupWindow: MyPopupWindow
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_menu_cl, null)
        val h_mj = popupView.findViewById<View>(R.id.h_mj)
        val h_jl = popupView.findViewById<View>(R.id.h_jl)
        h_mj.setOnClickListener {
            param?.onCall(0, null)
            popupWindow.dismiss()
        }
        h_jl.setOnClickListener {
            param?.onCall(1, null)
            popupWindow.dismiss()
        }
        // 111.5dp wide by 50dp high; with a density of 2 that is 223 by 100 px.
        popupWindow = MyPopupWindow(
            popupView,
            AutoSizeUtils.dp2px(context, 111.5f), AutoSizeUtils.dp2px(context, 50f), true
        )
        // The transparent background leaves only the inflated layout visible.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val location = IntArray(2)
        // A null anchor throws NullPointerException here, after the listeners and window are built
        // but before anything is shown.
        view!!.getLocationOnScreen(location)
        // The popup's left edge sits 10dp past the anchor's right edge, and its top 5dp above the
        // anchor's top; for example, an anchor at x=100 px and 40 px wide, at density 3, gives x =
        // 100 + 40 + 30 = 170.
        popupWindow.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            location[0] + view.width + AutoSizeUtils.dp2px(context, 10f),
            location[1] - AutoSizeUtils.dp2px(context, 5f)
        )
        // Attached only after showing, so 404 is reported for dismissals from then on.
        popupWindow.setOnDismissListener {
            param?.onCall(404, null)
        }
    }

    /**
     * Three-item popup shown to the left of [view]; selected items are highlighted in the theme color.
     * Reports 0, 1 or 2 on click and 404 on dismiss.
     */
    fun djDialog(
        context: Activity,
        view: View?,
        sx: Boolean,
        dm: Boolean,
        dgx: Boolean,
        param: Function?
    ) {
        lateinit var popupWindow: MyPopupWindow
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_menu_dj, null)
        val h_sx = popupView.findViewById<View>(R.id.h_sx)
        val h_dm = popupView.findViewById<View>(R.id.h_dm)
        val h_dgx = popupView.findViewById<View>(R.id.h_dgx)
        // Each flag independently picks the "1" icon with theme-colored text or the plain icon
        // with white text, so any combination of the three items can be highlighted.
        if (sx) {
            h_sx.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.h_sx1)
            h_sx.findViewById<TextView>(R.id.title).setTextColor(Common.themeColor)
        } else {
            h_sx.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.h_sx)
            h_sx.findViewById<TextView>(R.id.title).setTextColor(Color.WHITE)
        }
        if (dm) {
            h_dm.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.h_dm1)
            h_dm.findViewById<TextView>(R.id.title).setTextColor(Common.themeColor)
        } else {
            h_dm.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.h_dm)
            h_dm.findViewById<TextView>(R.id.title).setTextColor(Color.WHITE)
        }
        if (dgx) {
            h_dgx.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.h_dgx1)
            h_dgx.findViewById<TextView>(R.id.title).setTextColor(Common.themeColor)
        } else {
            h_dgx.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.h_dgx)
            h_dgx.findViewById<TextView>(R.id.title).setTextColor(Color.WHITE)
        }
        h_sx.setOnClickListener {
            param?.onCall(0, null)
            popupWindow.dismiss()
        }
        h_dm.setOnClickListener {
            param?.onCall(1, null)
            popupWindow.dismiss()
        }
        h_dgx.setOnClickListener {
            param?.onCall(2, null)
            popupWindow.dismiss()
        }
        popupWindow = MyPopupWindow(
            popupView,
            AutoSizeUtils.dp2px(context, 161.5f), AutoSizeUtils.dp2px(context, 50f), true
        )
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val location = IntArray(2)
        view!!.getLocationOnScreen(location)
        // x is the anchor's right edge; subtracting the popup width and the anchor width leaves
        // location[0] minus popup width, so the popup's right edge meets the anchor's left edge,
        // e.g. anchor at 500 px, 161.5dp at density 2 = 323 px, giving x = 177.
        val x = location[0] + view.width
        popupWindow.showAtLocation(
            view,
            Gravity.NO_GRAVITY,
            x - popupWindow.width - view.width,
            location[1] - AutoSizeUtils.dp2px(context, 5f)
        )
        popupWindow.setOnDismissListener {
            param?.onCall(404, null)
        }
    }

    /**
     * Three-item popup shown below [view]; reports 0, 1 or 2 on click and 404 on dismiss.
     */
    fun gjDialog(context: Activity, view: View?, param: Function?) {
        lateinit var popupWindow: MyPopupWindow
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_menu_gj, null)
        val h_lj = popupView.findViewById<View>(R.id.h_lj)
        val h_ai = popupView.findViewById<View>(R.id.h_ai)
        val h_dx = popupView.findViewById<View>(R.id.h_dx)
        h_lj.setOnClickListener {
            param?.onCall(0, null)
            popupWindow.dismiss()
        }
        h_ai.setOnClickListener {
            param?.onCall(1, null)
            popupWindow.dismiss()
        }
        h_dx.setOnClickListener {
            param?.onCall(2, null)
            popupWindow.dismiss()
        }
        popupWindow = MyPopupWindow(
            popupView,
            AutoSizeUtils.dp2px(context, 108f), AutoSizeUtils.dp2px(context, 57f), true
        )
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val location = IntArray(2)
        view!!.getLocationOnScreen(location)
        // The popup sits 5dp below the anchor's bottom and 36dp left of its left edge; an anchor
        // at y=200 px, 60 px high, at density 2 gives y = 270.
        val y = location[1] + view.height + AutoSizeUtils.dp2px(context, 5f)
        popupWindow.showAtLocation(
            view, Gravity.NO_GRAVITY, location[0] - AutoSizeUtils.dp2px(context, 36f), y
        )
        popupWindow.setOnDismissListener {
            param?.onCall(404, null)
        }
    }
}
