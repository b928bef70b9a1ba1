/*
 * Exercises the request transport and FileDownloader against a local GolfServer. serve() writes
 * the reply JSON and one served file into temporary storage, starts the server on a free port and
 * points GolfHousekeeper at it with auth A1. The tests then execute a CoachStudentListRequest and
 * read its fields or error id directly afterwards. They cover a success, a stopped server, a
 * non-JSON reply and code 404.
 */
package com.fenrenix.golf.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenrenix.golf.GolfHousekeeper;
import com.fenrenix.golf.R;

import golfserver.GolfServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The transport against the golf-server stand-in: requests, their error paths and file downloads. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private GolfServer server;

    private void serve(String json) throws Exception {
        // The reply map is read from a file, and the files folder holds logo.png containing the
        // bytes "PNG" for the download test.
        File data = tmp.newFile();
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        File files = tmp.newFolder();
        Files.write(new File(files, "logo.png").toPath(), "PNG".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the server choose a free port, and port() reports which one it chose.
        server = new GolfServer(0, data, files);
        GolfHousekeeper.protocolHost = "http://127.0.0.1:" + server.port();
        // Stores the auth that the first test expects the request to send and the reply's when
        // condition to match.
        GolfHousekeeper.defaultPrefs.edit().putString("Member-Login-Auth", "A1").commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private CoachStudentListRequest executed() {
        CoachStudentListRequest request = new CoachStudentListRequest();
        // The tests read results right after this call, so execute is expected to finish before it
        // returns.
        request.execute();
        return request;
    }

    @Test
    public void requestPostsItsParamsAndFillsItsFieldsFromTheReply() throws Exception {
        serve("{\"CoachStudentListRequest\":[{\"when\":{\"auth\":\"A1\"},\"code\":200,"
                + "\"coachStudents\":[{\"name\":\"Li\",\"studentId\":\"s1\"}]}]}");
        CoachStudentListRequest request = executed();
        assertEquals("A1", server.lastParams("CoachStudentListRequest").get("auth"));
        assertTrue(request.isSuccess());
        assertEquals("Li", request.getCoachStudents().get(0).getName());
    }

    @Test
    public void serverDownIsANetworkFailure() throws Exception {
        serve("{}");
        // The server is stopped as soon as it starts, so the request cannot connect and must
        // report error_msg_net_fail.
        server.stop();
        assertEquals(R.string.error_msg_net_fail, executed().getErrorMessageId());
    }

    @Test
    public void replyThatIsNoJsonIsAParseFailure() throws Exception {
        // The reply is a JSON string rather than an object, which must be reported as a parse
        // failure.
        serve("{\"CoachStudentListRequest\":[\"<html>busy</html>\"]}");
        assertEquals(R.string.error_msg_parse_json, executed().getErrorMessageId());
    }

    @Test
    public void code404MeansTheTokenIsInvalid() throws Exception {
        serve("{\"CoachStudentListRequest\":[{\"code\":404}]}");
        CoachStudentListRequest request = executed();
        assertTrue(request.isTokenInvalid());
        assertEquals(R.string.error_msg_token_invalid, request.getErrorMessageId());
    }

    @Test
    public void fileDownloaderStoresAServedFileAndSaysNOn404() throws Exception {
        serve("{}");
        String saved = new File(tmp.getRoot(), "saved.png").getPath();
        // A served file is written to the given path, and that path is returned. A missing file
        // yields "N" instead.
        assertEquals(saved, new FileDownloader().download(GolfHousekeeper.protocolHost + "/logo.png", saved, false));
        assertEquals("PNG", new String(Files.readAllBytes(new File(saved).toPath()), StandardCharsets.UTF_8));
        assertEquals("N", new FileDownloader().download(GolfHousekeeper.protocolHost + "/none.png",
                new File(tmp.getRoot(), "none.png").getPath(), false));
    }
}
