// Stand-in for protobuf-lite's FieldSet: a message's extension values by descriptor, in number order. Values are
// serialized message payloads (ByteData, or a LazyField holding one); fields splits the entries into the first 16
// array slots and the overflow, as protobuf's small sorted map does.
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class FieldSet<K> {
    private final TreeMap<K, Object> map = new TreeMap<>(Comparator.comparingInt(k -> ((FieldDescriptorLite) k).number()));
    private boolean immutable;
    public final Fields fields = new Fields();

    public final class Fields {
        public int getNumFields() {
            return Math.min(16, map.size());
        }

        public Map.Entry<K, Object> getFieldAt(int index) {
            return new ArrayList<>(map.entrySet()).get(index);
        }

        public List<Map.Entry<K, Object>> getOverflowEntries() {
            List<Map.Entry<K, Object>> entries = new ArrayList<>(map.entrySet());
            return entries.subList(getNumFields(), entries.size());
        }
    }

    /** Size of one entry written as a message-set item. */
    public static int computeElementSize(Map.Entry<?, Object> entry) {
        int typeId = ((FieldDescriptorLite) entry.getKey()).number();
        return (CodedOutput.computeTagSize(1) << 1) + CodedOutput.computeUInt32Size(2, typeId)
                + CodedOutput.computeBytesSize(3, payload(entry.getValue()));
    }

    private static ByteData payload(Object value) {
        return (ByteData) (value instanceof LazyField lazy ? lazy.value() : value);
    }

    public void setField(K descriptor, Object value) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        // No type check: protobuf's FieldSet rejects a value of the wrong type, and a repeated
        // field's value must be a List.
        map.put(descriptor, value);
    }

    public void makeImmutable() {
        immutable = true;
    }

    public boolean isImmutable() {
        return immutable;
    }

    /** Merges other's values in; a value already present is merged as messages merge: payloads concatenated. */
    public void mergeFrom(FieldSet<K> other) {
        for (Map.Entry<K, Object> entry : other.map.entrySet()) {
            Object mine = map.get(entry.getKey());
            Object value = entry.getValue();
            if (mine != null) {
                byte[] a = payload(mine).bytes;
                byte[] b = payload(value).bytes;
                byte[] both = java.util.Arrays.copyOf(a, a.length + b.length);
                System.arraycopy(b, 0, both, a.length, b.length);
                value = new ByteData(both);
            }
            setField(entry.getKey(), value);
        }
    }

    /** Entries in number order; lazy values come as LazyFieldEntry. */
    public Iterator<Map.Entry<K, Object>> iterator() {
        return map.entrySet().stream()
                .map(e -> e.getValue() instanceof LazyField ? new LazyFieldEntry<>(e) : e).iterator();
    }

    /** Every value must be a serialized message payload. */
    public boolean isInitialized() {
        // Only the value's type is checked; protobuf's FieldSet asks each message value whether
        // its required fields are set.
        return map.values().stream().allMatch(v -> (v instanceof LazyField lazy ? lazy.value() : v) instanceof ByteData);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldSet<?> other && map.equals(other.map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
