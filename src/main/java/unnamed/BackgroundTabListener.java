/*
 * Switches the composer to the background panel: it shows backgroundLayout, hides the sticker and
 * filter panels, and fills backgroundCategoryView with a horizontal CategoryAdapter of the
 * category names.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Background tab: shows the background panel with the background category names, hides the others. */
public class BackgroundTabListener implements View.OnClickListener {
    public CutCutActivity activity;

    public BackgroundTabListener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backgroundLayout.setVisibility(View.VISIBLE);
        activity.stickerLayout.setVisibility(View.GONE);
        activity.filterLayout.setVisibility(View.GONE);
        activity.backgroundCategoryView.setLayoutManager(
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Every tap sets a new layout manager and adapter. The names are copied into a new
        // ArrayList in array order, which keeps BackgroundCategoryListener's positions valid.
        activity.backgroundCategoryView.setAdapter(
                new CategoryAdapter(activity, new ArrayList<>(Arrays.asList(activity.backgroundCategories))));
    }
}
