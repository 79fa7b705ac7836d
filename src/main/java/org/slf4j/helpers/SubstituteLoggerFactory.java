/*
 * Hands out one SubstituteLogger per name and caches it in a concurrent map, so repeated requests
 * for a name return the same instance.
 */
package org.slf4j.helpers;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class SubstituteLoggerFactory implements org.slf4j.ILoggerFactory
{
    public final ConcurrentMap<String, SubstituteLogger> loggers;

    public SubstituteLoggerFactory()
    {
        this.loggers = new ConcurrentHashMap<String, SubstituteLogger>();
    }

    @Override
    public org.slf4j.Logger getLogger(String s) {
        SubstituteLogger logger = this.loggers.get(s);
        if (logger != null) {
            return logger;
        } else {
            SubstituteLogger newInstance = new SubstituteLogger(s);
            // If another thread stored a logger for s first, putIfAbsent returns that one and
            // newInstance is dropped.
            SubstituteLogger oldInstance = this.loggers.putIfAbsent(s, newInstance);
            return (oldInstance == null) ? newInstance : oldInstance;
        }
    }
}
