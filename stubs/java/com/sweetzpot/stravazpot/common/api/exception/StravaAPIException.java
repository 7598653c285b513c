// Stand-in for the Strava client (stravazpot) and Strava's servers: no network.
package com.sweetzpot.stravazpot.common.api.exception;

public class StravaAPIException extends RuntimeException {

    public StravaAPIException(String message) {
        super(message);
    }
}
