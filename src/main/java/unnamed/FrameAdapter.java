/*
 * Binds an int array of drawable ids to a RecyclerView. Each row inflates thumb_item and shows the
 * id at its position, and the item count is the array length.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundchanger.autocutouteditor.R;

/** A strip of thumbnails, one per drawable id. */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public Holder(View itemView) {
            super(itemView);
            // A thumb_item layout whose root is not an ImageView fails here with
            // ClassCastException.
            image = (ImageView) itemView;
        }
    }

    public Context context;
    /**
     * Kept by reference, so changes made elsewhere appear only after the adapter is notified or
     * rebuilt.
     */
    public int[] drawableIds;

    public FrameAdapter(Context context, int[] drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.thumb_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.image.setImageResource(drawableIds[position]);
    }

    @Override
    public int getItemCount() {
        return drawableIds.length;
    }
}
