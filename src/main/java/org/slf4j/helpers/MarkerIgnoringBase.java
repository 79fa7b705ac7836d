package e.a.d;

import java.io.Serializable;

/**
 * toString appends "(NOP)" to the runtime class name, for example "e.a.d.b_2(NOP)".
 */
public abstract class a_2 implements e.a.b_2, Serializable {
    @Override
    public String toString() {
        return getClass().getName() + "(NOP)";
    }
}
