/*
 * Only fixes the preset number to 21; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 21: puts colour preset 21 on the composer's background picture. */
public class Effect21Listener extends Effect0Listener {
    public Effect21Listener(CutCutActivity activity) {
        super(activity, 21);
    }
}
