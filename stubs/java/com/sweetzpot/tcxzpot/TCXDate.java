// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** A time as ISO-8601 in UTC. */
public class TCXDate {

    private final String text;

    public TCXDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        text = format.format(date);
    }

    @Override
    public String toString() {
        return text;
    }
}
