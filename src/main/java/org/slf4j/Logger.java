package e.a;

/**
 * Message methods take a string; b also takes a throwable.
 */
public interface b_2 {

    public boolean g();

    String f();

    void a(String s);

    void d(String s);

    void h(String s);

    void e(String s);

    void b(String s, Throwable th);
}
