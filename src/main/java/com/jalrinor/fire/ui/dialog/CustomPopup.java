/*
 * Bottom popup that shows one direction's reading from a JSON object, working on its own copy. It
 * removes the known keys (angle, the three text sections, direction) while filling their views. It
 * then treats whatever keys remain as a rating label plus its explanation, coloured by level.
 */
package com.jalrinor.fire.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.core.BottomPopupView;
import com.jalrinor.fire.R;

import java.util.Objects;

public class CustomPopup extends BottomPopupView {
    private JSONObject json;

    public CustomPopup(@NonNull Context context, JSONObject json_) {
        super(context);
        // Serializing and reparsing gives this popup its own object, so the removes in onCreate
        // leave the caller's json_ unchanged.
        json = JSONObject.parseObject(json_.toJSONString());

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView angle = findViewById(R.id.tv_angle);
        // The angle is shown to one decimal, e.g. "123.456" becomes "123.5"; a missing key yields
        // null and the toString call throws.
        angle.setText(String.format("%.1f",Double.parseDouble(json.remove("angle").toString())));
        TextView title = findViewById(R.id.tv_title);
        TextView read = findViewById(R.id.tv_read);
        TextView lxs = findViewById(R.id.tv_lxs);
        TextView ns = findViewById(R.id.tv_ns);
        TextView zr = findViewById(R.id.tv_zr);
        ImageView close = findViewById(R.id.close);

        // These three keys must be present for the same reason as angle.
        var lxs_  = json.remove("论消砂").toString();
        var ns_  = json.remove("论纳水").toString();
        var zr_  = json.remove("择日用事").toString();
        lxs.setText(lxs_);
        ns.setText(ns_);
        zr.setText(zr_);
        // Removed so that only rating keys remain for the loop below.
        json.remove("direction");

        // 剩余的键即吉凶等级，值为对应解读
        json.keySet().forEach(key -> {
            title.setText(key);
            read.setText(json.getString(key));
            if (Objects.equals(key, "大吉")) {
                title.setTextColor(Color.parseColor("#D565F7"));
                read.setTextColor(Color.parseColor("#D565F7"));
            }else if (Objects.equals(key, "吉")) {
                title.setTextColor(Color.parseColor("#F77165"));
                read.setTextColor(Color.parseColor("#F77165"));
            }else if (Objects.equals(key, "凶")) {
                title.setTextColor(Color.parseColor("#1EA9CB"));
                read.setTextColor(Color.parseColor("#1EA9CB"));
            }else if (Objects.equals(key, "大凶")) {
                title.setTextColor(Color.parseColor("#1AA17F"));
                read.setTextColor(Color.parseColor("#1AA17F"));
            }
        });
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_jd;
    }
}
