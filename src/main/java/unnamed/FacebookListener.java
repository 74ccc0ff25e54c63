package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.garlafen.autocutouteditor.ShareActivity;

import java.io.File;

/** Sends the saved file (the "FinalURI" extra) to the Facebook app; a toast when it is not installed. */
public class FacebookListener implements View.OnClickListener {
    public ShareActivity activity;

    public FacebookListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.getIntent().getStringExtra("FinalURI"))));
        intent.setPackage("com.facebook.katana");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Facebook is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
