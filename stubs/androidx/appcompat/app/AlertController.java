// Stand-in for androidx appcompat's AlertController (package-private in the real library): only
// the public AlertParams holder that CutPasteActivity fills for the feather dialog.
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {
    /**
     * Created with no arguments here; the library's AlertParams is constructed with a Context.
     */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
