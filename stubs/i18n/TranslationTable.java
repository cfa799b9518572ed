// Stand-in for the office-document engine (not served here): its table of localized strings. The
// stand-in's views show no engine strings, so the table holds no entries.
package i18n;

import java.util.HashMap;
import java.util.Map;

/** Localized engine strings by key. */
public final class TranslationTable {
    public static final TranslationTable instance = new TranslationTable();
    public final Map<String, String> entries = new HashMap<>();
}
