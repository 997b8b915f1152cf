/*
 * Callback that receives a tapped list row's view and its adapter position.
 */
package com.tools.radar;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
