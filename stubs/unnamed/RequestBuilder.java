// Stand-in for the image-loading library's request builder: one request for a Uri (read through
// the ContentResolver, or fetched in the background when it is an http(s) URL) or a file path,
// decoded with BitmapFactory.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestBuilder {
    public final ImageLoader.RequestManager manager;
    public final Class<Bitmap> resultType = Bitmap.class;
    public final RequestTracker.Handle trackerHandle = new RequestTracker.Handle();
    public final Object model;

    public RequestBuilder(ImageLoader.RequestManager manager, Object model) {
        this.manager = manager;
        this.model = model;
    }

    /**
     * Shows the image in the view; the view remembers this request as its latest. An http(s) URL is
     * read off the main thread, the view is cleared meanwhile, and the picture is set when it
     * arrives if the view still waits for this request. A failure is logged and leaves the view as
     * it is.
     */
    public void into(ImageView view) {
        view.setTag(this);
        if (isWebUrl()) {
            view.setImageDrawable(null);
            new FetchTask(view).execute();
            return;
        }
        // Local sources decode on the calling thread at full size; the library decodes off the
        // main thread and scales to the view.
        Bitmap bitmap = decode();
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    boolean isWebUrl() {
        String scheme = model instanceof Uri ? ((Uri) model).getScheme() : null;
        return "http".equals(scheme) || "https".equals(scheme);
    }

    /** The decoded image, or null (logged) when it cannot be read. */
    Bitmap decode() {
        try (InputStream in = isWebUrl() ? new URL(model.toString()).openStream()
                : model instanceof Uri
                ? manager.context.getContentResolver().openInputStream((Uri) model)
                : new FileInputStream((String) model)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("cannot decode");
            }
            return bitmap;
        } catch (IOException e) {
            Log.e("ImageLoader", "cannot load " + model, e);
            return null;
        }
    }

    /** Reads an http(s) image in the background and shows it if the view still waits for it. */
    class FetchTask extends AsyncTask<Void, Void, Bitmap> {
        final ImageView view;

        FetchTask(ImageView view) {
            this.view = view;
        }

        @Override
        protected Bitmap doInBackground(Void... ignored) {
            return decode();
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null && view.getTag() == RequestBuilder.this) {
                view.setImageBitmap(bitmap);
            }
        }
    }
}
