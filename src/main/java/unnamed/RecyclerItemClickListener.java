/*
 * Saves the tapped position as the activity's framePosition first, then passes the same position
 * to the static PipActivity.applyFrame to draw that frame.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.autocutouteditor.PipActivity;

/** A tap on the PIP frame list applies that frame and keeps it for later picks. */
public class RecyclerItemClickListener implements RecyclerHelper.OnItemClickListener {
    public PipActivity activity;

    public RecyclerItemClickListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        activity.framePosition = position;
        PipActivity.applyFrame(activity, position);
    }
}
