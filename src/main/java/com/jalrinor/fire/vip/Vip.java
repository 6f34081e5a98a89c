/*
 * Keeps the user's membership state through Cookies and shows a dialog that leads non-members to
 * VipActivity. isVip reads the stored status, and checkVip and getVipTime build on it: checkVip
 * shows the dialog and returns false for non-members, while getVipTime formats the stored name and
 * expiry only for members. The setters write straight to Cookies, so later isVip and getVipTime
 * calls read whatever they last saved.
 */
package com.jalrinor.fire.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrinor.fire.R;
import com.jalrinor.fire.ui.activity.VipActivity;
import com.jalrinor.fire.utils.Cookies;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Vip {

    private Vip() {

    }

    /**
     * Created eagerly when the class loads; getInstance returns it, though every other method here
     * is static and never uses it.
     */
    private final static Vip VIP = new Vip();

    public static Vip getInstance() {
        return VIP;
    }

    /**
     *是否会员
     * @return 用户状态 >= 1 时为会员
     */
    public static boolean isVip(){
        // Logs the status at error level on every membership check.
        Log.e("Cookies.getUserStatus()","Cookies.getUserStatus()"+Cookies.getUserStatus());
        // A status of 0 or below means not a member; 1 or above means member.
        return Cookies.getUserStatus() >= 1;
    }


    /**
     * 显示弹窗
     */
    public static void showVipDialog(Activity activity){
        Dialog dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        //去掉边框
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_vip);

        ImageView dialogVip = dialog.findViewById(R.id.dialog_vip);
        ImageView close = dialog.findViewById(R.id.vip_close);
        // Glide loads the bundled drawable into the dialog image and shows the placeholder until
        // it is ready.
        Glide.with(activity).load(R.drawable.openscreen_vip_home).placeholder(R.drawable.placeholder_loading).into(dialogVip);
        // Tapping the image closes the dialog before opening VipActivity; the close icon only
        // dismisses.
        dialogVip.setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, VipActivity.class));
        });
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Returns true for members; otherwise the dialog is shown and false is returned, so callers
     * can stop the gated action.
     */
    public static boolean checkVip(Activity activity){
        if (!isVip()){
            showVipDialog(activity);
            return false;
        }
        return true;
    }

    /**
     *是否会员
     * @param userStatus 1 会员
     */
    public static void setUserStatus(Integer userStatus){
        Cookies.saveUserStatus(userStatus);
    }

    /**
     * @param vipName 会员名字
     */
    public static void setVipName(String vipName){
        Cookies.saveVipName(vipName);
    }

    /**
     * @param expired 过期时间s
     */
    public static void setVipTime(String expired) {
        Cookies.saveVipTime(expired);
    }

    public static String getVipTime(){
        if (isVip()){
            String vipTime = Cookies.getVipTime();
            // A null expiry yields an empty string, while an empty stored string is shown as a
            // permanent membership.
            if (vipTime == null){
                return "";
            }else if (vipTime.equals("")){
                return "永久会员";
            }else{
                // The stored value is seconds, possibly fractional; the cast drops the fraction
                // before scaling, so "90061.7" becomes 90061 and then 90061000 ms. A non-numeric
                // value throws NumberFormatException. The date is formatted in the device's
                // default time zone.
                Date date = new Date((long) Double.parseDouble(vipTime) * 1000L);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                return Cookies.getVipName() + " 有效期至 " + format;
            }
        }else {
            return "";
        }
    }

}
