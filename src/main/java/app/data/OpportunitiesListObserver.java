package app.data;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class OpportunitiesListObserver extends InvalidationTracker.Observer {
    public final OpportunitiesList liveData;

    public OpportunitiesListObserver(final OpportunitiesList liveData,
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
