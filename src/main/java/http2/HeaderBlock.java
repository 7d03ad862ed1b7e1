package http2;

/**
 * The kind of frame a header block arrived in, passed beside the headers to
 * FrameReader.Handler.headers.
 */
public enum HeaderBlock {
    SPDY_SYN_STREAM,
    SPDY_REPLY,
    SPDY_HEADERS,
    HTTP_20_HEADERS
}
