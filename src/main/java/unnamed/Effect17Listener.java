/*
 * Only fixes the preset number to 17; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 17: puts colour preset 17 on the composer's background picture. */
public class Effect17Listener extends Effect0Listener {
    public Effect17Listener(CutCutActivity activity) {
        super(activity, 17);
    }
}
