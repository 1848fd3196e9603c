/*
 * Static helper that creates an AlertDialog from a builder, shows it, passes it to configureDialog
 * and returns the same dialog to the caller.
 */
package dev.seltadex.apps.agallery.common;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

public class DialogFragment extends AppCompatDialogFragment  {

    public static Dialog showDialog(AlertDialog.Builder builder) {
        Dialog dialog = builder.create();
        dialog.show();
        configureDialog(dialog);
        return dialog;
    }


    public static void configureDialog(Dialog dialog) {
    }
}
