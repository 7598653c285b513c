/*
 * Callback to lock the UI; DashboardActivity keeps the screen on and blocks back.
 */
package com.fenbelio.dashboard.ui.listener;

public interface OnUILockListener {
    void lockUI();
}
