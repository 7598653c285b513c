/*
 * Callback for an unlock; DashboardControlsView calls it on a long press of the lock view.
 */
package com.fenbelio.dashboard.ui.listener;

public interface OnLockChangeListener {
    void onViewUnlocked();
}
