// Stand-in for appcompat's AlertDialog and its Builder (renamed): a platform AlertDialog built from
// the builder's AlertParams (title, message, positive and negative buttons).
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class FeatherDialog extends AlertDialog {

    public FeatherDialog(Context context) {
        super(context);
    }

    public static class FeatherDialogBuilder {
        public final Context context;
        public AlertController.AlertParams params = new AlertController.AlertParams();

        public FeatherDialogBuilder(Context context) {
            this.context = context;
        }

        public FeatherDialog create() {
            // Applies title, message and two buttons only; appcompat also applies icon, neutral
            // button, items, custom view, cancelability.
            FeatherDialog dialog = new FeatherDialog(context);
            dialog.setTitle(params.mTitle);
            dialog.setMessage(params.mMessage);
            dialog.setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
            dialog.setButton(BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
            return dialog;
        }
    }
}
