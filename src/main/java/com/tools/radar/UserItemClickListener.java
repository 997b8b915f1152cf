/*
 * Opens a chat for a tapped radar result by its username, through MessagesController for the
 * fragment's account. Results without a username show a toast instead.
 */
package com.tools.radar;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import org.telegram.api.RecyclerItemClickListene;
import org.telegram.messenger.MessagesController;

class UserItemClickListener implements RecyclerItemClickListene.OnItemClickListener {
    final RadarFragment fragment;
    final Context context;

    UserItemClickListener(RadarFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes fragment.radarResults, so that list must match the rows the adapter
        // shows. A null username and an empty username both lead to the toast.
        if (fragment.radarResults.get(position).getUsername() != null && fragment.radarResults.get(position).getUsername().length() > 0) {
            MessagesController.getInstance(fragment.currentAccount).openByUserName(fragment.radarResults.get(position).getUsername(), fragment, 1);
        } else {
            Toast.makeText(context, "این مخاطب قابل دسترسی نیست !", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLongItemClick(View view, int position) {
        return;
    }
}
