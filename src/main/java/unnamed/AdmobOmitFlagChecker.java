/*
 * Exposes one boolean flag, defined once at class load through a wrapped provider config, and
 * isAdmobAppIdOmitted reads and unboxes its current value.
 */
package unnamed;

public final class AdmobOmitFlagChecker implements OmitFlagProvider {
    public static final Flag<Boolean> admobAppIdOmitFlag = Flag.define(new ProviderWrapper(ProviderConfig.of("com.google.android.gms.measurement")), "measurement.module.collection.conditionally_omit_admob_app_id", true);

    public final boolean isAdmobAppIdOmitted() {
        return admobAppIdOmitFlag.get().booleanValue();
    }
}
