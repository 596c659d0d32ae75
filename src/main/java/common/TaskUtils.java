package common;

import java.util.concurrent.Executor;

public class TaskUtils {

    // Runs the task on the executor; the returned task has its result once it has run
    public static ResultTask<Void> execute(Executor executor, Runnable task) {
        ResultTask<Void> result = new ResultTask<>();
        executor.execute(() -> {
            task.run();
            result.trySetResult(null);
        });
        return result;
    }

    public static <T> ResultTask<T> markComplete(T value) {
        ResultTask<T> result = new ResultTask<>();
        result.trySetResult(value);
        return result;
    }
}
