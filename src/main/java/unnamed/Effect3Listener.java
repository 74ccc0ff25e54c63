/*
 * Only fixes the preset number to 3; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 3: puts colour preset 3 on the composer's background picture. */
public class Effect3Listener extends Effect0Listener {
    public Effect3Listener(CutCutActivity activity) {
        super(activity, 3);
    }
}
