/*
 * Only fixes the preset number to 5; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 5: puts colour preset 5 on the composer's background picture. */
public class Effect5Listener extends Effect0Listener {
    public Effect5Listener(CutCutActivity activity) {
        super(activity, 5);
    }
}
