/*
 * A base for fragments that inflate a layout chosen by the subclass and inject their own fields.
 */
package com.fenbelio.infrastructure.base.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenbelio.infrastructure.di.HasComponent;

public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void injectDependencies();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting in onCreate fills the fields before onCreateView and onViewCreated, where
        // subclasses first use them.
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // The host activity must implement HasComponent and supply a component of the requested
        // type; otherwise a cast fails with ClassCastException.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }
}
