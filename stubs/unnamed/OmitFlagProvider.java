// Stand-in for the measurement SDK's flag-provider interface that the omit-admob-app-id checker implements.
package unnamed;

public interface OmitFlagProvider {
    boolean isAdmobAppIdOmitted();
}
