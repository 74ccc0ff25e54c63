package unnamed;

/** Stand-in for the measurement SDK's flag-provider interface that the omit-admob-app-id checker implements. */
public interface OmitFlagProvider {
    boolean isAdmobAppIdOmitted();
}
