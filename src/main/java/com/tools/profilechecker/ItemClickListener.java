/*
 * Callback ProfileViewHolder calls with the clicked row's view and adapter position.
 */
package com.tools.profilechecker;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view,int position);

}
