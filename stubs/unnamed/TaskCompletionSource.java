// Stand-in for the tasks API's TaskCompletionSource: the producer side of a Task, here the task itself.
package unnamed;

public class TaskCompletionSource<T> extends Task<T> {
}
