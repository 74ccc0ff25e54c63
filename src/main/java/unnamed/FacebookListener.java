/*
 * Delegates to ShareButtonListener.sendTo with a fixed target package name and display label, so
 * the file lookup and the not-installed toast both live there.
 */
package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.ShareActivity;

/** Sends the saved file (the "FinalURI" extra) to the Facebook app; a toast when it is not installed. */
public class FacebookListener implements View.OnClickListener {
    public ShareActivity activity;

    public FacebookListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareButtonListener.sendTo(activity, "com.facebook.katana", "Facebook");
    }
}
