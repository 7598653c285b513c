/*
 * Builds a TCX workout file from a recorded training session, uploads it to Strava, and reports
 * the upload status or an error through a callback. execute stores the session, title, description
 * and callback, then passes this interactor to executor.run; run fetches a token, shareSession
 * writes the TCX file and uploads it, and each outcome is posted through uiThread. The file's
 * single lap comes from the session summary, while its track comes from reading the session's
 * Rowing.txt line by line. A missing token, or any read, parse, write or upload exception inside
 * shareSession, ends in onErrorSharingSession.
 */
package com.fenbelio.dashboard.domain.logic.implementation;

import com.fenbelio.dashboard.domain.logic.interfaces.GetToken;
import com.fenbelio.dashboard.domain.logic.interfaces.ShareTrainingSessionToStrava;
import com.fenbelio.dashboard.storage.interfaces.FileSystem;
import com.fenbelio.history.domain.logic.implementation.TrainingEntryParser;
import com.fenbelio.history.domain.model.TrainingEntry;
import com.fenbelio.history.domain.model.TrainingSession;
import com.fenbelio.infrastructure.executor.interfaces.Executor;
import com.fenbelio.infrastructure.executor.interfaces.Interactor;
import com.fenbelio.infrastructure.executor.interfaces.UIThread;
import com.sweetzpot.stravazpot.authenticaton.model.Token;
import com.sweetzpot.stravazpot.common.api.StravaConfig;
import com.sweetzpot.stravazpot.upload.api.UploadAPI;
import com.sweetzpot.stravazpot.upload.model.DataType;
import com.sweetzpot.stravazpot.upload.model.UploadActivityType;
import com.sweetzpot.stravazpot.upload.model.UploadStatus;
import com.sweetzpot.tcxzpot.AbstractSource;
import com.sweetzpot.tcxzpot.Activities;
import com.sweetzpot.tcxzpot.BuildType;
import com.sweetzpot.tcxzpot.Cadence;
import com.sweetzpot.tcxzpot.HeartRate;
import com.sweetzpot.tcxzpot.Intensity;
import com.sweetzpot.tcxzpot.Position;
import com.sweetzpot.tcxzpot.Sport;
import com.sweetzpot.tcxzpot.TCXDate;
import com.sweetzpot.tcxzpot.Track;
import com.sweetzpot.tcxzpot.TriggerMethod;
import com.sweetzpot.tcxzpot.builders.ActivityBuilder;
import com.sweetzpot.tcxzpot.builders.ApplicationBuilder;
import com.sweetzpot.tcxzpot.builders.BuildBuilder;
import com.sweetzpot.tcxzpot.builders.DeviceBuilder;
import com.sweetzpot.tcxzpot.builders.LapBuilder;
import com.sweetzpot.tcxzpot.builders.TrackpointBuilder;
import com.sweetzpot.tcxzpot.builders.TrainingCenterDatabaseBuilder;
import com.sweetzpot.tcxzpot.builders.VersionBuilder;
import com.sweetzpot.tcxzpot.serializers.FileSerializer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

public class ShareTrainingSessionToStravaInteractor implements ShareTrainingSessionToStrava, Interactor {

    /**
     * Supplies the access token; when it returns null, no upload is attempted and only the error
     * callback fires.
     */
    private final GetToken getToken;
    private FileSystem fileSystem;
    private final Executor executor;
    private ShareTrainingSessionToStrava.Callback callback;
    private final UIThread uiThread;

    /**
     * Per-request state written by execute and read by run and the helpers it calls; a new execute
     * replaces it.
     */
    private TrainingSession trainingSession;
    private String title;
    private String description;

    @Inject
    public ShareTrainingSessionToStravaInteractor(GetToken getToken, FileSystem fileSystem,
                                                  Executor executor, UIThread uiThread) {

        this.getToken = getToken;
        this.fileSystem = fileSystem;
        this.executor = executor;
        this.uiThread = uiThread;
    }

    @Override
    public void execute(TrainingSession trainingSession, String title, String description, Callback callback) {
        this.title = title;
        this.description = description;
        this.trainingSession = trainingSession;
        this.callback = callback;
        // The fields are assigned first so the work handed off here reads this request's values.
        executor.run(this);
    }

    @Override
    public void run() {
        Token token = getToken.execute();
        if (token == null) {
            notifyError();
        } else {
            shareSession(token);
        }
    }

    private void shareSession(Token token) {
        // A new configured client is built from the fetched token on each share.
        StravaConfig config = StravaConfig.withToken(token).debug().build();
        UploadAPI uploadAPI = new UploadAPI(config);
        try {
            // Null here means building or saving the TCX failed, so the error is reported before
            // any upload call is made.
            File tcxFile = getTCXForSession(trainingSession);
            if (tcxFile == null) {
                notifyError();
                return;
            }
            // The session name is sent as the external ID, the caller's title and description name
            // the activity, and the data type marks the file as TCX.
            UploadStatus status = uploadAPI.uploadFile(tcxFile)
                    .withActivityType(UploadActivityType.WORKOUT)
                    .withName(title)
                    .withDescription(description)
                    .withDataType(DataType.TCX)
                    .withExternalID(trainingSession.getName())
                    .execute();
            notifySuccess(status);
        } catch (Exception e) {
            notifyError();
        }
    }

