/*
 * Runs each task at once on the calling thread and passes its exceptions straight up.
 */
package common;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
