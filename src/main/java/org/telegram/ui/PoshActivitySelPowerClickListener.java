package org.telegram.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import org.telegram.messenger.ApplicationLoader;

/**
 * Power button click: asks for a new connection and starts the rotating animation.
 */
class PoshActivitySelPowerClickListener implements View.OnClickListener {
    final PoshActivitySel this$0;
    final ImageView val$bob_power_green_bg;
    final Animation val$roate;

    PoshActivitySelPowerClickListener(PoshActivitySel this$0, ImageView imageView, Animation animation) {
        this.this$0 = this$0;
        this.val$bob_power_green_bg = imageView;
        this.val$roate = animation;
    }

    @Override
    public void onClick(View view) {
        // The toast and animation run right after the request, before any connection result.
        this.this$0.getNewVpn();
        Toast.makeText(ApplicationLoader.applicationContext, "در حال اتصال به سرور جدید", Toast.LENGTH_SHORT).show();
        this.val$bob_power_green_bg.startAnimation(this.val$roate);
    }
}
