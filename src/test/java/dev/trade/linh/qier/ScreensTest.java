/*
 * Drives the settings screens through their buttons and checks which screen each one opens, what
 * reaches the shared preferences, and when a screen finishes. The helpers build a screen, find its
 * text fields and buttons by walking the view tree, and read the next launched screen;
 * LivePaperMainAppTest reuses them. Robolectric gives each test a fresh application, so every test
 * starts from empty preferences, which is why several tests can assert that nothing was stored.
 */
package dev.trade.linh.qier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import com.adwo.adsdk.AdwoSplashAdActivity;
import com.adwo.adsdk.FSAd;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * The same preferences file the app reads and writes, so tests can seed values and inspect
	 * what the screens saved.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("LivePaperMainApp", Context.MODE_PRIVATE);
	}

	/**
	 * setup runs the activity through create, start and resume, so its views exist and are filled
	 * before the test touches them.
	 */
	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/**
	 * Depth-first and parent-first, so results follow layout order; callers rely on this when they
	 * take get(0) as the first field.
	 */
	static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
		if (type.isInstance(view)) found.add(type.cast(view));
		if (view instanceof ViewGroup)
			for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++)
				views(((ViewGroup) view).getChildAt(n), type, found);
		return found;
	}

	static List<EditText> fields(Activity screen) {
		return views(screen.getWindow().getDecorView(), EditText.class, new ArrayList<>());
	}

	/**
	 * Presses the first button whose text matches the label; throws AssertionError when no button
	 * matches, so a renamed label fails loudly.
	 */
	static void click(Activity screen, int label) {
		for (Button button : views(screen.getWindow().getDecorView(), Button.class, new ArrayList<>()))
			if (button.getText().toString().equals(screen.getString(label))) {
				button.performClick();
				return;
			}
		throw new AssertionError("no button " + screen.getString(label));
	}

	/**
	 * Consumes the next started intent from the shadow, so a second call sees the launch after it;
	 * returns null when nothing was started.
	 */
	static String started(Activity screen) {
		Intent intent = shadowOf(screen).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void menuOpensEachEditorAndFinishes() {
		// Matched by index with editors: the background picture entry opens ResolutionActive.
		int[] labels = {R.string.frequency, R.string.position, R.string.background_picture};
		Class<?>[] editors = {FrequencySelectActive.class, PositionSelectActive.class, ResolutionActive.class};
		for (int n = 0; n < labels.length; n++) {
			// A fresh menu for each label, since clicking finishes the previous one.
			MyActive menu = open(MyActive.class);
			click(menu, labels[n]);
			assertEquals(editors[n].getName(), started(menu));
			assertTrue(menu.isFinishing());
		}
		for (int label : new int[] {R.string.ok, R.string.cancle}) {
			MyActive menu = open(MyActive.class);
			click(menu, label);
			assertNull(started(menu));
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void splashAdIsHandedToTheAdScreen() {
		MyActive menu = open(MyActive.class);
		// A null ad launches nothing; a real one is started for result with request code 10 and
		// passed as the "FSAd" extra.
		menu.onReceiveAd(null);
		assertNull(started(menu));
		FSAd ad = new FSAd();
		menu.onReceiveAd(ad);
		IntentForResult result = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(10, result.requestCode);
		assertEquals(AdwoSplashAdActivity.class.getName(), result.intent.getComponent().getClassName());
		assertSame(ad, result.intent.getSerializableExtra("FSAd"));
	}

	@Test
	public void delayEditorStoresTypedText() {
		FrequencySelectActive screen = open(FrequencySelectActive.class);
		EditText delay = fields(screen).get(0);
		assertEquals("500", delay.getText().toString());
		// An empty delay is refused: the screen stays open and nothing is stored.
		delay.setText("");
		click(screen, R.string.ok);
		assertFalse(screen.isFinishing());
		assertTrue(prefs().getAll().isEmpty());
		delay.setText("250");
		click(screen, R.string.ok);
		assertEquals("250", prefs().getString("frequency", null));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void cancelStoresNothingAndReopensMenu() {
		for (Class<? extends Activity> editor : List.of(FrequencySelectActive.class, PositionSelectActive.class, ResolutionActive.class)) {
			Activity screen = open(editor);
			// Each field is filled first, so an empty store shows that cancel saves nothing even
			// when input is present.
			for (EditText field : fields(screen)) field.setText("7");
			click(screen, R.string.cancle);
			assertEquals(MyActive.class.getName(), started(screen));
			assertTrue(screen.isFinishing());
			assertTrue(prefs().getAll().isEmpty());
		}
	}

	@Test
	public void positionEditorShowsAndStoresPosition() {
		PositionSelectActive screen = open(PositionSelectActive.class);
		List<EditText> fields = fields(screen);
		assertEquals("150", fields.get(0).getText().toString());
		assertEquals("150", fields.get(1).getText().toString());
		// The surrounding spaces are trimmed before saving, so " 30 " is stored as "30"; reopening
		// the screen shows the stored value instead of the default 150.
		fields.get(0).setText(" 30 ");
		fields.get(1).setText("40");
		click(screen, R.string.ok);
		assertEquals("30", prefs().getString("positionLeft", null));
		assertEquals("40", prefs().getString("positionTop", null));
		assertTrue(screen.isFinishing());
		assertEquals("30", fields(open(PositionSelectActive.class)).get(0).getText().toString());
	}

	@Test
	public void sizeEditorShowsDisplayThenStoredSize() {
		ResolutionActive screen = open(ResolutionActive.class);
		List<EditText> fields = fields(screen);
		// With nothing stored, the fields show the default display's width and height.
		assertEquals(String.valueOf(screen.getWindowManager().getDefaultDisplay().getWidth()), fields.get(0).getText().toString());
		assertEquals(String.valueOf(screen.getWindowManager().getDefaultDisplay().getHeight()), fields.get(1).getText().toString());
		fields.get(0).setText("480");
		fields.get(1).setText(" 640");
		click(screen, R.string.ok);
		assertEquals("480", prefs().getString("resolutionWidth", null));
		assertEquals("640", prefs().getString("resolutionHeight", null));
		assertTrue(screen.isFinishing());
		assertEquals("480", fields(open(ResolutionActive.class)).get(0).getText().toString());
	}

	@Test
	public void positionAndSizeRejectEmptyAndNonDigitInput() {
		rejects(PositionSelectActive.class, "位置必须填写", "位置填写的必须是数字");
		rejects(ResolutionActive.class, "分辨率必须填写", "分辨率填写的必须是数字");
	}

	private void rejects(Class<? extends Activity> editor, String emptyToast, String nonDigitToast) {
		// "-5" counts as non-digit input because of its minus sign.
		String[][] cases = {{"", emptyToast}, {"-5", nonDigitToast}};
		for (String[] input : cases) {
			Activity screen = open(editor);
			// Only the second field is changed; the first keeps its default, so that field alone
			// causes the rejection.
			fields(screen).get(1).setText(input[0]);
			click(screen, R.string.ok);
			assertEquals(input[1], ShadowToast.getTextOfLatestToast());
			assertFalse(screen.isFinishing());
			assertTrue(prefs().getAll().isEmpty());
		}
	}
}
