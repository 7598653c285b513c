/*
 * Builds the Dagger component once when the process starts, with the application as its Context.
 * That one instance goes to the activities, fragments and service, so their singletons are shared
 * across the whole app.
 */
package com.fenbelio.infrastructure;

import android.app.Application;

import com.fenbelio.infrastructure.di.components.DaggerFragmentComponent;
import com.fenbelio.infrastructure.di.components.FragmentComponent;

public class AndroidApplication extends Application {

    private FragmentComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerFragmentComponent.builder().context(this).build();
    }

    public FragmentComponent getComponent() {
        return component;
    }
}
