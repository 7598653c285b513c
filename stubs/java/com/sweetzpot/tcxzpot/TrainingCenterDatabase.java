// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot;

import com.sweetzpot.tcxzpot.serializers.FileSerializer;

public class TrainingCenterDatabase {

    private final String xml;

    public TrainingCenterDatabase(String xml) {
        this.xml = xml;
    }

    public void serialize(FileSerializer serializer) {
        serializer.print("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml + "\n");
    }
}
