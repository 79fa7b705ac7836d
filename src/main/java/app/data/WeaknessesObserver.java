package app.data;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class WeaknessesObserver extends InvalidationTracker.Observer {
    public final WeaknessesCount liveData;

    public WeaknessesObserver(final WeaknessesCount liveData,
                                       final String tableName, final String... others) {
        super(tableName, others);
        this.liveData = liveData;
    }

    /**
     * Calls invalidate() on the owning count for any change, whatever tables are listed.
     */
    @Override
    public void onInvalidated(final Set<String> tables) {
        liveData.invalidate();
    }
}
