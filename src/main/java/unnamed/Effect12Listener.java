/*
 * Only fixes the preset number to 12; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 12: puts colour preset 12 on the composer's background picture. */
public class Effect12Listener extends Effect0Listener {
    public Effect12Listener(CutCutActivity activity) {
        super(activity, 12);
    }
}
