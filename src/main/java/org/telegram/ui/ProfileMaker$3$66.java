package org.telegram.ui;

import android.view.View;
import android.widget.Toast;

class ProfileMaker$3$66 implements View.OnClickListener {
    final ProfileMaker$3 parent;

    ProfileMaker$3$66(ProfileMaker$3 parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(View view) {
        // The name is saved before the toast and before the fragment closes, so the value is
        // stored even if the screen is gone.
        parent.this$0.saveName20();
        Toast.makeText(parent.val$context, 2131824496, Toast.LENGTH_SHORT).show();
        parent.this$0.finishFragment();
    }
}
