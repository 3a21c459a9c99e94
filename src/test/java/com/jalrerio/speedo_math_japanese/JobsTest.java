/*
 * Robolectric tests that walk each user job across the real activities. Results are read from the
 * shared "Speedomath" preferences, the next started intent, the dialogs shown and the score
 * database. Before each test, setUp resets the static player and exit flag, because statics
 * outlive a single test. Helpers build and start a screen, read which activity it launched,
 * advance the main looper for timed steps, press back and click a dialog button. Tests that reach
 * System.exit install guardExit, and unguardExit lifts it after every test.
 */
package com.jalrerio.speedo_math_japanese;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** One test for each job of the app, through its screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
	/**
	 * Set by the guard when the app calls System.exit. It is static so the anonymous
	 * SecurityManager inside the static guardExit can write it.
	 */
	static boolean exited;
	SharedPreferences prefs;

	@Before
	public void setUp() {
		prefs = host();
	}

	/** The device's media (each sound 100 ms long) and a player not left over from another test. */
	static SharedPreferences host() {
		// Every media source reports a 100 ms length with no preparation delay, so
		// MediaPlayer.create succeeds for any raw resource.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Without this reset, a player left by an earlier test would make onResume's null checks
		// skip creating one.
		common.mp2 = null;
		exited = false;
		return RuntimeEnvironment.getApplication().getSharedPreferences("Speedomath", 0);
	}

	/** System.exit would end the test JVM: the quit paths meet this guard instead. */
	static void guardExit() {
		// The empty checkPermission lets every other check pass, including the later
		// setSecurityManager(null).
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				exited = true;
				// Throwing stops the exit, so the code that called System.exit receives this
				// exception.
				throw new SecurityException("exit");
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
	}

	@After
	public void unguardExit() {
		System.setSecurityManager(null);
	}

	static <T extends Activity> T open(Class<T> screen) {
		// setup() drives create, start, postCreate and resume, so onResume's music handling has
		// already run when this returns.
		return Robolectric.buildActivity(screen).setup().get();
	}

	static String next(Activity a) {
		// Removes and returns the next intent the activity started; a second call yields the one
		// after it.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	static void idle(long ms) {
		// Runs tasks posted on the main looper up to ms ahead on the shadow clock; idle(0) runs
		// only tasks already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void back(Activity a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static void answer(int which) {
		// Acts on the most recently shown alert; idle(0) then runs anything the click posted.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(which).performClick();
		idle(0);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The button that holds the answer to the addition shown, or with right false one that does not. */
	static Button addButton(playgame g, boolean right) {
		// Example: with tv1 7 and tv3 5 the sum is 12, and right true returns the first button
		// showing 12. Buttons are checked from b1 to b6, so the first match wins.
		int sum = Integer.parseInt(text(g, R.id.tv1)) + Integer.parseInt(text(g, R.id.tv3));
		for (Button b : new Button[] {g.b1, g.b2, g.b3, g.b4, g.b5, g.b6})
			if ((Integer.parseInt(b.getText().toString()) == sum) == right)
				return b;
		throw new AssertionError("no such button");
	}

	/** Music off: the host's looping player slows down a long idle. */
	static void startGame(SharedPreferences prefs, String seconds) {
		// "str2" "trial" is the value duration writes, as chooseAGameWritesEachChoice checks.
		prefs.edit().putBoolean("st", true).putString("click", "Add").putString("level", "Easy").putString("duration", seconds)
				.putString("str2", "trial").commit();
	}

	@Test
	public void launcherOpensHomeWithMusic() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MathgameActivity.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(MathgameActivity.class, launch).setup();
		// Music is on because no "st" is stored, so onResume created and started the player.
		assertTrue(common.mp2.isPlaying());
		assertEquals(R.raw.music, shadowOf(common.mp2).getSourceResId());
	}

	@Test
	public void chooseAGameWritesEachChoice() {
		// Walks play, division, medium and 60 seconds, checking each screen launched and the keys
		// it stored.
		assertEquals(selectgame.class.getName(), clickNext(open(MathgameActivity.class), R.id.play));
		assertEquals(levels.class.getName(), clickNext(open(selectgame.class), R.id.div));
		assertEquals("Div", prefs.getString("click", ""));
		assertEquals("Division", prefs.getString("gtype", ""));
		assertEquals(duration.class.getName(), clickNext(open(levels.class), R.id.medium));
		assertEquals("Medium", prefs.getString("level", ""));
		duration d = open(duration.class);
		assertEquals("trial", prefs.getString("str2", ""));
		assertEquals(playgame.class.getName(), clickNext(d, R.id.sec60));
		assertEquals("60", prefs.getString("duration", ""));

		// Close on selectgame, and back on levels and on duration, each return one screen.
		assertEquals(MathgameActivity.class.getName(), clickNext(open(selectgame.class), R.id.close));
		levels l = open(levels.class);
		back(l);
		assertEquals(selectgame.class.getName(), next(l));
		d = open(duration.class);
		back(d);
		assertEquals(levels.class.getName(), next(d));
	}

	static String clickNext(Activity a, int id) {
		a.findViewById(id).performClick();
		return next(a);
	}

	@Test
	public void playARoundWithAnswerSounds() {
		startGame(prefs, "30");
		prefs.edit().putInt("sound1", 1).commit();
		playgame g = open(playgame.class);
		// One right tap gives a score of 5. The buttons are disabled right after a tap and enabled
		// again within 400 ms.
		addButton(g, true).performClick();
		assertEquals(R.raw.newcorrect, shadowOf(g.mp).getSourceResId());
		assertEquals(5, prefs.getInt("Score", -1));
		assertFalse(g.b1.isEnabled());
		idle(400);
		assertTrue(g.b1.isEnabled());
		// A wrong tap loads the other sound and counts one each in "corect" and "incorect".
		addButton(g, false).performClick();
		assertEquals(R.raw.newincorrect, shadowOf(g.mp).getSourceResId());
		assertEquals(1, prefs.getInt("corect", -1));
		assertEquals(1, prefs.getInt("incorect", -1));
		// Idling past the 30-second duration ends the round with the game-over toast and opens
		// scoreboard.
		idle(30000);
		assertEquals(g.getString(R.string.gameover), ShadowToast.getTextOfLatestToast());
		assertEquals(scoreboard.class.getName(), next(g));

		// A new game starts with its counters reset. Back asks for confirmation, and yes goes
		// home.
		g = open(playgame.class);
		assertEquals(0, prefs.getInt("corect", -1));
		back(g);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(MathgameActivity.class.getName(), next(g));
	}

	@Test
	public void pauseAndResumeTheSameGame() {
		startGame(prefs, "60");
		playgame g = open(playgame.class);
		addButton(g, true).performClick();
		// Ten seconds into a 60-second game, pause stores "paused", the score in "score1" and the
		// time left in "pausclock": 60000 minus about 10000 gives a value between 49000 and 50000.
		idle(10000);
		assertEquals(resume.class.getName(), clickNext(g, R.id.pause));
		assertEquals("paused", prefs.getString("str2", ""));
		assertEquals(5, prefs.getInt("score1", -1));
		long left = prefs.getLong("pausclock", -1);
		assertTrue(left > 49000 && left <= 50000);

		assertEquals(settings.class.getName(), clickNext(open(resume.class), R.id.settings));
		// From the pause menu, settings is opened with "set" 0, so its close returns to resume.
		assertEquals(0, prefs.getInt("set", -1));
		assertEquals(playgame.class.getName(), clickNext(open(resume.class), R.id.resume));
		g = open(playgame.class);
		// idle(0) lets the restored game draw. The time shown is the saved milliseconds divided by
		// 1000; for example, 49500 shows 49.
		idle(0);
		assertEquals(g.getString(R.string.Time) + left / 1000, text(g, R.id.t2));
		assertEquals(" " + g.getString(R.string.score) + " 5", text(g, R.id.sc));

		resume r = open(resume.class);
		// Home with confirmation goes to MathgameActivity and sets "Score" back to 0.
		r.findViewById(R.id.home).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(MathgameActivity.class.getName(), next(r));
		assertEquals(0, prefs.getInt("Score", -1));

		// Quit with confirmation clears every preference and reaches System.exit, which the guard
		// records.
		guardExit();
		open(resume.class).findViewById(R.id.quit).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(exited);
		assertTrue(prefs.getAll().isEmpty());
	}

	@Test
	public void summaryShowsTheRoundAndGoesOnToTheName() {
		// With a nonzero Score, continue leads on to the name screen.
		prefs.edit().putInt("corect", 3).putInt("incorect", 2).putInt("Score", 5).commit();
		scoreboard s = open(scoreboard.class);
		assertEquals(" 5", text(s, R.id.tq1));
		assertEquals(" 3", text(s, R.id.cor1));
		assertEquals(" 2", text(s, R.id.incor1));
		assertEquals(" 5", text(s, R.id.score1));
		assertEquals(pname.class.getName(), clickNext(s, R.id.cont1));
	}

	@Test
	public void saveAScoreUnderAName() {
		prefs.edit().putInt("Score", 25).commit();
		pname p = open(pname.class);
		((EditText) p.findViewById(R.id.name)).setText("Hiro");
		assertEquals(dbtest.class.getName(), clickNext(p, R.id.ok));
		assertEquals("Hiro", prefs.getString("playername", ""));
		assertEquals(score.class.getName(), next(open(dbtest.class)));
		DBAdapter db = new DBAdapter(p).open();
		ArrayList<Object> rows = db.getColumnData();
		db.close();
		assertEquals("[Hiro]", rows.get(0).toString());
		assertEquals("[25]", rows.get(1).toString());

		// Cancel with confirmation goes home.
		p = open(pname.class);
		p.findViewById(R.id.cancel).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(MathgameActivity.class.getName(), next(p));

		guardExit();
		// Back on pname asks for confirmation; yes clears the preferences and exits. The guard's
		// exception comes out of the click, hence assertThrows.
		back(open(pname.class));
		assertThrows(SecurityException.class, () -> answer(DialogInterface.BUTTON_POSITIVE));
		assertTrue(exited);
		assertTrue(prefs.getAll().isEmpty());
	}

	@Test
	public void highScoresListHighestFirst() {
		// Rows inserted directly appear on the score list highest first, with the score as a
		// string under "Score". Back returns home.
		assertEquals(score.class.getName(), clickNext(open(MathgameActivity.class), R.id.score));
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		db.insertScore("Mika", 15);
		db.insertScore("Ken", 30);
		db.close();
		score s = open(score.class);
		ListAdapter rows = s.getListAdapter();
		assertEquals(2, rows.getCount());
		assertEquals("Ken", ((Map<?, ?>) rows.getItem(0)).get("Name"));
		assertEquals("30", ((Map<?, ?>) rows.getItem(0)).get("Score"));
		assertEquals("Mika", ((Map<?, ?>) rows.getItem(1)).get("Name"));
		assertEquals("15", ((Map<?, ?>) rows.getItem(1)).get("Score"));
		back(s);
		assertEquals(MathgameActivity.class.getName(), next(s));
	}

	@Test
	public void helpShowsItsText() {
		help h = open(help.class);
		// The help text is the first child of the layout's root view.
		ViewGroup root = (ViewGroup) ((ViewGroup) h.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(h.getString(R.string.help), ((TextView) root.getChildAt(0)).getText().toString());
		assertEquals(help.class.getName(), clickNext(open(MathgameActivity.class), R.id.help));
		assertEquals(MathgameActivity.class.getName(), clickNext(h, R.id.close));
		h = open(help.class);
		back(h);
		assertEquals(MathgameActivity.class.getName(), next(h));
	}

	@Test
	public void infoOpensTheWebAndTheSupportMail() {
		assertEquals(info.class.getName(), clickNext(open(MathgameActivity.class), R.id.info));
		info i = open(info.class);
		assertEquals(i.getString(R.string.version), text(i, R.id.ver));
		// The web button starts a VIEW intent. The support button starts an intent whose
		// EXTRA_INTENT addresses the text shown on that button.
		i.findViewById(R.id.web).performClick();
		Intent web = shadowOf(i).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.mathgames.example", web.getDataString());
		i.findViewById(R.id.su).performClick();
		Intent mail = shadowOf(i).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {text(i, R.id.su)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(MathgameActivity.class.getName(), clickNext(i, R.id.close));
	}

	@Test
	public void settingsSwitchMusicAndSounds() {
		// Opening settings from home stores "set" 1, so close returns home. Clicking music then
		// sets "st" true and pauses the player.
		assertEquals(settings.class.getName(), clickNext(open(MathgameActivity.class), R.id.settings));
		assertEquals(1, prefs.getInt("set", -1));
		settings s = open(settings.class);
		assertTrue(common.mp2.isPlaying());
		s.findViewById(R.id.music).performClick();
		assertTrue(prefs.getBoolean("st", false));
		assertFalse(common.mp2.isPlaying());
		s.findViewById(R.id.sound).performClick();
		assertEquals(1, prefs.getInt("sound1", 0));
		assertEquals(MathgameActivity.class.getName(), clickNext(s, R.id.close));
	}
}
