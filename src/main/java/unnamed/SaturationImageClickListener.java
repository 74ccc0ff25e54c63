/*
 * Passes 2, together with the s_image icon id and the saturation_text label id, to
 * BrightnessImageClickListener, which does all the click handling.
 */
package unnamed;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.AdjustmenActivity;

/** The saturation tab: shows and highlights its bar (see BrightnessImageClickListener). */
public class SaturationImageClickListener extends BrightnessImageClickListener {
    public SaturationImageClickListener(AdjustmenActivity a) {
        super(a, 2, R.id.s_image, R.id.saturation_text);
    }
}
