/*
 * Contract for loading the coordinates of a session directory, with a fastest flag, reporting
 * either the list or that there is no data.
 */
package com.fenbelio.history.domain.logic.interfaces;

import com.fenbelio.dashboard.domain.model.Coordinates;

import java.util.List;

public interface GetCoordinatesFromFile {

    void execute(String directory, boolean fastest, Callback callback);

    interface Callback {
        void onCoordinatesLoaded(List<Coordinates> coordinates);

        void onNoData();
    }
}
