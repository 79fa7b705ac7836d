package app.data;

/**
 * Handed to each SwotRepository task's constructor; every caller passes null and no task calls it.
 */
public interface TaskCallback {
}
