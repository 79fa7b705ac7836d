/*
 * Checks that the substitute factory hands back one logger per name, and that the logger passes
 * calls on to a delegate only once one is set. It uses a delegate that records each call with its
 * arguments.
 */
package org.slf4j.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LoggerFactoryTest {

    /** A logger that writes down what reaches it. */
    static class Recorder extends MarkerIgnoringBase {
        /**
         * Each entry is the method's letter followed by its arguments, so one list shows both the
         * order and the content of calls.
         */
        final List<String> calls = new ArrayList<>();

        @Override public boolean g() { calls.add("g"); return true; }
        @Override public String getName() { return "recorder"; }
        @Override public void a(String s) { calls.add("a " + s); }
        @Override public void d(String s) { calls.add("d " + s); }
        @Override public void h(String s) { calls.add("h " + s); }
        @Override public void e(String s) { calls.add("e " + s); }
        @Override public void b(String s, Throwable th) { calls.add("b " + s + " " + th.getMessage()); }
    }

    @Test
    public void oneForwardingLoggerPerNameReachesItsDelegateOnceSet() {
        SubstituteLoggerFactory factory = new SubstituteLoggerFactory();
        SubstituteLogger logger = (SubstituteLogger) factory.getLogger("swot");
        assertSame(logger, factory.getLogger("swot"));
        assertEquals("swot", logger.getName());

        // With no delegate set, g() reports false, and this call never reaches the recorder set
        // afterwards.
        logger.a("lost");
        assertEquals(false, logger.g());
        Recorder delegate = new Recorder();
        logger._delegate = delegate;
        logger.a("one");
        logger.d("two");
        logger.h("three");
        logger.e("four");
        logger.b("five", new IllegalStateException("six"));
        assertEquals(true, logger.g());
        assertEquals("[a one, d two, h three, e four, b five six, g]", delegate.calls.toString());
        assertEquals("swot", logger.getName());
    }
}
