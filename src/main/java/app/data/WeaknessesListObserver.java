package app.data;

import java.util.Set;

public class WeaknessesListObserver extends b.s.d_2.c_2 {
    public final WeaknessesList liveData;

    public WeaknessesListObserver(final WeaknessesList liveData,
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
