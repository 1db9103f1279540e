package com.ralrirex.app_advertise.openMenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.R;

import org.json.JSONObject;

import java.util.Locale;

/**
 * The screens' menu pop-up and the actions it shares with their buttons: language, share, rate
 * and the privacy policy.
 */
public class PopUpClick {
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Applies the language code to the screen's resources; call it before setContentView.
     */
    public static void changeLanguage(Activity activity, String language) {
        Configuration config = activity.getResources().getConfiguration();
        config.setLocale(new Locale(language));
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    public static void shareApp(Activity activity, String appName, String pkg) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.popup_share_text, appName, STORE_URL + pkg));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.popup_share_app)));
    }

    /**
     * Opens the app's store page: the store app, else the web page.
     */
    public static void rate(Activity activity, String pkg) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + pkg)));
        }
    }

    public static void OpenPopUp(final Activity activity, View anchor, final String appName, AppPrefs appPrefs, final String pkg) {
        PopupMenu popupMenu = new PopupMenu(activity, anchor);
        popupMenu.getMenu().add(0, 1, 0, R.string.popup_share_app);
        popupMenu.getMenu().add(0, 2, 1, R.string.popup_rate);
        popupMenu.getMenu().add(0, 3, 2, R.string.popup_privacy_policy);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    shareApp(activity, appName, pkg);
                } else if (item.getItemId() == 2) {
                    rate(activity, pkg);
                } else {
                    showPrivacy(activity);
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Shows the text LaunchSplash.privacy_about stored: the privacy_policy value of the panel's
     * JSON, or the stored text as it is when it is not such JSON.
     */
    private static void showPrivacy(Activity activity) {
        String text = new PrefManager_data(activity).getPrivacyAbout();
        if (text.isEmpty()) {
            text = activity.getString(R.string.popup_privacy_not_available);
        } else {
            try {
                text = new JSONObject(text).getString("privacy_policy");
            } catch (Exception e) {
                // Not the panel's JSON: shown as stored.
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.popup_privacy_policy)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
