// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class TCXDate extends Element<TCXDate> {

    public TCXDate(Date date) {
        add(0, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date.toInstant().atOffset(ZoneOffset.UTC)));
    }
}
