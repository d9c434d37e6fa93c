// Stand-in for Twitter Kit 3.x (not served): plain sign-in stand-in; a call's result handler (also a retrofit2 callback).
package com.twitter.sdk.android.core;

public abstract class Callback<T> implements retrofit2.Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);

    @Override
    public final void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> response) {
        if (response.isSuccessful()) {
            success(new Result<>(response.body()));
        } else {
            failure(new TwitterException("HTTP " + response.code()));
        }
    }

    @Override
    public final void onFailure(retrofit2.Call<T> call, Throwable t) {
        failure(new TwitterException(t.getMessage()));
    }
}
