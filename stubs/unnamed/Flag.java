// Stand-in for the flag library's Flag: a named value read from its source on every get, else its default.
package unnamed;

import java.util.function.Function;

public final class Flag<T> {
    private final ProviderWrapper source;
    private final String name;
    private final T defaultValue;
    private final Function<String, T> parse;

    private Flag(ProviderWrapper source, String name, T defaultValue, Function<String, T> parse) {
        this.source = source;
        this.name = name;
        this.defaultValue = defaultValue;
        this.parse = parse;
    }

    public static Flag<Boolean> define(ProviderWrapper source, String name, boolean defaultValue) {
        return new Flag<>(source, name, defaultValue, Boolean::valueOf);
    }

    public T get() {
        String value = source.read(name);
        return value == null ? defaultValue : parse.apply(value);
    }
}
