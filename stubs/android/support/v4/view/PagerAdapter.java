// Stand-in for the Android support library's PagerAdapter (com.android.support:support-v4 is not
// on Maven Central): what ViewPager asks of its pages.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    /**
     * Creates the page at position in the container; the object returned stands for the page.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * True when view is the page that object stands for.
     */
    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Called when the pages asked for since the last call are all instantiated.
     */
    public void finishUpdate(ViewGroup container) {
    }
}
