/*
 * Only fixes the preset number to 13; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 13: puts colour preset 13 on the composer's background picture. */
public class Effect13Listener extends Effect0Listener {
    public Effect13Listener(CutCutActivity activity) {
        super(activity, 13);
    }
}
