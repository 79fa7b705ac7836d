package app.data;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class StrengthSumObserver extends InvalidationTracker.Observer {
    public final StrengthSumLiveData liveData;

    public StrengthSumObserver(final StrengthSumLiveData liveData,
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
