/*
 * Tells Dagger which concrete class to hand out for each abstraction that the injected activities,
 * fragments and service ask for. A @Binds method has no body: Dagger creates the implementation
 * through its @Inject constructor and supplies it wherever the interface is requested, with the
 * scope that the class itself declares.
 */
package com.fenbelio.infrastructure.di.modules;

import com.fenbelio.dashboard.domain.logic.implementation.GetTokenInteractor;
import com.fenbelio.dashboard.domain.logic.implementation.LoginToStravaInteractor;
import com.fenbelio.dashboard.domain.logic.implementation.ShareTrainingSessionToStravaInteractor;
import com.fenbelio.dashboard.domain.logic.interfaces.GetToken;
import com.fenbelio.dashboard.domain.logic.interfaces.LoginToStrava;
import com.fenbelio.dashboard.domain.logic.interfaces.ShareTrainingSessionToStrava;
import com.fenbelio.dashboard.storage.implementation.AndroidFileSystem;
import com.fenbelio.dashboard.storage.interfaces.FileSystem;
import com.fenbelio.history.domain.logic.implementation.GetCoordinatesFromFileInteractor;
import com.fenbelio.history.domain.logic.implementation.GetTrainingSessionsInteractor;
import com.fenbelio.history.domain.logic.implementation.GetUrisForTrainingSessionInteractor;
import com.fenbelio.history.domain.logic.interfaces.GetCoordinatesFromFile;
import com.fenbelio.history.domain.logic.interfaces.GetTrainingSessions;
import com.fenbelio.history.domain.logic.interfaces.GetUrisForTrainingSession;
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

    /**
     * ThreadExecutor is a singleton, so every user of Executor shares its one background thread.
     */
    @Binds abstract Executor executor(ThreadExecutor executor);

    /**
     * MainThread is bound to two interfaces, and because it is a singleton, UIThread and Delayed
     * resolve to the same Handler-backed instance.
     */
    @Binds abstract UIThread uiThread(MainThread mainThread);

    @Binds abstract Delayed delayed(MainThread mainThread);

    /**
     * The bindings below work the same way, and their scope and dependencies come from the
     * implementing classes.
     */
    @Binds abstract FileSystem fileSystem(AndroidFileSystem fileSystem);

    @Binds abstract GetCoordinatesFromFile getCoordinatesFromFile(GetCoordinatesFromFileInteractor interactor);

    @Binds abstract GetUrisForTrainingSession getUrisForTrainingSession(GetUrisForTrainingSessionInteractor interactor);

    @Binds abstract GetTrainingSessions getTrainingSessions(GetTrainingSessionsInteractor interactor);

    @Binds abstract GetToken getToken(GetTokenInteractor interactor);

    @Binds abstract LoginToStrava loginToStrava(LoginToStravaInteractor interactor);

    @Binds abstract ShareTrainingSessionToStrava shareTrainingSessionToStrava(ShareTrainingSessionToStravaInteractor interactor);
}
