/*
 * Listeners that are waiting at completion are handed to their executors from inside trySetResult
 * while the lock is held; with DirectExecutor they run right there. A listener added after
 * completion is handed over at once. null is a valid result, as for ResultTask<Void>.
 */
package common;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

// A result that arrives once; the first wins, and listeners run once it is there
public class ResultTask<T> {

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;

    public synchronized void trySetResult(T value) {
        if (!complete) {
            complete = true;
            result = value;
            waiting.forEach(Runnable::run);
        }
    }

    public synchronized void addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        Runnable runnable = () -> executor.execute(() -> listener.onSuccess(result));
        if (complete) {
            runnable.run();
        } else {
            waiting.add(runnable);
        }
    }
}
