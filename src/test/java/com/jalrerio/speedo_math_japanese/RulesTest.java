/*
 * Robolectric tests for the rules behind the jobs, reusing JobsTest's helpers and its host() reset
 * before each test. The question test drives selectgame and levels through every operator and
 * level. It then calls setvalue directly twenty times per pairing to draw new questions without
 * tapping. The other tests set preferences first, open one screen, and compare its text, stored
 * counters and dialogs against values computed in the test.
 */
package com.jalrerio.speedo_math_japanese;

import static com.jalrerio.speedo_math_japanese.JobsTest.addButton;
import static com.jalrerio.speedo_math_japanese.JobsTest.clickNext;
import static com.jalrerio.speedo_math_japanese.JobsTest.host;
import static com.jalrerio.speedo_math_japanese.JobsTest.idle;
import static com.jalrerio.speedo_math_japanese.JobsTest.open;
import static com.jalrerio.speedo_math_japanese.JobsTest.startGame;
import static com.jalrerio.speedo_math_japanese.JobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The rules that the jobs rest on: questions, grading, restoring, names, summary, network and settings. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	SharedPreferences prefs;

	@Before
	public void setUp() {
		prefs = host();
	}

	/**
	 * Parses the text of a TextView as an int; non-numeric text throws NumberFormatException.
	 */
	static int number(Activity a, int id) {
		return Integer.parseInt(text(a, id));
	}

	static String alert() {
		// Message text of the most recently shown alert dialog.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * For each operator and level as selectgame and levels write them: operands in the level's range,
	 * larger first; the answer on exactly one of the six buttons; the six buttons all different.
	 */
	@Test
	public void questionHoldsItsAnswerOnceAmongDistinctButtons() {
		int[] operators = {R.id.add, R.id.sub, R.id.mul, R.id.div, R.id.playall};
		// null marks playall, where the symbol varies, so only the answer check applies.
		String[] symbols = {"+", "-", "X", "/", null};
		int[] levelButtons = {R.id.easy, R.id.medium, R.id.hard};
		// Upper bound of an operand at Easy, Medium and Hard, in the order of levelButtons.
		int[] largest = {9, 34, 84};
		for (int o = 0; o < operators.length; o++)
			for (int l = 0; l < levelButtons.length; l++) {
				open(selectgame.class).findViewById(operators[o]).performClick();
				open(levels.class).findViewById(levelButtons[l]).performClick();
				playgame g = open(playgame.class);
				for (int round = 0; round < 20; round++) {
					g.setvalue();
					int a = number(g, R.id.tv1), b = number(g, R.id.tv3);
					String symbol = text(g, R.id.tv2);
					assertTrue(b >= 1 && a >= b && a <= largest[l]);
					if (symbols[o] != null)
						assertEquals(symbols[o], symbol);
					// Division expects a / b truncated, so 9 / 4 gives 2. Because b is at least 1,
					// there is no division by zero.
					int answer = symbol.equals("+") ? a + b : symbol.equals("-") ? a - b : symbol.equals("X") ? a * b : a / b;
					Set<String> shown = new HashSet<String>();
					int holding = 0;
					for (Button button : new Button[] {g.b1, g.b2, g.b3, g.b4, g.b5, g.b6}) {
						shown.add(button.getText().toString());
						if (button.getText().toString().equals("" + answer))
							holding++;
					}
					// On failure the message lists the symbol, both operands and the button texts.
					assertEquals(symbol + " " + a + " " + b + " " + shown, 1, holding);
					// Six distinct strings means no two buttons show the same value.
					assertEquals(6, shown.size());
				}
			}
	}

	/** Each of the six buttons grades its own tap: +5 right, -5 wrong, never below 0. */
	@Test
	public void gradingAddsFiveTakesFiveNeverBelowZero() {
		startGame(prefs, "30");
		playgame g = open(playgame.class);
		int score = 0, right = 0, wrong = 0;
		// The first four taps are chosen right or wrong on purpose. A wrong tap at score 0 checks
		// the floor, two right taps bring 5 then 10, and a wrong tap brings 5. Taps five to ten
		// press b1 to b6 in turn, whatever they show.
		boolean[] rightFirst = {false, true, true, false};
		Button[] six = {g.b1, g.b2, g.b3, g.b4, g.b5, g.b6};
		for (int t = 0; t < 10; t++) {
			Button b = t < 4 ? addButton(g, rightFirst[t]) : six[t - 4];
			// Read before performClick, so the expected result uses the question that was tapped.
			int sum = number(g, R.id.tv1) + number(g, R.id.tv3);
			if (Integer.parseInt(b.getText().toString()) == sum) {
				score += 5;
				right++;
			} else {
				score = Math.max(0, score - 5);
				wrong++;
			}
			b.performClick();
			assertEquals(score, prefs.getInt("Score", -1));
			assertEquals(right, prefs.getInt("corect", -1));
			assertEquals(wrong, prefs.getInt("incorect", -1));
			assertEquals(" " + g.getString(R.string.score) + " " + score, text(g, R.id.sc));
			// Waits out the pause after each tap so the next click is accepted.
			idle(300);
		}
	}

	/** A pause left by Home ("paused") is not restored: the new game starts from its duration. */
	@Test
	public void onlyResumeRestoresTheSavedGame() {
		startGame(prefs, "60");
		// A restore would show 15 and about 12 seconds. Instead the clock starts above 59000 and
		// the score at 0, and one right tap gives 5 and corect 1, not 20 and 4.
		prefs.edit().putString("str2", "paused").putInt("score1", 15).putLong("pausclock", 12000)
				.putInt("corect", 3).commit();
		playgame g = open(playgame.class);
		idle(0);
		assertTrue(g.clock > 59000);
		assertEquals(g.getString(R.string.Time) + g.clock / 1000, text(g, R.id.t2));
		assertEquals(" " + g.getString(R.string.score) + " 0", text(g, R.id.sc));
		addButton(g, true).performClick();
		assertEquals(5, prefs.getInt("Score", -1));
		assertEquals(1, prefs.getInt("corect", -1));
	}

	@Test
	public void nameMustHaveOneToFiveCharacters() {
		pname p = open(pname.class);
		// An empty name shows the blank alert. A seven-character name is cut to five in the field
		// and shows the length alert. Neither case starts a screen or stores "playername".
		p.findViewById(R.id.ok).performClick();
		assertEquals(p.getString(R.string.blank), alert());
		EditText name = (EditText) p.findViewById(R.id.name);
		name.setText("Takeshi");
		p.findViewById(R.id.ok).performClick();
		assertEquals(p.getString(R.string.namecharacters), alert());
		assertEquals("Takes", name.getText().toString());
		assertNull(shadowOf(p).getNextStartedActivity());
		assertFalse(prefs.contains("playername"));
	}

	@Test
	public void summaryWithNoScoreGoesHome() {
		// With Score 0, continue skips the name entry and goes home.
		prefs.edit().putInt("Score", 0).putInt("incorect", 4).commit();
		assertEquals(MathgameActivity.class.getName(), clickNext(open(scoreboard.class), R.id.cont1));
	}

	@Test
	public void infoWithoutNetworkAsksToCheckIt() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network both buttons show the check-internet alert instead of starting
		// anything. The second alert brings the shown dialogs to two.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		info i = open(info.class);
		i.findViewById(R.id.web).performClick();
		assertEquals(i.getString(R.string.checkinternet), alert());
		i.findViewById(R.id.su).performClick();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		assertEquals(i.getString(R.string.checkinternet), alert());
		assertNull(shadowOf(i).getNextStartedActivity());
	}

	/** Opened from the pause menu ("set" 0), settings show the stored state and return there. */
	@Test
	public void settingsFromThePauseMenuReturnToIt() {
		// Stored state is music off and sounds on. No player exists, since onResume ran with "st"
		// true; ticking music creates one and starts it.
		prefs.edit().putInt("set", 0).putBoolean("st", true).putInt("sound1", 1).commit();
		settings s = open(settings.class);
		CheckBox music = (CheckBox) s.findViewById(R.id.music);
		assertFalse(music.isChecked());
		assertTrue(((CheckBox) s.findViewById(R.id.sound)).isChecked());
		assertNull(common.mp2);
		music.performClick();
		assertFalse(prefs.getBoolean("st", true));
		assertTrue(common.mp2.isPlaying());
		assertEquals(resume.class.getName(), clickNext(s, R.id.close));
	}

	@Test
	public void musicOffKeepsEveryScreenQuiet() {
		prefs.edit().putBoolean("st", true).commit();
		// With "st" true, no screen opened here creates the shared player.
		for (Class<? extends Activity> screen : java.util.Arrays.asList(MathgameActivity.class, selectgame.class,
				levels.class, duration.class, playgame.class, resume.class, settings.class, scoreboard.class,
				pname.class, dbtest.class, score.class, help.class, info.class))
			open(screen);
		assertNull(common.mp2);
	}
}
