package org.slf4j.helpers;

import java.io.Serializable;

/**
 * toString appends "(NOP)" to the runtime class name, for example "org.slf4j.helpers.NOPLogger(NOP)".
 */
public abstract class MarkerIgnoringBase implements org.slf4j.Logger, Serializable {
    @Override
    public String toString() {
        return getClass().getName() + "(NOP)";
    }
}
