package org.telegram.api;

import com.google.gson.JsonObject;
import com.tools.stickerMaker.model.StickerItem;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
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
     * The stickers of one feed of the sticker maker (the three feed pages ask for "1", "2", "3").
     */
    @GET("v1/stickers")
    Call<ArrayList<StickerItem>> getSticker(@Query("feed") String feed);

    @GET("v1/stickers")
    Call<ArrayList<StickerItem>> getSticker2(@Query("feed") String feed);

    @GET("v1/stickers")
    Call<ArrayList<StickerItem>> getSticker3(@Query("feed") String feed);
}
