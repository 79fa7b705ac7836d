package app.data;

import java.util.Set;

public class OpportunitiesObserver extends b.s.d_2.c_2 {
    public final OpportunitiesCount liveData;

    public OpportunitiesObserver(final OpportunitiesCount liveData,
                                      final String tableName, final String... others) {
        super(tableName, others);
        this.liveData = liveData;
    }

    /**
     * Ignores which tables changed and always calls b() on the owning count.
     */
    @Override
    public void a(final Set<String> tables) {
        liveData.b();
    }
}
