/*
 * Supplies the saved Strava token; the implementation GetTokenInteractor returns null when none is
 * stored.
 */
package com.fenbelio.dashboard.domain.logic.interfaces;

import com.sweetzpot.stravazpot.authenticaton.model.Token;

public interface GetToken {

    Token execute();
}
