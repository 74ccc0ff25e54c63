/*
 * Applies one mirror mode per list tap. The tapped position indexes both tables, so LAYOUTS and
 * FLIPS need one row per list item. Each FLIPS row also needs at least as many entries as its
 * arrangement has views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.autocutouteditor.MirrorActivity;

/**
 * Mirror modes: mode N shows arrangement LAYOUTS[N] and hides the others, then flips each of that
 * arrangement's views by FLIPS[N] (0 as is, 1 left-right, 2 upside down, 3 both).
 */
public class MirrorItemClickListener implements RecyclerHelper.OnItemClickListener {
    /** 0 one view, 1 two side by side, 2 two stacked, 3 two by two. */
    public static final int[] LAYOUTS = {0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3};
    public static final int[][] FLIPS = {{0}, {1}, {2}, {0, 1}, {1, 0}, {0, 3}, {0, 2}, {2, 0}, {0, 3},
            {0, 1, 2, 3}, {3, 2, 1, 0}, {0, 1, 0, 1}};

    public MirrorActivity activity;

    public MirrorItemClickListener(MirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // Both arrays use the same order, so entry 0 to 3 of layouts belongs with the view group
        // at the same index in views.
        View[] layouts = {activity.efLayout, activity.eff1Layout, activity.eff2Layout, activity.eff3Layout};
        ImageView[][] views = {{activity.re_mirror_image}, {activity.ef1x, activity.ef1y}, {activity.ef2x, activity.ef2y},
                {activity.ef3xtop, activity.ef3ytop, activity.ef3xbottom, activity.ef3ybottom}};
        int shown = LAYOUTS[position];
        for (int i = 0; i < layouts.length; i++) {
            layouts[i].setVisibility(i == shown ? View.VISIBLE : View.GONE);
        }
        for (int i = 0; i < views[shown].length; i++) {
            int flip = FLIPS[position][i];
            // Bit 1 of the flip code negates the horizontal scale and bit 2 the vertical. For
            // example, position 10 shows arrangement 3, gives its first view code 3 (mirrored both
            // ways) and gives its last view code 0. Both scales are always set, to 1 when the bit
            // is clear, so a flip left from an earlier mode on the same arrangement is undone.
            views[shown][i].setScaleX((flip & 1) != 0 ? -1f : 1f);
            views[shown][i].setScaleY((flip & 2) != 0 ? -1f : 1f);
        }
    }
}
