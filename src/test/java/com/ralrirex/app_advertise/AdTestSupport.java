/*
 * Helpers shared by the ad library tests. They drive Robolectric's main looper until a condition
 * holds, record created activities, build an empty ad container and check that a tapped house ad
 * opens its store link. The serve methods write JSON into a new temporary directory and point the
 * panel.root system property at it. servePanelFiles and panelConfig use the directory that
 * panel.root named when this class was loaded.
 */
package com.ralrirex.app_advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renrerex.callvoiceconvertboytogirl.AppHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test-only helpers for the ad library tests. */
final class AdTestSupport {
    static final String SKY_NOTES = "https://play.google.com/store/apps/details?id=com.example.skynotes";
    static final String PIXEL_PAINT = "https://play.google.com/store/apps/details?id=com.example.pixelpaint";
    /**
     * Read once at class initialisation, before any serve method changes panel.root. This keeps
     * servePanelFiles and panelConfig on the original directory even after serveConfig or
     * serveView.
     */
    private static final String ROOT = System.getProperty("panel.root");

    /** Runs the main looper (with its clock) until the condition holds. */
    static void await(BooleanSupplier condition, long ms) {
        // The deadline is wall-clock time. Each round sleeps at least 20 ms, so ms 15000 allows at
        // most about 750 rounds, and the looper clock then advances up to about 75 s.
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            // The condition is checked before any idling, so a condition already true returns
            // without running the looper. A false one fails the test once the deadline passes.
            assertTrue("condition not reached", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep lets work on other threads finish between the looper steps.
            AppHost.sleep(20);
        }
    }

    /** Every activity created from now on, in order. */
    static List<Activity> recordCreated() {
        List<Activity> created = new ArrayList<>();
        // The callback is never unregistered, so each call adds a recorder that keeps filling its
        // own list for the rest of the process. Only creation is recorded.
        AppHost.app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        return created;
    }

    static <T> T find(List<Activity> created, Class<T> cls) {
        for (Activity a : created)
            if (cls.isInstance(a)) return cls.cast(a);
        // Returns the first match in creation order, or null when none was created; tests use the
        // null to show that no ad opened.
        return null;
    }

    /** An empty ad container, inside a RelativeLayout as the app's layouts hold theirs. */
    static RelativeLayout container(Activity host) {
        RelativeLayout parent = new RelativeLayout(host);
        RelativeLayout container = new RelativeLayout(host);
        // The returned container is the inner layout, and its parent is added to the activity's
        // content view.
        parent.addView(container);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(parent);
        return container;
    }

    /** Waits until the container shows the house app, taps the view and expects its store link. */
    static void assertHouseAd(ViewGroup container, String appName, int tapId, String link) {
        await(() -> AppHost.texts(container).contains(appName), 15000);
        // A tapId of 0 means tap the container's first child instead of looking up a view by id.
        View tap = tapId == 0 ? container.getChildAt(0) : container.findViewById(tapId);
        tap.performClick();
        // The intent started by the tap is taken off the shadow application's queue, so each call
        // consumes it.
        Intent view = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(link, view.getDataString());
    }

    /** Makes the panel stand-in serve this body as the app config (universal.php). */
    static void serveConfig(String body) throws Exception {
        // Each call makes a fresh directory holding only this config file, so files served earlier
        // are not seen.
        Path root = Files.createTempDirectory("panel");
        Files.writeString(root.resolve("universal_1.json"), body);
        System.setProperty("panel.root", root.toString());
    }

    /** Makes the panel stand-in serve these view_posts entries as house-ad view 9, beside its images. */
    static String serveView(String... entries) throws Exception {
        Path root = Files.createTempDirectory("panel");
        Files.writeString(root.resolve("central_9.json"), "{\"status\":\"1\",\"view_posts\":[" + String.join(",", entries) + "]}");
        // The images entry is a symbolic link into the original directory's images, so entries can
        // name image files that live there; the filesystem must support symbolic links.
        Files.createSymbolicLink(root.resolve("images"), Path.of(ROOT, "images").toAbsolutePath());
        System.setProperty("panel.root", root.toString());
        // This is the view id used in the file name and in each entry, for callers to pass to
        // showDialog.
        return "9";
    }

    /** A view_posts entry (is_intertial "false") with these s_apps. */
    static String entry(String view, String nativeFlag, String mediumRectangle, String shownAppId, String... apps) {
        // The JSON is built by concatenation without escaping, so arguments must not contain
        // quotes. is_banner, is_intertial and is_native_banner are always "false".
        return "{\"view_id\":\"9\",\"view\":\"" + view + "\",\"is_banner\":\"false\",\"is_intertial\":\"false\",\"is_native_banner\":\"false\","
                + "\"is_native_intertial\":\"" + nativeFlag + "\",\"is_medium_rectangle\":\"" + mediumRectangle + "\",\"shown_app_id\":\"" + shownAppId
                + "\",\"s_apps\":[" + String.join(",", apps) + "]}";
    }

    /** A live s_apps entry linking to SKY_NOTES. */
    static String app(String name, String logo, String banner, String rate) {
        // Every app built here has app_id "2" and links to SKY_NOTES, so a tap on any of them
        // expects SKY_NOTES whatever its name. An empty rate gives an app with an empty app_rate.
        return "{\"app_id\":\"2\",\"app_name\":\"" + name + "\",\"app_logo\":\"" + logo + "\",\"app_rate\":\"" + rate + "\",\"app_banner\":\"" + banner
                + "\",\"app_link\":\"" + SKY_NOTES + "\",\"app_short_desc\":\"Notes\",\"app_live\":\"true\",\"app_account_name\":\"Example Apps\",\"app_update_date\":\"2024-03-01\"}";
    }

    static String panelConfig() throws Exception {
        return Files.readString(Path.of(ROOT, "universal_1.json"));
    }

    static void servePanelFiles() {
        System.setProperty("panel.root", ROOT);
    }
}
