package com.sky;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;
import testsupport.SkyServer;

/**
 * Starts the older front end (README: "Start the older front end"): the stand-in server, then WelcomeActivity by its
 * intent with the real Application, until NovelMainActivity shows the home tab with the server's categories; prints
 * that screen's visible texts and writes it to target/older-front-end.png. Not a test: surefire leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartSkyDriver {

    @Test
    public void start() throws Exception {
        StubServer server = SkyServer.start();
        Application app = ApplicationProvider.getApplicationContext();
        Intent start = new Intent().setClassName(app, "com.sky.sea.WelcomeActivity");
        Activity welcome = launch(start);

        Intent[] next = new Intent[1];
        run(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        System.out.println("WelcomeActivity opened " + next[0].getComponent().getClassName());
        Activity main = launch(next[0]);
        run(() -> texts(main.getWindow().getDecorView()).containsAll(server.state.sky.catalogs.subList(0, 3)));

        View screen = main.getWindow().getDecorView();
        System.out.println(main.getClass().getName() + " shows:");
        for (String text : texts(screen)) {
            System.out.println("  " + text);
        }
        File png = new File("target/older-front-end.png");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, its clock along with the wall clock, until the condition holds (20 s at most). */
    static void run(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the start did not get there in time");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The texts of the text views on screen under view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
