// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot;

public class AbstractSource<T extends AbstractSource<T>> extends Element<T> {

    private String type;

    protected T type(String type) {
        this.type = type;
        return build();
    }

    public String as(String name) { return wrap(name + " xsi:type=\"" + type + "\"", this); }
}
