// Stand-in for Twitter Kit 3.x (not served): plain sign-in stand-in; REST services of a session (requests are not OAuth-signed, so they fail).
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TwitterApiClient {
    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public AccountService getAccountService() {
        return new Retrofit.Builder().baseUrl("https://api.twitter.com/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(AccountService.class);
    }
}
