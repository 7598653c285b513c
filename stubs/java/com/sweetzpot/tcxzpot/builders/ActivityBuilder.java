// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.*;

public class ActivityBuilder extends Element<ActivityBuilder> {

    public static ActivityBuilder activity(Sport sport) {
        return new ActivityBuilder().tag("Activity Sport=\"" + text(sport) + "\"");
    }

    public ActivityBuilder withID(TCXDate id) { return put(0, "Id", id); }

    public ActivityBuilder withLaps(LapBuilder... laps) { return add(1, (Object[]) laps); }

    public ActivityBuilder withCreator(AbstractSource<?> creator) { return add(2, creator.as("Creator")); }
}
