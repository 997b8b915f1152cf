// Stand-in for the Android support library's GridLayoutManager, which Maven Central does not serve.
// A vertical grid: each line holds spanCount rows of equal width.
package org.telegram.messenger.support.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        // A span count below 1 becomes 1 here; the library throws IllegalArgumentException
        // instead.
        this.spanCount = Math.max(1, spanCount);
    }
}
