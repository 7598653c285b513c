// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.*;
import com.sweetzpot.tcxzpot.serializers.FileSerializer;

public class TrainingCenterDatabaseBuilder extends Element<TrainingCenterDatabaseBuilder> {

    public static TrainingCenterDatabaseBuilder trainingCenterDatabase() {
        return new TrainingCenterDatabaseBuilder().tag("TrainingCenterDatabase"
                + " xmlns=\"http://www.garmin.com/xmlschemas/TrainingCenterDatabase/v2\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
    }

    public TrainingCenterDatabaseBuilder withActivities(Activities activities) { return put(0, "Activities", activities); }

    public TrainingCenterDatabaseBuilder withAuthor(AbstractSource<?> author) { return add(1, author.as("Author")); }

    public void serialize(FileSerializer serializer) {
        serializer.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + this + "\n");
    }
}
