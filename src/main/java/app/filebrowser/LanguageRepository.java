package app.filebrowser;

/**
 * Source of the language chooser's list. ChooseLanguageViewModel holds it, and
 * new SwitchTask(repository, 0) builds the 11 languages with the current one selected.
 */
public final class LanguageRepository {
}
