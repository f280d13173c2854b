/*
 * Stand-in for Kongzue DialogV3's InputDialog (com.kongzue.dialog.v3), which no registry here
 * serves. Own code on the platform's AlertDialog: a title, a hint, a text field and two buttons.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class InputDialog {
    private AlertDialog dialog;
    private EditText editText;
    private OnInputDialogButtonClickListener onOkButtonClickListener;

    public static InputDialog show(AppCompatActivity context, String title, String message, String okButton, String cancelButton) {
        InputDialog inputDialog = new InputDialog();
        inputDialog.editText = new EditText(context);
        inputDialog.editText.setHint(message);
        inputDialog.dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(inputDialog.editText)
                .setPositiveButton(okButton, null)
                .setNegativeButton(cancelButton, null)
                .show();
        // The ok button closes the dialog unless its listener answers true.
        inputDialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            OnInputDialogButtonClickListener listener = inputDialog.onOkButtonClickListener;
            if (listener == null || !listener.onClick(inputDialog, v, inputDialog.editText.getText().toString())) {
                inputDialog.doDismiss();
            }
        });
        return inputDialog;
    }

    public InputDialog setOnOkButtonClickListener(OnInputDialogButtonClickListener listener) {
        this.onOkButtonClickListener = listener;
        return this;
    }

    public void doDismiss() {
        dialog.dismiss();
    }

    public interface OnInputDialogButtonClickListener {
        boolean onClick(InputDialog baseDialog, View v, String inputStr);
    }
}
