package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.evriren.http.OkHttpUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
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
        // an answer to the previous test's request must not land in this test
        waitForRequests();
        mainHandler().removeCallbacksAndMessages(null);
        return server;
    }

    /**
     * Runs the main looper, its clock going with real time, until the condition holds and the
     * app's requests in flight are answered; fails when the condition doesn't hold in ten seconds.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!(settled() && condition.getAsBoolean())) {
            if (System.currentTimeMillis() > end) {
                if (condition.getAsBoolean()) {
                    return;
                }
                throw new AssertionError("timed out");
            }
            step();
        }
    }

    /** No request of the app in flight, and no answer waiting for the main looper. */
    private static boolean settled() {
        return client().dispatcher().runningCallsCount() + client().dispatcher().queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle();
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitForRequests() {
        long end = System.currentTimeMillis() + 10000;
        while (client().dispatcher().runningCallsCount() + client().dispatcher().queuedCallsCount() > 0
                && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static OkHttpClient client() {
        return (OkHttpClient) field("client");
    }

    private static Handler mainHandler() {
        return (Handler) field("mainHandler");
    }

    private static Object field(String name) {
        try {
            Field field = OkHttpUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
