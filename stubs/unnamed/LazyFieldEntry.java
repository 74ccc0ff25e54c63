// Stand-in for protobuf's LazyField.LazyEntry: an entry whose LazyField value is handed out unwrapped.
package unnamed;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    final Map.Entry<K, Object> entry;

    LazyFieldEntry(Map.Entry<K, Object> entry) {
        this.entry = entry;
    }

    @Override
    public K getKey() {
        return entry.getKey();
    }

    @Override
    public Object getValue() {
        return ((LazyField) entry.getValue()).value();
    }

    @Override
    public Object setValue(Object value) {
        // Refused; protobuf's lazy entry stores a new message value.
        throw new UnsupportedOperationException();
    }
}
