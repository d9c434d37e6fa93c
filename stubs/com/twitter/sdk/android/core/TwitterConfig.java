// Stand-in for Twitter Kit 3.x (not served): plain sign-in/share stand-in; kit settings.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    final Context context;
    final Logger logger;

    private TwitterConfig(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    public static class Builder {
        private final Context context;
        private Logger logger;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(context, logger);
        }
    }
}
