/*
 * Hooks called by a dialog's cancel and determine buttons, with the clicked view and that dialog.
 */
package com.brinobex.phonelive.interf;

import android.app.Dialog;
import android.view.View;

/** A caller's answers to an input dialog's two buttons, each given the dialog. */
public interface DialogInterface {

    void cancelDialog(View v, Dialog d);

    void determineDialog(View v, Dialog d);
}
