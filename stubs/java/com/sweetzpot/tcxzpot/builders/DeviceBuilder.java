// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.AbstractSource;
import com.sweetzpot.tcxzpot.Element;

public class DeviceBuilder extends Element<DeviceBuilder> {

    private DeviceBuilder() {
        super(null, "Name", "UnitId", "ProductID", "Version");
    }

    public static DeviceBuilder device(String name) {
        return new DeviceBuilder().put("Name", name);
    }

    public DeviceBuilder withVersion(VersionBuilder version) {
        return put("Version", version);
    }

    public DeviceBuilder withUnitId(int unitId) {
        return put("UnitId", unitId);
    }

    public DeviceBuilder withProductId(int productId) {
        return put("ProductID", productId);
    }

    public AbstractSource build() {
        return new AbstractSource("Device_t", this);
    }
}
