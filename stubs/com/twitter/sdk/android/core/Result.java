// Stand-in for Twitter Kit 3.x (not served): plain sign-in/share stand-in; a call's data.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
