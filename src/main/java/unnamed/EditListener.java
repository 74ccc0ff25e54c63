/*
 * Only the filter panel is left showing. Each tap sets all three panels' visibilities, so repeated
 * taps or taps in any order end in the same state.
 */
package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab: shows the colour-filter previews and hides the other panels. */
public class EditListener implements View.OnClickListener {
    public CutCutActivity activity;

    public EditListener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterLayout.setVisibility(View.VISIBLE);
        activity.stickerLayout.setVisibility(View.GONE);
        activity.backgroundLayout.setVisibility(View.GONE);
    }
}
