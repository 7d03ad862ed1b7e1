package app.http

import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection

import okio.Sink
import okio.Source

/** Encodes HTTP requests and decodes HTTP responses. */
interface ExchangeCodec {
  /** Returns an output stream where the request body can be streamed. */
  fun createRequestBody(request: Request, contentLength: Long): Sink
  /**
   * Writes only the request line and headers; any body goes through createRequestBody.
   */
  fun writeRequestHeaders(request: Request)
  fun flushRequest()
  fun finishRequest()

  /**
   * Reads the response headers into a response builder.
   *
   * @param expectContinue whether a "100 Continue" response is awaited.
   */
  fun readResponseHeaders(expectContinue: Boolean): Response.Builder?
  /** Returns a stream that reads the response body. */
  fun openResponseBody(response: Response): Source
  /**
   * Takes the response rather than the body stream, so the length can be read before the body is
   * opened.
   */
  fun reportedContentLength(response: Response): Long

  /** The connection that carries this exchange. */
  val connection: RealConnection
  fun cancel()
}
