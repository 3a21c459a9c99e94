/*
 * Prints the home screen as a test run. It gives every media source a 100 ms length so the music
 * can be created, then starts MathgameActivity. It prints the title, the text of each child of the
 * content layout and whether the music is playing, and it asserts nothing.
 */
package com.jalrerio.speedo_math_japanese;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command (README): Robolectric plays Android, launches MathgameActivity and prints
 * what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		MathgameActivity home = Robolectric.buildActivity(MathgameActivity.class).setup().get();
		System.out.println("Screen: " + home.getTitle());
		// Each child of the layout's root is cast to TextView, so a child of any other type would
		// fail the cast.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++)
			System.out.println("Button: " + ((TextView) buttons.getChildAt(i)).getText());
		System.out.println("Music playing: " + common.mp2.isPlaying());
	}
}
