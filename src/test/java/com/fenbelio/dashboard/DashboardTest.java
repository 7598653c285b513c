/*
 * Drives the rowing dashboard end to end under Robolectric. The helpers save sensor addresses,
 * open a mode from MainActivity's list and start BluetoothLeService from the intent the app
 * started. They then feed Bluetooth, location and sensor events through Robolectric shadows. Each
 * helper that delivers an event idles the main looper so that posted UI work is applied before the
 * assertions. The controller, service and activity fields are shared by the helpers, so open must
 * run first in each test.
 */
package com.fenbelio.dashboard;

import android.app.*;
import android.bluetooth.*;
import android.content.Context;
import android.location.*;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.*;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.storage.implementation.Preferences;
import com.fenbelio.dashboard.ui.activity.*;
import com.fenbelio.history.ui.activity.HistoryActivity;
import com.fenbelio.infrastructure.service.BluetoothLeService;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * P serves as the first saved sensor and S as the second.
     */
    private static final String P = "00:11:22:33:44:55", S = "00:11:22:33:44:66";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<DashboardActivity> controller;
    private ServiceController<BluetoothLeService> service;
    private DashboardActivity a;

    /** Saves and connects the sensors, taps the mode in MainActivity. */
    private void open(int mode, String... addresses) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Addresses map onto Sensor values by position, so the first goes to Sensor.values()[0].
        for (int i = 0; i < addresses.length; i++) {
            new Preferences(app).saveSensorAddress(Sensor.values()[i], addresses[i]);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks position mode + 1 with id mode, so mode 2 clicks position 3.
        list(main).performItemClick(null, mode + 1, mode);
        // The dashboard is built from the intent MainActivity started, so it receives the mode
        // chosen above.
        controller = Robolectric.buildActivity(DashboardActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        a = controller.get();
        // The service is started with start id 1, and sensorStatusAndDialogs later sends it start
        // ids 2 and 3 after changing the saved sensor.
        service = Robolectric.buildService(BluetoothLeService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        for (String address : addresses) {
            connect(address);
        }
    }

    private ListView list(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private BluetoothGatt gatt(String address) {
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)).getBluetoothGatts();
        // Takes the last GATT in the device's list, which is the most recent connection, so
        // reconnects and service restarts are followed.
        return gatts.get(gatts.size() - 1);
    }

    private void connect(String address) {
        shadowOf(gatt(address)).notifyConnection(address);
        idle(0);
    }

    /** 2a37 is the heart rate, any other the force. */
    private void notify(String address, String uuid, byte[] value) {
        BluetoothGatt gatt = gatt(address);
        // Expands the four-hex-digit id into a full 128-bit Bluetooth UUID, and property 16 is
        // PROPERTY_NOTIFY.
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString("0000" + uuid + "-0000-1000-8000-00805f9b34fb"), 16, 0);
        c.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c);
        idle(0);
    }

    private void force(String address, int... values) {
        for (int value : values) {
            // Each value goes out as two little-endian bytes, so 300 becomes {44, 1}.
            notify(address, "abcd", new byte[]{(byte) value, (byte) (value >> 8)});
        }
    }

    private void idle(int seconds) {
        // Moves the paused main looper on by the given seconds and runs every task due by then,
        // while 0 runs only what is already due.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void disconnect() {
        // Delivers a disconnect with status 0 for the first sensor straight to its GATT callback.
        shadowOf(gatt(P)).getGattCallback().onConnectionStateChange(gatt(P), 0, BluetoothProfile.STATE_DISCONNECTED);
        idle(0);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String dialog() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private boolean shown(int id) {
        return a.findViewById(id).isShown();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle(0);
    }

    private void assertOpened(Class<?> activity) {
        // The dashboard must be finishing only when it opened HistoryActivity.
        assertEquals(activity.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(activity == HistoryActivity.class, a.isFinishing());
    }

    private File finishSession() {
        // The long press lifts the lock, which keeps the stop button hidden until then.
        a.findViewById(R.id.lock_view).performLongClick();
        click(R.id.stop_button);
        click(R.id.finish_button);
        assertOpened(HistoryActivity.class);
        // The single session folder is taken as the first entry of the app's storage directory.
        return new File(Environment.getExternalStorageDirectory(), "ExampleDashboard").listFiles()[0];
    }

    @Test
    public void freeRowing() throws Exception {
        open(0, P);
        click(R.id.play_button);
        // A flags byte of 0 means an 8-bit heart rate, so {0, 80} reads as 80 bpm.
        notify(P, "2a37", new byte[]{0, 80});
        force(P, 50, 300, 0);
        // The 20 ms of real time between the two force groups separates the strokes, and the chart
        // is later expected to start at 60, the second group's first value.
        Thread.sleep(20);
        force(P, 60, 0);
        for (int i = 0; i < 2; i++) {
            Location location = new Location("gps");
            location.setLatitude(59.9 + i * 0.001);
            location.setSpeed(4);
            location.setTime(i * 30000L);
            // The two fixes are 30 s apart in both time bases and 0.001 degrees of latitude apart,
            // about 111 m.
            location.setElapsedRealtimeNanos(i * 30000000000L);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        }
        // Sends one accelerometer event (sensor type 1) with zero values, which the Acceleration
        // file check below depends on.
        shadowOf((android.hardware.SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(1)).setValues(new float[3]).build());
        idle(2);
        assertEquals("0:00:02", text(R.id.time_text));
        assertTrue(text(R.id.stroke_rate_view).matches("\\d+ strokes/min, average \\d+"));
        // A speed of 4 m/s gives 500 / 4 = 125 s per 500 m, shown as 2:05.
        assertEquals("2:05", text(R.id.pace_text));
        assertEquals(60, ((LineChart) a.findViewById(R.id.force_curve_view)).getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);

        controller.recreate(); // a rotation keeps the shown values
        a = controller.get();
        idle(0);
        assertEquals("80", text(R.id.heart_rate_text));
        assertEquals("0.11 km", text(R.id.distance_view));
        // About 111 m in 30 s means 500 m take about 135 s, shown as 2:15.
        assertEquals("2:15", text(R.id.average_pace_text));
        assertEquals("Connected", text(R.id.sensor_status));
        assertTrue(shown(R.id.lock_view));
        // A flags byte of 1 marks a 16-bit value, read little-endian from 90 and 0.
        notify(P, "2a37", new byte[]{1, 90, 0});
        assertEquals("90", text(R.id.heart_rate_text));
        File folder = finishSession();
        // Each named file must exist with content, and names without a dot get a .txt ending.
        for (String name : "Summary.json StrokeRate HeartRate Location Pace Distance Acceleration ForceCurve Rowing TwoSensors".split(" ")) {
            assertTrue(name, new File(folder, name.contains(".") ? name : name + ".txt").length() > 0);
        }
    }

    @Test
    public void countdownThenLockBlocksBackUntilALongPress() {
        open(0, P);
        click(R.id.countdown_button);
        // The countdown text steps once per second, and after it ends the lock covers the controls
        // and back is ignored.
        for (String left : new String[]{"3", "2", "1"}) {
            assertEquals(left, text(R.id.countdown_text));
            idle(1);
        }
        assertFalse(shown(R.id.stop_button));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.lock_view).performLongClick();
        assertFalse(shown(R.id.lock_view));
        assertTrue(shown(R.id.stop_button));
    }

    @Test
    public void sensorStatusAndDialogs() {
        // With no address saved, the dashboard asks to open settings, and its positive button is
        // expected to start SettingsActivity.
        open(0);
        assertEquals("No sensor saved", dialog());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertOpened(SettingsActivity.class);

        new Preferences(app).saveSensorAddress(Sensor.PRIMARY, P);
        // A new start command after saving makes the service use the saved sensor, and the
        // disconnect that follows is reported as a failed connection.
        service.startCommand(0, 2);
        disconnect();
        assertEquals("Sensor 1 could not connect", dialog());

        service.startCommand(0, 3);
        connect(P);
        assertEquals("Connected", text(R.id.sensor_status));
        disconnect(); // one reconnection try
        disconnect();
        assertEquals("Sensor 1 was lost", dialog());
        assertEquals("Disconnected", text(R.id.sensor_status));
    }

    @Test
    public void settingsSaveTheSecondSensorOfTwoSensors() throws Exception {
        // Mode 1 uses two sensors, but only the first is saved here.
        open(1, P);
        assertEquals("No second sensor saved", dialog());
        click(R.id.settings_button);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // S is bonded so the settings device dialog can offer it, and its row 1 is picked, after
        // which settings must finish.
        shadowOf(adapter).setBondedDevices(Collections.singleton(adapter.getRemoteDevice(S)));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        list(settings).performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertTrue(settings.isFinishing());
        service.startCommand(0, 2);
        connect(S);
        click(R.id.play_button);
        force(P, 30);
        force(S, 40);
        // The latest force of each sensor is shown as "first | second".
        assertEquals("30 | 40", text(R.id.two_sensors_view));
        // TwoSensors.txt holds both forces on one line as floats.
        assertTrue(new String(Files.readAllBytes(new File(finishSession(), "TwoSensors.txt").toPath())).contains(" 30.0 40.0 "));
    }

    @Test
    public void autostartOnAStrokeThenTwentyMinutesEndByThemselves() {
        // Mode 2 starts on the first stroke without a button press.
        open(2, P);
        force(P, 50, 0);
        assertTrue(shown(R.id.lock_view));
        idle(1);
        assertEquals("0:00:01", text(R.id.time_text));
        // 1 s plus 1198 s is one second short of 20 minutes (1200 s), so the session still runs,
        // and one more second ends it and opens history.
        idle(1198);
        assertFalse(a.isFinishing());
        idle(1);
        assertOpened(HistoryActivity.class);
    }
}
