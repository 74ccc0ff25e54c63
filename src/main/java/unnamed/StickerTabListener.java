/*
 * Sets the three panels' visibility so only stickerLayout is shown. StickerCategoryListener checks
 * that visibility to decide whether a strip tap adds a sticker.
 */
package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Sticker tab: shows the sticker panel and hides the others. */
public class StickerTabListener implements View.OnClickListener {
    public CutCutActivity activity;

    public StickerTabListener(CutCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stickerLayout.setVisibility(View.VISIBLE);
        activity.backgroundLayout.setVisibility(View.GONE);
        activity.filterLayout.setVisibility(View.GONE);
    }
}
