// Stand-in for the Strava client (stravazpot) and Strava's servers: no network.
package com.sweetzpot.stravazpot.authenticaton.api;

import com.sweetzpot.stravazpot.authenticaton.model.AppCredentials;
import com.sweetzpot.stravazpot.authenticaton.model.LoginResult;
import com.sweetzpot.stravazpot.authenticaton.model.Token;
import com.sweetzpot.stravazpot.common.api.AuthenticationConfig;
import com.sweetzpot.stravazpot.common.api.exception.StravaUnauthorizedException;

/** Sign-in: trades an authorization code for a token made from it. */
public class AuthenticationAPI {

    private String code;

    public AuthenticationAPI(AuthenticationConfig config) {
    }

    public AuthenticationAPI getTokenForApp(AppCredentials credentials) {
        return this;
    }

    public AuthenticationAPI withCode(String code) {
        this.code = code;
        return this;
    }

    public LoginResult execute() {
        if (code == null || code.isEmpty()) {
            throw new StravaUnauthorizedException("No authorization code");
        }
        return new LoginResult(new Token("token-" + code));
    }
}
