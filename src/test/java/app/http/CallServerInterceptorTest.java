/*
 * Runs requests against MockWebServer through okhttp's internal interceptors, with this package's
 * CallServerInterceptor as the last link, and checks that it writes the request body, reads
 * status, headers and body, completes an Expect: 100-continue exchange and rejects a 204 that
 * carries a body.
 */
package app.http;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.connection.ConnectInterceptor;
import okhttp3.internal.connection.RealCall;
import okhttp3.internal.http.BridgeInterceptor;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.internal.http.RetryAndFollowUpInterceptor;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CallServerInterceptorTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Its cookie jar and settings feed the hand-built chain; it never executes a call itself.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** okhttp's own chain, with this CallServerInterceptor as its last link. */
    private Response execute(Request request) throws Exception {
        RealCall call = new RealCall(client, request, false);
        // Order matters: BridgeInterceptor adds default headers such as Host and Content-Length,
        // ConnectInterceptor opens the exchange, and only then can the server call write to it;
        // index 0 starts at the first link, and the three 10 000 ms values are the connect, read
        // and write timeouts.
        RealInterceptorChain chain = new RealInterceptorChain(call, Arrays.asList(
                new RetryAndFollowUpInterceptor(client), new BridgeInterceptor(client.cookieJar()),
                ConnectInterceptor.INSTANCE, new CallServerInterceptor(false)),
                0, null, request, 10_000, 10_000, 10_000);
        return chain.proceed(request);
    }

    @Test
    public void postsBodyAndReadsResponse() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201).setHeader("X-Quote", "AAPL").setBody("{\"price\":1}"));
        Request request = new Request.Builder().url(server.url("/quotes"))
                .post(RequestBody.create("symbols=AAPL", MediaType.get("text/plain"))).build();

        try (Response response = execute(request)) {
            assertEquals(201, response.code());
            assertEquals("AAPL", response.header("X-Quote"));
            assertEquals("{\"price\":1}", response.body().string());
            // The response carries the caller's request, not the copy with the headers the chain
            // added.
            assertEquals(request, response.request());
        }
        // takeRequest returns the server's record of what actually arrived, so the request line
        // and body are checked as sent.
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST /quotes HTTP/1.1", recorded.getRequestLine());
        assertEquals("symbols=AAPL", recorded.getBody().readUtf8());
    }

    @Test
    public void expectContinueSendsBodyAfterContinue() throws Exception {
        // The server answers 100 Continue first; the response returned is the one after the body.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.EXPECT_CONTINUE).setBody("ok"));
        Request request = new Request.Builder().url(server.url("/quotes")).header("Expect", "100-continue")
                .post(RequestBody.create("symbols=AAPL", MediaType.get("text/plain"))).build();

        try (Response response = execute(request)) {
            assertEquals(200, response.code());
            assertEquals("ok", response.body().string());
        }
        // The body reached the server, so the client sent it after the interim 100 instead of
        // waiting for a final status.
        assertEquals("symbols=AAPL", server.takeRequest().getBody().readUtf8());
    }

    /**
     * A 204 means no content, so a one-byte body breaks the protocol and the call must fail.
     */
    @Test(expected = java.net.ProtocolException.class)
    public void noContentWithBodyIsRejected() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(204).setBody("x"));
        // close would free the connection had the call succeeded; the expected exception ends the
        // test before it.
        execute(new Request.Builder().url(server.url("/")).build()).close();
    }
}
