package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.ShareActivity;

/** The share screen's home icon: does what back does (back to the home screen). */
public class ShareSaveListener implements View.OnClickListener {
    public ShareActivity activity;

    public ShareSaveListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
