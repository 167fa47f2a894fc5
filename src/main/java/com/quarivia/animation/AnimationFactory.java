package com.quarivia.animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ViewFlipper;

/**
 * Flip transitions for a ViewFlipper: the shown child folds away to a vertical line, then the next
 * one unfolds from it.
 */
public class AnimationFactory {

	/**
	 * LEFT_RIGHT moves on to the next child, RIGHT_LEFT back to the previous one.
	 */
	public enum FlipDirection {
		LEFT_RIGHT, RIGHT_LEFT
	}

	private static final long HALF_FLIP = 250L;

	public static void flip(ViewFlipper flipper, FlipDirection direction) {
		Animation out = new ScaleAnimation(1.0f, 0.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		out.setDuration(HALF_FLIP);
		Animation in = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		in.setDuration(HALF_FLIP);
		// The new child waits until the old one has folded away.
		in.setStartOffset(HALF_FLIP);
		flipper.setOutAnimation(out);
		flipper.setInAnimation(in);
		if (direction == FlipDirection.LEFT_RIGHT) {
			flipper.showNext();
		} else {
			flipper.showPrevious();
		}
	}
}
