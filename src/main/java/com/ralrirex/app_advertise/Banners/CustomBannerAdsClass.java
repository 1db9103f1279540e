package com.ralrirex.app_advertise.Banners;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.ralrirex.app_advertise.AddUtils_1.Rest.ApiClient;
import com.ralrirex.app_advertise.AddUtils_1.Rest.ApiInterface;
import com.ralrirex.app_advertise.AddUtils_1.Rest.Utils;
import com.ralrirex.app_advertise.Banners.modelclass.SAppsDetails;
import com.ralrirex.app_advertise.R;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * House banner: fetches a panel view and shows its first live app as one row (icon, name, short
 * description) in the caller's container; a tap opens the app's link. On any failure the container
 * keeps what it has.
 */
public class CustomBannerAdsClass {

    public interface OnLiveAppListener {
        void onLiveApp(SAppsDetails app);
    }

    public void showDialog(final AppCompatActivity context, final RelativeLayout relativeLayout, String viewId) {
        fetchLiveApp(viewId, null, new OnLiveAppListener() {
            @Override
            public void onLiveApp(final SAppsDetails app) {
                if (context.isFinishing())
                    return;
                View row = LayoutInflater.from(context).inflate(R.layout.custom_banner_row, relativeLayout, false);
                ((TextView) row.findViewById(R.id.txt_app)).setText(app.getApp_name());
                ((TextView) row.findViewById(R.id.txt_desc)).setText(app.getApp_short_desc());
                Glide.with(context).load(Utils.app_logo_url + app.getApp_logo()).into((ImageView) row.findViewById(R.id.img_icon));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openLink(context, app);
                    }
                });
                relativeLayout.removeAllViews();
                relativeLayout.addView(row);
            }
        });
    }

    public static void openLink(AppCompatActivity context, SAppsDetails app) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getApp_link())));
    }

    /**
     * Fetches the panel view (central.php?view_id=) as CustomNativeAdsClass does and hands the
     * first live app whose app_id is not skipAppId to the listener; nothing when there is none, the
     * status is not "1" or the call fails.
     */
    public static void fetchLiveApp(String viewId, final String skipAppId, final OnLiveAppListener listener) {
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getviewbyid(viewId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                SAppsDetails app = null;
                try {
                    app = firstLiveApp(new JSONObject(response.body().string()), skipAppId);
                } catch (Exception e) {
                    // An unsuccessful response (no body) or a body that is not the panel's JSON.
                    e.printStackTrace();
                }
                if (app != null)
                    listener.onLiveApp(app);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private static SAppsDetails firstLiveApp(JSONObject jsonObject, String skipAppId) throws JSONException {
        if (!jsonObject.getString("status").equals("1"))
            return null;
        JSONArray viewArray = jsonObject.getJSONArray("view_posts");
        for (int i = 0; i < viewArray.length(); i++) {
            JSONArray s_apps = viewArray.getJSONObject(i).getJSONArray("s_apps");
            for (int j = 0; j < s_apps.length(); j++) {
                JSONObject a = s_apps.getJSONObject(j);
                if (a.getString("app_live").equalsIgnoreCase("true") && !a.getString("app_id").equals(skipAppId)) {
                    return new SAppsDetails(a.getString("app_id"), a.getString("app_name"), a.getString("app_logo"), a.getString("app_rate"),
                            a.getString("app_banner"), a.getString("app_link"), a.getString("app_short_desc"), a.getString("app_live"),
                            a.getString("app_account_name"), a.getString("app_update_date"));
                }
            }
        }
        return null;
    }
}
