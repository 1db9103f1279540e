/*
 * Shows a grid of voice profiles fetched from a remote JSON list, and a horizontal row of the
 * profiles marked as favourites. onCreate sets up the screen, the ads and a shimmer placeholder,
 * then calls loadData, and onResume calls it again. Each call enqueues an asynchronous request,
 * and its response replaces both lists and their adapters and hides the shimmer. The favourite row
 * is filtered from the same parsed list, so both rows share the same Model_Profile objects. Going
 * back waits on the back-ad callback before it opens GetStartActivity.
 */
package com.renrerex.voice_profile;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrerex.callvoiceconvertboytogirl.GetStartActivity;
import com.renrerex.callvoiceconvertboytogirl.YPYApplication;
import com.renrerex.callvoiceconvertboytogirl.R;
import com.renrerex.voice_profile.Model.Model_Profile;
import com.renrerex.voice_profile.Model.Model_Video;
import com.renrerex.voice_profile.Rest.ApiClient;
import com.renrerex.voice_profile.Rest.ApiInterface;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.yandex.metrica.YandexMetrica;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileScreen extends AppCompatActivity {

    /**
     * The shimmer placeholder shows from onCreate until a response is parsed. If the call fails or
     * parsing throws, it stays visible.
     */
    ShimmerFrameLayout container;

    /**
     * Each successful response assigns both lists anew rather than clearing them. favouritearray
     * holds a subset of the objects in listarray.
     */
    ArrayList<Model_Profile> listarray, favouritearray;
    RecyclerView recyclerView, recyclerView1;

    CheckNetworkConnection networkConnectionChecker;

    RelativeLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The saved language is applied before setContentView, so the layout is inflated after the
        // language change.
        PopUpClick.changeLanguage(ProfileScreen.this, new AppPrefs(ProfileScreen.this).getLanguage());
        setContentView(R.layout.activity_profile);


        // Replaces the process-wide default handler, so a crash on any thread is first reported to
        // AppMetrica as an event and an error. It is then passed to YPYApplication.defaultHandler
        // when that is set; when it is null, the crash is only reported.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
                YandexMetrica.reportEvent(e.getMessage());
                YandexMetrica.reportError("crash", e.getMessage());
                if (YPYApplication.defaultHandler != null) YPYApplication.defaultHandler.uncaughtException(t, e);
            }
        });

        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(this.getClass().getSimpleName());

        networkConnectionChecker = new CheckNetworkConnection(ProfileScreen.this);
        // Static field held by IntertialAds. It is set here and again in onResume, so it points at
        // this activity whenever the activity returns to the front.
        IntertialAds.newContext = ProfileScreen.this;

        recyclerView1 = findViewById(R.id.recycleView1);
        recyclerView = findViewById(R.id.recycleView);

        RelativeLayout banner = findViewById(R.id.rl_native_banner_ad);
        new NativeBannerAds(ProfileScreen.this, banner);

        container = findViewById(com.ralrirex.app_advertise.R.id.shimmer_view_container);
        container.startShimmer();
        container.setVisibility(View.VISIBLE);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // First load. onResume follows onCreate and loads again, so two requests run on a fresh
        // start.
        loadData();

        list = findViewById(R.id.list);


        findViewById(R.id.ic_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YandexMetrica.getReporter(ProfileScreen.this, "YOUR_APPMETRICA_API_KEY").reportEvent(ProfileScreen.this.getClass().getSimpleName() + " -> ic_menu btn click");
                PopUpClick.OpenPopUp(ProfileScreen.this,view,getResources().getString(R.string.app_name),new AppPrefs(ProfileScreen.this),"com.renrerex.callvoiceconvertboytogirl");
            }
        });



    }


    @Override
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext = ProfileScreen.this;

        loadData();
    }

    public void loadData() {
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the callbacks touch views directly.
        apiInterface.getprofilelist().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                String resp;
                try {
                    // An error status has no body; it takes the read error path below.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    resp = response.body().string();

                    // Expected shape: an object whose profile_list array holds objects with
                    // profile_id, profile_name, profile_photo_url, profile_fav and a
                    // profile_videos array of objects with video_url. getString and getJSONArray
                    // throw JSONException on a missing key, which drops the whole response and
                    // leaves the earlier adapters in place.
                    JSONObject jsonObject = new JSONObject(resp);

                    JSONArray jarray = jsonObject.getJSONArray("profile_list");
                    // Each response builds its own list: onCreate and onResume both load, and
                    // their two responses must not add to one list.
                    listarray = new ArrayList<>();
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);
                        String profile_id = object.getString("profile_id");
                        String profile_name = object.getString("profile_name");
                        String profile_photo_url = object.getString("profile_photo_url");
                        String profile_fav = object.getString("profile_fav");

                        // Only video_url is read from each video entry. An empty profile_videos
                        // array gives the profile an empty list.
                        JSONArray jsonArray = object.getJSONArray("profile_videos");
                        List<Model_Video> videos = new ArrayList<>();
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                            String video_url = jsonObject1.getString("video_url");

                            Model_Video vd = new Model_Video();
                            vd.setVideoUrl(video_url);
                            videos.add(vd);
                        }

                        Model_Profile obj = new Model_Profile();
                        obj.setFav(profile_fav);
                        obj.setId(profile_id);
                        obj.setName(profile_name);
                        obj.setPhotoUrl(profile_photo_url);
                        obj.setVideos(videos);

                        listarray.add(obj);
                    }

                    // The list is shuffled after parsing, so the grid order changes on every load,
                    // including each return through onResume.
                    Collections.shuffle(listarray);
                    BinderProfile adapter = new BinderProfile(ProfileScreen.this, listarray);
                    // The grid has three columns. Each response installs a new adapter and layout
                    // manager rather than updating the old adapter.
                    recyclerView1.setLayoutManager(new GridLayoutManager(ProfileScreen.this, 3));
                    recyclerView1.setAdapter(adapter);

                    // The shimmer is hidden once the grid is set, even when profile_list is empty.
                    container.setVisibility(View.GONE);

                    // With an empty list, the favourite row is not rebuilt and keeps whatever
                    // adapter it had before.
                    if (listarray.size() > 0) {
                        favouritearray = new ArrayList<>();
                        for (int i = 0; i < listarray.size(); i++) {
                            // profile_fav is compared as text, so only "1" marks a favourite; "0",
                            // "true" or an empty value do not. For three profiles flagged "1",
                            // "0", "1", favouritearray gets the first and the third.
                            if (listarray.get(i).getFav().equalsIgnoreCase("1"))
                                favouritearray.add(listarray.get(i));
                        }

                        // The favourites are shuffled apart from the grid, so the two rows list
                        // them in unrelated orders.
                        Collections.shuffle(favouritearray);
                        BinderProfile adapter1 = new BinderProfile(ProfileScreen.this, favouritearray);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ProfileScreen.this, RecyclerView.HORIZONTAL, false));
                        recyclerView.setAdapter(adapter1);

                        container.setVisibility(View.GONE);

                    }
                } catch (JSONException | IOException e) {
                    // The error is only logged and reported to AppMetrica. The shimmer and any
                    // earlier adapters stay as they were.
                    e.printStackTrace();
                    YandexMetrica.reportEvent(e.getMessage());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        YandexMetrica.getReporter(ProfileScreen.this, "YOUR_APPMETRICA_API_KEY").reportEvent("Back To GetStartActivity From " + this.getClass().getSimpleName());

        // super.onBackPressed is not called. Only the listener's onAddDismissListener starts
        // GetStartActivity and finishes this screen.
        IntertialAds.BackAdShowQue(0, ProfileScreen.this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                startActivity(new Intent(ProfileScreen.this, GetStartActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
