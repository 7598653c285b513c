// Stand-in for the Strava client (stravazpot) and Strava's servers: no network.
package com.sweetzpot.stravazpot.authenticaton.model;

public class AppCredentials {

    public static AppCredentials with(int clientID, String clientSecret) {
        return new AppCredentials();
    }
}
