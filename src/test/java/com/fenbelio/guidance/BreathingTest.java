/*
 * Tests the breathing monitor and the guided breathing modes. play saves a sensor, opens a mode
 * from MainActivity, starts the dashboard and BluetoothLeService, and then presses the first
 * button of the given control bar. send feeds flow values or a heart rate through the saved
 * device's first GATT and idles after each value. text reads the views back. Looper time here
 * advances in milliseconds.
 */
package com.fenbelio.guidance;

import android.bluetooth.*;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.UUID;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BreathingTest {

    private ActivityController<DashboardActivity> controller;
    private android.app.Activity a;

    private void play(int mode, int controls) {
        new Preferences(RuntimeEnvironment.getApplication()).saveSensorAddress(Sensor.PRIMARY, "00:11:22:33:44:55");
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, mode, mode - 1);
        controller = Robolectric.buildActivity(DashboardActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        a = controller.get();
        // The service only has to run so that a GATT to the saved sensor exists for send.
        Robolectric.buildService(BluetoothLeService.class).create().startCommand(0, 1);
        press(controls, 0);
    }

    private void press(int controls, int button) {
        ((ViewGroup) a.findViewById(controls)).getChildAt(button).performClick();
        idle(0);
    }

    /** Two little-endian bytes a value; 2a37 is the heart rate. */
    private void send(String uuid, int... values) {
        // Uses the first GATT of the device, since these tests make no reconnections.
        BluetoothGatt gatt = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")).getBluetoothGatts().get(0);
        for (int value : values) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString("0000" + uuid + "-0000-1000-8000-00805f9b34fb"), 0, 0);
            c.setValue(new byte[]{(byte) value, (byte) (value >> 8)});
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, c);
            idle(0);
        }
    }

    private void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void monitorShowsTheBreathingAndOpensHistory() throws Exception {
        play(4, R.id.monitor_controls);
        // Two rises of 60, 90 and 0 with 20 ms of real time between them give two breaths to
        // derive a rate from.
        send("ffe1", 60, 90, 0);
        Thread.sleep(20);
        send("ffe1", 60, 90, 0);
        // 70 << 8 sends the bytes {0, 70}, which is flags 0 and 70 bpm.
        send("2a37", 70 << 8);
        idle(2000);
        String time = text(R.id.time_text);
        // Recreating the activity must leave the elapsed time unchanged.
        a = controller.recreate().get();
        assertEquals(time, text(R.id.time_text));
        assertTrue((text(R.id.flow_view) + text(R.id.breath_rate_view)).matches("Flow [1-9]\\d+ breaths/min"));
        assertEquals("70", text(R.id.heart_rate_text));
        assertEquals(90f, ((LineChart) a.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getEntryForIndex(62).getY(), 0);
        press(R.id.monitor_controls, 1);
        assertTrue(a.isFinishing());
    }

    @Test
    public void guidancePacesTheBreathsAndHandsItsStatsToHistory() throws Exception {
        play(5, R.id.guidance_controls);
        assertTrue(text(R.id.breathing_guidance_view).endsWith("Breathe in"));
        send("ffe1", 60, 90, 0); // repetitions start 3 s after play
        // After these 3 s the repetitions count the first breath.
        idle(3000);
        Thread.sleep(20);
        send("ffe1", 60, 90, 0);
        send("2a37", 70 << 8);
        assertEquals("Breaths 1 of 30", text(R.id.repetitions_view));
        assertTrue(text(R.id.hr_br_view).matches("70 bpm +[1-9]\\d* breaths/min"));
        idle(1000);
        assertTrue(text(R.id.breathing_guidance_view).endsWith("Breathe out"));
        // Looper time since play comes to 3 + 1 + 21.5 = 25.5 s, which history shows as 25 s.
        idle(21500);
        press(R.id.guidance_controls, 1);
        // History is built from the intent the dashboard started, which carries the guidance
        // stats.
        a = Robolectric.buildActivity(HistoryActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("2 cycles in 25 s", text(R.id.stats_text));
    }
}
