package com.renrerex.voice_profile.Rest;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The panel's voice profile list, returned as raw JSON.
 */
public interface ApiInterface {

    @GET("profile_list.php")
    Call<ResponseBody> getprofilelist();
}
