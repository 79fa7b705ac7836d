/*
 * Named logger contract, implemented by NOPLogger and SubstituteLogger.
 */
package org.slf4j;

public interface Logger {

    public boolean g();

    String getName();

    void a(String s);

    void d(String s);

    void h(String s);

    void e(String s);

    void b(String s, Throwable th);
}
