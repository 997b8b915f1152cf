package org.telegram.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.WebServiceServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start, not a test: builds LaunchActivity under Robolectric, saves what
 * the screen shows to target/start.png and prints the texts on it. Run it with the README's
 * start command; the messenger server stand-in reads the file named by -Dmessenger.seed. The web
 * service stand-in starts first (service.url and the proxy addresses point at it) and reads the
 * file named by -Dservice.seed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        WebServiceServer webService = WebServiceServer.start();
        DialogsActivty.Reset(webService.url() + "v1/proxy/?ts1=");
        System.out.println("Web service stand-in: " + webService.url());
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Drains the main looper so layout has run. An unlaid decor view has width and height 0,
        // and createBitmap throws on a zero size.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden view's whole
        // subtree is left out.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, so only labels that show words are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
