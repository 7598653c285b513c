/*
 * Supplies GetUrisForTrainingSessionInteractor instances from four providers. Each get call pulls
 * a value from every provider and constructs a new interactor, so no instance is kept here; any
 * reuse depends on what the providers return. create is a static shorthand for the constructor.
 */
package com.fenbelio.history.domain.logic.implementation;

import android.content.Context;

import com.fenbelio.dashboard.storage.interfaces.FileSystem;
import com.fenbelio.infrastructure.executor.interfaces.Executor;
import com.fenbelio.infrastructure.executor.interfaces.UIThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUrisForTrainingSessionInteractor_Factory implements Factory<GetUrisForTrainingSessionInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<FileSystem> fileSystemProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<UIThread> uiThreadProvider;

  public GetUrisForTrainingSessionInteractor_Factory(Provider<Context> contextProvider,
      Provider<FileSystem> fileSystemProvider, Provider<Executor> executorProvider,
      Provider<UIThread> uiThreadProvider) {
    this.contextProvider = contextProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.executorProvider = executorProvider;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public GetUrisForTrainingSessionInteractor get() {
    // The provider values are passed in the interactor constructor's parameter order: context,
    // file system, executor, UI thread.
    return new GetUrisForTrainingSessionInteractor(contextProvider.get(), fileSystemProvider.get(), executorProvider.get(), uiThreadProvider.get());
  }

  public static GetUrisForTrainingSessionInteractor_Factory create(
      Provider<Context> contextProvider, Provider<FileSystem> fileSystemProvider,
      Provider<Executor> executorProvider, Provider<UIThread> uiThreadProvider) {
    return new GetUrisForTrainingSessionInteractor_Factory(
        contextProvider, fileSystemProvider, executorProvider, uiThreadProvider);
  }
}
