/*
 * Watches the account's connection state and switches a status panel to its active look once
 * connected. PoshActivitySel hands in the views, handler and zoom animation at construction, and
 * this runnable must be posted to that handler once to start. Each run either queues the next
 * check on the same handler or, once connected, updates the views and stops polling for good.
 */
package org.telegram.ui;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.telegram.tgnet.ConnectionsManager;

class PoshActivitySelConnectionPollRunnable implements Runnable {
    final PoshActivitySel this$0;
    final ImageView val$bob_power_disabled;
    final ImageView val$bob_power_green;
    final Handler val$handler;
    final ImageView val$image_to_zome;
    final RelativeLayout val$ly_04;
    final ImageView val$power;
    final TextView val$txt_active;
    final Animation val$zoom;

    PoshActivitySelConnectionPollRunnable(PoshActivitySel this$0, ImageView imageView, ImageView imageView2, Handler handler, TextView textView, RelativeLayout relativeLayout, ImageView imageView3, Animation animation, ImageView imageView4) {
        this.this$0 = this$0;
        this.val$power = imageView;
        this.val$bob_power_disabled = imageView2;
        this.val$handler = handler;
        this.val$txt_active = textView;
        this.val$ly_04 = relativeLayout;
        this.val$image_to_zome = imageView3;
        this.val$zoom = animation;
        this.val$bob_power_green = imageView4;
    }

    @Override
    public void run() {
        // Polls every second until connected (directly or by proxy), then shows the active state
        int connect = ConnectionsManager.getInstance(this.this$0.currentAccount).getConnectionState();
        // Once connected the idle icons hide, the banner turns green and the zoom starts.
        if (connect == ConnectionsManager.ConnectionStateConnected || connect == ConnectionsManager.ConnectionStateConnectedToProxy) {
            this.val$power.setVisibility(View.GONE);
            this.val$bob_power_disabled.setVisibility(View.GONE);
            // This two-second repost is cancelled by removeCallbacks a few lines down before it
            // can run.
            this.val$handler.postDelayed(this, 2000);
            this.val$txt_active.setTextColor(Color.parseColor("#ffffff"));
            this.val$txt_active.setText("ضد فیلتر فعال است");
            this.val$ly_04.setBackgroundColor(Color.parseColor("#44a647"));
            this.val$image_to_zome.setVisibility(View.VISIBLE);
            // The zoom runs on image_to_zome just after it is made visible, while the green icon's
            // animation is cleared.
            this.val$image_to_zome.startAnimation(this.val$zoom);
            this.val$bob_power_green.clearAnimation();
            // removeCallbacks drops the 2000 ms post queued above, along with any other pending
            // post of this runnable, so no run follows the connected state.
            this.val$handler.removeCallbacks(this);
            return;
        }
        // Each unconnected run queues exactly one follow-up, so a single start keeps one poll
        // pending at a time.
        this.val$handler.postDelayed(this, 1000);
    }
}
