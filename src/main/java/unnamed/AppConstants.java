/*
 * Holds static state passed between screens, a table of 4x5 colour matrices with helpers that set
 * one as an ImageView's colour filter, and Parcel helpers for a tagged entry format. Writers open
 * an object with beginObjectHeader, write fields with writeInt or writeString, and close it with
 * finishObjectHeader. Readers get the end from validateObjectHeader, read each field header with
 * parcel.readInt, pass it to a typed reader or to skipUnknown, and finish with ensureAtEnd.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.widget.ImageView;

/**
 * The app's statics: what one screen hands the next, the 23 colour presets (preset N is applied by
 * applyEffectN), and the safe-parcel helpers that the parcelable classes of this package use.
 */
public class AppConstants {
    /** The image picked for the cut-out screen. */
    public static Uri selectedImageUri;
    /** The eraser's edited cut-out, placed by the composer. */
    public static Bitmap cutoutBitmap;
    /** The picture a screen saved, shown by the share screen. */
    public static Bitmap finalBitmap;

    /** Colour matrices (4x5, row-major); preset 21 is the one the composer applies inline to its preview 21. */
    public static final float[][] PRESETS = {
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            {0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            {1.2f, 0, 0, 0, 20, 0, 1.05f, 0, 0, 10, 0, 0, 0.85f, 0, 0, 0, 0, 0, 1, 0},
            {0.85f, 0, 0, 0, 0, 0, 1.0f, 0, 0, 10, 0, 0, 1.2f, 0, 25, 0, 0, 0, 1, 0},
            {1.5f, 0, 0, 0, -40, 0, 1.5f, 0, 0, -40, 0, 0, 1.5f, 0, -40, 0, 0, 0, 1, 0},
            {1, 0, 0, 0, 50, 0, 1, 0, 0, 50, 0, 0, 1, 0, 50, 0, 0, 0, 1, 0},
            {0.7f, 0, 0, 0, 0, 0, 0.7f, 0, 0, 0, 0, 0, 0.7f, 0, 0, 0, 0, 0, 1, 0},
            {0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0},
            {0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0},
            {1.3f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            {1, 0, 0, 0, 0, 0, 1.3f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.3f, 0, 0, 0, 0, 0, 1, 0},
            {1.44f, -0.37f, -0.07f, 0, 0, -0.15f, 1.28f, -0.13f, 0, 0, -0.15f, -0.37f, 1.52f, 0, 0, 0, 0, 0, 1, 0},
            {0.6f, 0.3f, 0.1f, 0, 0, 0.2f, 0.7f, 0.1f, 0, 0, 0.2f, 0.3f, 0.5f, 0, 0, 0, 0, 0, 1, 0},
            {0.5f, 0.5f, 0.5f, 0, -60, 0.5f, 0.5f, 0.5f, 0, -60, 0.5f, 0.5f, 0.5f, 0, -60, 0, 0, 0, 1, 0},
            {1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0},
            {0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0},
            {0.9f, 0.1f, 0, 0, 30, 0.1f, 0.8f, 0.1f, 0, 20, 0, 0.1f, 0.7f, 0, 10, 0, 0, 0, 1, 0},
            {1.1953125f, 0, 0, 0, 0, 0, 0.671875f, 0, 0, 0, 0, 0, 0.3984375f, 0, 0, 0, 0, 0, 1.8671875f, 0},
            {1, 0, 0, 0, -30, 0, 1, 0, 0, -30, 0, 0, 1, 0, 30, 0, 0, 0, 1, 0},
    };

    /** Sets preset n as the view's colour filter. */
    public static void applyEffect(ImageView imageView, int n) {
        // Each preset is 20 floats read as four rows of five. A result channel is the row's four
        // coefficients times R, G, B and A, plus the fifth value as an offset on the 0 to 255
        // scale. For preset 3, red 200 becomes -1 * 200 + 255 = 55. n must be 0 to 22 or
        // PRESETS[n] throws. Each call replaces the view's earlier filter, so presets never stack.
        imageView.setColorFilter(new ColorMatrixColorFilter(PRESETS[n]));
    }

    /**
     * These fixed-index wrappers give callers one method per preset.
     */
    public static void applyEffect0(ImageView imageView) { applyEffect(imageView, 0); }
    public static void applyEffect1(ImageView imageView) { applyEffect(imageView, 1); }
    public static void applyEffect2(ImageView imageView) { applyEffect(imageView, 2); }
    public static void applyEffect3(ImageView imageView) { applyEffect(imageView, 3); }
    public static void applyEffect4(ImageView imageView) { applyEffect(imageView, 4); }
    public static void applyEffect5(ImageView imageView) { applyEffect(imageView, 5); }
    public static void applyEffect6(ImageView imageView) { applyEffect(imageView, 6); }
    public static void applyEffect7(ImageView imageView) { applyEffect(imageView, 7); }
    public static void applyEffect8(ImageView imageView) { applyEffect(imageView, 8); }
    public static void applyEffect9(ImageView imageView) { applyEffect(imageView, 9); }
    public static void applyEffect10(ImageView imageView) { applyEffect(imageView, 10); }
    public static void applyEffect11(ImageView imageView) { applyEffect(imageView, 11); }
    public static void applyEffect12(ImageView imageView) { applyEffect(imageView, 12); }
    public static void applyEffect13(ImageView imageView) { applyEffect(imageView, 13); }
    public static void applyEffect14(ImageView imageView) { applyEffect(imageView, 14); }
    public static void applyEffect15(ImageView imageView) { applyEffect(imageView, 15); }
    public static void applyEffect16(ImageView imageView) { applyEffect(imageView, 16); }
    public static void applyEffect17(ImageView imageView) { applyEffect(imageView, 17); }
    public static void applyEffect18(ImageView imageView) { applyEffect(imageView, 18); }
    public static void applyEffect19(ImageView imageView) { applyEffect(imageView, 19); }
    public static void applyEffect20(ImageView imageView) { applyEffect(imageView, 20); }
    public static void applyEffect21(ImageView imageView) { applyEffect(imageView, 21); }
    public static void applyEffect22(ImageView imageView) { applyEffect(imageView, 22); }

    // Safe-parcel helpers. An object is an entry with id OBJECT_HEADER holding entries; each entry starts with an
    // int header: field id in the low 16 bits, payload size in the high 16 bits, or 0xFFFF there and the size in
    // the next int. A variable entry of size 0 is a null value.
    public static final int OBJECT_HEADER = 20293;

    /** Null-safe equals. */
    public static boolean objectsEqual(Object a, Object b) {
        // True when both are null. Otherwise a null a gives false, and a non-null a is compared
        // with a.equals(b).
        return java.util.Objects.equals(a, b);
    }

    /** The payload size of the entry whose header was just read; leaves the position at the payload. */
    public static int readSize(android.os.Parcel parcel, int header) {
        // If the high 16 bits are not all ones, the size sits in them: header 0x00040007 is field
        // 7 of size 4. If they are all ones, as in 0xFFFF0007, the size is the next int, and this
        // call consumes it. Either way the position ends at the payload.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /** Reads an object header; returns the position where the object's payload ends. */
    public static int validateObjectHeader(android.os.Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        // start is taken after readSize, so it excludes the header and any extended size int, and
        // end is measured from the payload start.
        int start = parcel.dataPosition();
        // Only the low 16 bits are compared, so the outer entry must carry OBJECT_HEADER as its id
        // and any other id is rejected.
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new android.os.BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches a negative size or an int overflow, since start 8 with size
        // 0x7FFFFFFF wraps below zero. An end beyond dataSize rejects a size that claims more
        // bytes than the parcel holds.
        if (end < start || end > parcel.dataSize()) {
            throw new android.os.BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        // The caller reads fields while the position is below this value, then passes the value to
        // ensureAtEnd.
        return end;
    }

    public static void skipUnknown(android.os.Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // Moves past the payload without reading it, so a field with an unknown id can be passed
        // over and the position rests on the next header.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(android.os.Parcel parcel, int end) {
        // The position must land exactly on end; stopping short or running past the object both
        // throw.
        if (parcel.dataPosition() != end) {
            throw new android.os.BadParcelableException("Overread allowed size end=" + end);
        }
    }

    private static void checkSize(android.os.Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        // The fixed-width readers accept only their exact size. A field written with another
        // width, such as an 8-byte long read through readInt, throws before its payload is
        // touched.
        if (size != expected) {
            throw new android.os.BadParcelableException("Expected size " + expected + " got " + size);
        }
    }

    public static int readInt(android.os.Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static boolean readBoolean(android.os.Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static float readFloat(android.os.Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static long readLong(android.os.Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    private static <T> T readVariable(android.os.Parcel parcel, int header, java.util.function.Function<android.os.Parcel, T> read) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // A size of 0 means a null value, which is what writeString writes with writeNull. The
        // position is already at the empty payload, so there is nothing to skip.
        if (size == 0) {
            return null;
        }
        T value = read.apply(parcel);
        // Jumping to start + size, whatever read consumed, skips padding or trailing bytes in the
        // entry so the next header read stays aligned.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String readString(android.os.Parcel parcel, int header) {
        return readVariable(parcel, header, android.os.Parcel::readString);
    }

    public static android.os.Bundle readBundle(android.os.Parcel parcel, int header) {
        return readVariable(parcel, header, p -> p.readBundle());
    }

    public static java.util.ArrayList<String> readStringList(android.os.Parcel parcel, int header) {
        return readVariable(parcel, header, android.os.Parcel::createStringArrayList);
    }

    public static <T> T readParcelable(android.os.Parcel parcel, int header, android.os.Parcelable.Creator<T> creator) {
        // The creator reads the nested value under the same rules: null on size 0, then a jump to
        // the entry's end.
        return readVariable(parcel, header, creator::createFromParcel);
    }

    /** Starts an object; returns the payload start that finishObjectHeader takes. */
    public static int beginObjectHeader(android.os.Parcel parcel) {
        // The object is written as a variable entry whose id is OBJECT_HEADER. The returned
        // position must be passed to finishObjectHeader after all fields are written.
        return beginVariable(parcel, OBJECT_HEADER);
    }

    /** Writes the size of the object (or variable entry) begun at start. */
    public static void finishObjectHeader(android.os.Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the zero placeholder that beginVariable wrote, so the payload length is
        // patched there and the position is restored. Example: start 16 and end 40 write 24 at
        // offset 12, then return to 40.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static int beginVariable(android.os.Parcel parcel, int id) {
        // All ones in the high 16 bits make readSize take the size from the next int, so a payload
        // is not limited to 16 bits. That int stays 0 until finishObjectHeader patches it.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeString(android.os.Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            // With writeNull, a null becomes a bare id header whose high bits are 0; readVariable
            // reads that as size 0 and returns null. Without writeNull nothing is written and the
            // field is absent.
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginVariable(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeInt(android.os.Parcel parcel, int id, int value) {
        // Short form: size 4 in the high 16 bits, which matches the check in readInt. The id must
        // fit in the low 16 bits or it would change the size bits.
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }
}
