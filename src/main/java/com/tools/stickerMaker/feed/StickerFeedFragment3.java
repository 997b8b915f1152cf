/*
 * Fills a third two-column sticker grid from the server. onCreateView inflates the fragment3
 * layout and recolours the status bar; onActivityCreated finds recyclerView3_tab and
 * progress_loader3, sets a GridLayoutManager, shows the loader and calls loadStickers with "3",
 * which enqueues getSticker3 for StickerFeedCallback3 to handle. The callback hides the loader and
 * sets the adapter through the package-private fields, so those are assigned before the call
 * starts.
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

public class StickerFeedFragment3 extends Fragment {

    private View rootView;
    RecyclerView recyclerView;
    ProgressBar progressBar;

    public StickerFeedFragment3() {
    }


    /**
     * Each load builds its own Retrofit instance; the Gson converter turns the JSON body into the
     * list, and AndroidUtilities.runOnUIThread is the executor through which StickerFeedCallback3
     * gets called.
     */
    private void loadStickers(String count) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Global.urlMain)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(AndroidUtilities::runOnUIThread);

        Retrofit retrofit = builder.build();

        WebService webService = retrofit.create(WebService.class);

        Call<ArrayList<StickerItem>> call = webService.getSticker3(count);

        call.enqueue(new StickerFeedCallback3(this));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment3, container, false);

        Window w = getActivity().getWindow();
        // Clearing FLAG_TRANSLUCENT_STATUS and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window draw the status bar background itself, as setStatusBarColor requires.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        w.setStatusBarColor(Theme.getColor(Theme.key_actionBarDefault));
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView3_tab);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_loader3);

        // Two columns, with ApplicationLoader.currentActivity as context where the first feed
        // fragment uses applicationContext.
        GridLayoutManager mLayoutManager = new GridLayoutManager(ApplicationLoader.currentActivity, 2);
        recyclerView.setLayoutManager(mLayoutManager);


        try {
            // The loader shows until the callback hides it.
            progressBar.setVisibility(View.VISIBLE);
            loadStickers("3");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
