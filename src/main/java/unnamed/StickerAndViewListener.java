package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.autocutouteditor.PhotoeditorActivity;

/** Frame list: the tapped frame is set over the picture. */
public class StickerAndViewListener implements RecyclerHelper.OnItemClickListener {
    public PhotoeditorActivity a;

    public StickerAndViewListener(PhotoeditorActivity a) {
        this.a = a;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        a.frameImage.setImageResource(a.frameIds[position]);
    }
}
