// Stand-in for the image-loading library's request builder: one request for a Uri (read through
// the ContentResolver) or a file path, decoded synchronously with BitmapFactory.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder {
    public final ImageLoader.RequestManager manager;
    public final Class<Bitmap> resultType = Bitmap.class;
    public final RequestTracker.Handle trackerHandle = new RequestTracker.Handle();
    public final Object model;

    public RequestBuilder(ImageLoader.RequestManager manager, Object model) {
        this.manager = manager;
        this.model = model;
    }

    /** Decodes the image and shows it in the view; a failure is logged and leaves the view as it is. */
    public void into(ImageView view) {
        try (InputStream in = model instanceof Uri
                ? manager.context.getContentResolver().openInputStream((Uri) model)
                : new FileInputStream((String) model)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("cannot decode");
            }
            view.setImageBitmap(bitmap);
        } catch (IOException e) {
            Log.e("ImageLoader", "cannot load " + model, e);
        }
    }
}
