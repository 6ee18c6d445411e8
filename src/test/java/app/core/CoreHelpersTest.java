/*
 * Calls CoreHelpers through INSTANCE from Java and checks four helpers with hand-built fakes.
 * invokeOnCompletion picks its registration method by the job's type, addSuppressed ignores an
 * exception added to itself, ensureActive throws the context job's own cancellation only when that
 * job is inactive, and stackTraceToString gives a full trace. Each fake writes its last call into
 * call for the asserts to read.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import p9.Y_2;
import p9.o0;
import p9.s0_2;
import p9.t0_2;

// Java reaches CoreHelpers' member extensions directly; in Kotlin, Throwable's own members would win.
public class CoreHelpersTest {

    /**
     * Implements o0 directly: isActive returns the constructor flag, m returns one fixed
     * CancellationException, and f writes both of its flags into call.
     */
    private static final class Job implements o0 {
        final boolean active;
        final CancellationException cause = new CancellationException("cancelled");
        String call;

        Job(boolean active) {
            this.active = active;
        }

        @Override public boolean isActive() { return active; }
        @Override public CancellationException m() { return cause; }
        @Override public Y_2 f(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
            call = "f " + onCancelling + " " + invokeImmediately;
            return null;
        }
    }

    /**
     * Extends t0_2 and writes into call whether f or X ran, adding X's onCancelling flag.
     */
    private static final class Support extends t0_2 {
        String call;

        @Override public boolean isActive() { return true; }
        @Override public CancellationException m() { return null; }
        @Override public Y_2 f(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
            call = "f";
            return null;
        }
        @Override public Y_2 X(boolean onCancelling, s0_2 handler) {
            call = "X " + onCancelling;
            return null;
        }
    }

    /**
     * Its i returns the flag it was built with.
     */
    private static s0_2 handler(boolean onCancelling) {
        return new s0_2() {
            @Override public boolean i() { return onCancelling; }
            @Override public void invoke(Throwable cause) { }
        };
    }

    @Test
    public void invokeOnCompletionPicksThePathByJobType() {
        Support support = new Support();
        CoreHelpers.INSTANCE.invokeOnCompletion(support, handler(false));
        // For a t0_2, invokeOnCompletion goes through X and passes true, even though the handler's
        // i is false.
        assertEquals("X true", support.call);
        Job job = new Job(true);
        CoreHelpers.INSTANCE.invokeOnCompletion(job, handler(true));
        // For any other job it goes through f, passing the handler's i as the first flag and true
        // as the second, as the next call with false confirms.
        assertEquals("f true true", job.call);
        CoreHelpers.INSTANCE.invokeOnCompletion(job, handler(false));
        assertEquals("f false true", job.call);
    }

    @Test
    public void addSuppressedSkipsTheExceptionItself() {
        Exception main = new Exception("main");
        Exception other = new Exception("other");
        // Adding the exception to itself is skipped, so only other ends up suppressed.
        CoreHelpers.INSTANCE.addSuppressed(main, main);
        CoreHelpers.INSTANCE.addSuppressed(main, other);
        assertArrayEquals(new Throwable[]{other}, main.getSuppressed());
    }

    @Test
    public void ensureActiveThrowsOnlyForAnInactiveJob() {
        // A context whose lookup gives no job, and one whose job is active, both return without
        // throwing.
        CoreHelpers.INSTANCE.ensureActive(key -> null);
        CoreHelpers.INSTANCE.ensureActive(key -> new Job(true));
        Job done = new Job(false);
        try {
            CoreHelpers.INSTANCE.ensureActive(key -> done);
            fail("expected the job's cancellation");
        } catch (CancellationException e) {
            // The thrown exception is the same instance that the job's m returns, not a new one.
            assertSame(done.cause, e);
        }
    }

    @Test
    public void stackTraceTextIsComplete() {
        String text = CoreHelpers.INSTANCE.stackTraceToString(new IllegalStateException("broken"));
        assertTrue(text, text.startsWith("java.lang.IllegalStateException: broken"));
        // After trimming, the text ends with a frame's closing parenthesis, so nothing follows the
        // last frame.
        assertTrue(text, text.trim().endsWith(")"));
        assertTrue(text, text.contains("at app.core.CoreHelpersTest.stackTraceTextIsComplete"));
    }
}
