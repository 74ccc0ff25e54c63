package unnamed;

import android.content.DialogInterface;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** The exit dialog's "Save": saves the edited picture and opens the share screen. */
public class SaveNegativeClick implements DialogInterface.OnClickListener {
    public PhotoeditorActivity a;

    public SaveNegativeClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        a.new SaveImageTask(null).execute();
    }
}
