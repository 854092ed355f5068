package com.norrodex.baccarat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game the way the launcher does, on a landscape 1024 x 768 screen, follows the
 * activities it opens by itself and writes a screenshot of each under target/screens.
 * Run with `mvn -q -Prun test`; not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

	@Test
	public void run() throws Exception {
		// The host knows no media by itself; give every sound a length so the music plays.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		Application app = RuntimeEnvironment.getApplication();
		// This is the same launch intent the launcher would use.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		File dir = new File("target/screens");
		dir.mkdirs();
		// At most five screens; the walk ends when an activity starts nothing.
		for (int step = 1; intent != null && step <= 5; step++) {
			// asSubclass throws ClassCastException if the component is not an Activity.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			// Timed work on the main looper runs before the screenshot.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			File png = new File(dir, step + "-" + type.getSimpleName() + ".png");
			screenshot(activity, png);
			System.out.println("Reached " + type.getName() + ", screen: " + png.getPath());
			// Follow whichever activity this one started.
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	private static void screenshot(Activity activity, File png) throws Exception {
		View root = activity.getWindow().getDecorView();
		// createBitmap rejects a width or height of 0, so the decor view must have been laid out
		// by setup. Native graphics mode makes the draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless; the quality argument has no effect on it.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
