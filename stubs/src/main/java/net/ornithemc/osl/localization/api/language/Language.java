/*
 * Stand-in for OSL's language: its code (such as en_US), name and region.
 */
package net.ornithemc.osl.localization.api.language;

public class Language {
    private final String code;
    private final String name;
    private final String region;

    public Language(String code, String name, String region) {
        this.code = code;
        this.name = name;
        this.region = region;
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
}
