package e.a;

/**
 * Hands out the logger for a name.
 */
public interface a_2 {

    b_2 a(String s);
}
