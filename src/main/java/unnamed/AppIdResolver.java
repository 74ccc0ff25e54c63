/*
 * Resolves an id into a task and starts asynchronous setup, which fails at once when a service
 * check fails and otherwise hands its completion source to a runnable on a background executor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class AppIdResolver implements Resolver {
    public final Task<String> resolveValue(String studyId, PackageInfo packageInfo) {
        return Utils.forResult(studyId);
    }

    public final Task<AdvertisingIdClient.Info> initializeAsync(Context context) {
        TaskCompletionSource<AdvertisingIdClient.Info> completionSource =
                new TaskCompletionSource<>();

        // When the check fails, no work is scheduled and the task fails at once.
        if (!AvailabilityChecker.isAvailable(context)) {
            completionSource.completeExceptionally(new IllegalStateException("Advertising id service not available"));
            return completionSource;
        }

        // The runnable gets the same source returned below, so settling the caller's task is left
        // to it.
        TaskExecutors.backgroundExecutor.execute(
                new InitializeRunnable(this, context, completionSource));

        return completionSource;
    }
}
