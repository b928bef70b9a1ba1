/*
 * Runs SocketService under Robolectric against a node socket.io server that each test starts from
 * stubs/socket-server/server.js and kills afterwards. One test connects the service with a stored
 * login key and joins a score room. It then checks that a score emitted by a second, independent
 * socket.io client reaches the app as a broadcast. The other test swaps the server for a raw
 * socket that never answers, and checks that starting the service returns quickly and unconnected.
 * Broadcasts are found by scanning the shadow application's sent intents, so the main looper is
 * idled before each look.
 */
package com.fenrenix.golf.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fenrenix.golf.GolfHousekeeper;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.socketio.SocketIOClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SocketService against the socket.io stand-in (stubs/socket-server, node on port 10010). */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {

    /**
     * The node process for the current test; stopSocketServer kills it, and
     * startDoesNotWaitForASlowServer kills it early to free port 10010.
     */
    private Process node;

    @Before
    public void startSocketServer() throws Exception {
        node = new ProcessBuilder("node", new File("stubs/socket-server/server.js").getAbsolutePath())
                .redirectErrorStream(true).start();
        // Reads only the first output line, with stderr merged in, and blocks until the server
        // prints something; a server that fails to start fails the test here instead of as a
        // connect timeout.
        String line = new BufferedReader(new InputStreamReader(node.getInputStream())).readLine();
        assertTrue("socket stand-in started (npm ci in stubs/socket-server): " + line,
                line != null && line.contains("10010"));
    }

    @After
    public void stopSocketServer() {
        node.destroy();
    }

    private Intent broadcast(String action) {
        // Returns the first broadcast sent so far in this test with the given action, or null if
        // there is none.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void joinedScoreRoomReceivesAnotherSocketsScoreModify() throws Exception {
        // a logged-in member's key goes to the socket server as the endpoint
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "A1").commit();
        // startCommand(0, 1) passes no flags and start id 1.
        SocketService service = Robolectric.buildService(SocketService.class).create().startCommand(0, 1).get();
        // Polls up to 100 times at 50 ms, about 5 s in all, while the connect runs in the
        // background.
        for (int i = 0; i < 100 && !service.isConnected(); i++) {
            Thread.sleep(50); // the connect completes in the background
        }
        assertTrue(service.isConnected());
        service.joinScoreRoom("room1");

        // A second, separate socket.io connection acting as another player; get() blocks until it
        // has connected.
        SocketIOClient player = SocketIOClient.connect(AsyncHttpClient.getDefaultInstance(),
                "http://127.0.0.1:10010", null).get();
        JSONObject score = new JSONObject().put("score_room_id", "room1").put("hole", 3).put("strokes", 4);
        Intent received = null;
        // Runs up to 100 rounds of 50 ms; the emit repeats on rounds 0, 10, 20 and so on, at most
        // 10 times. The looper is idled each round so the service's broadcast is delivered before
        // broadcast() looks for it.
        for (int i = 0; i < 100 && received == null; i++) {
            // the join travels on another connection, so the score is sent again until it arrives
            if (i % 10 == 0) {
                player.emit("score modify", new JSONArray().put(score));
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            received = broadcast("receive:audience:modify");
        }
        player.disconnect();
        // The score extra is expected to be the event's argument array as a JSON string, so it is
        // compared with the same one-element array serialized.
        assertEquals(new JSONArray().put(score).toString(), received.getStringExtra("score"));
    }

    @Test
    public void startDoesNotWaitForASlowServer() throws Exception {
        // waitFor makes sure the node process has released port 10010 before the ServerSocket
        // binds it.
        node.destroy();
        node.waitFor();
        // try-with-resources closes the listening socket when the test ends.
        try (ServerSocket slow = new ServerSocket(10010)) {
            // this server takes the connection but answers nothing for 3 s
            new Thread(() -> {
                // Accepts the service's connection and holds it open for 3 s without sending
                // anything.
                try (Socket held = slow.accept()) {
                    Thread.sleep(3000);
                } catch (Exception e) {
                    // the test is over
                }
            }).start();
            long start = System.currentTimeMillis();
            SocketService service = Robolectric.buildService(SocketService.class).create().startCommand(0, 1).get();
            // Start must return within 2 s, under the 3 s the server stays silent, so a start that
            // waited on the connect would fail here.
            assertTrue(System.currentTimeMillis() - start < 2000);
            // Right after start the connection has not completed.
            assertFalse(service.isConnected());
        }
    }
}
