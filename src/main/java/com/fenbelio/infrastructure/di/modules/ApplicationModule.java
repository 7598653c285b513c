package com.fenbelio.infrastructure.di.modules;

import com.fenbelio.dashboard.storage.implementation.AndroidFileSystem;
import com.fenbelio.dashboard.storage.interfaces.FileSystem;
import com.fenbelio.infrastructure.executor.implementation.MainThread;
import com.fenbelio.infrastructure.executor.implementation.ThreadExecutor;
import com.fenbelio.infrastructure.executor.interfaces.Delayed;
import com.fenbelio.infrastructure.executor.interfaces.Executor;
import com.fenbelio.infrastructure.executor.interfaces.UIThread;

import dagger.Binds;
import dagger.Module;

/**
 * Binds each interface to the class that implements it. The Context is the application, handed to
 * the component's builder.
 */
@Module
public abstract class ApplicationModule {

    @Binds abstract Executor executor(ThreadExecutor executor);

    @Binds abstract UIThread uiThread(MainThread mainThread);

    @Binds abstract Delayed delayed(MainThread mainThread);

    @Binds abstract FileSystem fileSystem(AndroidFileSystem fileSystem);
}
