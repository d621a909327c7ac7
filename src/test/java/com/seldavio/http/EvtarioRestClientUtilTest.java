/*
 * Tests EvtarioRestClientUtil against a real HTTP server on the loopback interface. setUp starts
 * the server on a free port and points SystemFunction.mServerUrl at it. The server's handler
 * records the method and URI, the Content-Type, the X-Client header and the body of the latest
 * request. Each test makes a call, waits through AnswerHandler, then checks what the server saw.
 * The calls cover a multipart picture upload carrying the saved token, and plain GET and POST
 * requests.
 */
package com.seldavio.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.health.im.AppSharedPreferencesHelper;
import com.loopj.android.http.RequestParams;
import com.pelvivel.ren.example.AnswerHandler;
import com.sun.net.httpserver.HttpServer;
import com.yht.util.SystemFunction;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.message.BasicHeader;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EvtarioRestClientUtilTest {
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private HttpServer mServer;
    private String mBaseUrl;
    private Context mContext;
    private EvtarioRestClientUtil mClient;
    /**
     * Volatile because the server's handler thread writes these fields and the test thread reads
     * them after await returns. Each request overwrites the values left by the previous one.
     */
    private volatile String mRequest;
    private volatile String mContentType;
    private volatile String mHeader;
    private volatile String mBody;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        // A backlog of 0 takes the system default.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", exchange -> {
            mRequest = exchange.getRequestMethod() + " " + exchange.getRequestURI();
            mContentType = exchange.getRequestHeaders().getFirst("Content-Type");
            mHeader = exchange.getRequestHeaders().getFirst("X-Client");
            // ISO-8859-1 maps each byte to exactly one char, so picture bytes such as 0xFF 0xD8
            // can be searched for as text.
            mBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            // The answer names the method, so AnswerHandler reports, for example, "200 answer to
            // POST".
            byte[] answer = ("answer to " + exchange.getRequestMethod()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        mServer.start();
        mBaseUrl = "http://127.0.0.1:" + mServer.getAddress().getPort();
        // This static is shared by all code in the process, and setting it here makes the upload
        // URL point at this test's server.
        SystemFunction.mServerUrl = mBaseUrl;
        mContext = RuntimeEnvironment.getApplication();
        mClient = new EvtarioRestClientUtil(mContext);
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    /**
     * Writes the text as ISO-8859-1 so that each char becomes one byte: the chars U+00FF and
     * U+00D8 become the bytes 0xFF and 0xD8.
     */
    private File picture(String name, String bytes) throws Exception {
        File file = mFolder.newFile(name);
        Files.write(file.toPath(), bytes.getBytes(StandardCharsets.ISO_8859_1));
        return file;
    }

    @Test
    public void uploadSendsTokenFieldsAndPicturesAsMultipart() throws Exception {
        // commit writes synchronously, so the token is stored before the upload is made.
        mContext.getSharedPreferences(AppSharedPreferencesHelper.PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppSharedPreferencesHelper.KEY_CURRENT_USER_TOKEN, "token-42").commit();
        File first = picture("first.jpg", "\u00ff\u00d8first picture");
        File second = picture("second.png", "\u0089PNG second picture");
        AnswerHandler handler = new AnswerHandler();

        mClient.submitPrescriptionPicture("13800138000", "u1", "hospital-9",
                Arrays.asList(first.getPath(), second.getPath()), handler);

        assertEquals("200 answer to POST", handler.await());
        assertEquals("POST /prescription/uploadPictures", mRequest);
        assertTrue(mContentType, mContentType.startsWith("multipart/form-data; boundary="));
        // The boundary is everything after the first '=', so for "multipart/form-data;
        // boundary=abc" it is "abc".
        String boundary = mContentType.substring(mContentType.indexOf('=') + 1);
        assertTrue(mBody.startsWith("--" + boundary));
        assertPart("token", "token-42");
        assertPart("phone", "13800138000");
        assertPart("xbkp_user", "u1");
        assertPart("hospitalGuid", "hospital-9");
        // Both pictures go in parts named files, and each part carries its own file name.
        assertTrue(mBody.contains("name=\"files\"; filename=\"first.jpg\""));
        assertTrue(mBody.contains("name=\"files\"; filename=\"second.png\""));
        assertTrue(mBody.contains("\u00ff\u00d8first picture"));
        assertTrue(mBody.contains("\u0089PNG second picture"));
    }

    /**
     * Finds the part header that names the field, then requires the value to follow it, framed by
     * a blank line and a CRLF. For phone, that is a blank line, then 13800138000, then CRLF.
     */
    private void assertPart(String name, String value) {
        int at = mBody.indexOf("name=\"" + name + "\"");
        assertTrue(name, at >= 0);
        assertTrue(name, mBody.indexOf("\r\n\r\n" + value + "\r\n", at) > at);
    }

    /**
     * A picture path that does not exist makes the call itself throw FileNotFoundException.
     */
    @Test(expected = FileNotFoundException.class)
    public void uploadOfMissingPictureThrows() throws Exception {
        mClient.submitPrescriptionPicture("13800138000", "u1", "hospital-9",
                Collections.singletonList(new File(mFolder.getRoot(), "missing.jpg").getPath()), new AnswerHandler());
    }

    @Test
    public void plainRequestsCarryParamsAndHeaders() throws Exception {
        AnswerHandler handler = new AnswerHandler();
        // GET parameters go into the query string, so the server sees /drugs?name=aspirin.
        mClient.get(mBaseUrl + "/drugs", new RequestParams("name", "aspirin"), handler);
        assertEquals("200 answer to GET", handler.await());
        assertEquals("GET /drugs?name=aspirin", mRequest);

        handler = new AnswerHandler();
        // post sends its parameters as the request body, here count=2.
        mClient.post(mBaseUrl + "/orders", new RequestParams("count", "2"), handler);
        assertEquals("200 answer to POST", handler.await());
        assertEquals("count=2", mBody);

        handler = new AnswerHandler();
        // This overload adds the given headers and content type, and both are checked below as the
        // server received them.
        mClient.post(mContext, mBaseUrl + "/orders", new Header[]{new BasicHeader("X-Client", "ren")},
                new RequestParams("count", "3"), "application/x-www-form-urlencoded; charset=UTF-8", handler);
        assertEquals("200 answer to POST", handler.await());
        assertEquals("POST /orders", mRequest);
        assertEquals("ren", mHeader);
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", mContentType);
        assertEquals("count=3", mBody);
    }
}
