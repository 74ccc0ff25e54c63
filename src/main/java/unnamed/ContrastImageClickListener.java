/*
 * Contrast tab for the adjust screen: BrightnessImageClickListener with bar index 1, the c_image
 * icon and the contrast_text label.
 */
package unnamed;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.AdjustmenActivity;

/** The contrast tab: shows and highlights its bar (see BrightnessImageClickListener). */
public class ContrastImageClickListener extends BrightnessImageClickListener {
    public ContrastImageClickListener(AdjustmenActivity a) {
        super(a, 1, R.id.c_image, R.id.contrast_text);
    }
}
