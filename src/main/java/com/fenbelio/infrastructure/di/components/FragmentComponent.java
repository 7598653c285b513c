/*
 * The app's single Dagger component. ApplicationModule supplies the bindings, the builder must be
 * given a Context, and each inject method fills the @Inject fields of one activity, fragment or
 * the service.
 */
package com.fenbelio.infrastructure.di.components;

import android.content.Context;

import com.fenbelio.dashboard.ui.fragment.DashboardFragment;
import com.fenbelio.history.ui.activity.HistoryActivity;
import com.fenbelio.history.ui.activity.PickLocationActivity;
import com.fenbelio.history.ui.fragment.AnalysisFragment;
import com.fenbelio.history.ui.fragment.SessionDetailTabFragment;
import com.fenbelio.infrastructure.di.modules.ApplicationModule;
import com.fenbelio.infrastructure.service.BluetoothLeService;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Singleton-scoped classes such as MainThread and ThreadExecutor get one instance per component,
 * and AndroidApplication builds only one component.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface FragmentComponent {

    void inject(AnalysisFragment fragment);

    void inject(PickLocationActivity activity);

    void inject(HistoryActivity activity);

    void inject(SessionDetailTabFragment fragment);

    void inject(DashboardFragment fragment);

    void inject(BluetoothLeService service);

    @Component.Builder
    interface Builder {
        /**
         * build fails unless a context has been set, and AndroidApplication passes the application
         * here.
         */
        @BindsInstance Builder context(Context context);

        FragmentComponent build();
    }
}
