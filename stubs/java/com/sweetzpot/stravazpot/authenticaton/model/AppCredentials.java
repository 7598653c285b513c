// Stand-in for stravazpot and Strava, offline.
package com.sweetzpot.stravazpot.authenticaton.model;

public class AppCredentials {

    public static AppCredentials with(int clientID, String clientSecret) {
        return new AppCredentials();
    }
}
