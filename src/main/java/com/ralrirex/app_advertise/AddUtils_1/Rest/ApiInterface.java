/*
 * Retrofit service with one GET call to central.php, sending view_id as a query parameter and
 * returning the raw body.
 */
package com.ralrirex.app_advertise.AddUtils_1.Rest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("central.php")
    Call<ResponseBody> getviewbyid(

 @Query("view_id") String view_id);

}
