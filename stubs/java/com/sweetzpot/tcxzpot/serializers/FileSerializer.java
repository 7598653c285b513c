// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot.serializers;

import java.io.*;
import java.nio.file.Files;

public class FileSerializer extends StringWriter {

    private final File file;

    public FileSerializer(File file) { this.file = file; }

    public void save() throws IOException { Files.write(file.toPath(), toString().getBytes("UTF-8")); }
}
