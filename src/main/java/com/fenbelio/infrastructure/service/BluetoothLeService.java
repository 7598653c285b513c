/*
 * Location and accelerometer listeners are registered once in onCreate, while Bluetooth
 * connections are opened on each start command, one per Sensor with a saved address, and kept in
 * gatts. Each connection has its own GattCallback, which subscribes to notifications after
 * discovery, decodes the values and retries a dropped link once. Callback work reaches SensorData
 * and gatts only through uiThread posts, so the map is touched only on the main thread, as
 * onStartCommand also runs there.
 */
package com.fenbelio.infrastructure.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.fenbelio.dashboard.domain.logic.implementation.Clock;
import com.fenbelio.dashboard.domain.logic.implementation.SensorData;
import com.fenbelio.dashboard.domain.model.Acceleration;
import com.fenbelio.dashboard.domain.model.HeartRate;
import com.fenbelio.dashboard.domain.model.LocationDTO;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.domain.model.StrainGaugeReading;
import com.fenbelio.dashboard.storage.implementation.Preferences;
import com.fenbelio.infrastructure.AndroidApplication;
import com.fenbelio.infrastructure.executor.interfaces.UIThread;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Connects to each saved sensor over Bluetooth LE and listens to the GPS and the accelerometer,
 * handing everything to SensorData on the main thread.
 */
public class BluetoothLeService extends Service implements LocationListener, SensorEventListener {

    public static final Companion Companion = new Companion();
    private static final UUID HEART_RATE_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CHARACTERISTIC_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    @Inject SensorData sensorData;
    @Inject Preferences preferences;
    @Inject UIThread uiThread;
    @Inject Clock clock;

    /**
     * Holds connections by sensor. An entry means the connection is open or still being tried, and
     * it blocks a second connect for that sensor.
     */
    private final Map<Sensor, BluetoothGatt> gatts = new EnumMap<>(Sensor.class);
    private LocationManager locationManager;
    private SensorManager sensorManager;

    @Override
    public void onCreate() {
        super.onCreate();
        ((AndroidApplication) getApplication()).getComponent().inject(this);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // Asks for GPS updates at most once a second, with no minimum distance.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
        } catch (SecurityException e) {
            sensorData.onLocationPermissionMissing();
        }
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    // Connects each saved sensor not connected yet
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        for (Sensor sensor : Sensor.values()) {
            String address = preferences.getSensorAddress(sensor);
            // Sensors with no saved address are skipped, and repeated starts leave existing
            // connections alone.
            if (address != null && !gatts.containsKey(sensor)) {
                // autoConnect is false, so this is a direct connection attempt whose outcome
                // arrives in this sensor's GattCallback.
                gatts.put(sensor, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                        .connectGatt(this, false, new GattCallback(sensor)));
            }
        }
        // If the system kills the service, it is not restarted until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        for (BluetoothGatt gatt : gatts.values()) {
            gatt.close();
        }
        locationManager.removeUpdates(this);
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        sensorData.onLocation(new LocationDTO(location.getLatitude(), location.getLongitude(), location.getSpeed(),
                location.getTime()));
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    public void onSensorChanged(SensorEvent event) {
        // No posting is needed here: listeners registered in onCreate without a handler get their
        // callbacks on the main thread. Values 0, 1 and 2 are the x, y and z axes.
        sensorData.onAcceleration(new Acceleration(event.values[0], event.values[1], event.values[2]));
    }

    @Override
    public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy) {}

    // Called on a Bluetooth thread: hands over on the main thread
    private class GattCallback extends BluetoothGattCallback {

        private final Sensor sensor;
        /**
         * Set once this connection has come up, so a later drop counts as lost and not as a failed
         * first attempt.
         */
        private boolean wasConnected;
        /**
         * Set while a single reconnect is under way; a drop during it gives up instead of retrying
         * again.
         */
        private boolean reconnecting;

        GattCallback(Sensor sensor) {
            this.sensor = sensor;
        }

        // Only STATE_CONNECTED and STATE_DISCONNECTED come here
        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                wasConnected = true;
                reconnecting = false;
                // Notifications are switched on once discovery completes, in onServicesDiscovered.
                gatt.discoverServices();
            } else if (wasConnected && !reconnecting && gatt.connect()) {
                reconnecting = true;
                return;
            }
            // A first attempt that fails gives onConnectionError. A link that connects, drops,
            // retries and drops again gives onReconnectionFailure. A successful retry clears
            // reconnecting, so a later drop gets a fresh retry.
            final boolean lost = wasConnected;
            uiThread.post(new Runnable() {
                @Override
                public void run() {
                    // A successful reconnect also lands here, so onConnected is reported again
                    // after each retry that works.
                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        sensorData.onConnected(sensor);
                        return;
                    }
                    gatts.remove(sensor); // Given up: the next start of the service connects again
                    gatt.close();
                    if (lost) {
                        sensorData.onReconnectionFailure(sensor);
                    } else {
                        sensorData.onConnectionError(sensor);
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    // Every characteristic that can notify is subscribed, whatever its service,
                    // and so onCharacteristicChanged reads every characteristic other than heart
                    // rate as force.
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        // Notifications need both this local switch and the descriptor write that
                        // turns them on at the sensor.
                        gatt.setCharacteristicNotification(characteristic, true);
                        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIGURATION);
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                    }
                }
            }
        }

        // Heart Rate Measurement: flags, then the rate as UINT8 or, with flag bit 0, UINT16. Every other
        // characteristic carries the force as a little-endian SINT16, a sensor format invented here.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            final boolean heartRate = HEART_RATE_MEASUREMENT.equals(characteristic.getUuid());
            // For example, bytes 00 48 have flag bit 0 clear, so the UINT8 at offset 1 gives 72.
            // Bytes 01 2C 01 read a UINT16 at offset 1, giving 300, and force bytes FE FF give -2.
            final int value = heartRate ? characteristic.getIntValue((characteristic.getValue()[0] & 1) != 0
                    ? BluetoothGattCharacteristic.FORMAT_UINT16 : BluetoothGattCharacteristic.FORMAT_UINT8, 1)
                    : characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT16, 0);
            // The time is taken here on the Bluetooth thread, so a reading carries its arrival
            // time and not the later moment the main thread runs it.
            final long time = clock.now();
            uiThread.post(new Runnable() {
                @Override
                public void run() {
                    if (heartRate) {
                        sensorData.onHeartRate(HeartRate.Companion.bpm(value));
                    } else {
                        sensorData.onReading(sensor, new StrainGaugeReading(value, time));
                    }
                }
            });
        }
    }

    public static final class Companion {
        public Intent getStartIntent(Context context) {
            return new Intent(context, BluetoothLeService.class);
        }
    }
}
