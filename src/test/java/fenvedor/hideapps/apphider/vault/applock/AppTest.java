/*
 * Robolectric tests that run the real app with the stub SDKs. They cover saved settings applied at
 * startup, remote config fetches and realtime updates, foreground tracking, the consent-gated
 * launch ad and the paged launcher. Consent requests wait on the main looper and config work waits
 * on the config executor, so the tests call settle before asserting on either.
 */
package fenvedor.hideapps.apphider.vault.applock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.*;
import android.widget.*;

import androidx.viewpager.widget.ViewPager;

import com.android.launcher8.BaseActivity;
import com.android.launcher8.allapps.AppsPagerAdapter;
import com.android.launcher8.views.DotsIndicator;
import com.google.android.gms.ads.AdActivity;

import common.*;

import fenvedor.hideapps.apphider.vault.applock.setting.other.MyApplication;

import java.security.Security;
import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

// The app as the manifest starts it; launcherPagesAppsWithDots is also its start
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final RemoteConfigManager config = RemoteConfigManager.getInstance();
    private final List<String> heard = new ArrayList<>();

    // Runs the main looper, then the config executor twice, for work that queues more
    private void settle() throws Exception {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 2; i++) {
            config.executor.submit(() -> { }).get();
        }
    }

    private boolean logged(String message) {
        return ShadowLog.getLogsForTag("AppLogger").stream().anyMatch(log -> log.msg.equals(message));
    }

    private boolean shows(View dot, int drawable) {
        // Drawables loaded from one resource share a constant state, so this tells which image a
        // dot shows.
        return dot.getBackground().getConstantState() == app.getDrawable(drawable).getConstantState();
    }

    private ActivityController<BaseActivity> screen() {
        return Robolectric.buildActivity(BaseActivity.class).setup();
    }

    @Test
    public void startAppliesSavedSettingsAndReportsErrors() {
        // Written before app.onCreate runs again, so startup has to read each of these values
        // back.
        PreferencesHolder.preferences.edit().putBoolean("isDynamicTheme", true).putBoolean("allowScreenCapture", true)
                .putBoolean("faceDown", true).putInt("darkModeIndex", 2).putString("language", "pt_BR").commit();
        app.onCreate();
        assertTrue(app.isDynamicTheme && app.isScreenCaptureAllowed && app.isFaceDownEnabled);
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(app.getSystemService(UiModeManager.class)).getApplicationNightMode());
        assertEquals("pt-BR", app.getResources().getConfiguration().getLocales().toLanguageTags());
        assertTrue(PreferencesHolder.preferences.getBoolean("firebase_crashlytics_collection_enabled", false) && Security.getProvider("BC") != null);

        PreferencesHolder.preferences.edit().putString("language", "not a tag").commit();
        // A bad tag keeps the earlier default locale, logs the failure and files exactly one crash
        // report.
        MyApplication.initLanguage();
        assertEquals("pt-BR", Locale.getDefault().toLanguageTag());
        assertTrue(logged("Language init failed") && CrashReporter.getInstance().reports.size() == 1);
    }

    @Test
    public void remoteConfigFetchesOnceAnIntervalAndTakesUpdates() throws Exception {
        // Startup already queued a refresh; once settled, the config is ready with a 720-second
        // fetch interval.
        settle();
        assertTrue(app.isRemoteConfigReady.get() && config.settings.fetchInterval == 720);
        RemoteConfigBackend.parameters.put("banner", "on");
        RemoteConfigRefresher.refresh();
        RemoteConfigBackend.publish(Map.of("theme", "dark"));
        settle();
        // theme came through publish without a fetch, banner is absent because the interval has
        // not passed, and splashLoadingTime is a default.
        assertEquals(Map.of("splashLoadingTime", "3500", "theme", "dark"), config.active);

        config.realtimeListener.onConfigUpdateFailed(new RemoteConfigFetchException("stream closed"));
        RemoteConfigBackend.reachable = false;
        // The interval is now over, so refresh does fetch, but the backend is down and only the
        // failure is logged.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(720));
        RemoteConfigRefresher.refresh();
        settle();
        RemoteConfigBackend.reachable = true;
        assertTrue(logged("Config update failed -> stream closed") && logged("Remote config fetch failed"));
        // The interval still runs from the last successful fetch, so this refresh fetches and gets
        // banner.
        RemoteConfigRefresher.refresh();
        settle();
        // active is a map of its own, so removing banner from the backend afterwards leaves banner
        // in active.
        RemoteConfigBackend.parameters.remove("banner");
        assertEquals("on", config.active.get("banner"));
    }

    @Test
    public void tracksScreensAndForegroundEvents() throws Exception {
        AppLifecycleRegistry.instance.dispatcher.addObserver(event -> heard.add(event.name()));
        settle();
        // Cleared so that the coming foreground start has to refresh the config to set it again.
        app.isRemoteConfigReady.set(false);
        ActivityController<BaseActivity> first = screen();
        ActivityController<BaseActivity> second = screen();
        settle();
        assertTrue(app.isRemoteConfigReady.get());
        List<Activity> old = List.of(first.get(), second.get());
        assertSame(old.get(1), app.getLastActivity());
        app.recreateActivities();
        settle();
        assertTrue(app.activeActivities.size() == 2 && Collections.disjoint(old, app.activeActivities));
        first.pause().stop().destroy();
        second.pause().stop().destroy();
        settle();
        assertNull(app.getLastActivity());
        // There is one start and one stop for the whole test, so recreating the screens in between
        // sent no extra pair.
        assertEquals(List.of("ON_START", "ON_STOP"), heard);
        assertTrue(MyApplication.isExcludedActivity(app, new AdActivity()) && !MyApplication.isExcludedActivity(app, new Activity()));
    }

    @Test
    public void launchAdAsksConsentOnceAndEndsWithATap() throws Exception {
        ConsentInformation consent = ConsentInformationProvider.getInstance(app).getConsentInformation();
        BaseActivity screen = screen().get();
        FrameLayout container = new FrameLayout(screen);
        container.addView(new TextView(screen));
        // The earlier child is gone, so child 0 is the placeholder for launchHome. The consent
        // request is only posted, so it is still in progress and nothing has closed yet.
        app.showLaunchAd(screen, container, () -> heard.add("closed"));
        assertTrue(consent.requestInProgress && heard.isEmpty());
        assertEquals("launchHome", ((TextView) container.getChildAt(0)).getText());
        container.getChildAt(0).performClick();
        assertEquals(List.of("closed"), heard);
        // Running the posted request stores a status that allows ads, so consent is given, and a
        // further call leaves no request pending.
        settle();
        app.showLaunchAd(screen, container, null);
        assertTrue(app.isConsentGiven.get() && !consent.requestInProgress);

        screen.finish();
        app.isConsentGiven.set(false);
        app.showLaunchAd(screen, container, null);
        settle();
        assertTrue(logged("Consent request failed: No consent form can be shown on a finishing screen"));
    }

    @Test
    public void launcherPagesAppsWithDots() throws Exception {
        for (int i = 0; i < 45; i++) {
            ResolveInfo info = new ResolveInfo();
            info.nonLocalizedLabel = "App " + i;
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        }
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Starts the activity that the manifest names as the package's launcher, as a home-screen
        // tap would.
        Activity launcher = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup().get();
        ViewPager pager = launcher.findViewById(R.id.apps_pager);
        DotsIndicator dots = launcher.findViewById(R.id.dots);
        View container = launcher.findViewById(R.id.ad_container);
        System.out.printf("%s in %s: %d pages, %d dots, dot 0 selected: %b, ad shown: %b%n", launcher, MyApplication.instance,
                pager.getAdapter().getCount(), dots.getChildCount(), shows(dots.getChildAt(0), R.drawable.ic_dot_darkgrey), container.isShown());
        assertEquals(3, dots.getChildCount());
        pager.setCurrentItem(2);
        // After moving to page 2, dot 0 is light grey and dot 2 is dark grey, so the dark dot
        // marks the current page.
        assertTrue(shows(dots.getChildAt(0), R.drawable.ic_dot_lightgrey) && shows(dots.getChildAt(2), R.drawable.ic_dot_darkgrey));
        // Dots are 8 dp wide, rounded to pixels; for example, a density of 1.5 gives (int)(12 +
        // 0.5) = 12.
        assertEquals((int) (8 * app.getResources().getDisplayMetrics().density + 0.5f), dots.getChildAt(0).getLayoutParams().width);
        ((AppsPagerAdapter) pager.getAdapter()).getApps().addAll(Collections.nCopies(20, "Added"));
        // The 20 added labels take the count past 60, so after this notice a fourth page and a
        // fourth dot appear.
        pager.getAdapter().notifyDataSetChanged();
        assertEquals(4, dots.getChildCount());
        ((ViewGroup) container).getChildAt(0).performClick();
        // The tap on the placeholder ended the ad, and Launcher's callback set the container to
        // GONE.
        assertFalse(container.isShown());
        // An empty adapter has no pages, so the dots bound to it number zero.
        pager.setAdapter(new AppsPagerAdapter(new ArrayList<>()));
        dots.setViewPager(pager);
        assertEquals(0, dots.getChildCount());
    }
}
