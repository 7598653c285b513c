// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.*;

public class DeviceBuilder extends AbstractSource<DeviceBuilder> {

    public static DeviceBuilder device(String name) { return new DeviceBuilder().type("Device_t").put(0, "Name", name); }

    public DeviceBuilder withUnitId(int unitId) { return put(1, "UnitId", unitId); }

    public DeviceBuilder withProductId(int productId) { return put(2, "ProductID", productId); }

    public DeviceBuilder withVersion(VersionBuilder version) { return put(3, "Version", version); }
}
