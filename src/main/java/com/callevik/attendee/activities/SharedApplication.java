/*
 * Application base class that runs a fixed startup sequence when the process starts. It keeps a
 * static application context, then calls setup hooks for shared configuration, a component, strict
 * mode, database, fonts, JSON builder, user agent and analytics. Some hooks have default bodies
 * that subclasses may override; the database, JSON builder and user agent hooks have no body, and
 * each concrete subclass must provide them. Analytics setup registers a nested applicator that
 * tags Google Analytics hits with the signed-in profile's partner id.
 */
package com.callevik.attendee.activities;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.GoogleClientHelper;
import com.callevik.ngapi.R;
import com.callevik.ngapi.SharedConfig;
import com.callevik.shared.utils.CallevikComponent;
import com.google.android.gms.analytics.HitBuilders;

import io.fabric.sdk.android.Fabric;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public abstract class SharedApplication extends Application {
    public static final transient String TAG = SharedApplication.class.getSimpleName();

    private static Context sApplicationContext;
    @Deprecated public static Context getStaticContext() {
        return sApplicationContext;
    }

    @Override public void onCreate() {
        super.onCreate();
        // Stored before any setup hook runs, so code called from those hooks can already reach the
        // static context.
        sApplicationContext = getApplicationContext();

        // The hooks run in this order on every start; a subclass override runs at the same
        // position, after the hooks above it.
        setupSharedConfig();
        setupComponent();
        setupStrictMode();
        setupDatabase();
        setupCalligraphy();
        setupGsonbuilder();
        setupUserAgent();
        setupAnalytics();
    }

    //
    // Setup methods which may be overridden.
    //
    protected void setupComponent() {
        CallevikComponent.setComponent(new CallevikComponent(this));
    }

    protected void setupSharedConfig() {
        SharedConfig.setContext(this);
    }

    protected void setupCalligraphy() {
        // Sets the app-wide default font asset and the fontPath attribute that lets a layout or
        // style name another font; it takes effect through CalligraphyContextWrapper, which
        // SimpleWrapperActivity applies in attachBaseContext.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/fbk5S0Fe86.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    /**
     * Left empty, so strict mode behaviour changes only in subclasses that override this.
     */
    protected void setupStrictMode() {
    }

    protected void setupAnalytics() {
        // Fabric is initialized with Crashlytics first because the log and key calls below report
        // through that kit.
        Fabric.with(this, new Crashlytics());

        Crashlytics.log("App startup");
        Crashlytics.setString("DisplayMetrics", getResources().getDisplayMetrics().toString());
        Crashlytics.setBool("hasGooglePlayServices", GoogleClientHelper.hasGooglePlayServices(this));

        Analytics.start(this);
        // Registers the profile-based user dimension with the analytics helper once it has
        // started.
        Analytics.addDimensionApplicator(new ProfileDimensionApplicator());
    }

    //
    // Setup methods which must be overridden.
    //
    protected abstract void setupDatabase();
    protected abstract void setupGsonbuilder();
    protected abstract void setupUserAgent();

    /**
     * Looks up the current profile on every hit rather than caching it, so a sign-in or profile
     * change shows up in the next hit; when there is no profile or no partner id, the builder is
     * left unchanged.
     */
    static class ProfileDimensionApplicator implements Analytics.DimensionApplicator {
        @Override
        public void applyToEventBuilder(HitBuilders.EventBuilder eventBuilder, Context context) {
            Profile profile = ProfileNetworkTask.currentProfile(context);
            if (profile != null && profile.getGAPartnerId() != null) {
                eventBuilder.setCustomDimension(Analytics.GADimension.USER_ID.getValue(), profile.getGAPartnerId());
            }
        }

        @Override
        public void applyToItemBuilder(HitBuilders.ItemBuilder itemBuilder, Context context) {
            Profile profile = ProfileNetworkTask.currentProfile(context);
            if (profile != null && profile.getGAPartnerId() != null) {
                itemBuilder.setCustomDimension(Analytics.GADimension.USER_ID.getValue(), profile.getGAPartnerId());
            }
        }

        @Override
        public void applyToTransactionBuilder(HitBuilders.TransactionBuilder transactionBuilder, Context context) {
            Profile profile = ProfileNetworkTask.currentProfile(context);
            if (profile != null && profile.getGAPartnerId() != null) {
                transactionBuilder.setCustomDimension(Analytics.GADimension.USER_ID.getValue(), profile.getGAPartnerId());
            }
        }
    }
}
