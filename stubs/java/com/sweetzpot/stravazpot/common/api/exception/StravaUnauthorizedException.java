// Stand-in for the Strava client (stravazpot) and Strava's servers: no network.
package com.sweetzpot.stravazpot.common.api.exception;

public class StravaUnauthorizedException extends StravaAPIException {

    public StravaUnauthorizedException(String message) {
        super(message);
    }
}
