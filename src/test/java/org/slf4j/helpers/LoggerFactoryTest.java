package e.a.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LoggerFactoryTest {

    /** A logger that writes down what reaches it. */
    static class Recorder extends a_2 {
        final List<String> calls = new ArrayList<>();

        @Override public boolean g() { calls.add("g"); return true; }
        @Override public String f() { return "recorder"; }
        @Override public void a(String s) { calls.add("a " + s); }
        @Override public void d(String s) { calls.add("d " + s); }
        @Override public void h(String s) { calls.add("h " + s); }
        @Override public void e(String s) { calls.add("e " + s); }
        @Override public void b(String s, Throwable th) { calls.add("b " + s + " " + th.getMessage()); }
    }

    @Test
    public void oneForwardingLoggerPerNameReachesItsDelegateOnceSet() {
        e_2 factory = new e_2();
        d_2 logger = (d_2) factory.a("swot");
        assertSame(logger, factory.a("swot"));
        assertEquals("swot", logger.f());

        logger.a("lost");
        assertEquals(false, logger.g());
        Recorder delegate = new Recorder();
        logger.c = delegate;
        logger.a("one");
        logger.d("two");
        logger.h("three");
        logger.e("four");
        logger.b("five", new IllegalStateException("six"));
        assertEquals(true, logger.g());
        assertEquals("[a one, d two, h three, e four, b five six, g]", delegate.calls.toString());
        assertEquals("swot", logger.f());
    }
}
