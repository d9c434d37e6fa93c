/*
 * Gives callers one shared OkHttpClient: the single INSTANCE creates it on the first getClient
 * call and hands back that same client afterwards.
 */
package app.http;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

    public static final HttpClientHolder INSTANCE = new HttpClientHolder();
    private OkHttpClient client;

    private HttpClientHolder() {
    }

    @NonNull
    public OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }

        return client;
    }

}
