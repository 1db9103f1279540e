/*
 * Fetches ad view settings for a banner id from the ad server and fills a caller-supplied
 * RelativeLayout with one medium-rectangle promotion. showDialog stores a layout inflater and a
 * Glide request manager in fields, then starts an asynchronous request whose response is parsed
 * into ViewParceble entries, each holding a list of SAppsDetails app records. Each entry then
 * picks one of four layouts, either from its view code and medium-rectangle flag or from whether
 * its shown_app_id is all digits. Every layout clears the container before adding its view, so the
 * last layout applied wins. Images load through Glide with caching off and are set on the UI
 * thread only while the activity is still alive.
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

import androidx.annotation.Nullable;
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

public class CustomMediumRectangleAdsClass {

    /**
     * Copies of the flags and ids from the most recently parsed view_posts entry; each parse pass
     * overwrites them, so afterwards they describe the last entry only. logopath and bannerpath
     * are likewise rewritten for every app a layout method visits.
     */
    String shown_app_id, is_medium_rectangle,
            is_banner, is_native_banner, is_native_intertial,
            view_id, view, logopath, bannerpath, appid;
    private String is_intertial;
    /**
     * Set by showDialog; the layout methods inflate through this field without checking it, so
     * they depend on showDialog having run first.
     */
    LayoutInflater inflater;
    /**
     * Rebuilt by each getallDataofView call; the response callback appends to whatever list this
     * field holds when it runs.
     */
    List<ViewParceble> viewParcebleList;
    /**
     * Most recently inflated layout; each layout method reassigns it before adding it to the
     * container.
     */
    View l_view;
    TextView native_rate_txt, txt_install, txt_app, txt_desc;
    /**
     * img_icon and img_banner are shadowed by locals in the layout methods, so the image callbacks
     * never go through these fields.
     */
    ImageView img_icon, imageView, img_banner;
    RatingBar native_rate;
    RelativeLayout rl_install;
    /**
     * Created from the activity in showDialog, so image loads are tied to that activity's
     * lifecycle.
     */
    RequestManager glide;
    TouchyWebView webview_native;


    /**
     * The real work happens later in the network callback, so the container stays as it was until
     * a successful response arrives, and stays unchanged on failure, a non-success status or a
     * parse error.
     */
    public void showDialog(final AppCompatActivity activity, RelativeLayout relativeLayout, String banner_id) {
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        glide = Glide.with(activity);
        getallDataofView(inflater, activity, relativeLayout, banner_id);
    }

    /**
     * True when there is no activity or it is finishing; on API 17 and above, where isDestroyed
     * exists, a destroyed activity also counts. Callers use it to avoid adding views to, or
     * posting images for, an activity that is going away.
     */
    public boolean isDestroyy(AppCompatActivity activity) {
        return (activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()));
    }

    private void getallDataofView(LayoutInflater inflater, AppCompatActivity context, RelativeLayout relativeLayout, String banner_id) {

        // Replaced before the request, so entries from a prior call are not reused.
        viewParcebleList = new ArrayList<>();


        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<ResponseBody> call = apiService.getviewbyid(banner_id);
        // enqueue runs the request asynchronously; nothing below executes until the response or
        // failure callback fires.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Non-2xx responses fall through without any change to the container.
                if (response.isSuccessful()) {
                    try {
                        // body().string() reads the entire body and can throw IOException, which
                        // is caught below.
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        // Any status other than the string "1" ends processing with nothing shown.
                        // getString throws if a key is missing, and because parsing finishes
                        // before any layout is applied, one bad entry aborts the whole response
                        // with no view added.
                        if (jsonObject.getString("status").equals("1")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("view_posts");
                            // Parse phase: one ViewParceble per view_posts element, each with its
                            // own list of app records.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                view_id = jsonObject1.getString("view_id");
                                view = jsonObject1.getString("view");
                                shown_app_id = jsonObject1.getString("shown_app_id");
                                is_intertial = jsonObject1.getString("is_intertial");
                                is_banner = jsonObject1.getString("is_banner");
                                is_native_banner = jsonObject1.getString("is_native_banner");
                                is_native_intertial = jsonObject1.getString("is_native_intertial");
                                is_medium_rectangle = jsonObject1.getString("is_medium_rectangle");
                                JSONArray s_apps = jsonObject1.getJSONArray("s_apps");
                                List<SAppsDetails> sAppsDetailsList = new ArrayList<>();
                                for (int j = 0; j < s_apps.length(); j++) {
                                    JSONObject s_apps_obj = s_apps.getJSONObject(j);
                                    String app_id = s_apps_obj.getString("app_id");
                                    String app_name = s_apps_obj.getString("app_name");
                                    String app_logo = s_apps_obj.getString("app_logo");
                                    String app_rate = s_apps_obj.getString("app_rate");
                                    String app_banner = s_apps_obj.getString("app_banner");
                                    String app_link = s_apps_obj.getString("app_link");
                                    String app_short_desc = s_apps_obj.getString("app_short_desc");
                                    String app_live = s_apps_obj.getString("app_live");
                                    String app_account_name = s_apps_obj.getString("app_account_name");
                                    String app_update_date = s_apps_obj.getString("app_update_date");
                                    sAppsDetailsList.add(new SAppsDetails(app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc, app_live, app_account_name, app_update_date));
                                }

                                viewParcebleList.add(new ViewParceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, is_medium_rectangle, sAppsDetailsList));


                            }
                            // Layout phase, in response order. Each chosen layout clears the
                            // container, so with several entries only the last one that shows
                            // something remains visible.
                            for (int k = 0; k < viewParcebleList.size(); k++) {
                                List<SAppsDetails> s_appsDetailsList = viewParcebleList.get(k).getS_appsList();


                                // Codes 1 to 3 need is_medium_rectangle equal to "true" ignoring
                                // case; code 4 also needs it and passes the entry's shown_app_id
                                // as the page to load. For example, view "2" with "TRUE" picks
                                // layout 2, while view "2" with "false" falls through to the
                                // shown_app_id tests.
                                if (viewParcebleList.get(k).getView().equals("1") && viewParcebleList.get(k).getIs_medium_rectangle().equalsIgnoreCase("true")) {
                                    openlayout1(s_appsDetailsList, relativeLayout, context);

                                } else if (viewParcebleList.get(k).getView().equals("2") && viewParcebleList.get(k).getIs_medium_rectangle().equalsIgnoreCase("true")) {
                                    openlayout2(s_appsDetailsList, relativeLayout, context);
                                } else if (viewParcebleList.get(k).getView().equals("3") && viewParcebleList.get(k).getIs_medium_rectangle().equalsIgnoreCase("true")) {
                                    openlayout3(s_appsDetailsList, relativeLayout, context);
                                } else if (viewParcebleList.get(k).getView().equals("4") && viewParcebleList.get(k).getIs_medium_rectangle().equalsIgnoreCase("true")) {
                                    openlayout4(s_appsDetailsList, relativeLayout, context, viewParcebleList.get(k).getShown_app_id());
                                } else if (isNumber(viewParcebleList.get(k).getShown_app_id())) {
                                    // Fallback when no medium-rectangle code matched: an all-digit
                                    // shown_app_id, including an empty one, calls layout 1 once
                                    // per live app. openlayout1 walks the whole list itself, so
                                    // with two live apps it runs twice and ends on the last live
                                    // app each time.
                                    for (int j = 0; j < s_appsDetailsList.size(); j++) {
                                        if (s_appsDetailsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                                            openlayout1(s_appsDetailsList, relativeLayout, context);
                                        }
                                    }
                                } else if (isNumber(viewParcebleList.get(k).getShown_app_id()) == false) {
                                    // Any other shown_app_id is treated as a link or host and
                                    // shown in the web view of layout 4; this branch is the exact
                                    // complement of the previous test.
                                    openlayout4(s_appsDetailsList, relativeLayout, context, viewParcebleList.get(k).getShown_app_id());

                                }

                            }

                        }
                    } catch (JSONException e) {
                        // Parse and read failures are only logged; the container is left
                        // untouched.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
            }

            // Network failures are ignored, leaving the container as it was.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Returns true when every character is a digit per Character.isDigit, which also accepts
     * non-ASCII digits. "123" gives true, "12a" stops at 'a' and gives false, and an empty string
     * gives true because the loop never runs. A null argument throws.
     */
    static boolean isNumber(String s) {
        for (int i = 0; i < s.length(); i++)
            if (Character.isDigit(s.charAt(i)) == false)
                return false;
        return true;
    }


    /**
     * Shows shown_app_id in a web view. The container is cleared before the inflate and before the
     * destroyed check, so a dying activity ends with an empty container.
     */
    private void openlayout4(List<SAppsDetails> s_appsDetailsList, RelativeLayout relativeLayout, AppCompatActivity context, String shown_app_id) {

        relativeLayout.removeAllViews();
        // With a null root, the layout's own root layout_* attributes are not applied; the view
        // takes the container's defaults when added.
        l_view = inflater.inflate(R.layout.medium_rectangle_4, null);
        webview_native = l_view.findViewById(R.id.webview_med_rec);
        webview_native.setVerticalScrollBarEnabled(true);
        webview_native.setHorizontalScrollBarEnabled(true);
        // Pages run with JavaScript enabled and are laid out against a wide viewport, with no zoom
        // buttons.
        webview_native.getSettings().setJavaScriptEnabled(true);

        webview_native.getSettings().setUseWideViewPort(true); // For fitting content inside web view
        webview_native.getSettings().setBuiltInZoomControls(false); // disable zoom controls
        // Utils.urlValidator decides whether the value is loaded as is; otherwise the two
        // fallbacks below build a web address from it.
        if (Utils.urlValidator(shown_app_id)) {
            webview_native.loadUrl(shown_app_id);
        } else {
            // shown_app_id is that of the entry that chose this layout. A store link without an
            // id opens the store's details page with an empty one.
            if (shown_app_id.contains("market://")) {
                // Splitting on id= keeps the text after the first id= up to any later id=. For a
                // value ending in details?id=com.example.app, parts[1] is com.example.app, and any
                // parameters after it stay attached.
                String[] parts = shown_app_id.split("id=");
                String packageName = parts.length > 1 ? parts[1] : "";
                webview_native.loadUrl("https://play.google.com/store/apps/details?id=" + packageName);
            } else {
                webview_native.loadUrl("http://" + shown_app_id);
            }


        }

        // The web view starts loading even when this check fails; only attaching it is skipped.
        if (!isDestroyy(context)) {
            relativeLayout.addView(l_view);
        }


    }

    /**
     * WebViewClient that keeps link navigation inside the web view; the page-start and error
     * events just defer to the default handling.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        // Load the URL within the WebView rather than an external browser.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells WebView the host has handled the URL, so the explicit loadUrl
            // above is the only navigation that happens.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }


    //medium rectangle 3
    private void openlayout3(List<SAppsDetails> s_appsDetailsList, RelativeLayout relativeLayout, AppCompatActivity context) {
        // Shows icon, banner, name and short description for each live app in turn, each replacing
        // the last, so the container ends on the last app whose app_live is "true" ignoring case.
        // With no live app, nothing is cleared or added.
        int j;
        for (j = 0; j < s_appsDetailsList.size(); j++) {
            // Paths are built for every app, live or not, by appending the stored file names to
            // the Utils base URLs.
            logopath = Utils.app_logo_url + s_appsDetailsList.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + s_appsDetailsList.get(j).getApp_banner();
            if (s_appsDetailsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                // Clearing inside the live branch means each live app replaces the previous one.
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.medium_rectangle_3, null);
                ImageView img_icon = l_view.findViewById(R.id.img_icon);
                txt_app = l_view.findViewById(R.id.txt_app);
                native_rate = l_view.findViewById(R.id.native_rate);
                txt_desc = l_view.findViewById(R.id.txt_desc);
                txt_app.setText(s_appsDetailsList.get(j).getApp_name());
                txt_desc.setText(s_appsDetailsList.get(j).getApp_short_desc());
                ImageView img_banner = l_view.findViewById(R.id.img_banner);
                // Copy of the loop index that the click listener can capture; j itself changes
                // each pass and is not effectively final.
                int finalJ = j;
                rl_install = l_view.findViewById(R.id.rl_install);
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appLink = s_appsDetailsList.get(finalJ).getApp_link();

                        // app_link is passed straight to ACTION_VIEW, so whatever app handles its
                        // scheme opens it; if no app can handle it, startActivity throws
                        // ActivityNotFoundException.
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                        context.startActivity(webIntent);
                    }
                });

                txt_app.setText(s_appsDetailsList.get(j).getApp_name());
                txt_desc.setText(s_appsDetailsList.get(j).getApp_short_desc());

                // submit() loads without a target view, so the listener puts the drawable on the
                // view itself. Skipping both the memory cache and the disk cache fetches the image
                // from the network on every display. Returning false from either callback lets
                // Glide finish its normal handling; a failed load leaves the view empty.
                glide.load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The activity check runs when the image arrives; runOnUiThread then
                        // performs the view update on the UI thread.
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // img_icon is the view from this loop pass, not whichever
                                    // was inflated last when the callback runs.
                                    img_icon.setImageDrawable(resource);
                                }
                            });
                        }

                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();
                // Same pattern for the banner image, set into the local img_banner of this pass.
                glide.load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_banner.setImageDrawable(resource);
                                }
                            });
                        }

                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();


                // The view is added right away; the images fill in later as their loads complete.
                if (!isDestroyy(context)) {
                    relativeLayout.addView(l_view);
                }


            }

        }
    }

//medium rectangle 2

    private void openlayout2(List<SAppsDetails> s_appsDetailsList, RelativeLayout relativeLayout, AppCompatActivity context) {

        // Shows banner, name and short description with an install text, using the same
        // replace-per-live-app loop as layout 3 but without an icon or rating.
        int j;
        for (j = 0; j < s_appsDetailsList.size(); j++) {
            logopath = Utils.app_logo_url + s_appsDetailsList.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + s_appsDetailsList.get(j).getApp_banner();
            if (s_appsDetailsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.medium_rectangle_2, null);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_desc = l_view.findViewById(R.id.txt_desc);
                txt_install = l_view.findViewById(R.id.txt_install);
                ImageView img_banner = l_view.findViewById(R.id.img_banner);

                txt_app.setText(s_appsDetailsList.get(j).getApp_name());
                txt_desc.setText(s_appsDetailsList.get(j).getApp_short_desc());
                int finalJ = j;
                // Here the tap target is txt_install rather than a surrounding layout; it opens
                // the link of the app bound in this pass.
                txt_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appLink = s_appsDetailsList.get(finalJ).getApp_link();

                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                        context.startActivity(webIntent);
                    }
                });



                // Only the banner is fetched, uncached, through submit() and set from the
                // listener.
                glide.load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // img_banner is the view from this loop pass.
                                    img_banner.setImageDrawable(resource);
                                }
                            });
                        }

                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();


                // Skipped for a finishing or destroyed activity, though the banner load above is
                // already under way.
                if (!isDestroyy(context)) {
                    relativeLayout.addView(l_view);
                }


            }

        }

    }

//medium rectangle 1

    private void openlayout1(List<SAppsDetails> s_appsDetailsList, RelativeLayout relativeLayout, AppCompatActivity context) {
        // Shows icon, banner, name and star rating per live app, each live app replacing the
        // previous one, so the last live app stays shown. This is also the layout used by the
        // all-digit shown_app_id fallback.
        int j;
        for (j = 0; j < s_appsDetailsList.size(); j++) {
            logopath = Utils.app_logo_url + s_appsDetailsList.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + s_appsDetailsList.get(j).getApp_banner();
            if (s_appsDetailsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.medium_rectangle_1, null);
                ImageView img_icon = l_view.findViewById(R.id.img_icon);
                ImageView img_banner = l_view.findViewById(R.id.img_banner);
                txt_app = l_view.findViewById(R.id.txt_app);
                native_rate = l_view.findViewById(R.id.native_rate);
                txt_app.setText(s_appsDetailsList.get(j).getApp_name());
                int finalJ = j;
                rl_install = l_view.findViewById(R.id.rl_install);
                // A tap anywhere in rl_install opens the app_link of the app bound in this pass,
                // via finalJ.
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String appLink = s_appsDetailsList.get(finalJ).getApp_link();

                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                        context.startActivity(webIntent);
                    }
                });


                // The icon and banner load in parallel; either may arrive first, and neither
                // blocks adding the view.
                glide.load(logopath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_icon.setImageDrawable(resource);
                                }
                            });
                        }

                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();
                glide.load(bannerpath).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (!isDestroyy(context)) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    img_banner.setImageDrawable(resource);
                                }
                            });
                        }

                        return false;
                    }
                }).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit();

                // app_rate must parse as a float, such as "4.5".
                try {
                    // The parsed value goes to the bar as is; RatingBar clamps it to its own
                    // maximum.
                    native_rate.setRating(Float.parseFloat(s_appsDetailsList.get(j).getApp_rate()));
                } catch (NumberFormatException e) {
                    // Other text, or none, leaves the bar unrated.
                }


                // Same destroyed check as the other layouts; the image callbacks repeat it when
                // they fire.
                if (!isDestroyy(context)) {
                    relativeLayout.addView(l_view);
                }


            }

        }
    }


}
