/*
 * Only fixes the preset number to 1; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 1: puts colour preset 1 on the composer's background picture. */
public class Effect1Listener extends Effect0Listener {
    public Effect1Listener(CutCutActivity activity) {
        super(activity, 1);
    }
}
