package org.slf4j.helpers;

public class NOPLogger extends MarkerIgnoringBase
{
    /**
     * Single shared instance that SubstituteLogger falls back to. Every call is ignored and g always returns
     * false.
     */
    public static final NOPLogger NOP_LOGGER = new NOPLogger();

        @Override
        public final boolean g() { return false; }

        @Override
        public String getName() { return "NOP"; }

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
