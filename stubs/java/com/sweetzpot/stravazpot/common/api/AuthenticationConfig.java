// Stand-in for the Strava client (stravazpot) and Strava's servers: no network.
package com.sweetzpot.stravazpot.common.api;

public class AuthenticationConfig {

    public static AuthenticationConfig create() {
        return new AuthenticationConfig();
    }

    public AuthenticationConfig debug() {
        return this;
    }

    public AuthenticationConfig build() {
        return this;
    }
}
