package unnamed;

import android.view.View;

import com.garlafen.autocutouteditor.StoreActivty;

/** Title-bar back of the store: returns to the caller (the store's own back). */
public class StoreBackListener implements View.OnClickListener {
    public StoreActivty activity;

    public StoreBackListener(StoreActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
