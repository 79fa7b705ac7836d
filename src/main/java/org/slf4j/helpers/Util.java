/*
 * Static helpers that print diagnostics to standard error. The one-argument report adds the
 * "SLF4J: " prefix, while the two-argument form prints the message bare, then a header and th's
 * stack trace.
 */
package org.slf4j.helpers;

public final class Util
{
    public static ClassContextSecurityManager SECURITY_MANAGER = null;

    public static boolean b = false;
    /**
     * Makes SecurityManager's protected getClassContext public, so outside callers can read the
     * classes on the current call stack.
     */
    public static final class ClassContextSecurityManager extends SecurityManager
    {



        @Override
        public Class<?>[] getClassContext()
        {
            return super.getClassContext();
        }

    }



    public static final void report(String s)
    {
        System.err.println("SLF4J: " + s);
    }

    public static final void report(String s, Throwable th)
    {
        System.err.println(s);
        System.err.println("Reported exception:");
        th.printStackTrace();
    }


}
