/*
 * A click calls saveName18 on the parent's ProfileMaker and shows the NameSaved toast with the
 * parent's Context.
 */
package org.telegram.ui;

import android.view.View;
import android.widget.Toast;

import org.telegram.messenger.R;

class ProfileMakerSave18ClickListener implements View.OnClickListener {
    final ProfileMakerSubmitListener parent;

    ProfileMakerSave18ClickListener(ProfileMakerSubmitListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(View view) {
        parent.profileMaker.saveName18();
        Toast.makeText(parent.context, R.string.NameSaved, Toast.LENGTH_SHORT).show();
        // Called last, so it runs only after saveName18 has returned without throwing.
        parent.profileMaker.finishFragment();
    }
}
