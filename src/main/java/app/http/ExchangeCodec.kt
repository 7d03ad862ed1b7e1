package app.http

import kd.b0_2
import kd.d0_2

import yd.f0_2
import yd.h0_2

/** Encodes HTTP requests and decodes HTTP responses. */
interface ExchangeCodec {
  /** Returns an output stream where the request body can be streamed. */
  fun createRequestBody(request: b0_2, contentLength: Long): f0_2
  /**
   * Writes only the request line and headers; any body goes through createRequestBody.
   */
  fun writeRequestHeaders(request: b0_2)
  fun b()
  fun g()

  /**
   * Reads the response headers into a response builder.
   *
   * @param expectContinue whether a "100 Continue" response is awaited.
   */
  fun readResponseHeaders(expectContinue: Boolean): d0_2.a_2?
  /** Returns a stream that reads the response body. */
  fun openResponseBody(response: d0_2): h0_2
  /**
   * Takes the response rather than the body stream, so the length can be read before the body is
   * opened.
   */
  fun reportedContentLength(response: d0_2): Long

  /** The connection that carries this exchange. */
  val connection: pd.f_2
  fun cancel()
}
