package app.data;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class WeaknessesListObserver extends InvalidationTracker.Observer {
    public final WeaknessesList liveData;

    public WeaknessesListObserver(final WeaknessesList liveData,
                                           final String tableName, final String... others) {
        super(tableName, others);
        this.liveData = liveData;
    }

    /**
     * Ignores which tables changed and always calls invalidate() on the owning list.
     */
    @Override
    public void onInvalidated(final Set<String> tables) {
        liveData.invalidate();
    }
}
