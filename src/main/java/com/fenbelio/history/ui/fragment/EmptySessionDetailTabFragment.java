/*
 * A plain fragment with nothing added, so its page shows no view.
 */
package com.fenbelio.history.ui.fragment;

import android.support.v4.app.Fragment;

public class EmptySessionDetailTabFragment extends Fragment {

    public static EmptySessionDetailTabFragment newInstance() {
        return new EmptySessionDetailTabFragment();
    }
}
