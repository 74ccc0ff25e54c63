/*
 * Passes index 3 and the hue image id to BrightnessIconClick, which does all the work.
 */
package unnamed;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** The hue tab: shows and highlights its bar (see BrightnessIconClick). */
public class HueIconClick extends BrightnessIconClick {
    public HueIconClick(PhotoeditorActivity a) {
        super(a, 3, R.id.h_image);
    }
}
