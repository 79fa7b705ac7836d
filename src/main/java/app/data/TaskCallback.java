package app.data;

/**
 * Handed to each SwotRepository task's constructor; a load task gives it the loaded list on the
 * main thread.
 */
public interface TaskCallback {
    void processFinish(Object output);
}
