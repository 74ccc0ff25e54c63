/*
 * Plain holder whose fields are set once in the constructor. The stored objects are new instances,
 * so replaying a stroke draws it exactly as it was recorded.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/** One eraser stroke, kept for undo/redo: copies, since the caller reuses its path, matrix and paint. */
public class PaintStroke {
    public Path path;
    public Matrix matrix;
    public Paint paint;

    public PaintStroke(Path path, Matrix matrix, Paint paint) {
        this.path = new Path(path);
        this.matrix = new Matrix(matrix);
        this.paint = new Paint(paint);
    }
}
