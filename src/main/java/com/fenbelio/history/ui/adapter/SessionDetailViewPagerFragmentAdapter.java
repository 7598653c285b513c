/*
 * Supplies the three pages of a session detail pager: a map tab, a graph tab and a force-curve
 * analysis page, each built for the session name given at construction. Page 0 is also held in
 * mapFragment, so orientation changes can be passed on to it through updateMapConfiguration.
 */
package com.fenbelio.history.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.fenbelio.history.ui.fragment.EmptySessionDetailTabFragment;
import com.fenbelio.history.ui.fragment.ForceCurveAnalysisFragment;
import com.fenbelio.history.ui.fragment.SessionDetailTabFragment;

public class SessionDetailViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * The pager only asks for positions below this count, so in practice getItem serves positions
     * 0 to 2.
     */
    private static final int PAGE_COUNT = 3;
    private final String sessionName;

    private SessionDetailTabFragment mapFragment;

    public SessionDetailViewPagerFragmentAdapter(FragmentManager fragmentManager, final String sessionName) {
        super(fragmentManager);
        this.sessionName = sessionName;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Keeps a handle on the map page so updateMapConfiguration can reach it later.
                mapFragment = SessionDetailTabFragment.newInstance(sessionName, "Map");
                return mapFragment;
            case 1:
                return SessionDetailTabFragment.newInstance(sessionName, "Graph");
            case 2:
                return ForceCurveAnalysisFragment.newInstance(sessionName);
            default:
                return EmptySessionDetailTabFragment.newInstance();
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        if (position == 0) {
            // When the fragment manager restores page 0 from saved state, getItem is not called,
            // so the handle is refreshed here; otherwise mapFragment could stay null or point at a
            // fragment that is no longer shown.
            mapFragment = (SessionDetailTabFragment) super.instantiateItem(container, 0);
            return mapFragment;
        } else {
            return super.instantiateItem(container, position);
        }
    }

    /**
     * Does nothing until page 0 has been created or restored at least once.
     */
    public void updateMapConfiguration(final int orientation) {
        if (mapFragment != null) {
            mapFragment.configureMap(orientation);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
