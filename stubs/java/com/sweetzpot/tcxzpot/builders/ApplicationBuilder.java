// Stand-in for the TCX writer library (tcxzpot).
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.AbstractSource;
import com.sweetzpot.tcxzpot.Element;

public class ApplicationBuilder extends Element<ApplicationBuilder> {

    private ApplicationBuilder() {
        super(null, "Name", "Build", "LangID", "PartNumber");
    }

    public static ApplicationBuilder application(String name) {
        return new ApplicationBuilder().put("Name", name);
    }

    public ApplicationBuilder withBuild(BuildBuilder build) {
        return put("Build", build);
    }

    public ApplicationBuilder withLanguageID(String languageId) {
        return put("LangID", languageId);
    }

    public ApplicationBuilder withPartNumber(String partNumber) {
        return put("PartNumber", partNumber);
    }

    public AbstractSource build() {
        return new AbstractSource("Application_t", this);
    }
}
