/*
 * Only fixes the preset number to 15; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 15: puts colour preset 15 on the composer's background picture. */
public class Effect15Listener extends Effect0Listener {
    public Effect15Listener(CutCutActivity activity) {
        super(activity, 15);
    }
}
