package com.evriren.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.Looper;

import com.evriren.util.des.Des3;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import server.BackendServer;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilTest {

    private String result;
    private String error;
    private Looper callbackLooper;

    private final OkHttpRequestCallback callback = new OkHttpRequestCallback() {
        @Override
        public void onSuccess(String r) {
            result = r;
            callbackLooper = Looper.myLooper();
        }

        @Override
        public void onFailure(String e) {
            error = e;
            callbackLooper = Looper.myLooper();
        }
    };

    @Test
    public void encryptedRequestReachesBackendAndAnswerComesBackOnMainThread() throws Exception {
        BackendServer backend = Backend.fresh();
        backend.put("uappapi/staffApp/staffLoginAppApi", "{\"re_code\":\"0\",\"re_msg\":\"welcome\",\"re_value\":{\"staffId\":\"7\"}}");
        JSONObject params = new JSONObject();
        params.put("accNbr", "13800000000");
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
        dialog.show();

        OkHttpUtil.postAddHeader(RuntimeEnvironment.getApplication(), dialog,
                "http://iotapp.example:9090/uappapi/staffApp/staffLoginAppApi", Des3.encode(params.toString()), callback);
        Backend.until(() -> result != null || error != null);

        assertNull(error);
        assertSame(Looper.getMainLooper(), callbackLooper);
        assertFalse(dialog.isShowing());
        JSONObject answer = new JSONObject(Des3.decode(result));
        assertEquals("welcome", answer.getString("re_msg"));
        assertEquals("7", answer.getJSONObject("re_value").getString("staffId"));
        List<BackendServer.Received> got = backend.received("uappapi/staffApp/staffLoginAppApi");
        assertEquals(1, got.size());
        assertEquals("13800000000", new JSONObject(got.get(0).body).getString("accNbr"));
    }

    @Test
    public void pathWithoutDocumentAnswersOk() throws Exception {
        Backend.fresh();
        OkHttpUtil.postAddHeader(RuntimeEnvironment.getApplication(), null,
                "http://api.example:9090/uapi/api/nothing/here", Des3.encode("{}"), callback);
        Backend.until(() -> result != null || error != null);

        assertEquals("0", new JSONObject(Des3.decode(result)).getString("re_code"));
    }

    @Test
    public void failedRequestReachesOnFailure() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        OkHttpUtil.postAddHeader(RuntimeEnvironment.getApplication(), null,
                "http://127.0.0.1:" + closedPort + "/uapp/x.action", Des3.encode("{}"), callback);
        Backend.until(() -> result != null || error != null);

        assertNull(result);
        assertNotNull(error);
        assertSame(Looper.getMainLooper(), callbackLooper);
    }

    @Test
    public void answerCutOffMidwayReachesOnFailureAndClosesTheDialog() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            // answers with a body of 100 bytes announced, sends 3, then hangs up
            new Thread(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    int length = 0;
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        if (line.toLowerCase().startsWith("content-length:")) {
                            length = Integer.parseInt(line.substring(15).trim());
                        }
                    }
                    while (length > 0 && in.read() >= 0) {
                        length--;
                    }
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\nabc".getBytes(StandardCharsets.UTF_8));
                    socket.getOutputStream().flush();
                } catch (IOException ignored) {
                }
            }).start();
            Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
            dialog.show();

            OkHttpUtil.postAddHeader(RuntimeEnvironment.getApplication(), dialog,
                    "http://127.0.0.1:" + server.getLocalPort() + "/uapp/x.action", Des3.encode("{}"), callback);
            Backend.until(() -> result != null || error != null);

            assertNull(result);
            assertNotNull(error);
            assertFalse(dialog.isShowing());
        }
    }
}
