package org.telegram.api;

import com.google.gson.JsonObject;
import com.tools.stickerMaker.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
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

    /**
     * The radar: stores the user's location with their name, id, city, gender (1 male, 2 female)
     * and user name; answers the stored record.
     */
    @POST("v1/radar/location")
    Call<List<Radar>> postLocation(@Query("lat") double lat, @Query("lng") double lng, @Query("name") String firstName,
                                   @Query("user_id") int userId, @Query("city") String city, @Query("sex") int sex,
                                   @Query("username") String username);

    /**
     * The radar: the users of the given gender whose location lies within radius km of lat, lng,
     * nearest first.
     */
    @GET("v1/radar/search")
    Call<List<Radar>> getLocation(@Query("lat") double lat, @Query("lng") double lng, @Query("radius") float radius,
                                  @Query("sex") int sex);

    /**
     * The radar: as getLocation, of any gender.
     */
    @GET("v1/radar/search")
    Call<List<Radar>> getLocationNoSex(@Query("lat") double lat, @Query("lng") double lng, @Query("radius") float radius);

    /**
     * The radar: the user's stored record, or one record named "not_available" when none is stored.
     */
    @GET("v1/radar/location")
    Call<List<Radar>> checkIsExitLocation(@Query("user_id") int userId);

    /**
     * The radar: removes the user's stored location; answers an empty list.
     */
    @DELETE("v1/radar/location")
    Call<List<Radar>> dellDataLocation(@Query("user_id") int userId);

    /**
     * The stickers of one feed of the sticker maker (the three feed pages ask for "1", "2", "3").
     */
    @GET("v1/stickers")
    Call<ArrayList<StickerItem>> getSticker(@Query("feed") String feed);

    /**
     * Same path and parameter as getSticker.
     */
    @GET("v1/stickers")
    Call<ArrayList<StickerItem>> getSticker2(@Query("feed") String feed);

    /**
     * Same path and parameter as getSticker.
     */
    @GET("v1/stickers")
    Call<ArrayList<StickerItem>> getSticker3(@Query("feed") String feed);
}
