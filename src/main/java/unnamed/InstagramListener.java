/*
 * Click handler for the share screen that hands all its work to ShareButtonListener.sendTo,
 * passing the Instagram package to target and the name to show in the not-installed toast.
 */
package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.ShareActivity;

/** Sends the saved file (the "FinalURI" extra) to the Instagram app; a toast when it is not installed. */
public class InstagramListener implements View.OnClickListener {
    public ShareActivity activity;

    public InstagramListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ShareButtonListener.sendTo(activity, "com.instagram.android", "Instagram");
    }
}
