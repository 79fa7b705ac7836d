package e.a.d;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class e_2 implements e.a.a_2
{
    public final ConcurrentMap<String, d_2> a;

    public e_2()
    {
        this.a = new ConcurrentHashMap<String, d_2>();
    }

    @Override
    public e.a.b_2 a(String s) {
        // A null s throws, because ConcurrentHashMap rejects null keys.
        d_2 logger = this.a.get(s);
        if (logger != null) {
            return logger;
        } else {
            d_2 newInstance = new d_2(s);
            // If two threads race on a new name, putIfAbsent keeps one instance and both get it.
            // The other newInstance is discarded.
            d_2 oldInstance = this.a.putIfAbsent(s, newInstance);
            return (oldInstance == null) ? newInstance : oldInstance;
        }
    }
}
