/*
 * Marks the Sticker tab through the activity's select methods and hides the frame list. It then
 * builds a TextSticker with the pip_sticker drawable and adds it, centred, to the activity's
 * sticker view.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.PipActivity;
import com.xiaopo.flying.sticker.StickerView;

/** The PIP screen's Sticker tab: highlights itself, hides the frame list and adds a sticker. */
public class StickerClickListener implements View.OnClickListener {
    public PipActivity activity;

    public StickerClickListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectToolButton(R.id.sticker_image);
        activity.selectTextTab(R.id.sticker_text);
        activity.frameRecycler.setVisibility(View.GONE);
        TextSticker sticker = new TextSticker(activity);
        sticker.setDrawable(ContextCompat.getDrawable(activity, R.drawable.pip_sticker));
        // The text is only spaces, so the sticker shows its drawable with no visible words.
        // resizeText runs after the text and size are set, so it works from those values.
        sticker.text = "   ";
        sticker.setTextSize(14.0f);
        sticker.resizeText();
        PipActivity.getStickerView(activity).addSticker(sticker, StickerView.CENTER);
    }
}
