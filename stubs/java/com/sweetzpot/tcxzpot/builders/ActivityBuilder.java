// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.AbstractSource;
import com.sweetzpot.tcxzpot.Element;
import com.sweetzpot.tcxzpot.Sport;
import com.sweetzpot.tcxzpot.TCXDate;

public class ActivityBuilder extends Element<ActivityBuilder> {

    private ActivityBuilder(Sport sport) {
        super("Activity Sport=\"" + sport + "\"", "Id", "Lap", "Creator");
    }

    public static ActivityBuilder activity(Sport sport) {
        return new ActivityBuilder(sport);
    }

    public ActivityBuilder withID(TCXDate id) {
        return put("Id", id);
    }

    public ActivityBuilder withLaps(LapBuilder... laps) {
        return add("Lap", (Object[]) laps);
    }

    public ActivityBuilder withCreator(AbstractSource creator) {
        return add("Creator", creator.as("Creator"));
    }
}
