/*
 * Handles a pick in the two-item dialog opened from the directShareRow row. It stores the chosen
 * index as an int under "HiddenKeyRow" in the "SitoTg_sh" preferences, then redraws the settings
 * list.
 */
package com.tools.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

class KeyVisibilityClickListener implements DialogInterface.OnClickListener {
   final int itemId;
   final SettingsItemClickListener2 parent;

   KeyVisibilityClickListener(SettingsItemClickListener2 parent, final int itemId) {
      this.parent = parent;
      this.itemId = itemId;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      SharedPreferences.Editor editor = ApplicationLoader.applicationContext.getSharedPreferences("SitoTg_sh", 0).edit();
      if (this.itemId == this.parent.fragment.directShareRow) {
         // which is 0 for the eyeIcon entry and 1 for NewChatIcon, in the item order
         // SettingsItemClickListener2 gives the dialog.
         editor.putInt("HiddenKeyRow", which);
      }

      editor.commit();
      if (this.parent.fragment.listView != null) {
         this.parent.fragment.listView.invalidateViews();
      }
   }
}
