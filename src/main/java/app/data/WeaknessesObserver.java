package app.data;

import java.util.Set;

public class WeaknessesObserver extends b.s.d_2.c_2 {
    public final WeaknessesCount liveData;

    public WeaknessesObserver(final WeaknessesCount liveData,
                                       final String tableName, final String... others) {
        super(tableName, others);
        this.liveData = liveData;
    }

    /**
     * Calls b() on the owning count for any change, whatever tables are listed.
     */
    @Override
    public void a(final Set<String> tables) {
        liveData.b();
    }
}
