/*
 * Loads a second sticker feed into a two-column grid. The view is inflated and the status bar
 * recoloured in onCreateView; onActivityCreated looks up recyclerView2_tab and progress_loader2,
 * attaches the layout manager, shows the loader and calls loadStickers, which enqueues getSticker2
 * and hands the result to StickerFeedCallback2. That callback reads the package-private
 * recyclerView and progressBar fields, so both are assigned before the request starts.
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

public class StickerFeedFragment2 extends Fragment {

    private View rootView;
    RecyclerView recyclerView;
    ProgressBar progressBar;

    public StickerFeedFragment2() {
    }

    /**
     * Retrofit is built fresh for each load with a Gson converter and
     * AndroidUtilities.runOnUIThread as callback executor, so StickerFeedCallback2 runs through
     * that method and may update views.
     */
    private void loadStickers(String count) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(Global.urlMain)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(AndroidUtilities::runOnUIThread);

        Retrofit retrofit = builder.build();

        WebService webService = retrofit.create(WebService.class);

        Call<ArrayList<StickerItem>> call = webService.getSticker2(count);

        call.enqueue(new StickerFeedCallback2(this));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment2, container, false);

        Window w = getActivity().getWindow();

        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // window paint the status bar background itself, which setStatusBarColor needs in order to
        // take effect.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        w.setStatusBarColor(Theme.getColor(Theme.key_actionBarDefault));
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView2_tab);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_loader2);

        // Uses ApplicationLoader.currentActivity as the context; the grid has two columns.
        GridLayoutManager mLayoutManager = new GridLayoutManager(ApplicationLoader.currentActivity, 2);
        recyclerView.setLayoutManager(mLayoutManager);

        try {
            // The loader shows while the request is pending; the callback hides it.
            progressBar.setVisibility(View.VISIBLE);
            loadStickers("2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
