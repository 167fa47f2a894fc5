// Replacement for android-wheel's OnWheelScrollListener: scrolling started and finished.
package kankan.wheel.widget;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
