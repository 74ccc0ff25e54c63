// Stand-in for the tasks API's Task: a result that completes later (a CompletableFuture here).
package unnamed;

import java.util.concurrent.CompletableFuture;

public class Task<T> extends CompletableFuture<T> {
}
