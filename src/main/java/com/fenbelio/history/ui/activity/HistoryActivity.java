/*
 * Lists the stored training sessions and routes each row's actions. A tap opens the session
 * detail, share prepares file URIs for an email chooser, and the Strava action uploads the
 * session. Every result arrives through a use-case callback that this activity implements, so
 * injection must come before any use case runs. A Strava upload needs a token: without one the
 * browser round trip ends in onNewIntent, the code is exchanged for a token, the token is saved,
 * and then the remembered session is shared.
 */
package com.fenbelio.history.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbelio.BuildConfig;
import com.fenbelio.R;
import com.fenbelio.dashboard.domain.logic.interfaces.GetToken;
import com.fenbelio.dashboard.domain.logic.interfaces.LoginToStrava;
import com.fenbelio.dashboard.domain.logic.interfaces.ShareTrainingSessionToStrava;
import com.fenbelio.dashboard.storage.implementation.Preferences;
import com.fenbelio.history.domain.logic.interfaces.GetTrainingSessions;
import com.fenbelio.history.domain.logic.interfaces.GetUrisForTrainingSession;
import com.fenbelio.history.domain.model.TrainingSession;
import com.fenbelio.history.ui.adapter.HistoryAdapter;
import com.fenbelio.history.ui.listener.OnTrainingSessionClickListener;
import com.fenbelio.infrastructure.base.ui.activity.BaseActivity;
import com.fenbelio.infrastructure.util.IntentUtil;
import com.sweetzpot.stravazpot.authenticaton.model.LoginResult;
import com.sweetzpot.stravazpot.upload.model.UploadStatus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The sessions, newest first, below a finished exercise's stats. Strava's sign-in page redirects
 * back here with the code.
 */
public class HistoryActivity extends BaseActivity implements OnTrainingSessionClickListener,
        GetTrainingSessions.Callback, GetUrisForTrainingSession.Callback, LoginToStrava.Callback,
        ShareTrainingSessionToStrava.Callback {

    @Inject
    GetTrainingSessions getTrainingSessions;
    @Inject
    GetUrisForTrainingSession getUrisForTrainingSession;
    @Inject
    LoginToStrava loginToStrava;
    @Inject
    ShareTrainingSessionToStrava shareTrainingSessionToStrava;
    @Inject
    GetToken getToken;
    @Inject
    Preferences preferences;

    private RecyclerView sessionsList;
    /**
     * Holds the session waiting for a Strava upload. It is set before the browser round trip
     * because the login callback only gets the token and reads the session from here.
     */
    private TrainingSession stravaSession;

    /**
     * onCreate reads the optional stats list back, and its first two values fill the exercise
     * summary line.
     */
    public static Intent getLaunchIntent(Context context, ArrayList<Integer> stats) {
        return new Intent(context, HistoryActivity.class).putIntegerArrayListExtra("HistoryActivity.stats", stats);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Injection must come before execute below, which would otherwise be called on a null
        // field.
        getComponent().inject(this);
        List<Integer> stats = getIntent().getIntegerArrayListExtra("HistoryActivity.stats");
        // A missing or empty list leaves the stats text as the layout has it. Otherwise values 0
        // and 1 become the two format arguments.
        if (stats != null && !stats.isEmpty()) {
            TextView statsText = findViewById(R.id.stats_text);
            statsText.setText(getString(R.string.history_exercise_stats, stats.get(0), stats.get(1)));
            statsText.setVisibility(View.VISIBLE);
        }
        sessionsList = findViewById(R.id.sessions_list);
        sessionsList.setLayoutManager(new LinearLayoutManager(this));
        // The sessions come back in onTrainingSessionsLoaded, which attaches the adapter.
        getTrainingSessions.execute(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Strava sign-in redirect arrives here. Its code query parameter is exchanged for a
        // token, and the answer comes to onLoginSuccessful or onLoginError.
        loginToStrava.execute(intent.getData().getQueryParameter("code"), this);
    }

    @Override
    public void onTrainingSessionsLoaded(List<TrainingSession> sessions) {
        // Each load builds a fresh adapter, and row clicks come back to this activity through the
        // listener interface it implements.
        sessionsList.setAdapter(new HistoryAdapter(sessions, this));
    }

    @Override
    public void onSessionClicked(TrainingSession session) {
        startActivity(SessionDetailActivity.getLaunchIntent(this, session.getName()));
    }

    @Override
    public void onShareClicked(final TrainingSession session) {
        // With a single share mode the files are prepared at once with the flag false. Otherwise a
        // dialog picks the mode, and only its second entry (index 1) passes true.
        if (!BuildConfig.hasMultipleShareModes) {
            getUrisForTrainingSession.execute(session, this, false);
            return;
        }
        new AlertDialog.Builder(this).setItems(R.array.history_share_modes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getUrisForTrainingSession.execute(session, HistoryActivity.this, which == 1);
            }
        }).show();
    }

    @Override
    public void onUrisPrepared(List<Uri> uris) {
        // The URIs are copied into a new ArrayList for the attachment helper, and the mail intent
        // goes through a chooser titled by send_email.
        startActivity(Intent.createChooser(IntentUtil.sendEmailWithAttachments(getString(R.string.send_session_email_subject),
                getString(R.string.send_session_email_text), new ArrayList<>(uris)), getString(R.string.send_email)));
    }

    @Override
    public void onStravaClicked(TrainingSession session) {
        stravaSession = session;
        // A null token means not signed in, so the authorization page opens in the browser and
        // sharing resumes after the redirect. With a token the upload starts at once.
        if (getToken.execute() == null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.strava.com/oauth/authorize?client_id=0"
                    + "&response_type=code&redirect_uri=szrowing://strava&scope=activity:write")));
        } else {
            shareToStrava();
        }
    }

    private void shareToStrava() {
        // Uploads the remembered session with its own title as the name and a fixed description.
        // The result arrives in onFileUploaded or onErrorSharingSession.
        shareTrainingSessionToStrava.execute(stravaSession, stravaSession.getTitle(), getString(R.string.strava_description), this);
    }

    @Override
    public void onLoginSuccessful(LoginResult result) {
        // The token is saved before the upload starts, so it stays stored even if the upload then
        // fails.
        preferences.saveStravaToken(result.getToken().toString());
        shareToStrava();
    }

    @Override
    public void onLoginError() {
        Toast.makeText(this, R.string.strava_login_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFileUploaded(UploadStatus status) {
        Toast.makeText(this, status.getStatus(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onErrorSharingSession() {
        Toast.makeText(this, R.string.strava_share_error, Toast.LENGTH_LONG).show();
    }
}
