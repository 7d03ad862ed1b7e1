package app.http

import java.net.ProtocolException

import kd.d0_2
import kd.w_2

import yd.t_2

/** Makes the network call to the server and reads its response. */
class CallServerInterceptor(private val forWebSocket: Boolean) : w_2 {
  override fun a(chain: w_2.a_2): d0_2 {
    // Only works inside RealInterceptorChain, and the chain must already carry an exchange, or the
    // !! throws.
    val realChain = chain as RealInterceptorChain
    val exchange = realChain.g()!!
    val request = realChain.i()
    val requestBody = request.a()
    // Taken before headers are written and stored as the response's sent time.
    val sentRequestMillis = System.currentTimeMillis()

    exchange.t(request)
    // Cleared once exchange.r() has run, so it is not invoked twice for one response.
    var invokeStartEvent = true
    var responseBuilder: d0_2.a_2? = null
    if (HttpMethod.a(request.g()) && requestBody != null) {
      // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
      // Continue" response before transmitting the request body. If we don't get that, return
      // what we did get (such as a 4xx response) without ever transmitting the request body.
      if ("100-continue".equals(request.d("Expect"), ignoreCase = true)) {
        exchange.f()
        responseBuilder = exchange.p(true)
        exchange.r()
        invokeStartEvent = false
      }
      if (responseBuilder == null) {
        // A duplex body's stream is left open for the application to keep writing.
        if (requestBody.f()) {
          // Prepare a duplex body so that the application can send a request body later.
          exchange.f()
          val bufferedRequestBody = t_2.b(
              exchange.c(request, true))
          requestBody.h(bufferedRequestBody)
        } else {
          // Write the request body if the "Expect: 100-continue" expectation was met.
          val bufferedRequestBody = t_2.b(
              exchange.c(request, false))
          requestBody.h(bufferedRequestBody)
          // A non-duplex body is fully written here, so its stream is closed at once.
          bufferedRequestBody.close()
        }
      } else {
        // The server answered without 100 Continue, so the body is never sent.
        exchange.n()
        if (!exchange.h().w()) {
          exchange.m()
        }
      }
    } else {
      exchange.n()
    }

    // A duplex request stays open because the application may still be writing.
    if (requestBody == null || !requestBody.f()) {
      exchange.e()
    }

    if (responseBuilder == null) {
      responseBuilder = exchange.p(false)!!
      if (invokeStartEvent) {
        exchange.r()
        invokeStartEvent = false
      }
    }
    var response = responseBuilder
        .s(request)
        .j(exchange.h().s())
        .t(sentRequestMillis)
        .r(System.currentTimeMillis())
        .c()
    var code = response.p()
    // Only one unrequested 100 is skipped; a second one would be returned as the response.
    if (code == 100) {
      // Server sent a 100-continue even though we did not request one. Try again to read the
      // actual response status.
      responseBuilder = exchange.p(false)!!
      if (invokeStartEvent) {
        exchange.r()
      }
      response = responseBuilder
          .s(request)
          .j(exchange.h().s())
          .t(sentRequestMillis)
          .r(System.currentTimeMillis())
          .c()
      code = response.p()
    }

    exchange.q(response)

    // On an upgrade, the connection stream must not be consumed as a response body.
    response = if (forWebSocket && code == 101) {
      // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
      response.p0()
          .b(ld.d_2.c)
          .c()
    } else {
      response.p0()
          .b(exchange.o(response))
          .c()
    }

    // A close requested by either the request or the response triggers exchange.m().
    if ("close".equals(response.C0().d("Connection"), ignoreCase = true)
        || "close".equals(d0_2.v(response, "Connection", null, 2, null), ignoreCase = true)) {
      exchange.m()
    }
    // 204 and 205 responses must have no body. A missing length reads as -1 and passes.
    if ((code == 204 || code == 205) &&
        (response.a()?.m() ?: -1L) > 0L) {
      throw ProtocolException(
          "HTTP $code had non-zero Content-Length: ${response.a()?.m()}")
    }
    return response
  }
}
