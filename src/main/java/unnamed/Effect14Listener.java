/*
 * Only fixes the preset number to 14; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 14: puts colour preset 14 on the composer's background picture. */
public class Effect14Listener extends Effect0Listener {
    public Effect14Listener(CutCutActivity activity) {
        super(activity, 14);
    }
}
