// Stand-in for the ads SDK's resolver interface that AppIdResolver implements.
package unnamed;

public interface Resolver {
}
