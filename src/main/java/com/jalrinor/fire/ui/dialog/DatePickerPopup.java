/*
 * Bottom popup with a single-selection calendar opened on the current month. A picked date is
 * converted from yyyy-MM-dd to the eight-digit yyyyMMdd form, passed to the caller's listener, and
 * the popup then dismisses itself.
 */
package com.jalrinor.fire.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;
import cn.hutool.core.date.DateTime;

import com.lxj.xpopup.core.BottomPopupView;
import com.jalrinor.fire.R;

public class DatePickerPopup extends BottomPopupView {
    private DatePicker.OnDatePickedListener listener;
    public DatePickerPopup(@NonNull Context context, DatePicker.OnDatePickedListener onDatePickedListener) {
        super(context);
        listener = onDatePickedListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        DatePicker datePicker = findViewById(R.id.datepicker);
        // Hutool's month() counts from 0, so +1 gives the 1–12 month the picker expects; month() 2
        // is passed as 3.
        datePicker.setDate(DateTime.now().year(), DateTime.now().month()+1);
        datePicker.setMode(DPMode.SINGLE);
        datePicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                // The picker's string is parsed with the dash pattern before being reformatted
                // without separators.
                var time = DateTime.of(date, "yyyy-MM-dd");
                listener.onDatePicked(time.toString("yyyyMMdd"));
                DatePickerPopup.this.dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_datepicker;
    }
}
