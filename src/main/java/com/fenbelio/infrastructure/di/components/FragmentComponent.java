package com.fenbelio.infrastructure.di.components;

import android.content.Context;

import com.fenbelio.infrastructure.di.modules.ApplicationModule;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

@Singleton
@Component(modules = ApplicationModule.class)
public interface FragmentComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance Builder context(Context context);

        FragmentComponent build();
    }
}
