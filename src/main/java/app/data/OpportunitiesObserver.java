package app.data;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class OpportunitiesObserver extends InvalidationTracker.Observer {
    public final OpportunitiesCount liveData;

    public OpportunitiesObserver(final OpportunitiesCount liveData,
                                      final String tableName, final String... others) {
        super(tableName, others);
        this.liveData = liveData;
    }

    /**
     * Ignores which tables changed and always calls invalidate() on the owning count.
     */
    @Override
    public void onInvalidated(final Set<String> tables) {
        liveData.invalidate();
    }
}
