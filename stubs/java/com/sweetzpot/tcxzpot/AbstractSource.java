// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

/** A device or an application, written as a Creator or an Author of the given xsi:type. */
public class AbstractSource {

    private final String type;
    private final Object content;

    public AbstractSource(String type, Object content) {
        this.type = type;
        this.content = content;
    }

    public String as(String name) {
        return "<" + name + " xsi:type=\"" + type + "\">" + content + "</" + name + ">";
    }
}
