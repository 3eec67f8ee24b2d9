/*
 * Checks that the wallpaper engine draws a frame as soon as it becomes visible, redraws after the
 * delay stored under "frequency", picks up a position saved by the position editor, and stops once
 * hidden. Settings are written first; then an engine draws through a proxy holder into an
 * in-memory bitmap, so frames can be counted and pixels sampled. Every frame after the first comes
 * only from idling the Robolectric main looper.
 */
package dev.trade.linh.qier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.widget.EditText;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivePaperMainAppTest {
	/**
	 * Expected pixel colours; BACKGROUND is what shows outside the stored width and height.
	 */
	private static final int BACKGROUND = Color.rgb(100, 200, 211), G3 = Color.rgb(30, 40, 90),
			B1 = Color.rgb(220, 40, 40), B2 = Color.rgb(250, 200, 0);

	private final Bitmap screen = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888);
	/**
	 * Counts lockCanvas calls on the proxy, one per frame started.
	 */
	private int frames;

	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	@Test
	public void engineSwapsFramesAtStoredDelayAndFollowsSavedSettings() {
		ScreensTest.prefs().edit().putString("frequency", "200").putString("positionLeft", "10")
				.putString("positionTop", "20").putString("resolutionWidth", "300")
				.putString("resolutionHeight", "400").commit();
		LivePaperMainApp service = Robolectric.setupService(LivePaperMainApp.class);
		assertTrue(service.onCreateEngine() instanceof LivePaperMainApp.CubeEngine);
		// The host's surface: a holder whose canvas draws on the screen bitmap.
		SurfaceHolder host = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
					if (!method.getName().equals("lockCanvas")) return null;
					frames++;
					return new Canvas(screen);
				});
		// Overriding getSurfaceHolder sends the engine's drawing into the proxy instead of a real
		// surface.
		LivePaperMainApp.CubeEngine engine = service.new CubeEngine() {
			@Override
			public SurfaceHolder getSurfaceHolder() {
				return host;
			}
		};

		engine.onVisibilityChanged(true);
		assertEquals(1, frames);
		assertEquals(G3, screen.getPixel(5, 5));
		// With the stored left 10 and top 20, the first frame has B1 at (15,25) and G3 at (5,5).
		assertEquals(B1, screen.getPixel(15, 25));
		assertEquals(G3, screen.getPixel(95, 105));
		assertEquals(BACKGROUND, screen.getPixel(350, 100)); // beyond the stored width
		assertEquals(BACKGROUND, screen.getPixel(100, 450)); // beyond the stored height

		// With a frequency of 200, nothing is drawn at 199 ms; one more millisecond brings the
		// second frame, which has B2 where the first had B1.
		idle(199);
		assertEquals(1, frames);
		idle(1);
		assertEquals(B2, screen.getPixel(15, 25));

		PositionSelectActive editor = ScreensTest.open(PositionSelectActive.class);
		List<EditText> fields = ScreensTest.fields(editor);
		fields.get(0).setText("100");
		fields.get(1).setText("200");
		ScreensTest.click(editor, R.string.ok);
		// Saving left 100 and top 200 shows up in the third frame, where B1 moves to (105,205), so
		// the engine rereads the position between frames.
		idle(200);
		assertEquals(3, frames);
		assertEquals(B1, screen.getPixel(105, 205));
		assertEquals(G3, screen.getPixel(15, 25));

		// Once hidden, a full second of idling starts no frame.
		engine.onVisibilityChanged(false);
		idle(1000);
		assertEquals(3, frames);
	}
}
