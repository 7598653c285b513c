/*
 * Loads recorded coordinates from a Location.txt file in a given directory on a background
 * executor and reports them through a callback posted to the UI thread. execute stores the
 * directory and callback in fields and hands this object to the executor, which calls run. run
 * opens the file, parses it line by line and posts either the coordinates or a no-data signal.
 * Each execute overwrites the stored fields, so a run reads whatever the latest call set.
 */
package com.fenbelio.history.domain.logic.implementation;

import android.support.annotation.NonNull;

import com.fenbelio.dashboard.domain.model.Coordinates;
import com.fenbelio.dashboard.storage.interfaces.FileSystem;
import com.fenbelio.history.domain.logic.interfaces.GetCoordinatesFromFile;
import com.fenbelio.infrastructure.executor.interfaces.Executor;
import com.fenbelio.infrastructure.executor.interfaces.Interactor;
import com.fenbelio.infrastructure.executor.interfaces.UIThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import javax.inject.Inject;

public class GetCoordinatesFromFileInteractor implements GetCoordinatesFromFile, Interactor {

  private final FileSystem fileSystem;
  private final Executor executor;
  private final UIThread uiThread;
  private Callback callback;
  private String directory;

  @Inject
  public GetCoordinatesFromFileInteractor(FileSystem fileSystem, Executor executor, UIThread uiThread) {
    this.fileSystem = fileSystem;
    this.executor = executor;
    this.uiThread = uiThread;
  }

  @Override
  public void execute(@NonNull String directory, boolean fastest, @NonNull Callback callback) {
    this.directory = directory;
    this.callback = callback;
    executor.run(this);
  }

  @Override
  public void run() {
    BufferedReader bufferedReader;
    try {
      // A file that cannot be opened, such as a missing Location.txt, ends the run with a no-data
      // callback.
      FileReader fileReader = new FileReader(fileSystem.getFile(directory + File.separator + "Location.txt"));
      bufferedReader = new BufferedReader(fileReader);
    } catch (IOException exception) {
      notifyNoData();
      return;
    }
    parseDataFromReader(bufferedReader);
    // Closing happens after the result is posted, and a failure to close is ignored.
    try {
      bufferedReader.close();
    } catch (IOException ignored) {
    }
  }

  private void parseDataFromReader(BufferedReader bufferedReader) {
    Summarizer<Coordinates> coordinatesList = new Summarizer<>();
    try {
      // Each line holds whitespace-separated tokens. The first is skipped and the next two are
      // latitude and longitude, so "t 41.5 2.1" yields (41.5, 2.1); any further tokens are
      // ignored.
      for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
        StringTokenizer stringTokenizer = new StringTokenizer(line);
        //ignore first token
        stringTokenizer.nextToken();
        double latitude = Double.parseDouble(stringTokenizer.nextToken());
        double longitude = Double.parseDouble(stringTokenizer.nextToken());
        coordinatesList.add(Coordinates.Companion.with(latitude, longitude));
      }
      List<Coordinates> summary = new ArrayList<>(coordinatesList.getSummary());
      // An empty summary means no data. When every entry equals (0, 0), the summary is delivered
      // as it is; otherwise the (0, 0) entries are removed first.
      if (summary.size() != 0) {
        if (getCountNullCoordinates(summary) == summary.size()) {
          notifyData(summary);
        } else {
          List<Coordinates> validList = removeNullCoordinatesFromList(summary);
          notifyData(validList);
        }
      } else {
        notifyNoData();
      }
    } catch (IOException | RuntimeException e) {
      notifyNoData();
    }
  }

  /**
   * Collections.frequency compares with equals, so the count depends on Coordinates comparing by
   * value.
   */
  private int getCountNullCoordinates(List<Coordinates> coordinatesList) {
    Coordinates coordinatesNull = Coordinates.Companion.with(0, 0);
    return Collections.frequency(coordinatesList, coordinatesNull);
  }

  private List<Coordinates> removeNullCoordinatesFromList(List<Coordinates> coordinatesList) {
    List<Coordinates> list = new ArrayList<>();
    Coordinates coordinatesNull = Coordinates.Companion.with(0, 0);
    for (Coordinates coordinates : coordinatesList) {
      if (!coordinates.equals(coordinatesNull)) {
        list.add(coordinates);
      }
    }
    return list;
  }

  /**
   * Both notify methods pass the callback to uiThread.post instead of calling it directly from
   * run, and the runnable captures the final list.
   */
  private void notifyData(final List<Coordinates> coordinates) {
    uiThread.post(new Runnable() {
      @Override
      public void run() {
        callback.onCoordinatesLoaded(coordinates);
      }
    });
  }

  private void notifyNoData() {
    uiThread.post(new Runnable() {
      @Override
      public void run() {
        callback.onNoData();
      }
    });
  }
}
