/*
 * Callback the dashboard uses to open history with a list of integer stats.
 */
package com.fenbelio.dashboard.ui.listener;

import java.util.ArrayList;

public interface DashboardNavigationListener {
    void launchHistory(ArrayList<Integer> stats);
}
