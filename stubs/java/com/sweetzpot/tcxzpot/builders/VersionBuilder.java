// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.*;

public class VersionBuilder extends Element<VersionBuilder> {

    public static VersionBuilder version() { return new VersionBuilder(); }

    public VersionBuilder major(int major) { return put(0, "VersionMajor", major); }

    public VersionBuilder minor(int minor) { return put(1, "VersionMinor", minor); }

    public VersionBuilder buildMajor(int buildMajor) { return put(2, "BuildMajor", buildMajor); }

    public VersionBuilder buildMinor(int buildMinor) { return put(3, "BuildMinor", buildMinor); }
}
