package unnamed;

import android.content.Context;

/** Stand-in for the ads SDK's background job of AppIdResolver: fetches the advertising-id info into the task. */
public final class InitializeRunnable implements Runnable {
    private final AppIdResolver resolver;
    private final Context context;
    private final TaskCompletionSource<AdvertisingIdClient.Info> source;

    public InitializeRunnable(AppIdResolver resolver, Context context, TaskCompletionSource<AdvertisingIdClient.Info> source) {
        this.resolver = resolver;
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
