/*
 * Creates the shared looping player from R.raw.music. Each construction replaces mp2, so callers
 * build one only when mp2 is null.
 */
package com.jalrerio.speedo_math_japanese;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Holds the background music that every screen starts in onResume (unless "st" is true) and
 * pauses in onPause.
 */
public class common {
	static MediaPlayer mp2;

	public common(Context context) {
		mp2=MediaPlayer.create(context, R.raw.music);
		mp2.setLooping(true);
	}
}
