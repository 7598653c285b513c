/*
 * Collects content URIs for the files in a training session's directory and reports them on the UI
 * thread. Depending on the mode, it takes every non-TCX file or only the file with the fixed TCX
 * name. execute stores the session, callback and mode in fields and hands this object to the
 * executor. The executor's call to run lists the directory and posts the URI list.
 */
package com.fenbelio.history.domain.logic.implementation;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import com.fenbelio.dashboard.storage.interfaces.FileSystem;
import com.fenbelio.history.domain.logic.interfaces.GetUrisForTrainingSession;
import com.fenbelio.history.domain.model.TrainingSession;
import com.fenbelio.infrastructure.executor.interfaces.Executor;
import com.fenbelio.infrastructure.executor.interfaces.Interactor;
import com.fenbelio.infrastructure.executor.interfaces.UIThread;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetUrisForTrainingSessionInteractor implements GetUrisForTrainingSession, Interactor {

  private final Context context;
  private final FileSystem fileSystem;
  private final Executor executor;
  private final UIThread uiThread;
  private Callback callback;
  private boolean tcxFile;
  private TrainingSession session;

  @Inject
  public GetUrisForTrainingSessionInteractor(Context context, FileSystem fileSystem, Executor executor, UIThread uiThread) {
    this.context = context;
    this.fileSystem = fileSystem;
    this.executor = executor;
    this.uiThread = uiThread;
  }

  @Override
  public void execute(@NonNull TrainingSession trainingSession, @NonNull Callback callback, boolean tcxFile) {
    this.session = trainingSession;
    this.callback = callback;
    this.tcxFile = tcxFile;
    executor.run(this);
  }

  @Override
  public void run() {
    List<Uri> list = new ArrayList<>();

    File directory = fileSystem.getDirectory(session.getName());
    // With tcxFile false, any name containing ".tcx" is skipped; with tcxFile true, only names
    // containing the fixed TCX name pass. So a directory holding data.csv and that TCX file yields
    // data.csv in the first mode and the TCX file in the second.
    for (File file : directory.listFiles()) {
      if (!tcxFile && file.getName().contains(".tcx")) {
        continue;
      } else if (tcxFile && !file.getName().contains("SZRowing.tcx")) {
        continue;
      }
      // The authority is the package name plus ".fileprovider". It must match a FileProvider
      // declared for the app whose paths cover this file, or getUriForFile throws.
      Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
      list.add(uri);
    }
    // The list is posted even when it is empty because no file passed the filter.
    notifyUris(list);
  }

  private void notifyUris(final List<Uri> uris) {
    uiThread.post(new Runnable() {
      @Override
      public void run() {
        callback.onUrisPrepared(uris);
      }
    });
  }
}
