/*
 * Handler bound to one list position. It deletes that creation's file, removes the creation from
 * the activity's parallel lists and then refreshes the list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.garlafen.autocutouteditor.CreationActivity;

import java.io.File;

/** Deletes the creation at position: its file, its entries in paths and names, then closes the dialog. */
public class ItemDeleteClickListener implements View.OnClickListener {
    public CreationActivity activity;
    public int position;
    public Dialog dialog;

    public ItemDeleteClickListener(CreationActivity activity, int position, Dialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        new File(activity.paths.get(position)).delete();
        // Both lists lose the same index, and only after the file path has been read, so paths and
        // names stay aligned for the adapter.
        activity.paths.remove(position);
        activity.names.remove(position);
        activity.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
