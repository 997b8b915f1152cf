package org.telegram.api;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's web service, at Global.urlMain.
 */
public interface WebService {

    /**
     * A proxy record (ip, usr, pwd, prt, ttl) from one of the full addresses DialogsActivty keeps.
     */
    @GET
    Call<ResponseBody> getProxy(@Url String url);

    /**
     * The newest version of the app: its version code and the address to get it from.
     */
    @GET("v1/version")
    Call<JsonObject> getVersion();

    /**
     * The profile records the service holds for the user (the profile checker's list).
     */
    @GET("v1/profiles")
    Call<List<ProfileModel>> getData(@Query("user_id") int userId);

    /**
     * Deletes the profile records the service holds for the user; answers those left (none).
     */
    @DELETE("v1/profiles")
    Call<List<ProfileModel>> dellData(@Query("user_id") int userId);
}
