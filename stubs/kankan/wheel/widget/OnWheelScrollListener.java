// Replacement for android-wheel's OnWheelScrollListener: the real-name form of d; d.a/d.b hand on to
// onScrollingStarted/onScrollingFinished.
package kankan.wheel.widget;

public interface OnWheelScrollListener extends d {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);

	@Override
	default void a(WheelView wheel) {
		onScrollingStarted(wheel);
	}

	@Override
	default void b(WheelView wheel) {
		onScrollingFinished(wheel);
	}
}
