/*
 * markComplete returns an already finished ResultTask, so listeners added later run straight away
 * on their executor; execute only hands the task on.
 */
package common;

import java.util.concurrent.Executor;

public class TaskUtils {

    public static void execute(Executor executor, Runnable task) {
        executor.execute(task);
    }

    public static <T> ResultTask<T> markComplete(T value) {
        ResultTask<T> result = new ResultTask<>();
        result.trySetResult(value);
        return result;
    }
}
