// Stand-in for stravazpot and Strava, offline.
package com.sweetzpot.stravazpot.authenticaton.model;

public class LoginResult {

    private final Token token;

    public LoginResult(Token token) {
        this.token = token;
    }

    public Token getToken() {
        return token;
    }
}
