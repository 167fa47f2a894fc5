// Replacement for android-wheel's OnWheelChangedListener: onChanged is called when the wheel's current item
// changes.
package kankan.wheel.widget;

public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
