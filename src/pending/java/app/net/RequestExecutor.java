/*
 * Runs a request with a ProfileManager, returning its Response or throwing IOException.
 */
package app.net;

import java.io.IOException;

import app.http.Response;
import app.call.ProfileManager;

public interface RequestExecutor {
    Response execute(ProfileManager context) throws IOException;
}
