// Stand-in for the blur library's blur routine, in plain Java: sample the bitmap down by
// `sampling`, box-blur it with `radius` (a horizontal and a vertical pass, alpha included), and
// scale the result to `width` x `height`.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurUtil {

    public static Bitmap blur(Context context, Bitmap source, BlurKit.Options options) {
        int w = source.getWidth() / options.sampling;
        int h = source.getHeight() / options.sampling;
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);

        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // Colours are weighted by alpha while averaging, so transparent pixels add no dark fringe.
        premultiply(pixels, true);
        int[] temp = new int[w * h];
        boxBlur(pixels, temp, w, h, options.radius, 1, w);  // rows: step 1, next line + w
        boxBlur(temp, pixels, h, w, options.radius, w, 1);  // columns: step w, next line + 1
        premultiply(pixels, false);
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return Bitmap.createScaledBitmap(blurred, options.width, options.height, true);
    }

    /**
     * Averages each pixel with its `radius` neighbours on each side along one direction, with a
     * running sum per channel; positions past the edge repeat the edge pixel. `length` pixels per
     * line, `lines` lines; `step` moves along a line, `lineStep` to the next line.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < length; x++) {
                out[base + x * step] = (int) (a / window) << 24 | (int) (r / window) << 16
                        | (int) (g / window) << 8 | (int) (b / window);
                int leaving = in[base + clamp(x - radius, length) * step];
                int entering = in[base + clamp(x + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static void premultiply(int[] pixels, boolean multiply) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = p >>> 24;
            if (a == 255) {
                continue;
            }
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            if (multiply) {
                r = r * a / 255;
                g = g * a / 255;
                b = b * a / 255;
            } else if (a > 0) {
                r = Math.min(255, r * 255 / a);
                g = Math.min(255, g * 255 / a);
                b = Math.min(255, b * 255 / a);
            }
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
