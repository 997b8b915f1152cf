/*
 * Shows a two-column grid of stickers fetched from the server. onCreateView inflates the layout
 * and recolours the window's status bar; onActivityCreated then looks up the grid and loader
 * views, attaches a GridLayoutManager, shows the loader and starts loadStickers, whose
 * asynchronous Retrofit call reports back to StickerFeedCallback. The callback reads the
 * package-private recyclerView and progressBar fields directly, so they must be assigned before
 * the request is enqueued, as this order ensures.
 */
package com.tools.stickerMaker.feed;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import org.telegram.messenger.support.widget.GridLayoutManager;
import org.telegram.messenger.support.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.tools.stickerMaker.model.StickerItem;

import org.telegram.api.WebService;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.Global;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StickerFeedFragment extends Fragment {
    private View rootView;
    /**
     * Package-private so StickerFeedCallback can set the adapter; null until onActivityCreated
     * runs.
     */
    RecyclerView recyclerView;
    ProgressBar progressBar;

    public StickerFeedFragment() {
    }


    /**
     * Builds a new Retrofit client on every call, with a Gson converter for the JSON list and
     * AndroidUtilities.runOnUIThread as callback executor so the callback may touch views; the
     * count argument is passed unchanged to getSticker.
     */
    private void loadStickers(String count){
        WebService webService = new Retrofit.Builder()
                .baseUrl(Global.urlMain)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(AndroidUtilities::runOnUIThread)
                .build()
                .create(WebService.class);
        Call<ArrayList<StickerItem>> call = webService.getSticker(count);
        // enqueue returns at once; the result arrives later through StickerFeedCallback.
        call.enqueue(new StickerFeedCallback(this));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment1, container, false);

        Window w = getActivity().getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        w.setStatusBarColor(Theme.getColor(Theme.key_actionBarDefault));

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView = rootView.findViewById(R.id.recyclerView1_tab);
        progressBar =  rootView.findViewById(R.id.progress_loader);

        GridLayoutManager mLayoutManager = new GridLayoutManager(ApplicationLoader.applicationContext, 2);
        recyclerView.setLayoutManager(mLayoutManager);

        try {
            // The loader shows while the request is in flight; the callback hides it.
            progressBar.setVisibility(View.VISIBLE);
            loadStickers("1");
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }
}
