/*
 * Loads a session's breathing readings and shots from text files in its folder and shows them. It
 * adds shots by time or by a picked position, appending each one to Shots.txt. initialize must
 * come first, since it sets the view and session name that every other method reads. It loads
 * readings before shots so that each shot can be matched to its nearest reading time. show pushes
 * shots, the no-coordinates state and the reading-time markers, and it runs after loading and
 * after each new shot.
 */
package com.fenbelio.history.presenter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.fenbelio.dashboard.domain.model.StrainGaugeReading;
import com.fenbelio.dashboard.storage.implementation.SessionFile;
import com.fenbelio.dashboard.storage.interfaces.FileSystem;
import com.fenbelio.history.domain.model.Shot;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * A session's breathing readings (ForceCurve.txt) and shots (Shots.txt, "ms latitude longitude").
 */
public class AnalysisPresenter {

    private final FileSystem fileSystem;
    private final Context context;
    /**
     * These lists only grow: readings in initialize, and shots in initialize and in newShot.
     */
    private final List<Shot> shots = new ArrayList<>();
    private final List<StrainGaugeReading> readings = new ArrayList<>();
    private View view;
    private String sessionName;

    @Inject
    public AnalysisPresenter(FileSystem fileSystem, Context context) {
        this.fileSystem = fileSystem;
        this.context = context;
    }

    public void initialize(View view, String sessionName) {
        this.view = view;
        this.sessionName = sessionName;
        for (String[] line : read(sessionName, "ForceCurve.txt")) {
            // Lines hold the time and then the value, while StrainGaugeReading takes the value
            // first, so "1500 0.8" gives 0.8 at 1500. A malformed line throws out of initialize.
            readings.add(new StrainGaugeReading(Float.parseFloat(line[1]), Long.parseLong(line[0])));
        }
        view.showBreathingPattern(readings);
        for (String[] line : read(sessionName, "Shots.txt")) {
            shots.add(new Shot(Long.parseLong(line[0]), Double.parseDouble(line[1]), Double.parseDouble(line[2])));
        }
        view.hideLoading();
        // Runs after the readings load, because limit matches shots against them.
        show();
    }

    public void onPickLocationClicked() {
        view.openPickLocation(sessionName);
    }

    public void newShootingPosition(double latitude, double longitude) {
        // Finds the Location.txt line nearest the picked point by straight distance in degrees.
        // The shot takes that line's time and keeps the picked coordinates, so picking (1, 1)
        // among "100 0 0" and "200 1 2" yields the shot 200, 1, 1.
        String[] nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (String[] position : read(sessionName, "Location.txt")) {
            double distance = Math.hypot(Double.parseDouble(position[1]) - latitude, Double.parseDouble(position[2]) - longitude);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = position;
            }
        }
        newShot(new Shot(Long.parseLong(nearest[0]), latitude, longitude));
    }

    public void newTime(long time) {
        newShot(new Shot(time, 0, 0));
    }

    private void newShot(Shot shot) {
        // Kept in memory first, so show includes it even when the append to Shots.txt fails.
        shots.add(shot);
        try {
            write(fileSystem.getFile(sessionName + "/Shots.txt"), shot, true);
        } catch (IOException ignored) {
        }
        show();
    }

    private void show() {
        // Told again at each show, as the view's menu may not exist at the first.
        if (read(sessionName, "Location.txt").isEmpty()) {
            view.updateNoCoordinates();
        }
        if (shots.isEmpty()) {
            view.showNoShots();
        } else {
            view.showShots(shots);
        }
        List<String> limits = new ArrayList<>();
        for (Shot shot : shots) {
            limits.add(limit(shot));
        }
        view.showLimits(limits);
    }

    public void onShotSelected(Shot shot) {
        view.showLimits(Collections.singletonList(limit(shot)));
    }

    // The view marks only a reading's time: a shot is marked at the reading nearest its own
    private String limit(Shot shot) {
        // nearest starts at the shot's own time, so with no readings the shot is marked at that
        // time.
        long time = shot.getTimestamp(), nearest = time, distance = Long.MAX_VALUE;
        for (StrainGaugeReading reading : readings) {
            // The strict comparison keeps the earlier reading on a tie, so with readings at 100
            // and 300 and a shot at 200, the mark is 100.
            if (Math.abs(reading.getTimestamp() - time) < distance) {
                distance = Math.abs(reading.getTimestamp() - time);
                nearest = reading.getTimestamp();
            }
        }
        return Long.toString(nearest);
    }

    public void onShareShot(Shot shot) {
        try {
            // A file holding only this shot, such as Shot_1500.txt, written without append.
            File file = new File(fileSystem.createTemporaryDirectoryAt(sessionName), "Shot_" + shot.getTimestamp() + ".txt");
            write(file, shot, false);
            view.shareUris(new ArrayList<>(Collections.singletonList(
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file))));
        } catch (Exception e) {
            view.showErrorSharing();
        }
    }

    private static void write(File file, Shot shot, boolean append) throws IOException {
        FileWriter writer = new FileWriter(file, append);
        // The same line format that initialize parses from Shots.txt.
        writer.write(shot.getTimestamp() + " " + shot.getLatitude() + " " + shot.getLongitude() + "\n");
        writer.close();
    }

    /**
     * Reads the file again on every call, so show and newShootingPosition see lines written after
     * initialize.
     */
    public List<String[]> read(String sessionName, String fileName) {
        List<String[]> lines = new ArrayList<>();
        for (String line : SessionFile.readLines(fileSystem.getFile(sessionName + "/" + fileName))) {
            // Skipping blank lines means a trailing newline adds no empty entry.
            if (!line.isEmpty()) lines.add(line.split(" "));
        }
        return lines;
    }

    public interface View {
        void showLoading();
        void hideLoading();
        void hideContent();
        void updateNoCoordinates();
        void openPickLocation(String sessionName);
        void showShots(List<Shot> shots);
        void showNoShots();
        void showBreathingPattern(List<StrainGaugeReading> readings);
        void shareUris(ArrayList<Uri> uris);
        void showErrorSharing();
        void reset();
        void showLimits(List<String> timestamps);
    }
}
