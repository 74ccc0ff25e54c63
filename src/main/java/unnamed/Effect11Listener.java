/*
 * Only fixes the preset number to 11; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 11: puts colour preset 11 on the composer's background picture. */
public class Effect11Listener extends Effect0Listener {
    public Effect11Listener(CutCutActivity activity) {
        super(activity, 11);
    }
}
