/*
 * execute stores the callback and passes this interactor to the Executor. The Executor's run lists
 * the session folders, sorts them newest first, and builds a TrainingSession for each folder whose
 * name parses as a start time. It then posts the finished list to the UI thread. The callback
 * field is shared between execute and run, so the list goes to the callback set by the latest
 * execute.
 */
package com.fenbelio.history.domain.logic.implementation;

import com.fenbelio.dashboard.domain.model.SessionSummary;
import com.fenbelio.dashboard.storage.interfaces.FileSystem;
import com.fenbelio.history.domain.logic.interfaces.GetTrainingSessions;
import com.fenbelio.history.domain.model.TrainingSession;
import com.fenbelio.infrastructure.executor.interfaces.Executor;
import com.fenbelio.infrastructure.executor.interfaces.Interactor;
import com.fenbelio.infrastructure.executor.interfaces.UIThread;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The session folders, newest first, each with its Summary.json if it has one, posted to the UI thread.
 */
public class GetTrainingSessionsInteractor implements GetTrainingSessions, Interactor {

    private final FileSystem fileSystem;
    private final Executor executor;
    private final UIThread uiThread;
    private Callback callback;

    @Inject
    public GetTrainingSessionsInteractor(FileSystem fileSystem, Executor executor, UIThread uiThread) {
        this.fileSystem = fileSystem;
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void execute(Callback callback) {
        this.callback = callback;
        executor.run(this);
    }

    @Override
    public void run() {
        final List<TrainingSession> sessions = new ArrayList<>();
        File[] directories = fileSystem.listSessionDirectories();
        // Folder names are start times that sort as text
        Arrays.sort(directories, Collections.<File>reverseOrder());
        for (File directory : directories) {
            try {
                // A folder without Summary.json gets a null summary, and a name that is not a
                // start time makes TrainingSession throw ParseException.
                sessions.add(new TrainingSession(directory.getName(), readSummary(new File(directory, "Summary.json"))));
            } catch (ParseException ignored) {
                // Not a session folder
            }
        }
        // Posted once with the whole list; if there are no folders, an empty list is still
        // delivered.
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onTrainingSessionsLoaded(sessions);
            }
        });
    }

    private SessionSummary readSummary(File file) {
        // try-with-resources closes the reader even when parsing throws.
        try (FileReader reader = new FileReader(file)) {
            return new Gson().fromJson(reader, SessionSummary.class);
        } catch (IOException e) {
            // A missing file surfaces as an IOException, so the session is kept without a summary.
            return null;
        }
    }
}
