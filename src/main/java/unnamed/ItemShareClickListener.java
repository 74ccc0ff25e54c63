package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garlafen.autocutouteditor.CreationActivity;

import java.io.File;

/** Sends the creation at position to an app the user picks in a chooser. */
public class ItemShareClickListener implements View.OnClickListener {
    public CreationActivity activity;
    public int position;

    public ItemShareClickListener(CreationActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.paths.get(position))));
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
