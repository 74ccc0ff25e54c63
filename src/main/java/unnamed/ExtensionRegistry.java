/*
 * Holds extensions keyed by containing type and field number, and hands out two process-wide
 * registries created lazily: the lite one is the shared empty registry, the full one comes from a
 * factory. Both getters use double-checked locking on the class over volatile fields, so each
 * field is assigned at most once.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistry {
    public static volatile ExtensionRegistry fullInstance;
    public static volatile ExtensionRegistry liteInstance;
    public final Map<ExtensionKey, GeneratedMessageLite.GeneratedExtension<?, ?>> extensionsByKey;
    public static final ExtensionRegistry emptyRegistry;

    static {
        // Loads the full runtime's Extension class when it is available; absence is ignored
        try {
            Class.forName("com.google.protobuf.Extension");
        } catch (ClassNotFoundException e) {}
        emptyRegistry = new ExtensionRegistry(true);
    }

    static final class ExtensionKey {
        public final Object containingType;
        public final int number;

        public ExtensionKey(Object containingType, int number) {
            this.containingType = containingType;
            this.number = number;
        }

        @Override
        public final boolean equals(Object object) {
            if (!(object instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey extensionKey = (ExtensionKey) object;
            // Containing types compare by identity, and hashCode uses the identity hash, so the
            // two stay consistent even if that type overrides equals.
            return containingType == extensionKey.containingType && number == extensionKey.number;
        }

        @Override
        public final int hashCode() {
            return (System.identityHashCode(containingType) * 65535) + number;
        }
    }

    public ExtensionRegistry() {
        extensionsByKey = new HashMap<>();
    }

    /**
     * The flag is ignored; the map is the immutable empty map, so registries built this way cannot
     * take entries.
     */
    public ExtensionRegistry(boolean empty) {
        extensionsByKey = Collections.emptyMap();
    }

    public static ExtensionRegistry getLiteInstance() {
        ExtensionRegistry extensionRegistry = liteInstance;
        if (extensionRegistry == null) {
            synchronized (ExtensionRegistry.class) {
                extensionRegistry = liteInstance;
                if (extensionRegistry == null) {
                    extensionRegistry = emptyRegistry;
                    liteInstance = extensionRegistry;
                }
            }
        }
        return extensionRegistry;
    }

    public static ExtensionRegistry getFullInstance() {
        ExtensionRegistry extensionRegistry = fullInstance;
        if (extensionRegistry == null) {
            synchronized (ExtensionRegistry.class) {
                extensionRegistry = fullInstance;
                if (extensionRegistry == null) {
                    // Loaded only once, under the lock; later readers see the volatile field set
                    // and skip synchronization.
                    extensionRegistry = ExtensionRegistryFactory.load(ExtensionRegistry.class);
                    fullInstance = extensionRegistry;
                }
            }
        }
        return extensionRegistry;
    }
}
