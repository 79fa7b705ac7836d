package e.a.d;

public final class f
{
    public static b_2 a = null;

    public static boolean b = false;
    public static final class b_2 extends SecurityManager
    {



        @Override
        public Class<?>[] getClassContext()
        {
            return super.getClassContext();
        }

    }



    public static final void a(String s)
    {
        // Every message goes to stderr with an "SLF4J: " prefix.
        System.err.println("SLF4J: " + s);
    }

    /**
     * Prints s, then th's stack trace; a null th throws NullPointerException.
     */
    public static final void b(String s, Throwable th)
    {
        System.err.println(s);
        System.err.println("Reported exception:");
        th.printStackTrace();
    }


}
