/*
 * Lists the phone's bonded Bluetooth devices by name and address and, on a tap, asks whether to
 * save that device as the primary or the secondary sensor. The choice is stored through
 * Preferences under that sensor's number, and then the screen closes. The list is read once in
 * onCreate, so devices bonded while the screen is open don't appear.
 */
package com.fenbelio.dashboard.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenbelio.R;
import com.fenbelio.dashboard.domain.model.Sensor;
import com.fenbelio.dashboard.storage.implementation.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The bonded Bluetooth devices; a tap saves one as a sensor.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied into a list so that a tapped position can index it; names is built in the same
        // order.
        final List<BluetoothDevice> devices = new ArrayList<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
        List<String> names = new ArrayList<>();
        for (BluetoothDevice device : devices) {
            names.add(device.getName() + "\n" + device.getAddress());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header is added to this list, so position matches the index in devices.
                final String address = devices.get(position).getAddress();
                new AlertDialog.Builder(SettingsActivity.this)
                        .setTitle(R.string.save_sensor_as)
                        .setItems(new String[]{Sensor.PRIMARY.getSensorName(), Sensor.SECONDARY.getSensorName()}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the index of the tapped dialog item and picks from
                                // Sensor.values(), so the two items must stay in the order of
                                // Sensor's constants.
                                new Preferences(SettingsActivity.this).saveSensorAddress(Sensor.values()[which], address);
                                finish();
                            }
                        }).show();
            }
        });
        setContentView(list);
    }
}
