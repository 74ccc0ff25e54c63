/*
 * Handles the Font tab on the PIP screen. It marks the tool and text tab as selected and hides the
 * frame strip, then builds a centred black text sticker and places it in the screen's sticker
 * view.
 */
package unnamed;

import android.graphics.Color;
import android.text.Layout;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.PipActivity;
import com.xiaopo.flying.sticker.StickerView;

/** The PIP screen's Font tab: highlights itself, hides the frame list and adds a text sticker. */
public class FontClickListener implements View.OnClickListener {
    public PipActivity activity;

    public FontClickListener(PipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectToolButton(R.id.font_image);
        activity.selectTextTab(R.id.font_text);
        activity.frameRecycler.setVisibility(View.GONE);
        // A new sticker is created on every tap, so repeated taps add several stickers.
        TextSticker sticker = new TextSticker(activity);
        sticker.setDrawable(ContextCompat.getDrawable(activity, R.drawable.sticker_transparent_background));
        sticker.text = "Hello, world!";
        sticker.textPaint.setColor(Color.BLACK);
        sticker.alignment = Layout.Alignment.ALIGN_CENTER;
        // Runs after the text, colour and alignment are set, so it works from their final values.
        sticker.resizeText();
        PipActivity.getStickerView(activity).addSticker(sticker, StickerView.CENTER);
    }
}
