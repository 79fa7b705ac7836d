package app.data;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class ThreatsListObserver extends InvalidationTracker.Observer {
    public final ThreatsList liveData;

    public ThreatsListObserver(final ThreatsList liveData,
                                    final String tableName, final String... others) {
        super(tableName, others);
        this.liveData = liveData;
    }

    /**
     * Calls invalidate() on the owning list for any change, whatever tables are listed.
     */
    @Override
    public void onInvalidated(final Set<String> tables) {
        liveData.invalidate();
    }
}
