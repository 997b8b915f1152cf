/*
 * Screen that lists profile entries a web service returns for the current user and can ask that
 * service to delete them. createView builds the action bar, a RecyclerView, a hidden empty-state
 * layout and a progress bar in one FrameLayout, then, by the ProfileChecker preference, either
 * fetches the list or sends a delete request. Requests go through a Retrofit WebService whose
 * callbacks run on the UI thread, and the separate callback and listener classes write back into
 * this fragment's package-private fields.
 */
package com.tools.profilechecker;

import android.content.Context;
import android.os.Bundle;
import org.telegram.messenger.support.widget.LinearLayoutManager;
import org.telegram.messenger.support.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.telegram.api.ProfileModel;
import org.telegram.api.RecyclerItemClickListene;
import org.telegram.api.WebService;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.Global;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.LayoutHelper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ProfileCheckerFragment extends BaseFragment {

    /**
     * Replaced wholesale by LoadProfilesCallback; null until the first successful non-null reply,
     * and ProfileItemClickListener indexes into it by row position.
     */
    public List<ProfileModel> profiles;
    ProfileAdapter adapter;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private ActionBarLayout actionBarLayout;
    private FragmentListener listener;
    /**
     * Visible from creation; every callback path hides it, and the disabled branch hides it at
     * once.
     */
    ProgressBar progressBar;
    LinearLayout emptyLayout;


    private static ArrayList<BaseFragment> openFragments = new ArrayList<>();
    public ProfileCheckerFragment(Bundle args) {
        super(args);
    }

    public void loadProfiles(){

        // A new Retrofit instance is built per call; callbackExecutor hands LoadProfilesCallback
        // to the UI thread, which it needs because it touches views.
        WebService getData = new Retrofit.Builder()
                .baseUrl(Global.urlMain)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(AndroidUtilities::runOnUIThread)
                .build()
                .create(WebService.class);

        // Keyed by the numeric id of this fragment's account user; enqueue returns at once and the
        // answer arrives in LoadProfilesCallback.
        getData.getData(UserConfig.getInstance(currentAccount).getCurrentUser().id).enqueue(new LoadProfilesCallback(this));
    }

    public void deleteData(){

        WebService deleteData = new Retrofit.Builder()
                .baseUrl(Global.urlMain)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(AndroidUtilities::runOnUIThread)
                .build()
                .create(WebService.class);

        // Same setup as loadProfiles but calls dellData; DeleteDataCallback only hides the
        // progress bar and leaves the list on screen untouched.
        deleteData.dellData(UserConfig.getInstance(currentAccount).getCurrentUser().id).enqueue(new DeleteDataCallback(this));
    }

    @Override
    public View createView(Context context) {
        // Kept so presentFragment can push new screens onto the layout this screen is shown in.
        actionBarLayout = parentLayout;
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("ProfileChecker", R.string.ProfileChecker));
        actionBar.setAllowOverlayTitle(true);
        // Item clicks reported by the action bar close the screen via MenuClickListener.
        actionBar.setActionBarMenuOnItemClick(new MenuClickListener(this));

        FrameLayout frameLayout = new FrameLayout(context);
        layoutManager = new LinearLayoutManager(context);
        fragmentView = frameLayout;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPadding(0,5,0,0);

        // Defaults to true, so with no stored value the list is fetched.
        boolean profileCheckerEnabled = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", Context.MODE_PRIVATE).getBoolean("ProfileChecker", true);


        if (profileCheckerEnabled == true){
            // The request goes out before progressBar and emptyLayout exist; the callback reads
            // them only after createView returns, because it is delivered to the UI thread that is
            // running this method.
            loadProfiles();
        }

        frameLayout.addView(recyclerView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT ));
        // Item id 4 gets its own click listener, which opens the delete confirmation dialog.
        actionBar.createMenu().addItem(4, R.drawable.ic_delete).setOnClickListener(new DeleteDialogListener(this));

        // Row taps go through RecyclerItemClickListene to ProfileItemClickListener, which opens
        // the tapped user's profile.
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListene(context, recyclerView, new ProfileItemClickListener(this))
        );

        // Starts hidden until an empty answer (LoadProfilesCallback); when shown it covers the
        // list and swallows touches through TouchBlockListener.
        emptyLayout = new LinearLayout(context);
        emptyLayout.setOrientation(LinearLayout.VERTICAL);
        emptyLayout.setVisibility(View.GONE);
        emptyLayout.setGravity(Gravity.CENTER);
        frameLayout.addView(emptyLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        emptyLayout.setOnTouchListener(new TouchBlockListener(this));

        TextView textView = new TextView(context);
        String text_profile_list = LocaleController.getString("NoChats", R.string.NoChats);
        textView.setText(text_profile_list);
        textView.setTextColor(0xff959595);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        emptyLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView textView2 = new TextView(context);
        String str = LocaleController.getString("NoChatsHelp", R.string.NoChatsHelp);
        // On large tablets the help text becomes one line by turning line breaks into spaces.
        if (AndroidUtilities.isTablet() && !AndroidUtilities.isSmallTablet()) {
            str = str.replace('\n', ' ');
        }
        textView2.setText(str);
        textView2.setTextColor(0xff959595);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView2.setGravity(Gravity.CENTER);
        textView2.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(6), AndroidUtilities.dp(8), 0);
        textView2.setLineSpacing(AndroidUtilities.dp(2), 1.0f);
        emptyLayout.addView(textView2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);
        // Added last, so it draws on top of the list and the empty layout.
        frameLayout.addView(progressBar,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT ,Gravity.CENTER ));

        // With the feature off, a delete request is sent instead of a load, a toast explains it,
        // and the spinner is hidden straight away since no list will come.
        if (profileCheckerEnabled == false){
            deleteData();
            Toast.makeText(context, "پروفایل چکر برای شما فعال نیست لطفا به تنطیمات برنامه بروید.", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);

        }

        return fragmentView;
    }

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();

        return true;
    }

    @Override
    public void onFragmentDestroy() {
        super.onFragmentDestroy();

        listener = null;
    }

    /**
     * Opens screens in the layout this fragment is shown in, which createView must have taken first.
     */
    @Override
    public boolean presentFragment(BaseFragment fragment, boolean removeLast, boolean forceWithoutAnimation) {
        return actionBarLayout.presentFragment(fragment, removeLast, forceWithoutAnimation, true, false);
    }

}
