/*
 * Robolectric tests for flag reading and async advertising-id lookup. The checker reads the FLAG
 * system property anew on every call and answers true while the property is unset. resolveValue
 * hands back a task that is already finished. initializeAsync reads the id on
 * TaskExecutors.backgroundExecutor when the services package is installed, and fails at once,
 * scheduling nothing, when it is not. Tests replace that shared static executor, so restore() puts
 * the saved one back and clears the property after each test; otherwise a recording executor would
 * leak into later tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagAndTaskTest {
    static final String FLAG = "com.google.android.gms.measurement/measurement.module.collection.conditionally_omit_admob_app_id";
    /**
     * Captured when the test instance is created, before any test body swaps the static field, so
     * restore() and the recording executor can both reach the executor the code normally uses.
     */
    final Executor background = TaskExecutors.backgroundExecutor;
    /**
     * Every Runnable handed to a replaced executor; the tests count these to see whether work was
     * scheduled.
     */
    final List<Runnable> scheduled = new ArrayList<>();
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        System.clearProperty(FLAG);
        TaskExecutors.backgroundExecutor = background;
    }

    @Test
    public void omitFlagIsReadOnEveryCall() {
        AdmobOmitFlagChecker checker = new AdmobOmitFlagChecker();
        assertTrue(checker.isAdmobAppIdOmitted());
        System.setProperty(FLAG, "false");
        assertFalse(checker.isAdmobAppIdOmitted());
        System.clearProperty(FLAG);
        assertTrue(checker.isAdmobAppIdOmitted());
    }

    @Test
    public void resolveValueIsAlreadyCompleted() throws Exception {
        Task<String> task = new AppIdResolver().resolveValue("study-1", null);
        assertTrue(task.isDone());
        assertEquals("study-1", task.get());
    }

    @Test
    public void initializeAsyncReadsTheIdOnTheBackgroundExecutor() throws Exception {
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        // AvailabilityChecker looks up this package name, so installing it makes the services
        // count as present.
        shadowOf(app.getPackageManager()).installPackage(services);
        Settings.Secure.putString(app.getContentResolver(), "advertising_id", "38400000-8cf0-11bd-b23e-10b96e40000d");
        // Records each task and still runs it on the saved executor, so the future can complete
        // and the count can be checked afterwards.
        TaskExecutors.backgroundExecutor = r -> {
            scheduled.add(r);
            background.execute(r);
        };
        Task<AdvertisingIdClient.Info> task = new AppIdResolver().initializeAsync(app);
        // The limit flag is false because no limit_ad_tracking setting is stored, and
        // AdvertisingIdClient reads a missing value as 0.
        assertEquals(new AdvertisingIdClient.Info("38400000-8cf0-11bd-b23e-10b96e40000d", false), task.get(5, TimeUnit.SECONDS));
        assertEquals(1, scheduled.size());
    }

    @Test
    public void initializeAsyncSchedulesNothingAndFailsWithoutServices() {
        // This executor only records and never runs anything, so an empty list shows that the
        // failure came before any work was scheduled.
        TaskExecutors.backgroundExecutor = scheduled::add;
        Task<AdvertisingIdClient.Info> task = new AppIdResolver().initializeAsync(app);
        assertTrue(scheduled.isEmpty());
        assertTrue(task.isCompletedExceptionally());
    }
}
