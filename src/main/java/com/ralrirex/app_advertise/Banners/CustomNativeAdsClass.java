/*
 * Fetches promotional view entries for an app id from a REST endpoint, parses the JSON into
 * ViewParceble objects that each carry a list of SAppsDetails, and renders a native ad layout into
 * a RelativeLayout supplied by the caller. showDialog and showDialogThankyou set the shared
 * inflater and Glide fields before the request starts, and the response callback and every
 * openlayout method read those fields afterwards. The callback picks a layout for each entry from
 * its view code and flags, or from the form of its shown_app_id. Each openlayout method clears the
 * container before it adds a view, so the last view rendered is the one that stays. Layouts 1 to 3
 * fill text and ratings and load images through Glide with caching turned off, while the two
 * layout 4 methods show a URL in a web view.
 */
package com.ralrirex.app_advertise.Banners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralrirex.app_advertise.AddUtils_1.Rest.ApiClient;
import com.ralrirex.app_advertise.AddUtils_1.Rest.ApiInterface;
import com.ralrirex.app_advertise.AddUtils_1.Rest.Utils;
import com.ralrirex.app_advertise.AddUtils_1.TouchyWebView;
import com.ralrirex.app_advertise.Banners.modelclass.SAppsDetails;
import com.ralrirex.app_advertise.Banners.modelclass.ViewParceble;
import com.ralrirex.app_advertise.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomNativeAdsClass {
    /**
     * Scratch copies of the flags from the entry being parsed, overwritten for each entry in
     * view_posts; each ViewParceble keeps its own copy.
     */
    private String is_intertial;
    String is_banner;
    String is_native_banner;
    String is_native_intertial;
    String is_medium_rectangle;
    String view;
    String view_id;
    String shown_app_id;
    /**
     * Full image URLs built for the app in the current iteration of an openlayout loop,
     * overwritten for every app, live or not.
     */
    String logopath;
    String bannerpath;
    /**
     * Set by showDialog or showDialogThankyou before the request is sent, and used by every
     * openlayout method to inflate its layout, so neither entry point can be skipped.
     */
    LayoutInflater inflater;
    /**
     * Holds only the view inflated most recently; the earlier ones are only reachable through the
     * container or through the closures that captured them.
     */
    View l_view;
    TextView txt_app, txt_desc, txt_install, native_rate_txt;
    ImageView img_banner, img_icon, imageView;
    RelativeLayout rl_install;
    /**
     * Replaced with a new empty list at the start of each request, so it holds only the entries of
     * the latest parsed response.
     */
    List<ViewParceble> viewParcebleList;
    RatingBar native_rate;
    TouchyWebView webview_native;

    String appid;
    /**
     * Bound to the activity passed to showDialog, so image requests follow that activity's
     * lifecycle as Glide manages it.
     */
    RequestManager glide;


    /**
     * Returns at once; the network request runs in the background and rendering happens later in
     * the response callback, which may be never if the request fails.
     */
    public void showDialog(final AppCompatActivity context, final RelativeLayout relativeLayout, String appid) {
        //get the layout inflater, necessary for inflating the custom view
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Must be assigned before the callback runs, because openlayout1 to openlayout3 call
        // glide.load without checking it.
        glide = Glide.with(context);
        getallDataofView(inflater, context, relativeLayout, appid);
    }

    /**
     * Same flow as showDialog, except that layout 4 entries and non-numeric shown_app_id entries
     * use the thank-you web view layout.
     */
    public void showDialogThankyou(final AppCompatActivity context, final RelativeLayout relativeLayout, String appid) {
        //get the layout inflater, necessary for inflating the custom view
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        glide = Glide.with(context);
        getallDataofView4thankyou(inflater, context, relativeLayout, appid);
    }

    /**
     * isDestroyed only exists from API 17, so on older devices only a null or finishing activity
     * counts as gone; every view insertion and image callback checks this first.
     */
    public boolean isDestroyy(AppCompatActivity activity) {
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    /**
     * Parses the whole response into viewParcebleList first and then runs a second loop to render,
     * so a parse error in any entry stops every entry from being shown.
     */
    private void getallDataofView(final LayoutInflater inflater, final AppCompatActivity context, final RelativeLayout relativeLayout, String appid) {

        viewParcebleList = new ArrayList<>();
        // One Retrofit service is created per call from the shared client, and getviewbyid sends
        // the given app id.
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.getviewbyid(appid);
        // enqueue runs asynchronously; nothing renders until onResponse, and onFailure does
        // nothing, so a network error leaves the container as it was.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Non-2xx responses are ignored without notice, just like failures.
                if (response.isSuccessful()) {
                    JSONObject jsonObject = null;
                    try {
                        // The body can be read only once; string() consumes it whole before
                        // parsing.
                        jsonObject = new JSONObject(response.body().string());
                        // Only status "1" is accepted; any other value skips rendering, and a
                        // missing key throws JSONException, which is caught below.
                        if (jsonObject.getString("status").equals("1")) {
                            JSONArray viewArray = jsonObject.getJSONArray("view_posts");
                            for (int i = 0; i < viewArray.length(); i++) {
                                // getString and getJSONArray throw when a key is missing, so an
                                // entry without any of these fields ends the whole loop in the
                                // catch block and nothing is rendered.
                                JSONObject object = viewArray.getJSONObject(i);
                                // Once the loop ends, these fields hold the values of the last
                                // parsed entry. openlayout4 and openlayout4Thankyou are handed
                                // shown_app_id of the entry being rendered.
                                view_id = object.getString("view_id");
                                view = object.getString("view");
                                shown_app_id = object.getString("shown_app_id");

                                is_intertial = object.getString("is_intertial");
                                is_banner = object.getString("is_banner");
                                is_native_banner = object.getString("is_native_banner");
                                is_native_intertial = object.getString("is_native_intertial");
                                is_medium_rectangle = object.getString("is_medium_rectangle");

                                // Each entry has its own fresh app list; apps keep the order of
                                // the s_apps array, which decides which live app ends up visible.
                                JSONArray s_apps = object.getJSONArray("s_apps");
                                List<SAppsDetails> s_appsList = new ArrayList<>();
                                for (int j = 0; j < s_apps.length(); j++) {
                                    JSONObject jsonObject1 = s_apps.getJSONObject(j);
                                    String app_id = jsonObject1.getString("app_id");
                                    String app_name = jsonObject1.getString("app_name");
                                    String app_logo = jsonObject1.getString("app_logo");
                                    String app_rate = jsonObject1.getString("app_rate");
                                    String app_banner = jsonObject1.getString("app_banner");
                                    String app_link = jsonObject1.getString("app_link");
                                    String app_short_desc = jsonObject1.getString("app_short_desc");
                                    String app_live = jsonObject1.getString("app_live");
                                    String app_account_name = jsonObject1.getString("app_account_name");
                                    String app_update_date = jsonObject1.getString("app_update_date");
                                    s_appsList.add(new SAppsDetails(app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc, app_live,
                                            app_account_name, app_update_date));
                                }
                                // The constructor takes is_intertial, then is_native_intertial,
                                // then the banner flags, an order that differs from the parsing
                                // order above.
                                viewParcebleList.add(new ViewParceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, is_medium_rectangle, s_appsList));
                            }
                            // Each entry is rendered in array order into the same container, so a
                            // later entry replaces the view of an earlier one.
                            for (int k = 0; k < viewParcebleList.size(); k++) {
                                List<SAppsDetails> s_appsDetails = viewParcebleList.get(k).getS_appsList();
                                // View codes are compared exactly, while the flags are compared
                                // ignoring case; for example view "2", is_intertial "FALSE" and
                                // is_native_intertial "True" selects openlayout2.
                                if (viewParcebleList.get(k).getView().equals("1")
                                        && viewParcebleList.get(k).getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(k).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout1(s_appsDetails, relativeLayout, context);
                                } else if (viewParcebleList.get(k).getView().equals("2")
                                        && viewParcebleList.get(k).getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(k).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout2(s_appsDetails, relativeLayout, context);
                                } else if (viewParcebleList.get(k).getView().equals("3")
                                        && viewParcebleList.get(k).getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(k).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout3(s_appsDetails, relativeLayout, context);
                                } else if (viewParcebleList.get(k).getView().equals("4")
                                        && viewParcebleList.get(k).getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(k).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout4(s_appsDetails, relativeLayout, context, viewParcebleList.get(k).getShown_app_id());
                                } else if (isNumber(viewParcebleList.get(k).getShown_app_id())) {
                                    // openlayout1 is called once for each live app, and each call
                                    // loops over every app again; with two live apps it renders
                                    // the list twice and the second live app stays visible.
                                    for (int j = 0; j < s_appsDetails.size(); j++) {
                                        if (s_appsDetails.get(j).getApp_live().equalsIgnoreCase("true")) {
                                            openlayout1(s_appsDetails, relativeLayout, context);
                                        }
                                    }
                                } else if (!isNumber(viewParcebleList.get(k).getShown_app_id())) {
                                    openlayout4(s_appsDetails, relativeLayout, context, viewParcebleList.get(k).getShown_app_id());
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    /**
     * Same parse-then-render flow as getallDataofView; it differs only in the layout 4 method it
     * calls and in catching every Exception.
     */
    private void getallDataofView4thankyou(final LayoutInflater inflater, final AppCompatActivity context, final RelativeLayout relativeLayout, String appid) {

        viewParcebleList = new ArrayList<>();
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.getviewbyid(appid);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    JSONObject jsonObject = null;
                    try {
                        // Reads and parses the full body before any field lookup.
                        jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getString("status").equals("1")) {
                            JSONArray viewArray = jsonObject.getJSONArray("view_posts");
                            for (int i = 0; i < viewArray.length(); i++) {
                                JSONObject object = viewArray.getJSONObject(i);
                                view_id = object.getString("view_id");
                                view = object.getString("view");
                                shown_app_id = object.getString("shown_app_id");

                                is_intertial = object.getString("is_intertial");
                                is_banner = object.getString("is_banner");
                                is_native_banner = object.getString("is_native_banner");
                                is_native_intertial = object.getString("is_native_intertial");
                                is_medium_rectangle = object.getString("is_medium_rectangle");

                                JSONArray s_apps = object.getJSONArray("s_apps");
                                List<SAppsDetails> s_appsList = new ArrayList<>();
                                for (int j = 0; j < s_apps.length(); j++) {
                                    JSONObject jsonObject1 = s_apps.getJSONObject(j);
                                    String app_id = jsonObject1.getString("app_id");
                                    String app_name = jsonObject1.getString("app_name");
                                    String app_logo = jsonObject1.getString("app_logo");
                                    String app_rate = jsonObject1.getString("app_rate");
                                    String app_banner = jsonObject1.getString("app_banner");
                                    String app_link = jsonObject1.getString("app_link");
                                    String app_short_desc = jsonObject1.getString("app_short_desc");
                                    String app_live = jsonObject1.getString("app_live");
                                    String app_account_name = jsonObject1.getString("app_account_name");
                                    String app_update_date = jsonObject1.getString("app_update_date");
                                    s_appsList.add(new SAppsDetails(app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc, app_live,
                                            app_account_name, app_update_date));
                                }
                                viewParcebleList.add(new ViewParceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, is_medium_rectangle, s_appsList));
                            }
                            // Dispatch rules match getallDataofView, so one response renders the
                            // same way except for which layout 4 variant is used.
                            for (int k = 0; k < viewParcebleList.size(); k++) {
                                List<SAppsDetails> s_appsDetails = viewParcebleList.get(k).getS_appsList();
                                if (viewParcebleList.get(k).getView().equals("1")
                                        && viewParcebleList.get(k).getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(k).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout1(s_appsDetails, relativeLayout, context);
                                } else if (viewParcebleList.get(k).getView().equals("2")
                                        && viewParcebleList.get(k).getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(k).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout2(s_appsDetails, relativeLayout, context);
                                } else if (viewParcebleList.get(k).getView().equals("3")
                                        && viewParcebleList.get(k).getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(k).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    openlayout3(s_appsDetails, relativeLayout, context);
                                } else if (viewParcebleList.get(k).getView().equals("4")
                                        && viewParcebleList.get(k).getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(k).getIs_native_intertial().equalsIgnoreCase("true")) {
                                    // Layout 4 entries here use the thank-you web view layout.
                                    openlayout4Thankyou(s_appsDetails, relativeLayout, context, viewParcebleList.get(k).getShown_app_id());
                                } else if (isNumber(viewParcebleList.get(k).getShown_app_id())) {
                                    for (int j = 0; j < s_appsDetails.size(); j++) {
                                        if (s_appsDetails.get(j).getApp_live().equalsIgnoreCase("true")) {
                                            openlayout1(s_appsDetails, relativeLayout, context);
                                        }
                                    }
                                } else if (!isNumber(viewParcebleList.get(k).getShown_app_id())) {
                                    // Any other shown_app_id is treated as a URL or store link and
                                    // shown in the thank-you web view.
                                    openlayout4Thankyou(s_appsDetails, relativeLayout, context, viewParcebleList.get(k).getShown_app_id());
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Returns false at the first non-digit character; "123" gives true, "12a" and "-5" give false.
     * Character.isDigit also accepts digits of other scripts, not only 0 to 9.
     */
    static boolean isNumber(String s) {
        for (int i = 0; i < s.length(); i++)
            if (!Character.isDigit(s.charAt(i))){
                return false;
            }
        return true;
    }

    /**
     * Shows shown_app_id in a web view instead of building a native ad from the app list.
     */
    private void openlayout4(final List<SAppsDetails> s_appsDetails, final RelativeLayout relativeLayout, final AppCompatActivity context, String shown_app_id) {
        // Clearing first keeps one ad in the container; if the activity is gone, the container
        // stays empty afterwards.
        relativeLayout.removeAllViews();
        // Inflating with a null root means the layout_ attributes of the layout's root are not
        // applied until the view is added.
        l_view = inflater.inflate(R.layout.native_intertial_4, null);
        webview_native = l_view.findViewById(R.id.webview_native);
        webview_native.setHorizontalScrollBarEnabled(true);
        webview_native.setVerticalScrollBarEnabled(true);
        // JavaScript is turned on so that pages that need scripts, such as store pages, can
        // render.
        webview_native.getSettings().setJavaScriptEnabled(true);
        // A wide viewport lets the page use its own viewport width instead of the narrow default.
        webview_native.getSettings().setUseWideViewPort(true);
        webview_native.getSettings().setBuiltInZoomControls(false);
        // A string that Utils.urlValidator accepts is loaded exactly as given.
        if(Utils.urlValidator(shown_app_id))
            webview_native.loadUrl(shown_app_id);
        else if(shown_app_id.contains("market://")) {
            String[] parts = shown_app_id.split("id=");
            String url_new = "https://play.google.com/store/apps/details?id="+(parts.length > 1 ? parts[1] : "");
            webview_native.loadUrl(url_new);
        } else webview_native.loadUrl("https://"+shown_app_id);

        // The page load has already started at this point; only attaching the view depends on the
        // activity still being alive.
        if (!isDestroyy(context))
            relativeLayout.addView(l_view);
    }

    /**
     * Same as openlayout4 but inflates the thank-you layout; the URL rules and the activity check
     * are identical.
     */
    private void openlayout4Thankyou(final List<SAppsDetails> s_appsDetails, final RelativeLayout relativeLayout, final AppCompatActivity context, String shown_app_id) {
        relativeLayout.removeAllViews();
        l_view = inflater.inflate(R.layout.native_intertial_thankyou_4, null);
        webview_native = l_view.findViewById(R.id.webview_native);
        webview_native.setHorizontalScrollBarEnabled(true);
        webview_native.setVerticalScrollBarEnabled(true);
        webview_native.getSettings().setJavaScriptEnabled(true);
        webview_native.getSettings().setUseWideViewPort(true);
        webview_native.getSettings().setBuiltInZoomControls(false);
        if(Utils.urlValidator(shown_app_id))
            webview_native.loadUrl(shown_app_id);
        else if(shown_app_id.contains("market://")) {
            String[] parts = shown_app_id.split("id=");
            String url_new = "https://play.google.com/store/apps/details?id="+(parts.length > 1 ? parts[1] : "");
            webview_native.loadUrl(url_new);
        } else webview_native.loadUrl("https://"+shown_app_id);

        if (!isDestroyy(context))
            relativeLayout.addView(l_view);
    }

    /**
     * Builds the layout with icon, banner, name, description, rating and install button; each live
     * app replaces the one before, so the last live app in the list stays on screen.
     */
    private void openlayout3(final List<SAppsDetails> s_appsDetails, final RelativeLayout relativeLayout, final AppCompatActivity context) {
        for (int j = 0; j < s_appsDetails.size(); j++) {
            // Both paths are built for every app, live or not, but are used only for live ones;
            // the load calls read the current values.
            logopath = Utils.app_logo_url + s_appsDetails.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + s_appsDetails.get(j).getApp_banner();
            // Apps whose app_live is not "true", ignoring case, are skipped; if none are live, the
            // container keeps its old content.
            if (s_appsDetails.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_intertial_3, null);
                // A final local shadows the img_icon field so the Glide callback sets the image on
                // this iteration's view and not on a view inflated later.
                final ImageView img_icon = l_view.findViewById(R.id.img_icon);
                txt_app = l_view.findViewById(R.id.txt_app);
                native_rate = l_view.findViewById(R.id.native_rate);
                txt_desc = l_view.findViewById(R.id.txt_desc);
                txt_app.setText(s_appsDetails.get(j).getApp_name());
                txt_desc.setText(s_appsDetails.get(j).getApp_short_desc());

                final ImageView img_banner = l_view.findViewById(R.id.img_banner);
                // Copies the loop index into a final local so the click handler opens this app's
                // link and not the index at the end of the loop.
                final int finalJ = j;
                rl_install = l_view.findViewById(R.id.rl_install);
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String value = s_appsDetails.get(finalJ).getApp_link();
                        // app_link is parsed as a URI and opened with ACTION_VIEW, so the system
                        // picks a browser or store app based on the scheme.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                        context.startActivity(i);
                    }
                });

                txt_app.setText(s_appsDetails.get(j).getApp_name());
                txt_desc.setText(s_appsDetails.get(j).getApp_short_desc());

                // app_rate must parse as a float, e.g. "4.5".
                try {
                    native_rate.setRating(Float.parseFloat(s_appsDetails.get(j).getApp_rate()));
                } catch (NumberFormatException e) {
                    // Anything else, or nothing, leaves the bar unrated.
                }

                // submit() fetches the image without a target view, so the listener is the only
                // place the drawable is applied.
                glide.load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide handle the failure as usual; the
                                // image view keeps whatever the layout defines.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // img_icon is the view inflated for this entry, even when a later
                                // entry's view has replaced it.
                                if (!isDestroyy(context))
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_icon.setImageDrawable(resource);
                                        }
                                    });
                                // Returning false lets the request finish normally after the
                                // drawable has been applied by hand.
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();

                glide.load(bannerpath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Skips the update if the activity has finished by the time the
                                // banner arrives.
                                if (!isDestroyy(context))
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_banner.setImageDrawable(resource);
                                        }
                                    });
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();

                // Attached after the image loads are started; images appear later, when their
                // callbacks run on the UI thread.
                if (!isDestroyy(context))
                    relativeLayout.addView(l_view);
            }
        }
    }

    /**
     * Banner-only variant with name, description and an install text; logopath is built but no
     * logo is loaded.
     */
    private void openlayout2(final List<SAppsDetails> s_appsDetails, final RelativeLayout relativeLayout, final AppCompatActivity context) {
        for (int j = 0; j < s_appsDetails.size(); j++) {
            logopath = Utils.app_logo_url + s_appsDetails.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + s_appsDetails.get(j).getApp_banner();
            // As in openlayout3, each live app clears the container, so only the last live app
            // stays visible.
            if (s_appsDetails.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_intetial_2, null);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_desc = l_view.findViewById(R.id.txt_desc);
                txt_install = l_view.findViewById(R.id.txt_install);
                // Final local so the banner callback updates this iteration's image view.
                final ImageView img_banner = l_view.findViewById(R.id.img_banner);
                txt_app.setText(s_appsDetails.get(j).getApp_name());
                txt_desc.setText(s_appsDetails.get(j).getApp_short_desc());

                // The install handler captures this index to open the matching app_link.
                final int finalJ = j;
                txt_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String value = s_appsDetails.get(finalJ).getApp_link();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                        context.startActivity(i);
                    }
                });

                // Same no-cache, manual-apply loading as in the other layouts.
                glide.load(bannerpath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The drawable is applied only while the activity is still alive,
                                // and on the UI thread.
                                if (!isDestroyy(context))
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_banner.setImageDrawable(resource);
                                        }
                                    });
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();

                // The container stays empty after removeAllViews if the activity is finishing or
                // destroyed.
                if (!isDestroyy(context))
                    relativeLayout.addView(l_view);
            }
        }
    }

    /**
     * Layout with icon, banner, name and rating but no description; live apps replace one another
     * and the last one stays.
     */
    private void openlayout1(final List<SAppsDetails> s_appsDetails, final RelativeLayout relativeLayout, final AppCompatActivity context) {
        for (int j = 0; j < s_appsDetails.size(); j++) {
            logopath = Utils.app_logo_url + s_appsDetails.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + s_appsDetails.get(j).getApp_banner();
            if (s_appsDetails.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_intetial_1, null);
                // Final locals tie each image callback to the views inflated in this iteration.
                final ImageView img_icon = l_view.findViewById(R.id.img_icon);
                final ImageView img_banner = l_view.findViewById(R.id.img_banner);
                txt_app = l_view.findViewById(R.id.txt_app);
                native_rate = l_view.findViewById(R.id.native_rate);

                txt_app.setText(s_appsDetails.get(j).getApp_name());

                // The click handler reads the link through this captured index when tapped.
                final int finalJ = j;
                rl_install = l_view.findViewById(R.id.rl_install);
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String value = s_appsDetails.get(finalJ).getApp_link();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
                        context.startActivity(i);
                    }
                });

                // Loads the logo with no caching; the drawable is applied by hand in
                // onResourceReady.
                glide.load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Applies the icon only while the activity is still alive, posting
                                // the change to the UI thread.
                                if (!isDestroyy(context))
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_icon.setImageDrawable(resource);
                                        }
                                    });
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();

                // The banner load runs alongside the logo load, and the two can finish in either
                // order.
                glide.load(bannerpath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Posts the banner drawable to the UI thread if the activity is
                                // still alive.
                                if (!isDestroyy(context))
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            img_banner.setImageDrawable(resource);
                                        }
                                    });
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();

                // The rating must parse as a float, e.g. "3.8" fills 3.8 stars.
                try {
                    native_rate.setRating(Float.parseFloat(s_appsDetails.get(j).getApp_rate()));
                } catch (NumberFormatException e) {
                    // As there, anything else leaves the bar unrated.
                }

                // Attaches the filled layout only if the activity has not finished or been
                // destroyed.
                if (!isDestroyy(context))
                    relativeLayout.addView(l_view);
            }
        }
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing
     * CustomNativeAdsClass.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only passes the event on to the default behaviour.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link the page opens is loaded again in the same WebView, so navigation stays
            // inside the view and does not open an external app.
            view.loadUrl(url);
            // Returning true tells the WebView the navigation was handled here, which is correct
            // because loadUrl was already called.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Passes errors on to the default handling, with no retry and no fallback page.
            super.onReceivedError(view, request, error);
        }
    }

}
