package unnamed;

/** Stand-in for the ads SDK's resolver interface that AppIdResolver implements. */
public interface Resolver {
}
