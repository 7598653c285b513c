// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

import com.sweetzpot.tcxzpot.builders.ActivityBuilder;

public class Activities extends Element<Activities> {

    private Activities() {
        super("Activities");
    }

    public static Activities activities(ActivityBuilder... activities) {
        return new Activities().add("Activity", (Object[]) activities);
    }
}
