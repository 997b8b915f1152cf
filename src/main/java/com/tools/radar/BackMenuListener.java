/*
 * Action bar menu callback for the radar settings screen: an item id of -1 closes the owning
 * fragment, and other ids do nothing.
 */
package com.tools.radar;

import org.telegram.ui.ActionBar.ActionBar;

 class BackMenuListener extends ActionBar.ActionBarMenuOnItemClick{
     final RadarSettingsFragment fragment;

     BackMenuListener(RadarSettingsFragment fragment) {
         this.fragment = fragment;

     }

     @Override
     public void onItemClick(int id) {
         if (id == -1) {
             fragment.finishFragment();
         }
     }

  }
