/*
 * Contract for decoding HTTP/2 frames from a connection: each nextFrame call is given a Handler,
 * and decoded frames are reported through its callbacks for data, headers, settings, ping,
 * priority, push promise, stream reset, go-away and window updates. The reader is Closeable, so
 * whoever owns it releases the underlying source when finished.
 */
package http2;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.List;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Settings;
import okio.BufferedSource;
import okio.ByteString;

public interface FrameReader extends Closeable {

    public interface Handler {
        void ackSettings();

        /**
         * The payload is handed over as a BufferedSource plus a length rather than as copied
         * bytes.
         */
        void data(boolean inFinished, int streamId, BufferedSource source, int length) throws EOFException;

        void goAway(int lastGoodStreamId, ErrorCode errorCode, ByteString debugData);

        void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List<Header> headerList, HeaderBlock headerBlock);

        void ping(boolean ack, int payload1, int payload2);

        void priority(int streamId, int streamDependency, int weight, boolean exclusive);

        void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders);

        void rstStream(int streamId, ErrorCode errorCode);

        void settings(boolean clearPrevious, Settings settings);

        void windowUpdate(int streamId, long windowSizeIncrement);
    }

    boolean nextFrame(Handler handler) throws IOException;
}
