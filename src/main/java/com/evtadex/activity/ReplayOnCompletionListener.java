/*
 * Rewinds the media player to the start when playback completes. It does not start playback again
 * by itself.
 */
package com.evtadex.activity;

import android.media.MediaPlayer;

class ReplayOnCompletionListener implements MediaPlayer.OnCompletionListener {

	final ActivityQrCode activity;

	ReplayOnCompletionListener(ActivityQrCode activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.seekTo(0);
	}
}
