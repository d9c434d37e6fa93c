/*
 * Abstracts one HTTP exchange: status code, headers as name-to-values lists, and request and
 * response streams, released together through close.
 */
package app.net;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public interface HttpConnection extends Closeable {
    int getResponseCode() throws IOException;

    Map<String, List<String>> getHeaders() throws IOException;

    InputStream getInputStream() throws IOException;

    OutputStream getOutputStream() throws IOException;
}
