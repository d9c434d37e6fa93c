/*
 * Wraps an OkHttp request body so that each write to the network sink emits a ProgressInfo to an
 * Rx emitter. writeTo routes the body through a ForwardingSink that counts bytes. A single
 * ProgressInfo is updated in place and sent after every write.
 */
package progress;

import androidx.annotation.NonNull;

import io.reactivex.ObservableEmitter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;

    private final io.reactivex.ObservableEmitter<ProgressInfo> progressEmitter;

    private final ProgressInfo progress;

    private BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody requestBody, ObservableEmitter<ProgressInfo> progressEmitter) {
        this.requestBody = requestBody;
        this.progressEmitter = progressEmitter;
        progress = new ProgressInfo();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            @Override
            public void write(@NonNull Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The total is read once, on the first write. An unknown length of -1 is stored as
                // it is and is not fetched again, since it is no longer 0.
                if (progress.getTotalBytes() == 0) {
                    progress.setTotalBytes(contentLength());
                }
                long bytesRead = progress.getBytesRead();
                progress.setBytesRead(bytesRead + byteCount);
                // The same ProgressInfo object is emitted every time, so a subscriber that keeps
                // the reference will see later counts.
                progressEmitter.onNext(progress);
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // Writes into an in-memory Buffer go straight to the wrapped body, so they add no bytes
        // and emit nothing.
        if (sink instanceof Buffer) {
            requestBody.writeTo(sink);
        } else {
            // The wrapped sink is rebuilt on each call so a retried or redirected request writes
            // to its own sink and progress counts from zero.
            progress.setBytesRead(0);
            bufferedSink = Okio.buffer(wrapSink(sink));
            requestBody.writeTo(bufferedSink);
            // The buffered sink holds bytes until it is flushed. Flushing pushes the remaining
            // tail through the counting sink, so the last bytes are both written and counted.
            bufferedSink.flush();
        }
    }
}
