package app.data;

import java.util.Set;

public class StrengthObserver extends b.s.d_2.c_2 {
    public final StrengthList liveData;

    public StrengthObserver(final StrengthList liveData,
                                 final String tableName, final String... others) {
        super(tableName, others);
        this.liveData = liveData;
    }

    /**
     * Calls b() on the owning list for any change, whatever tables are listed.
     */
    @Override
    public void a(final Set<String> tables) {
        liveData.b();
    }
}
