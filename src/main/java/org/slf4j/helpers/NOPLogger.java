package e.a.d;

public class b_2 extends a_2
{
    /**
     * Single shared instance that d_2 falls back to. Every call is ignored and g always returns
     * false.
     */
    public static final b_2 b = new b_2();

        @Override
        public final boolean g() { return false; }

        @Override
        public String f() { return "NOP"; }

        @Override
        public final void h(String s) {}

        @Override
        public final void d(String s)
        {}

        @Override
        public final void e(String s) {}


        @Override
        public final void a(String s) {}


        @Override
        public final void b(String s, Throwable th) {}
}
