/*
 * Activity base that runs LocaleHelper.applySavedLanguage on the base context before attaching it
 * and again before onCreate. It then loads the sort direction (default true) and sort type
 * (default "TYPE_SORT_NAME") from preferences into the App singleton.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.LocaleHelper;
import com.sollelor.fileminer.recovery.App;

public abstract class SortableActivity extends InjectableActivity  {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LocaleHelper.applySavedLanguage(this);
        super.onCreate(savedInstanceState);
        App.instance.setSortAscending(App.instance.prefs.getBoolean("SHAREPRE_VALUE_SORT",true));
        App.instance.setSortType(App.instance.prefs.getString("SHAREPRE_SORT", "TYPE_SORT_NAME"));
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        LocaleHelper.applySavedLanguage(newBase);
        super.attachBaseContext(newBase);
    }
}
