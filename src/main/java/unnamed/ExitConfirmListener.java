package unnamed;

import android.content.DialogInterface;

import com.garlafen.autocutouteditor.CutPasteActivity;

/** Exit dialog "Exit": closes the cut-out screen. */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public CutPasteActivity activity;

    public ExitConfirmListener(CutPasteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
