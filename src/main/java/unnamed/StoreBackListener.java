/*
 * Adds nothing to BackClickListener; it passes the store activity on and inherits all behaviour.
 */
package unnamed;

import com.garlafen.autocutouteditor.StoreActivty;

/** Title-bar back of the store: returns to the caller (the store's own back). */
public class StoreBackListener extends BackClickListener {
    public StoreBackListener(StoreActivty a) {
        super(a);
    }
}
