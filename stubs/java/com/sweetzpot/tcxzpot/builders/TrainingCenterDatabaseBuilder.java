// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.AbstractSource;
import com.sweetzpot.tcxzpot.Activities;
import com.sweetzpot.tcxzpot.Element;
import com.sweetzpot.tcxzpot.TrainingCenterDatabase;

public class TrainingCenterDatabaseBuilder extends Element<TrainingCenterDatabaseBuilder> {

    private TrainingCenterDatabaseBuilder() {
        super("TrainingCenterDatabase xmlns=\"http://www.garmin.com/xmlschemas/TrainingCenterDatabase/v2\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"", "Activities", "Author");
    }

    public static TrainingCenterDatabaseBuilder trainingCenterDatabase() {
        return new TrainingCenterDatabaseBuilder();
    }

    public TrainingCenterDatabaseBuilder withActivities(Activities activities) {
        return add("Activities", activities);
    }

    public TrainingCenterDatabaseBuilder withAuthor(AbstractSource author) {
        return add("Author", author.as("Author"));
    }

    public TrainingCenterDatabase build() {
        return new TrainingCenterDatabase(toString());
    }
}
