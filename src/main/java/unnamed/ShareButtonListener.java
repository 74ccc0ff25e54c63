package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garlafen.autocutouteditor.ShareActivity;

import java.io.File;

/** Offers the saved file (the "FinalURI" extra) to any app that takes an image, through a chooser. */
public class ShareButtonListener implements View.OnClickListener {
    public ShareActivity activity;

    public ShareButtonListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.getIntent().getStringExtra("FinalURI"))));
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
