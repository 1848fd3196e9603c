/*
 * Abstract activity base that can switch the app to an English locale at creation and owns one
 * CompositeDisposable for RxJava subscriptions. Subclasses hand work to addDisposable, and all of
 * it is disposed together in onDestroy. onCreate checks Prefs.isEnglishForced before calling
 * super, so the locale is changed before ThemedActivity builds the theme and views.
 */
package dev.seltadex.apps.agallery.common;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import dev.seltadex.apps.agallery.util.preferences.Prefs;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Locale;

public abstract class BaseActivity extends ThemedActivity {

    CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Compares only language codes, so a current locale of en-US counts as matching "en" and no
     * update happens.
     */
    private void applyLocale(Locale newLocale) {
        Configuration appConfig = getResources().getConfiguration();

        Locale currentLocale;

        // From API 24 the configuration holds a locale list, and its first entry is the primary
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLocale = appConfig.getLocales().get(0);
        } else{
            //noinspection deprecation
            currentLocale = appConfig.locale;
        }

        if(!currentLocale.getLanguage().equals(newLocale.getLanguage())){
            Configuration configuration = new Configuration();
            configuration.locale = newLocale;
            // Pushes a configuration that carries only the new locale into the base context's
            // resources.
            getBaseContext().getResources().updateConfiguration(configuration, null);
        }
    }

    public void addDisposable(Disposable disposable){
        compositeDisposable.add(disposable);
    }
    public void forceEnglishLocale(){
        applyLocale(new Locale("en"));
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        if(Prefs.isEnglishForced()) {
            forceEnglishLocale();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy. A CompositeDisposable that is already disposed disposes
        // anything added to it afterwards right away.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
