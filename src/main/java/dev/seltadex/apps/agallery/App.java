/*
 * The application object: it stores itself in a static field for code that has no context, then
 * builds the flavour's services and starts analytics.
 */
package dev.seltadex.apps.agallery;

import dev.seltadex.apps.agallery.misc.AnalyticsManager;

public class App extends AppPaymentFlavour {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set first: preferences and icons read the instance while the app starts.
        instance = this;
        super.onCreate();
        AnalyticsManager.initialize(this);
    }
}
