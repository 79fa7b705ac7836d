package org.slf4j.helpers;

/**
 * Forwards every call to _delegate, which can be replaced at any time. Only the name is fixed.
 */
public class SubstituteLogger implements org.slf4j.Logger
{

    /**
     * Volatile so that a _delegate set on one thread is seen by callers on other threads.
     */
    public volatile org.slf4j.Logger _delegate;

    public final String name;

    public SubstituteLogger(String s)
    {
        name = s;
    }

        @Override
        public String getName() { return name; }

        public org.slf4j.Logger delegate() {
            // Until _delegate is set, calls go to the shared NOPLogger.NOP_LOGGER and output is dropped, not rejected.
            return (_delegate != null) ? _delegate : NOPLogger.NOP_LOGGER;
        }

        @Override
        public void h(String s)
        {
            delegate().h(s);
        }

        @Override
        public void d(String s)
        {
            delegate().d(s);
        }

        @Override
        public void e(String s)
        {
            delegate().e(s);
        }

        @Override
        public void a(String s) {
            delegate().a(s);
        }

        @Override
        public boolean g() { return delegate().g(); }

        @Override
        public void b(String s, Throwable th) {
            delegate().b(s, th);
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            // Equality and hash use only name, so two instances with the same name are equal even
            // when their _delegate differs.
            if (obj == null || SubstituteLogger.class != obj.getClass())
                return false;

            SubstituteLogger other = (SubstituteLogger) obj;

            if (!name.equals(other.name))
                return false;

            return true;
        }

        @Override
        public int hashCode()
        {
            return name.hashCode();
        }
}
