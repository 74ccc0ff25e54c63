package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Title-bar save: saves the edited picture and opens the share screen (SaveImageTask). */
public class SaveButtonClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public SaveButtonClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.new SaveImageTask(null).execute();
    }
}
