/*
 * Callback for a request to open settings, which DashboardActivity answers.
 */
package com.fenbelio.dashboard.ui.listener;

public interface OnSettingsSelectionListener {
    void onSettingsSelected();
}
