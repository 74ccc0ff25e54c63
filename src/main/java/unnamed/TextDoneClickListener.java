/*
 * Turns the typed text into a black-on-transparent bitmap sized to fit it. The bitmap is handed
 * back through the static TextActivity.textBitmap, and the activity then finishes with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

import com.garlafen.autocutouteditor.TextActivity;

/**
 * Done: renders the typed text (black, one row per line) into TextActivity.textBitmap on a
 * transparent background and returns RESULT_OK. An empty text is refused with a toast.
 */
public class TextDoneClickListener implements View.OnClickListener {
    public TextActivity activity;

    public TextDoneClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.textInput.getText().toString();
        if (text.isEmpty()) {
            Toast.makeText(activity, "Please type a text", Toast.LENGTH_SHORT).show();
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // The text size scales with screen density, so 48 becomes 96 px at density 2.
        paint.setTextSize(48f * activity.getResources().getDisplayMetrics().density);
        // String.split drops trailing empty strings, so trailing newlines add no rows, while
        // "a\n\nb" gives three rows with a blank middle one.
        String[] lines = text.split("\n");
        // Starting at 1 keeps the bitmap at least one pixel wide even when every row is blank.
        float width = 1;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this is the full height of one row.
        float lineHeight = metrics.descent - metrics.ascent;
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.length),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            // A baseline of i*lineHeight - ascent puts the top of row i at i*lineHeight. With
            // ascent -40 and descent 10, rows are 50 px tall and the baselines fall at 40, 90 and
            // so on.
            canvas.drawText(lines[i], 0, i * lineHeight - metrics.ascent, paint);
        }
        // The bitmap goes in the static field before the result is set, so the caller can read it
        // once RESULT_OK arrives.
        TextActivity.textBitmap = bitmap;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
