/*
 * Logs a failed consent request through AppLogger, with the error's message appended to the text.
 */
package common;

public class TimeoutTask implements ConsentInformation.OnFailureListener {

    public TimeoutTask(int id) {
    }

    @Override
    public void onFailure(Exception error) {
        AppLogger.logger.error(error, "Consent request failed: %s", error.getMessage());
    }
}
