// Stand-in for protobuf-lite's reflective extension-parsing path (stripped: the schema throws after
// touching it).
package unnamed;

public final class ReflectionFallback {
    public static final ReflectionFallback INSTANCE = new ReflectionFallback();
}
