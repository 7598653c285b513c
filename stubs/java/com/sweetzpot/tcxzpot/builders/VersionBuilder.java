// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.Element;

public class VersionBuilder extends Element<VersionBuilder> {

    private VersionBuilder() {
        super(null, "VersionMajor", "VersionMinor", "BuildMajor", "BuildMinor");
    }

    public static VersionBuilder version() {
        return new VersionBuilder();
    }

    public VersionBuilder major(int major) {
        return put("VersionMajor", major);
    }

    public VersionBuilder minor(int minor) {
        return put("VersionMinor", minor);
    }

    public VersionBuilder buildMajor(int buildMajor) {
        return put("BuildMajor", buildMajor);
    }

    public VersionBuilder buildMinor(int buildMinor) {
        return put("BuildMinor", buildMinor);
    }
}
