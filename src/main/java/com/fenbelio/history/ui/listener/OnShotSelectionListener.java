/*
 * ShotsAdapter calls this for a row tap or for a share-button tap.
 */
package com.fenbelio.history.ui.listener;

import com.fenbelio.history.domain.model.Shot;

public interface OnShotSelectionListener {

    void onShotSelected(Shot shot);

    void onShareShotSelected(Shot shot);
}
