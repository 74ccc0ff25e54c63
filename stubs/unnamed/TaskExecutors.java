// Stand-in for the tasks API's executors; not final, so a caller can swap the background one.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

public final class TaskExecutors {
    public static Executor backgroundExecutor = ForkJoinPool.commonPool();
}
