package unnamed;

import android.content.DialogInterface;

import com.garlafen.autocutouteditor.PosterActivity;

/** "Exit" of the poster screen's back dialog: closes the screen. */
public class ExitDialogListener implements DialogInterface.OnClickListener {
    public PosterActivity activity;

    public ExitDialogListener(PosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
