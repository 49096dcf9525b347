package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** Starts the backend stand-in once for the test JVM, on the port the proxy setting names. */
public final class Backend {

    private static final String STOP = "stub.server.stop";

    private static BackendServer server;

    private Backend() {
    }

    /** The running stand-in, with no documents set and no requests recorded. */
    public static synchronized BackendServer fresh() throws IOException {
        if (server == null) {
            // another Robolectric sandbox (its own copy of these classes) may hold the port
            Object other = System.getProperties().get(STOP);
            if (other instanceof Runnable) {
                ((Runnable) other).run();
            }
            server = BackendServer.start(Integer.getInteger("stub.port", 18090), new File("stubs/server/data"));
            final BackendServer mine = server;
            System.getProperties().put(STOP, (Runnable) () -> {
                mine.stop();
                server = null;
            });
        }
        server.reset();
        return server;
    }

    /** Runs the main looper, its clock going with real time, until the condition holds; fails after ten seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
