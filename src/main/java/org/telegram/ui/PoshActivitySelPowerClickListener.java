/*
 * Click handler for a power image. It asks the owning PoshActivitySel for a new VPN through
 * getNewVpn, shows a fixed short toast from the application context, and then starts the given
 * rotate animation on the image.
 */
package org.telegram.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import org.telegram.messenger.ApplicationLoader;

class PoshActivitySelPowerClickListener implements View.OnClickListener {
    final PoshActivitySel activity;
    final ImageView powerGreen;
    final Animation rotate;

    PoshActivitySelPowerClickListener(PoshActivitySel activity, ImageView imageView, Animation animation) {
        this.activity = activity;
        this.powerGreen = imageView;
        this.rotate = animation;
    }

    @Override
    public void onClick(View view) {
        // getNewVpn runs on the click thread before the toast and the animation.
        this.activity.getNewVpn();
        Toast.makeText(ApplicationLoader.applicationContext, "در حال اتصال به سرور جدید", Toast.LENGTH_SHORT).show();
        this.powerGreen.startAnimation(this.rotate);
    }
}
