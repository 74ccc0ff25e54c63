/*
 * Only fixes the preset number to 19; the click handling comes entirely from Effect0Listener.
 */
package unnamed;

import com.garlafen.autocutouteditor.CutCutActivity;

/** Edit tab preview 19: puts colour preset 19 on the composer's background picture. */
public class Effect19Listener extends Effect0Listener {
    public Effect19Listener(CutCutActivity activity) {
        super(activity, 19);
    }
}
