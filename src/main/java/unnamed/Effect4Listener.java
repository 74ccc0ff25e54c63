/*
 * Only fixes the preset number to 4; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 4: puts colour preset 4 on the composer's background picture. */
public class Effect4Listener extends Effect0Listener {
    public Effect4Listener(CutCutActivity activity) {
        super(activity, 4);
    }
}
