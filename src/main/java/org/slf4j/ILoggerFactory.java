package org.slf4j;

/**
 * Hands out the logger for a name.
 */
public interface ILoggerFactory {

    Logger getLogger(String s);
}
