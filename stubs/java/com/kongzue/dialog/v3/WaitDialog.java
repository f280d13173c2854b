/*
 * Stand-in for Kongzue DialogV3's WaitDialog (com.kongzue.dialog.v3), which no registry here
 * serves. Own code on the platform's AlertDialog: a spinner with a message that the user cannot
 * close.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class WaitDialog extends TipDialog {

    public static WaitDialog show(AppCompatActivity context, String message) {
        WaitDialog waitDialog = new WaitDialog();
        waitDialog.dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setView(new ProgressBar(context))
                .setCancelable(false)
                .show();
        return waitDialog;
    }
}
