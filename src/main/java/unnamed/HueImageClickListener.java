/*
 * Passes index 3 with the hue image and text ids to BrightnessImageClickListener, which handles
 * the click.
 */
package unnamed;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.AdjustmenActivity;

/** The hue tab: shows and highlights its bar (see BrightnessImageClickListener). */
public class HueImageClickListener extends BrightnessImageClickListener {
    public HueImageClickListener(AdjustmenActivity a) {
        super(a, 3, R.id.h_image, R.id.hue_text);
    }
}
