// Stand-in for protobuf-lite's UnknownFieldSetLite: (tag, value) pairs kept in arrays; the default
// instance is shared and frozen.
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSetLite {
    public static final UnknownFieldSetLite defaultInstance = new UnknownFieldSetLite(false);
    public int count;
    public int[] tags = new int[0];
    public Object[] values = new Object[0];
    public int cachedSize = -1;
    private boolean mutable;

    private UnknownFieldSetLite(boolean mutable) {
        this.mutable = mutable;
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite(true);
    }

    /** A new mutable set with the fields of first followed by those of second. */
    static UnknownFieldSetLite mutableCopyOf(UnknownFieldSetLite first, UnknownFieldSetLite second) {
        UnknownFieldSetLite set = newInstance();
        for (UnknownFieldSetLite from : new UnknownFieldSetLite[]{first, second}) {
            for (int i = 0; i < from.count; i++) {
                set.addLengthDelimited(from.tags[i], (ByteData) from.values[i]);
            }
        }
        return set;
    }

    public void addLengthDelimited(int tag, ByteData value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (count == tags.length) {
            tags = Arrays.copyOf(tags, count * 2 + 4);
            values = Arrays.copyOf(values, count * 2 + 4);
        }
        tags[count] = tag;
        values[count++] = value;
        cachedSize = -1;
    }

    public void makeImmutable() {
        mutable = false;
    }

    /** Writes each field as a message-set item whose type id is the field number. */
    public void writeTo(Writer writer) {
        // Unlike protobuf-lite, whose writeTo writes each field by its own wire type and leaves
        // message-set items to writeAsMessageSetTo, this stub always writes message-set items.
        for (int i = 0; i < count; i++) {
            ((CodedWriter) writer).write(tags[i] >>> 3, values[i]);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UnknownFieldSetLite other && count == other.count
                && Arrays.equals(tags, 0, count, other.tags, 0, count)
                && Arrays.equals(values, 0, count, other.values, 0, count);
    }

    @Override
    public int hashCode() {
        return 31 * Arrays.hashCode(Arrays.copyOf(tags, count)) + Arrays.hashCode(Arrays.copyOf(values, count));
    }
}
