package app.data;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class StrengthObserver extends InvalidationTracker.Observer {
    public final StrengthList liveData;

    public StrengthObserver(final StrengthList liveData,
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
