package app.data;

import java.util.Set;

public class OpportunitiesListObserver extends b.s.d_2.c_2 {
    public final OpportunitiesList liveData;

    public OpportunitiesListObserver(final OpportunitiesList liveData,
                                          final String tableName, final String... others) {
        super(tableName, others);
        this.liveData = liveData;
    }

    /**
     * Ignores which tables changed and always calls b() on the owning list.
     */
    @Override
    public void a(final Set<String> tables) {
        liveData.b();
    }
}
