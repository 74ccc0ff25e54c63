// Stand-in for the services library's singleton that hands out its availability helper.
package unnamed;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public final AvailabilityChecker helper = new AvailabilityChecker();
}
