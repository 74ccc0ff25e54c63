/*
 * Builds the shared image intents for the share and creations screens. imageIntent makes an
 * image-typed ACTION_SEND carrying a file URI, sendTo pins that intent to one package, and onClick
 * wraps it in a chooser. Both sendTo and onClick read the path from the share activity's FinalURI
 * string extra.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.garlafen.autocutouteditor.ShareActivity;

import java.io.File;

/** Offers the saved file (the "FinalURI" extra) to any app that takes an image, through a chooser. */
public class ShareButtonListener implements View.OnClickListener {
    public ShareActivity activity;

    public ShareButtonListener(ShareActivity activity) {
        this.activity = activity;
    }

    /** An ACTION_SEND of the image file at path. */
    public static Intent imageIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        return intent;
    }

    /** Sends the share screen's saved file to one app; a toast when that app is not installed. */
    public static void sendTo(ShareActivity activity, String packageName, String appName) {
        Intent intent = imageIntent(activity.getIntent().getStringExtra("FinalURI"));
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(Intent.createChooser(imageIntent(activity.getIntent().getStringExtra("FinalURI")), "Share Image"));
    }
}
