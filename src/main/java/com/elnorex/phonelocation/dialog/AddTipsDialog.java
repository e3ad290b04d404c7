/*
 * Two-button confirm dialog. The constructor inflates dialog_add_tips and routes both buttons to
 * onClick. The text setters return the dialog so calls chain, and the listener learns which button
 * was pressed.
 */
package com.elnorex.phonelocation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elnorex.phonelocation.R;

public class AddTipsDialog extends Dialog implements View.OnClickListener {
    public interface OnClickListener {
        void onOk();

        void onCancel();
    }

    private OnClickListener onClickListener;

    public AddTipsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_add_tips);
        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    private AddTipsDialog setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    public AddTipsDialog setOkButtonText(String text) {
        return setText(R.id.btnOk, text);
    }

    public AddTipsDialog setCancelButtonText(String text) {
        return setText(R.id.btnCancel, text);
    }

    public AddTipsDialog setDesMessage(String message) {
        return setText(R.id.tvMessage, message);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /** Either button dismisses the dialog, then tells the listener. */
    @Override
    public void onClick(View v) {
        // The dialog is already closed when onOk or onCancel runs. If no listener was set, the
        // call after this throws NullPointerException.
        dismiss();
        if (v.getId() == R.id.btnOk) {
            onClickListener.onOk();
        } else {
            onClickListener.onCancel();
        }
    }
}
