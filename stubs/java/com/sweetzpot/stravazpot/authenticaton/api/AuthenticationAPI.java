// Stand-in for stravazpot and Strava, offline.
package com.sweetzpot.stravazpot.authenticaton.api;

import com.sweetzpot.stravazpot.authenticaton.model.AppCredentials;
import com.sweetzpot.stravazpot.authenticaton.model.LoginResult;
import com.sweetzpot.stravazpot.authenticaton.model.Token;
import com.sweetzpot.stravazpot.common.api.AuthenticationConfig;
import com.sweetzpot.stravazpot.common.api.exception.StravaUnauthorizedException;

/** Trades an authorization code for a token made from it. */
public class AuthenticationAPI {

    private String code;

    public AuthenticationAPI(AuthenticationConfig config) {
    }

    /**
     * The credentials are ignored.
     */
    public AuthenticationAPI getTokenForApp(AppCredentials credentials) {
        return this;
    }

    public AuthenticationAPI withCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Sends no request to Strava, so any non-empty code is accepted.
     */
    public LoginResult execute() {
        if (code == null || code.isEmpty()) {
            throw new StravaUnauthorizedException();
        }
        return new LoginResult(new Token("token-" + code));
    }
}
