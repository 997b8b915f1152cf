/*
 * Shows a full-screen announcement: it plays the default notification sound, fills a themed layout
 * with a title and body from the launching Intent, shows a bundled background image and then a
 * remote one over it, and opens a web link when the bottom bar is tapped. All setup happens in
 * onCreate. The only later behaviour is the image callback and the click listener, which capture
 * the final locals IMAGE, LINK and imageView.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;

public class DialogAc extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, or Android throws,
        // so these two calls stay ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.telalrondialog);

        // Any failure while resolving or playing the sound, including a null Ringtone, lands in
        // the catch and is logged, so the dialog still opens silently.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

        final Typeface light = Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile_Light.ttf");
        final Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile_Bold.ttf");

        TextView diatit1 = (TextView) findViewById(R.id.diatit1);
        TextView diatit2 = (TextView) findViewById(R.id.diatit2);
        TextView diatit3 = (TextView) findViewById(R.id.diatit3);
        TextView diatit4 = (TextView) findViewById(R.id.diatit4);
        RelativeLayout top = (RelativeLayout) findViewById(R.id.rtop);
        RelativeLayout bot = (RelativeLayout) findViewById(R.id.rbot);

        top.setBackgroundColor(Theme.getColor("actionBarDefault"));
        bot.setBackgroundColor(Theme.getColor("actionBarDefault"));

        final ImageView imageView = (ImageView) findViewById(R.id.dialimg);


        // diatit1 and diatit4 use the bold face and diatit2 and diatit3 the light one; only
        // diatit2 and diatit3 receive text from the extras below.
        diatit1.setTypeface(bold);
        diatit4.setTypeface(bold);
        diatit2.setTypeface(light);
        diatit3.setTypeface(light);

        Bundle extras = getIntent().getExtras();
        String TITLE = extras.getString("TITLE");
        String TEXT = extras.getString("TEXT");
        final String IMAGE = extras.getString("IMAGE");
        final String LINK = extras.getString("LINK");

        diatit2.setText(TITLE);
        diatit3.setText(TEXT);

        // Show the bundled background first, then load the remote image over it
        Picasso.with(getApplicationContext()).load(R.drawable.diabg).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                // Runs only after the bundled background has loaded. Reusing its drawable as the
                // placeholder keeps it on screen until the remote image replaces it. If the
                // background fails, nothing else is loaded.
                Picasso.with(getApplicationContext()).load(IMAGE).placeholder(imageView.getDrawable()).into(imageView);
            }

            @Override
            public void onError() {
            }
        });

        bot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent;
                if (LINK.startsWith("http://") || LINK.startsWith("https://")) {
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK));
                } else {
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + LINK));
                }
                startActivity(browserIntent);
            }
        });
    }
}
