/*
 * Stand-in for Kongzue DialogV3's TipDialog (com.kongzue.dialog.v3), which no registry here
 * serves. Own code on the platform's AlertDialog: a message that stays until doDismiss.
 */
package com.kongzue.dialog.v3;

import android.app.AlertDialog;

public class TipDialog {
    protected AlertDialog dialog;

    public void doDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
