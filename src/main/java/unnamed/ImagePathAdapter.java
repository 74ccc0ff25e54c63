/*
 * Shows image files in a RecyclerView by path, reusing FrameAdapter.Holder and the thumb_item
 * layout. Every bind decodes the file again with no caching.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.backgroundchanger.autocutouteditor.R;

import java.util.ArrayList;

/** A strip of thumbnails, one per image file path, decoded at a reduced size. */
public class ImagePathAdapter extends RecyclerView.Adapter<FrameAdapter.Holder> {
    public Context context;
    public ArrayList<String> paths;

    public ImagePathAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public FrameAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.thumb_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FrameAdapter.Holder holder, int position) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes one pixel of every 4 along each side, so a 3000x2000 image becomes 750x500.
        options.inSampleSize = 4;
        // decodeFile returns null for a missing or unreadable file, leaving that cell with no
        // image.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
