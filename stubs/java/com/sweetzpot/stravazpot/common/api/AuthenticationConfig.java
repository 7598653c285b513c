// Stand-in for stravazpot and Strava, offline.
package com.sweetzpot.stravazpot.common.api;

public class AuthenticationConfig {

    public static AuthenticationConfig create() {
        return new AuthenticationConfig();
    }

    /**
     * Turns on no logging here.
     */
    public AuthenticationConfig debug() {
        return this;
    }

    public AuthenticationConfig build() {
        return this;
    }
}
