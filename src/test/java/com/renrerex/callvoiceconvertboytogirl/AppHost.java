package com.renrerex.callvoiceconvertboytogirl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import example.panel.PanelServer;

/**
 * The host's part of running the app under Robolectric: starts the panel stand-in, plays the OS for
 * what Robolectric lacks (media info for MediaPlayer, a network that can be switched off), launches
 * the manifest's launcher activity as a tap would, and follows the screens the app starts.
 */
public class AppHost {

    public Activity current;

    public AppHost(boolean online) {
        if (online) {
            PanelServer.start();
        } else {
            ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        // Each test gets new app directories, while FileProvider keeps the roots it first saw.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Any data source plays for one second once prepared.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest names, then follows until a screen stays. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity first = open(intent);
        return follow(a -> a != first, 30000);
    }

    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, intent).setup().get();
            return current;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Until {
        boolean reached(Activity activity);
    }

    /**
     * Runs the main looper (advancing its clock) while background work goes on, opening every
     * activity the app starts, until the current screen satisfies the condition and has stayed
     * for a settled second of app time with no new start.
     */
    public Activity follow(Until until, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        int quiet = 0;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                quiet = 0;
                continue;
            }
            if (until.reached(current) && !current.isFinishing() && ++quiet >= 10) {
                return current;
            }
            sleep(20);
        }
        throw new AssertionError("no settled screen; at " + current.getClass().getSimpleName());
    }

    /** Clicks a view of the current screen and follows to the screen of the given class. */
    public Activity clickTo(int id, Class<? extends Activity> to) {
        current.findViewById(id).performClick();
        return follow(to::isInstance, 20000);
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The texts of the visible text views under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
