/*
 * Response body over an input stream: stream() returns the same stream on every call, and close()
 * closes it.
 */
package app.net;

import java.io.IOException;
import java.io.InputStream;

import app.http.ResponseBody;

public class NamedStream implements ResponseBody {
    private String name;
    private InputStream inputStream;

    public NamedStream(String name, InputStream inputStream) {
        this.name = name;
        this.inputStream = inputStream;
    }

    @Override
    public void close() throws IOException {
        inputStream.close();
    }

    @Override
    public InputStream stream() throws IOException {
        return inputStream;
    }
}
