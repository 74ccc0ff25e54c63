/*
 * Backs the creations grid with a list of file paths. Count and items come straight from the list
 * and the id is the position; each cell decodes its file again on every getView call.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.backgroundchanger.autocutouteditor.R;
import com.garlafen.autocutouteditor.CreationActivity;

import java.util.ArrayList;

/** The creations grid: one thumbnail per file path, decoded at a reduced size. */
public class ImageGridAdapter extends BaseAdapter {
    public CreationActivity activity;
    public ArrayList<String> paths;

    public ImageGridAdapter(CreationActivity activity, ArrayList<String> paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are; the root of item_creation must be an ImageView
        // for the cast to succeed.
        ImageView image = (ImageView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.item_creation, parent, false));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeps one pixel in 4 along each side, so a 4000x3000 photo decodes to 1000x750, a
        // sixteenth of the memory.
        options.inSampleSize = 4;
        // decodeFile returns null for a missing or unreadable path, which leaves the cell empty.
        image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), options));
        return image;
    }
}
