/*
 * Only fixes the preset number to 8; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 8: puts colour preset 8 on the composer's background picture. */
public class Effect8Listener extends Effect0Listener {
    public Effect8Listener(CutCutActivity activity) {
        super(activity, 8);
    }
}
