package e.a.d;

/**
 * Forwards every call to c, which can be replaced at any time. Only the name b is fixed.
 */
public class d_2 implements e.a.b_2
{

    /**
     * Volatile so that a c set on one thread is seen by callers on other threads.
     */
    public volatile e.a.b_2 c;

    public final String b;

    public d_2(String s)
    {
        b = s;
    }

        @Override
        public String f() { return b; }

        public e.a.b_2 c() {
            // Until c is set, calls go to the shared b_2.b and output is dropped, not rejected.
            return (c != null) ? c : b_2.b;
        }

        @Override
        public void h(String s)
        {
            c().h(s);
        }

        @Override
        public void d(String s)
        {
            c().d(s);
        }

        @Override
        public void e(String s)
        {
            c().e(s);
        }

        @Override
        public void a(String s) {
            c().a(s);
        }

        @Override
        public boolean g() { return c().g(); }

        @Override
        public void b(String s, Throwable th) {
            c().b(s, th);
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            // Equality and hash use only b, so two instances with the same name are equal even
            // when their c differs.
            if (obj == null || d_2.class != obj.getClass())
                return false;

            d_2 other = (d_2) obj;

            if (!b.equals(other.b))
                return false;

            return true;
        }

        @Override
        public int hashCode()
        {
            return b.hashCode();
        }
}
