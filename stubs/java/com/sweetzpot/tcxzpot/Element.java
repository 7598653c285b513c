// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot;

/** Children in slot order, in the tag if set; enum constants as Active, Manual. */
@SuppressWarnings("unchecked")
public class Element<T extends Element<T>> {

    private String tag;
    private final String[] children = {"", "", "", "", "", "", "", ""};

    protected static String wrap(String tag, Object content) {
        return "<" + tag + ">" + content + "</" + tag.split(" ")[0] + ">";
    }

    protected static String text(Object value) {
        String text = String.valueOf(value);
        return value instanceof Enum ? text.charAt(0) + text.substring(1).toLowerCase() : text;
    }

    protected T tag(String tag) {
        this.tag = tag;
        return (T) this;
    }

    protected T put(int slot, String name, Object value) { return add(slot, wrap(name, text(value))); }

    protected T add(int slot, Object... xml) {
        for (Object part : xml) {
            children[slot] += part;
        }
        return (T) this;
    }

    public T build() { return (T) this; }

    @Override
    public String toString() {
        String xml = String.join("", children);
        return tag == null ? xml : wrap(tag, xml);
    }
}
