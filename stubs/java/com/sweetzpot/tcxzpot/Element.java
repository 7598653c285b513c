// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

import java.util.LinkedHashMap;
import java.util.Map;

/** An element's XML: its children in the schema's order, inside its tag when it has one. */
public class Element<T extends Element<T>> {

    private final String tag;
    private final Map<String, String> children = new LinkedHashMap<String, String>();

    /** tag: the start tag's text with its attributes, or null; order: the children's names. */
    protected Element(String tag, String... order) {
        this.tag = tag;
        for (String name : order) {
            children.put(name, "");
        }
    }

    protected T put(String name, Object value) {
        return add(name, "<" + name + ">" + value + "</" + name + ">");
    }

    /** Appends XML under a child's name. */
    @SuppressWarnings("unchecked")
    protected T add(String name, Object... xml) {
        String text = children.containsKey(name) ? children.get(name) : "";
        for (Object part : xml) {
            text += part;
        }
        children.put(name, text);
        return (T) this;
    }

    @Override
    public String toString() {
        String xml = "";
        for (String child : children.values()) {
            xml += child;
        }
        return tag == null ? xml : "<" + tag + ">" + xml + "</" + tag.split(" ")[0] + ">";
    }
}
