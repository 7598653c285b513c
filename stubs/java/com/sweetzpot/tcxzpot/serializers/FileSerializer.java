// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot.serializers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Collects the XML text; save() writes it to the file. */
public class FileSerializer {

    private final File file;
    private final StringBuilder text = new StringBuilder();

    public FileSerializer(File file) {
        this.file = file;
    }

    public void print(String xml) {
        text.append(xml);
    }

    public void save() throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.toString().getBytes("UTF-8"));
        }
    }
}
