// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot;

import com.sweetzpot.tcxzpot.builders.ActivityBuilder;

public class Activities extends Element<Activities> {

    public static Activities activities(ActivityBuilder... activities) { return new Activities().add(0, (Object[]) activities); }
}
