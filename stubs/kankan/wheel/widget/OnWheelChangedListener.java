// Replacement for android-wheel's OnWheelChangedListener: the real-name form of b; b.a hands on to onChanged.
package kankan.wheel.widget;

public interface OnWheelChangedListener extends b {

	void onChanged(WheelView wheel, int oldValue, int newValue);

	@Override
	default void a(WheelView wheel, int oldValue, int newValue) {
		onChanged(wheel, oldValue, newValue);
	}
}
