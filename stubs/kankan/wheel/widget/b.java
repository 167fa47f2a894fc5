// Replacement for android-wheel's change listener under its obfuscated name b (OnWheelChangedListener):
// a(wheel, oldValue, newValue) is called when the wheel's current item changes.
package kankan.wheel.widget;

public interface b {

	void a(WheelView wheel, int oldValue, int newValue);
}
