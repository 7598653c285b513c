/*
 * Exchanges a Strava authorization code for a login result and reports the outcome through a
 * callback. execute stores the code and callback in fields and passes this interactor to
 * executor.run; run then builds an authentication client, requests the token with that code, and
 * posts either success or error through uiThread. Because the fields are shared between execute
 * and run, they must be assigned before the executor hand-off.
 */
package com.fenbelio.dashboard.domain.logic.implementation;

import com.fenbelio.dashboard.domain.logic.interfaces.LoginToStrava;
import com.fenbelio.infrastructure.executor.interfaces.Executor;
import com.fenbelio.infrastructure.executor.interfaces.Interactor;
import com.fenbelio.infrastructure.executor.interfaces.UIThread;
import com.sweetzpot.stravazpot.authenticaton.api.AuthenticationAPI;
import com.sweetzpot.stravazpot.authenticaton.model.AppCredentials;
import com.sweetzpot.stravazpot.authenticaton.model.LoginResult;
import com.sweetzpot.stravazpot.common.api.AuthenticationConfig;
import com.sweetzpot.stravazpot.common.api.exception.StravaAPIException;
import com.sweetzpot.stravazpot.common.api.exception.StravaUnauthorizedException;

import javax.inject.Inject;

public class LoginToStravaInteractor implements LoginToStrava, Interactor {

    private final Executor executor;
    private final UIThread uiThread;

    /**
     * Written by execute and read later by run and the posted runnables, so a second execute
     * before those read them replaces both values.
     */
    private String code;
    private LoginToStrava.Callback callback;

    @Inject
    public LoginToStravaInteractor(Executor executor, UIThread uiThread) {
        this.executor = executor;
        this.uiThread = uiThread;
    }


    @Override
    public void execute(String code, Callback callback) {
        this.code = code;
        this.callback = callback;
        // The two assignments above come first so the handed-off work sees this request's code and
        // callback.
        executor.run(this);
    }

    @Override
    public void run() {
        AuthenticationConfig config = AuthenticationConfig.create().debug().build();
        AuthenticationAPI authenticationAPI = new AuthenticationAPI(config);
        try {
            // Strava client id and secret are placeholders
            LoginResult loginResult = authenticationAPI.getTokenForApp(AppCredentials.with(0, "YOUR_STRAVA_CLIENT_SECRET"))
                    .withCode(code)
                    .execute();
            // Reached only when the token request returned without throwing.
            notifyLoginResult(loginResult);
        } catch (StravaUnauthorizedException e) {
            notifyError();
        } catch (StravaAPIException e) {
            notifyError();
        }
    }

    private void notifyLoginResult(final LoginResult result) {
        // The callback is invoked from a runnable posted through uiThread, not on the thread that
        // executed run.
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoginSuccessful(result);
            }
        });
    }

    private void notifyError() {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoginError();
            }
        });
    }
}
