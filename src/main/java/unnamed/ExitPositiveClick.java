package unnamed;

import android.content.DialogInterface;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** The exit dialog's "Exit": closes the editor. */
public class ExitPositiveClick implements DialogInterface.OnClickListener {
    public PhotoeditorActivity a;

    public ExitPositiveClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        a.finish();
    }
}
