/*
 * Exchanges a Strava authorization code for a login result, reporting success or failure through
 * the callback instead of a return value.
 */
package com.fenbelio.dashboard.domain.logic.interfaces;

import com.sweetzpot.stravazpot.authenticaton.model.LoginResult;

public interface LoginToStrava {

    void execute(String code, Callback callback);

    interface Callback {
        void onLoginSuccessful(LoginResult result);

        void onLoginError();
    }
}
