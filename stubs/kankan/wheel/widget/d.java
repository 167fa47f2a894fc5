// Replacement for android-wheel's scroll listener under its obfuscated name d (OnWheelScrollListener):
// a(wheel) = scrolling started, b(wheel) = scrolling finished.
package kankan.wheel.widget;

public interface d {

	void a(WheelView wheel);

	void b(WheelView wheel);
}