    private File getTCXForSession(TrainingSession session) {
        // The file is placed in the session's own directory and named after the session title, so
        // a title of Morning gives Morning.tcx.
        File sessionDirectory = fileSystem.getDirectory(session.getName());
        File tcxFile = new File(sessionDirectory, session.getTitle() + ".tcx");
        try {
            FileSerializer serializer = new FileSerializer(tcxFile);
            // The whole session becomes one lap. Elapsed milliseconds become whole seconds, for
            // example 90500 ms gives 90. The average stroke rate is truncated to an int cadence, and
            // calories are always 0.
            TrainingCenterDatabaseBuilder.trainingCenterDatabase()
                    .withActivities(Activities.activities(
                            ActivityBuilder.activity(Sport.OTHER)
                                    .withID(new TCXDate(session.getStartDate()))
                                    .withCreator(breathZpot())
                                    .withLaps(LapBuilder.aLap(new TCXDate(session.getStartDate()))
                                            .withAverageHeartRate(HeartRate.bpm(session.getSummary().getAverageHeartRate().getValue()))
                                            .withTotalTime(session.getElapsedTime().intValue() / 1000)
                                            .withCadence(Cadence.cadence((int) session.getSummary().getAverageStrokeRate().getValue()))
                                            .withDistance(session.getSummary().getTotalDistance().meters())
                                            .withCalories(0)
                                            .withIntensity(Intensity.ACTIVE)
                                            .withTriggerMethod(TriggerMethod.MANUAL)
                                            .withTracks(getTrackForSession(session))
                            )
                    ))
                    .withAuthor(author())
                    .build()
                    .serialize(serializer);
            // The file is returned only after save succeeds; a throw here, like any earlier one,
            // yields null instead.
            serializer.save();
            return tcxFile;
        } catch (Exception e) {
            // IO and parse exceptions from reading the track also arrive here, so a single
            // unreadable Rowing.txt line makes the whole file null.
            return null;
        }
    }

    /**
     * Turns each line of the session's Rowing.txt into one trackpoint in file order; an empty file
     * gives an empty track. IO and parse errors are not handled here and propagate to
     * getTCXForSession.
     */
    private Track getTrackForSession(TrainingSession session) throws IOException, ParseException {

        // Try-with-resources closes the reader on both return and exception; the relative path is
        // the session name, the platform separator and Rowing.txt, resolved through
        // fileSystem.getFile.
        try (BufferedReader reader = new BufferedReader(new FileReader(fileSystem.getFile(session.getName() + File.separator + "Rowing.txt")))) {
            TrainingEntryParser parser = new TrainingEntryParser();
            Track track = new Track();

            String line;
            while ((line = reader.readLine()) != null) {
                // Each entry supplies a timestamp, coordinates, heart rate and stroke rate; the
                // stroke rate is cast down to an int cadence, so 27.8 becomes 27.
                TrainingEntry entry = parser.parse(line);
                Date date = formatDate(entry.getTimestamp());
                track.add(TrackpointBuilder.aTrackpoint()
                        .onTime(new TCXDate(date))
                        .withPosition(Position.position(entry.getCoordinates().getLatitude(), entry.getCoordinates().getLongitude()))
                        .withHeartRate(HeartRate.bpm(entry.getHeartRate().getValue()))
                        .withCadence(Cadence.cadence((int) entry.getStrokeRate().getValue()))
                        .build());
            }
            return track;
        }
    }

    /**
     * Formats the epoch-millisecond timestamp as a UTC string with millisecond precision, then
     * parses it back with the same pattern and zone, so the Date holds the same instant; for
     * example 1500 formats to a string ending in 00:00:01.500Z and parses back to 1500 ms.
     */
    private Date formatDate(long timestamp) throws ParseException {
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Both formatters use UTC; if only one of them used the local zone, the parsed instant
        // would shift by that zone's offset.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        parser.setTimeZone(TimeZone.getTimeZone("UTC"));
        return parser.parse(formatter.format(new Date(timestamp)));
    }

    /**
     * Device metadata passed to withCreator, with a fixed version of 1.0 and unit and product IDs
     * of 1.
     */
    private AbstractSource breathZpot() {
        return DeviceBuilder.device("OarZpot Sensor")
                .withVersion(VersionBuilder.version().major(1).minor(0))
                .withUnitId(1)
                .withProductId(1)
                .build();
    }

    /**
     * Fixed application metadata for the TCX author: version 0.5 with build 3.0, alpha build type
     * and language en.
     */
    private AbstractSource author() {
        return ApplicationBuilder.application("SweetZpot Rowing for Android")
                .withBuild(BuildBuilder.aBuild()
                        .withVersion(VersionBuilder.version()
                                .major(0).minor(5).buildMajor(3).buildMinor(0))
                        .withType(BuildType.ALPHA))
                .withLanguageID("en")
                .withPartNumber("000-00000-00")
                .build();
    }

    /**
     * The success and error notifiers both post to uiThread, so the callback does not run on the
     * thread doing the upload.
     */
    private void notifySuccess(final UploadStatus status) {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onFileUploaded(status);
            }
        });
    }

    private void notifyError() {
        uiThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onErrorSharingSession();
            }
        });
    }
}
