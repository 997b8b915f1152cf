// Stand-in for the Android support library's v13 FragmentPagerAdapter (com.android.support:
// support-v13 is not on Maven Central): each page is a platform Fragment, created once and kept.
package android.support.v13.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * The fragment of the page at position; called once per page.
     */
    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are keyed by position, while the support library's adapter keys them by getItemId.
        String tag = "page:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            fragmentManager.beginTransaction().add(container.getId(), fragment, tag).commitAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        fragmentManager.executePendingTransactions();
    }
}
