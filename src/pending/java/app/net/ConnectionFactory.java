/*
 * Opens an HttpConnection for a given Request, or fails with IOException.
 */
package app.net;

import java.io.IOException;

import app.http.Request;

public interface ConnectionFactory {
    HttpConnection create(Request req) throws IOException;
}
