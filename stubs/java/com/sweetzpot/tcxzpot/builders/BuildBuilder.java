// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.*;

public class BuildBuilder extends Element<BuildBuilder> {

    public static BuildBuilder aBuild() { return new BuildBuilder(); }

    public BuildBuilder withVersion(VersionBuilder version) { return put(0, "Version", version); }

    public BuildBuilder withType(BuildType type) { return put(1, "Type", type); }
}
