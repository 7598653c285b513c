// Stand-in for tcxzpot.
package com.sweetzpot.tcxzpot.builders;

import com.sweetzpot.tcxzpot.*;

public class ApplicationBuilder extends AbstractSource<ApplicationBuilder> {

    public static ApplicationBuilder application(String name) {
        return new ApplicationBuilder().type("Application_t").put(0, "Name", name);
    }

    public ApplicationBuilder withBuild(BuildBuilder build) { return put(1, "Build", build); }

    public ApplicationBuilder withLanguageID(String languageId) { return put(2, "LangID", languageId); }

    public ApplicationBuilder withPartNumber(String partNumber) { return put(3, "PartNumber", partNumber); }
}
