/*
 * Decides which photo the PIP screen replaces by matching the tapped label's text, not its index.
 * It records that choice in the activity's pickTarget and then launches the gallery picker with
 * request code 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.garlafen.autocutouteditor.PipActivity;

/**
 * The PIP screen's "Pick!" dialog: "Backgroud" picks a new background photo (pickTarget 2),
 * "Forground" a new framed photo (pickTarget 1); "Cancel" closes the dialog.
 */
public class PickDialogListener implements DialogInterface.OnClickListener {
    public PipActivity activity;
    public CharSequence[] items;

    public PickDialogListener(PipActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String item = items[which].toString();
        // The labels are compared exactly as spelled, so they must match the strings placed in
        // items. Any other label, such as Cancel, dismisses the dialog without starting a pick.
        if (item.equals("Backgroud")) {
            activity.pickTarget = 2;
        } else if (item.equals("Forground")) {
            activity.pickTarget = 1;
        } else {
            dialog.dismiss();
            return;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }
}
