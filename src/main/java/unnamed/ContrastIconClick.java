/*
 * Contrast tab for the photo editor: BrightnessIconClick with bar index 1 and the c_image icon.
 */
package unnamed;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** The contrast tab: shows and highlights its bar (see BrightnessIconClick). */
public class ContrastIconClick extends BrightnessIconClick {
    public ContrastIconClick(PhotoeditorActivity a) {
        super(a, 1, R.id.c_image);
    }
}
