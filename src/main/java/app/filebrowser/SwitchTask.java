/*
 * Runs one of several jobs chosen by type, and only type 0 is handled. It builds eleven
 * LanguageItem rows, each a language code with a display name read from the app's resources. It
 * then finds the row whose code equals LocaleHelper.language and returns the rows and that index
 * as a LanguageList. Any other type throws IllegalArgumentException.
 */
package app.filebrowser;

import com.sollelor.fileminer.recovery.App;
import com.sollelor.fileminer.recovery.R;

import app.model.LanguageItem;
import app.model.LanguageList;
import app.util.LocaleHelper;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SwitchTask implements Callable<Object> {

    public final int type;
    public final Object target;

    /**
     * target is read only by type 0, which casts it to LanguageRepository; any other object there
     * makes call throw ClassCastException.
     */
    public SwitchTask(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:

                ((LanguageRepository) this.target).getClass();
                // Read when call runs, so the position matches the language set at that moment.
                String language = LocaleHelper.language;
                ArrayList arrayList = new ArrayList();
                // The order added here is the order of the list and the index that position refers
                // to. Display names come from App.appContext resources, so they follow that
                // context's locale.
                arrayList.add(new LanguageItem("en", App.appContext.getResources().getString(R.string.english)));
                arrayList.add(new LanguageItem("de", App.appContext.getResources().getString(R.string.germany)));
                arrayList.add(new LanguageItem("es", App.appContext.getResources().getString(R.string.spanish)));
                arrayList.add(new LanguageItem("fr", App.appContext.getResources().getString(R.string.french)));
                arrayList.add(new LanguageItem("hi", App.appContext.getResources().getString(R.string.hindi_ad)));
                arrayList.add(new LanguageItem("pt", App.appContext.getResources().getString(R.string.portuguese)));
                arrayList.add(new LanguageItem("in", App.appContext.getResources().getString(R.string.indonesia)));
                arrayList.add(new LanguageItem("ja", App.appContext.getResources().getString(R.string.jp)));
                arrayList.add(new LanguageItem("ko", App.appContext.getResources().getString(R.string.korean)));
                arrayList.add(new LanguageItem("ru", App.appContext.getResources().getString(R.string.russian)));
                arrayList.add(new LanguageItem("vi", App.appContext.getResources().getString(R.string.vietnamese)));
                int position = -1;
                int index = 0;
                while (true){
                    // The match is exact and case-sensitive: "en" matches, but "EN" or "en-US"
                    // does not. With no match, position stays -1.
                    if (index < arrayList.size()) {
                        if (((LanguageItem) arrayList.get(index)).code.equals(language)) {
                            position = index;
                            break;
                        }
                        index++;
                    }
                    else{
                        break;
                    }
                }
                return new LanguageList(arrayList, position);

            default:
                // Only type 0 is ever created; the other types belonged to library code.
                throw new IllegalArgumentException("Unknown task type " + this.type);
        }
    }
}
