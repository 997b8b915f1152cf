/*
 * A single Robolectric test starts the notification popup with the extras a push would carry, then
 * checks its texts, its image and its link button. A local web service serves a generated 30 by 20
 * PNG under a name, and the image extra points at that URL, so the loaded bitmap can be recognised
 * by its width. The link extra has no scheme, and the bottom bar is expected to open it as an http
 * view intent.
 */
package org.telegram.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.messenger.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import server.WebServiceServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notification popup, started as a push notification would start it.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogAcTest {

    @Test
    public void showsTheExtrasLoadsTheImageAndTheBottomBarOpensTheLink() throws Exception {
        TestApp.resetServer();
        WebServiceServer webService = WebServiceServer.start();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The image is generated in memory, and only its 30 px width is checked later.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        webService.putImage("news", png.toByteArray());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogAc.class)
                .putExtra("TITLE", "Update")
                .putExtra("TEXT", "A new version is out")
                .putExtra("IMAGE", webService.url() + "v1/image?name=news")
                .putExtra("LINK", "example.org/news");
        DialogAc activity = Robolectric.buildActivity(DialogAc.class, intent).setup().get();

        assertEquals(Arrays.asList("Notice", "Open link", "Update", "A new version is out"), TestApp.texts(activity.getWindow().getDecorView()));
        ImageView image = activity.findViewById(R.id.dialimg);
        // The image loads asynchronously, so the test ticks until a bitmap 30 px wide is set on
        // the view.
        TestApp.awaitTicking(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 30);

        activity.findViewById(R.id.rbot).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://example.org/news", browser.getDataString());
    }
}
