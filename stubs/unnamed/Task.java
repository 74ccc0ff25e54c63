package unnamed;

import java.util.concurrent.CompletableFuture;

/** Stand-in for the tasks API's Task: a result that completes later (a CompletableFuture here). */
public class Task<T> extends CompletableFuture<T> {
}
