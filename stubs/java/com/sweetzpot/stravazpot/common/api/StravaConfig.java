// Stand-in for stravazpot and Strava, offline.
package com.sweetzpot.stravazpot.common.api;

import com.sweetzpot.stravazpot.authenticaton.model.Token;

public class StravaConfig {

    private final Token token;

    private StravaConfig(Token token) {
        this.token = token;
    }

    public static StravaConfig withToken(Token token) {
        return new StravaConfig(token);
    }

    /**
     * Turns on no logging here.
     */
    public StravaConfig debug() {
        return this;
    }

    public StravaConfig build() {
        return this;
    }

    public Token getToken() {
        return token;
    }
}
