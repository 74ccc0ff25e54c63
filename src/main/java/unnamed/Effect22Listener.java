/*
 * Only fixes the preset number to 22; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 22: puts colour preset 22 on the composer's background picture. */
public class Effect22Listener extends Effect0Listener {
    public Effect22Listener(CutCutActivity activity) {
        super(activity, 22);
    }
}
