/*
 * Only passes its own arguments to BrightnessIconClick, the value 2 and the s_image icon id; all
 * click handling is inherited.
 */
package unnamed;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** The saturation tab: shows and highlights its bar (see BrightnessIconClick). */
public class SaturationIconClick extends BrightnessIconClick {
    public SaturationIconClick(PhotoeditorActivity a) {
        super(a, 2, R.id.s_image);
    }
}
