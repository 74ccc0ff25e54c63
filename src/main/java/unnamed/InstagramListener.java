package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.garlafen.autocutouteditor.ShareActivity;

import java.io.File;

/** Sends the saved file (the "FinalURI" extra) to the Instagram app; a toast when it is not installed. */
public class InstagramListener implements View.OnClickListener {
    public ShareActivity activity;

    public InstagramListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.getIntent().getStringExtra("FinalURI"))));
        intent.setPackage("com.instagram.android");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Instagram is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
