/*
 * Application entry point that loads the native library, restores saved theme, language and
 * privacy flags, and sets up crash reporting, remote config defaults, crypto providers and
 * activity tracking during onCreate. It then serves the launch screen through showLaunchAd, which
 * runs a consent request once per process before handing a cleared container to AdLauncher. The
 * activeActivities set is shared state: getLastActivity reads the most recent screen from it, and
 * recreateActivities restarts every screen in it. The static instance is assigned in onCreate, so
 * showLaunchAd and anything else that reads it must run after onCreate.
 */
package fenvedor.hideapps.apphider.vault.applock.setting.other;

import common.AdAwareActivity;
import common.AdCallback;
import common.AdLauncher;
import common.ActivityRecreateTask;
import common.ActivityTracker;
import common.AppCallbacks;
import common.AppForegroundObserver;
import common.AppInitializer;
import common.AppLifecycleRegistry;
import common.AppLogger;
import common.AppThemeManager;
import common.BaseApplication;
import common.CipherRegistrar;
import common.ConfigSettingsTask;
import common.ConsentCallback;
import common.ConsentInformation;
import common.ConsentInformationProvider;
import common.ConsentRequest;
import common.ConsentRequestTask;
import common.ConsentRequester;
import common.CrashReporter;
import common.CrashlyticsSettings;
import common.CryptoErrorLogger;
import common.DirectExecutor;
import common.FirebaseHolder;
import common.HomeLaunchCallback;
import common.LifecycleEvent;
import common.ListElements;
import common.LocaleParser;
import common.NativeConfig;
import common.RemoteConfigDefaultsListener;
import common.RemoteConfigFetchException;
import common.RemoteConfigManager;
import common.RemoteConfigRefresher;
import common.RemoteConfigSettings;
import common.ResultTask;
import common.ResumedActivityHolder;
import common.SecurityProvider;
import common.StringUtils;
import common.TaskUtils;
import common.TimeoutTask;
import common.CollectionUtils;
import common.ProviderInstaller;
import common.PreferencesHolder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.android.launcher8.BaseActivity;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends BaseApplication implements AppCallbacks {

    public static MyApplication instance;
    public boolean isDynamicTheme;
    public boolean isAdLoaded;
    public boolean isFaceDownEnabled;
    public boolean isScreenCaptureAllowed;
    public long lastAdTime;
    /**
     * Returns true for AdAwareActivity screens and for the AdMob and Audience Network ad
     * activities; the app argument plays no part in the result.
     */
    public static boolean isExcludedActivity(MyApplication app, Activity activity) {
        return activity instanceof AdAwareActivity ||
                activity instanceof AdActivity ||
                activity instanceof AudienceNetworkActivity;
    }

    static {
        // Touches these classes so their static initialization runs before the native library loads
        AppThemeManager.Listener themeListener = AppThemeManager.instance;
        int isArmv71 = NativeConfig.abiCode;
        System.loadLibrary("FenveDor");
    }

    public final AtomicBoolean isInitialized = new AtomicBoolean();
    public final AtomicBoolean isRemoteConfigReady = new AtomicBoolean();

    /**
     * Insertion-ordered, so the most recently added activity is last, which getLastActivity
     * depends on.
     */
    public final LinkedHashSet<AdAwareActivity> activeActivities = new LinkedHashSet<>();


    /**
     * Starts false; once set to true, later showLaunchAd calls skip the consent request entirely.
     */
    public final AtomicBoolean isConsentGiven = new AtomicBoolean(false);

    @Override
    public final void showLaunchAd(BaseActivity activity, FrameLayout container, AdCallback callback) {
        // Launch-time consent flow
        if (!instance.isConsentGiven.get()) {
            ConsentInformation consentInformation = ConsentInformationProvider
                    .getInstance(this)
                    .getConsentInformation();

            ConsentRequest consentRequest = new ConsentRequest(4);

            ConsentCallback onConsentDone = new ConsentCallback(this, consentInformation);

            TimeoutTask onError = new TimeoutTask(8);

            // The in-progress flag is raised under the consent lock before the request parameters
            // are stored and the task is queued, so other readers holding that lock see the
            // request as pending.
            synchronized (consentInformation.lock) {
                consentInformation.requestInProgress = true;
            }
            consentInformation.requestParameters = consentRequest;
            ConsentRequester requester = consentInformation.requester;
            ConsentRequestTask requestTask = new ConsentRequestTask(
                    requester,
                    activity,
                    consentRequest,
                    onConsentDone,
                    onError
            );
            // The request runs on the requester's executor, so the canRequestAds check below reads
            // whatever consent state exists when it is queued, not the result of this request.
            requester.executor.execute(requestTask);

            // Only a positive answer is latched; if ads cannot be requested yet, the flag stays
            // false and the next launch repeats the request.
            if (consentInformation.canRequestAds()) {
                AppLogger.logger.info("=============================set myapp consent: ");
                isConsentGiven.getAndSet(true);
            }
        }

        // Ensure clean container, then proceed with launch ad
        container.removeAllViews();
        AdLauncher.launch(
                activity,
                container,
                "launchHome",
                new HomeLaunchCallback(callback)
        );
    }

    @Override
    public final void onRealtimeConfigUpdate() {
        AppLogger.logger.info("Realtime remote config update detected");
        // Re-runs the same refresh that onCreate triggers at startup.
        RemoteConfigRefresher.refresh();
    }

    @Override
    public final void onConfigUpdateFailed(RemoteConfigFetchException exception) {
        // The failure is only logged; the values already active stay in use.
        AppLogger.logger.info("Config update failed -> %s", exception.getMessage());
    }

    /**
     * Returns the last element of activeActivities, or null when it is empty. Because a
     * LinkedHashSet is not a List, control reaches the iterator loop, which walks to the final
     * element. For example, with screens A then B added, it returns B.
     */
    public final ResumedActivityHolder getLastActivity() {
        Collection<AdAwareActivity> activities = this.activeActivities;
        AdAwareActivity item = null;
        if (activities instanceof Collection) {
            if (activities.isEmpty()) {
                return item;
            }
            if (activities instanceof List) {
                List<AdAwareActivity> list = (List<AdAwareActivity>) activities;
                return ListElements.get(list, 1);
            }
        }
        Iterator<AdAwareActivity> iterator = activities.iterator();
        if (!iterator.hasNext()) {
            return item;
        }
        do {
            item = iterator.next();
        } while (iterator.hasNext());
        return item;
    }

    public final void recreateActivities() {
        LinkedHashSet<AdAwareActivity> activities = this.activeActivities;
        if (activities.isEmpty()) {
            return;
        }
        // Iterates over a copy, so changes to activeActivities while screens are recreated do not
        // disturb the loop.
        List<AdAwareActivity> list = CollectionUtils.copyOf(activities);
        for (AdAwareActivity activity : list) {
            // On API 28 and above recreate is called directly. Below that it is posted to each
            // activity's main looper instead.
            if (Build.VERSION.SDK_INT >= 28) {
                activity.recreate();
            } else {
                Handler handler = new Handler(activity.getMainLooper());
                handler.post(new ActivityRecreateTask(0, activity));
            }
        }
    }

    public static void initLanguage() {
        try {
            String prefValue = PreferencesHolder.preferences.getString("language", null);
            // A missing or empty "language" preference leaves the current locale untouched.
            if (StringUtils.isEmpty(prefValue)) {
                return;
            }
            AppThemeManager.setLocale(LocaleParser.parse(prefValue));
        } catch (Exception ex) {
            AppLogger.logger.error(ex, "Language init failed");
            CrashReporter.getInstance().log(ex);
        }
    }

    @Override
    @SuppressLint("StringFormatInTimber")
    public void onCreate() {
        // The registry gets a Handler bound to the calling thread, and ON_CREATE is dispatched
        // before super.onCreate.
        AppLifecycleRegistry lifecycleRegistry = AppLifecycleRegistry.instance;
        lifecycleRegistry.handler = new Handler();
        lifecycleRegistry.dispatcher.dispatch(LifecycleEvent.Event.ON_CREATE);
        super.onCreate();

        instance = this;
        SharedPreferences prefs = PreferencesHolder.preferences;

        this.isDynamicTheme = prefs.getBoolean("isDynamicTheme", false);
        this.isScreenCaptureAllowed = prefs.getBoolean("allowScreenCapture", false);
        this.isFaceDownEnabled = prefs.getBoolean("faceDown", false);

        // -1 is the default passed when no dark mode choice has been saved.
        int darkModeIndex = prefs.getInt("darkModeIndex", -1);
        AppThemeManager.setDarkModeIndex(darkModeIndex);

        AppInitializer.init(this);

        FirebaseHolder firebaseHolder = CrashReporter.getInstance().firebaseHolder;
        CrashlyticsSettings crashlyticsSettings = firebaseHolder.settings;
        // Collection is forced on and persisted. Inside the inner lock, the pending task is
        // resolved only once while collection is enabled. If it is disabled after being resolved,
        // the task is replaced with a fresh unresolved one so waiters block again.
        synchronized (crashlyticsSettings) {
            crashlyticsSettings.enabledOverride = false;
            crashlyticsSettings.enabledValue = Boolean.TRUE;
            SharedPreferences.Editor editor = crashlyticsSettings.preferences.edit();
            editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            editor.apply();

            synchronized (crashlyticsSettings.lock) {
                boolean isEnabled = crashlyticsSettings.isCollectionEnabled();
                if (isEnabled) {
                    if (!crashlyticsSettings.isResultSet) {
                        crashlyticsSettings.task.trySetResult(null);
                        crashlyticsSettings.isResultSet = true;
                    }
                } else if (crashlyticsSettings.isResultSet) {
                    crashlyticsSettings.task = new ResultTask<>();
                    crashlyticsSettings.isResultSet = false;
                }
            }
        }

        RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
        // The interval is applied asynchronously on the remote config executor through
        // ConfigSettingsTask.
        builder.setFetchInterval(720L);
        RemoteConfigSettings remoteConfigSettings = new RemoteConfigSettings(builder);
        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        ConfigSettingsTask settingsTask = new ConfigSettingsTask(remoteConfigManager, remoteConfigSettings);
        TaskUtils.execute(remoteConfigManager.executor, settingsTask);
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("splashLoadingTime", 3500);
        Map<String, String> converted = new HashMap<>();
        // Every default must become a string before it goes into the JSON container. For example,
        // splashLoadingTime 3500 becomes "3500", and byte arrays are decoded with the platform
        // charset.
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            String value;
            if (entry.getValue() instanceof byte[]) {
                value = new String((byte[]) entry.getValue());
            } else {
                value = entry.getValue().toString();
            }
            converted.put(entry.getKey(), value);
        }
        try {
            ConfigContainer.Builder configBuilder = ConfigContainer.newBuilder();
            configBuilder.configs = new JSONObject(converted);
            remoteConfigManager.client.setDefaults(configBuilder.build()).addOnSuccessListener(
                    DirectExecutor.INSTANCE,
                    new RemoteConfigDefaultsListener(6));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            TaskUtils.markComplete(null);
        }

        RemoteConfigRefresher.refresh();
        // Runs after PreferencesHolder has been read above, since it reads the stored language
        // from the same preferences.
        initLanguage();

        try {
            // The three registrations share one try block, so an exception in an earlier step
            // skips the later ones.
            ProviderInstaller.install();
            SecurityProvider.install();
            CipherRegistrar.register();
        } catch (Exception ex) {
            CryptoErrorLogger.log(ex);
            AppLogger.logger.error(ex, "Crypto register error");
        }

        // Foreground changes arrive through the lifecycle registry that was set up at the start of
        // onCreate. ActivityTracker receives the per-activity callbacks.
        AppLifecycleRegistry.instance.dispatcher.addObserver(new AppForegroundObserver(this));
        this.registerActivityLifecycleCallbacks(new ActivityTracker(this));

        try {
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = getProcessName();
                // Since Android 9, WebView cannot share one data directory between processes.
                // Every process except the main package process therefore gets its own suffix,
                // named after the process.
                if (!"fenvedor.hideapps.apphider.vault.applock".equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception ex) {
            CryptoErrorLogger.log(ex);
        }
    }

}
