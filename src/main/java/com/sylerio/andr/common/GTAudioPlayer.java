/*
 * Plays one bundled sound at a time, chosen by name. play releases any current player first, so a
 * new sound cuts off the old one. It then creates a MediaPlayer for the matching raw resource and
 * starts it. When playback completes, the player releases itself through stop, so no player is
 * kept once a sound finishes.
 */
package com.sylerio.andr.common;

import android.content.Context;
import android.media.MediaPlayer;

import com.sylerio.andr.R;

public class GTAudioPlayer {
	private MediaPlayer mediaPlayer;

	/**
	 * Releases the native player and drops the reference, so calling it again, or before any play,
	 * does nothing.
	 */
	public void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}
	
	public void play(Context ctx, String soundName, int loopCount) {
		stop();
		// The names must match exactly, case included; MediaPlayer.create returns null when the
		// resource cannot be prepared.
		if (soundName.equals("ball")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.ball); }
		else if (soundName.equals("bigbonus")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.bigbonus); }
		else if (soundName.equals("bigenemy")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.bigenemy); }
		else if (soundName.equals("bitself")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.bitself); }
		else if (soundName.equals("bonus")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.bonus); }
		else if (soundName.equals("countdown")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.countdown); }
		else if (soundName.equals("dang")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.dang); }
		else if (soundName.equals("emergent")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.emergent); }
		else if (soundName.equals("enemy")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.enemy); }
		else if (soundName.equals("food")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.food); }
		else if (soundName.equals("hitship")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.hitship); }
		else if (soundName.equals("lose")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.lose); }
		else if (soundName.equals("lostgame")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.lostgame); }
		else if (soundName.equals("makemove")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.makemove); }
		else if (soundName.equals("missship")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.missship); }
		else if (soundName.equals("pooh")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.pooh); }
		else if (soundName.equals("ring")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.ring); }
		else if (soundName.equals("slots")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.slots); }
		else if (soundName.equals("sunkshipbad")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.sunkshipbad); }
		else if (soundName.equals("sunkshipgood")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.sunkshipgood); } 
		else if (soundName.equals("tie")) { mediaPlayer = MediaPlayer.create(ctx, R.raw.tie); }

		// unknown sound name or player creation failed
		if (mediaPlayer == null) {
			return;
		}

		// On completion the player releases itself through stop, so a later play starts from a
		// clean state.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) { 
				stop();
			}
		});

		mediaPlayer.start();
	}
}
