/*
 * Only fixes the preset number to 6; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 6: puts colour preset 6 on the composer's background picture. */
public class Effect6Listener extends Effect0Listener {
    public Effect6Listener(CutCutActivity activity) {
        super(activity, 6);
    }
}
