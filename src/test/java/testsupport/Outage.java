package testsupport;

import com.evriren.http.OkHttpUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import okhttp3.OkHttpClient;

/**
 * The backend out of reach, as with no network: while the action runs, the proxy setting names a
 * closed loopback port, so requests fail to connect and reach the callbacks' onFailure.
 */
public final class Outage {

    private Outage() {
    }

    /** Runs the action (which waits for what it expects) with every request failing. */
    public static void during(Runnable action) {
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(closedPort()));
        dropConnections();
        try {
            action.run();
        } finally {
            System.setProperty("http.proxyPort", port);
            dropConnections();
        }
    }

    private static int closedPort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Pooled connections to the stand-in would be reused whatever the proxy setting says. */
    private static void dropConnections() {
        try {
            Field field = OkHttpUtil.class.getDeclaredField("client");
            field.setAccessible(true);
            ((OkHttpClient) field.get(null)).connectionPool().evictAll();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
