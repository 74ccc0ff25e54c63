package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Title-bar back: the editor's own back, which opens the exit dialog. */
public class BackButtonClick implements View.OnClickListener {
    public PhotoeditorActivity a;

    public BackButtonClick(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onClick(View v) {
        a.onBackPressed();
    }
}
