// Stand-in for the image-loading library's request builder: one request for a Uri or a file path,
// decoded synchronously with BitmapFactory, subsampled to the target view (or the screen when the
// view is not laid out yet).
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder {
    public final ImageLoader.RequestManager manager;
    public final Class<Bitmap> resultType;
    public final RequestTracker.Handle trackerHandle;
    public final Object model;

    public RequestBuilder(ImageLoader.RequestManager manager, Object model, Class<Bitmap> resultType) {
        this.manager = manager;
        this.model = model;
        this.resultType = resultType;
        this.trackerHandle = new RequestTracker.Handle(model);
    }

    /** Decodes the image and shows it in the view; a failure is logged and leaves the view as it is. */
    public void into(ImageView view) {
        try {
            view.setImageBitmap(decode(view));
        } catch (IOException e) {
            Log.e("ImageLoader", "cannot load " + model, e);
        }
    }

    /** Reads the model at a sample size that keeps it no smaller than the view (or screen) needs. */
    public Bitmap decode(ImageView view) throws IOException {
        DisplayMetrics screen = manager.context.getResources().getDisplayMetrics();
        int reqWidth = view.getWidth() > 0 ? view.getWidth() : screen.widthPixels;
        int reqHeight = view.getHeight() > 0 ? view.getHeight() : screen.heightPixels;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + model);
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode: " + model);
        }
        return bitmap;
    }

    /** A file path or file: Uri is read directly; any other Uri through the ContentResolver. */
    private InputStream open() throws IOException {
        Uri uri = model instanceof Uri ? (Uri) model : Uri.parse(String.valueOf(model));
        if (uri.getScheme() == null) {
            return new FileInputStream(String.valueOf(model));
        }
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = manager.context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        return in;
    }
}
