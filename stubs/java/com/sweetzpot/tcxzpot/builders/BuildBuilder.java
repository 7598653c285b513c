// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.BuildType;
import com.sweetzpot.tcxzpot.Element;

public class BuildBuilder extends Element<BuildBuilder> {

    private BuildBuilder() {
        super(null, "Version", "Type");
    }

    public static BuildBuilder aBuild() {
        return new BuildBuilder();
    }

    public BuildBuilder withVersion(VersionBuilder version) {
        return put("Version", version);
    }

    public BuildBuilder withType(BuildType type) {
        return put("Type", type);
    }
}
