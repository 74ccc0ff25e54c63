// Stand-in for the ads SDK's background job of AppIdResolver: fetches the advertising-id info into the task.
package unnamed;

import android.content.Context;

public final class InitializeRunnable implements Runnable {
    private final Context context;
    private final TaskCompletionSource<AdvertisingIdClient.Info> source;

    public InitializeRunnable(AppIdResolver resolver, Context context, TaskCompletionSource<AdvertisingIdClient.Info> source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.complete(AdvertisingIdClient.getAdvertisingIdInfo(context));
        } catch (Exception e) {
            source.completeExceptionally(e);
        }
    }
}
