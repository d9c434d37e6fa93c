/*
 * Wraps an OkHttp response body so that each read from its source emits a ProgressInfo to an Rx
 * emitter. source() builds one buffered, counting source and returns that same source on later
 * calls, so all reads share one byte count and one ProgressInfo.
 */
package progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import log.Logger;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;
    private io.reactivex.ObservableEmitter<ProgressInfo> progressEmitter;
    private ProgressInfo progress;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, io.reactivex.ObservableEmitter<ProgressInfo> progressEmitter) {
        this.responseBody = responseBody;
        this.progressEmitter = progressEmitter;
        progress = new ProgressInfo();
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long readCount = super.read(sink, byteCount);

                Logger.log("bytesRead"+readCount);
                // The end-of-stream result of -1 adds nothing to the count.
                bytesRead += readCount != -1 ? readCount : 0;
                // Emits nothing when no emitter was given, and stops once the percent reaches 100.
                // For example, the read that brings the count to 2048 of 2048 bytes still emits,
                // and later reads do not. The total is refreshed from the body on each emitting
                // read.
                if (progressEmitter != null && !progress.isDone()) {
                    progress.setTotalBytes(responseBody.contentLength());
                    progress.setBytesRead(bytesRead);
                    progressEmitter.onNext(progress);
                }
                return readCount;
            }
        };
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Created on first call and cached, so a second call does not wrap the body's source
        // twice.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

}
