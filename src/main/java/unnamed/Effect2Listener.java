/*
 * Only fixes the preset number to 2; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 2: puts colour preset 2 on the composer's background picture. */
public class Effect2Listener extends Effect0Listener {
    public Effect2Listener(CutCutActivity activity) {
        super(activity, 2);
    }
}
