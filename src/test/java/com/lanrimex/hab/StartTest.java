/*
 * Launches SplashActivity under Robolectric at a fixed phone size with native drawing, and
 * advances simulated looper time so its handoff runs. It then checks that MainActivity was started
 * and the splash is finishing. MainActivity is built from that same intent, its visible texts are
 * printed and a PNG of it is saved through TestSupport. The test passes when the texts include
 * "首页".
 */
package com.lanrimex.hab;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanrimex.hab.ui.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, and the README's start command: SplashActivity hands over to MainActivity,
 * whose main screen is printed as its visible texts and written to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // This has to run before any activity is built, because it sets the hab.host property the
        // app reads at startup.
        TestSupport.server();
    }

    @Test
    public void splashHandsOverToTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor runs every task due within 1500 ms of simulated time, and the splash's handoff
        // must fall inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Running posted work first lets the screen settle before its texts are read and drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        List<String> texts = TestSupport.visibleTexts(screen);
        File png = TestSupport.screenshot(screen, "main-screen");
        System.out.println("Main screen texts: " + texts);
        System.out.println("Main screen picture: " + png);
        // The texts are passed as the message, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.contains("首页"));
    }
}
