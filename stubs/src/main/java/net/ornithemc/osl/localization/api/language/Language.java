/*
 * Stand-in for OSL's language: its code (such as en_US), name, region and direction.
 */
package net.ornithemc.osl.localization.api.language;

public class Language {
    private final String code;
    private final String name;
    private final String region;
    private final boolean bidirectional;

    public Language(String code, String name, String region, boolean bidirectional) {
        this.code = code;
        this.name = name;
        this.region = region;
        this.bidirectional = bidirectional;
    }

    public String code() {
        return code;
    }

    public String name() {
        return name;
    }

    public String region() {
        return region;
    }

    public boolean bidirectional() {
        return bidirectional;
    }
}
