/*
 * Reads the stored Strava token string from Preferences and wraps it in the library's Token type
 * for callers of GetToken.
 */
package com.fenbelio.dashboard.domain.logic.implementation;

import com.fenbelio.dashboard.domain.logic.interfaces.GetToken;
import com.fenbelio.dashboard.storage.implementation.Preferences;
import com.sweetzpot.stravazpot.authenticaton.model.Token;

import javax.inject.Inject;

public class GetTokenInteractor implements GetToken {

    private final Preferences preferences;

    @Inject
    public GetTokenInteractor(Preferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Token execute() {
        String token = preferences.getStravaToken();
        // A missing stored token gives null rather than a Token, so callers must check for null
        // before using the result.
        return token == null ? null : new Token(token);
    }
}
