package app.model;

import java.util.List;

/**
 * The languages the chooser shows, and the index of the one in use (-1 when none of them is).
 */
public class LanguageList {

    public final List<LanguageItem> languages;
    public final int selected;

    public LanguageList(List<LanguageItem> languages, int selected) {
        this.languages = languages;
        this.selected = selected;
    }
}
