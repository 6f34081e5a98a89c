/*
 * Dialog in the BottomDialog style that shows a text field prefilled with a given name, plus save
 * and cancel buttons. The caller supplies the name and the save listener to the constructor, and
 * onCreate applies them once the layout is inflated. Cancel only dismisses; what save does is left
 * entirely to the caller's listener.
 */
package com.jalrinor.fire.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.jalrinor.fire.R;

public class WorkShowDialog extends Dialog {
    private String defaultName;
    private Context mContext;
    private View view;
    private View.OnClickListener onSave;
    private EditText name;

    /**
     * Only stores its arguments, because the views do not exist until onCreate inflates the layout
     * when the dialog is first shown.
     */
    public WorkShowDialog(Context context, String name, View.OnClickListener onSave) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.onSave = onSave;
        this.defaultName = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_save_line);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the full width, is as
        // tall as its content and sits centred.
        params.width = -1;
        params.height = -2;
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(params);
        initview();

    }


    private void initview() {
        name = findViewById(R.id.trace_name);

        // The save button gets the caller's listener as is, and nothing here dismisses the dialog
        // after a save.
        findViewById(R.id.mbtn_save).setOnClickListener(onSave);
        findViewById(R.id.mbtn_cancel).setOnClickListener(v -> WorkShowDialog.this.dismiss());
        // Runs after findViewById, so the prefilled name lands in the inflated field; a null name
        // gives an empty field.
        name.setText(defaultName);
    }

}
