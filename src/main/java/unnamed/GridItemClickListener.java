/*
 * Forwards the tapped grid position to showItemDialog. The row id and view are ignored, so the
 * position must index the same list that the grid displays.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garlafen.autocutouteditor.CreationActivity;

/** A tap on a creation opens the item dialog for it. */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public CreationActivity activity;

    public GridItemClickListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showItemDialog(position);
    }
}
