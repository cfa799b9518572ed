package app.model;

import java.util.Locale;

/**
 * One language the chooser offers: its code (as Locale takes it) and the name shown.
 */
public class LanguageItem {

    public final String code;
    public final String name;

    public LanguageItem(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The name is the language's own display name, e.g. "English" for "en".
     */
    public LanguageItem(String code) {
        this(code, new Locale(code).getDisplayLanguage());
    }
}
