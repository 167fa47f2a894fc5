// Replacement for android-wheel's AbstractWheelTextAdapter: the real-name form of a.b. Subclasses give
// getItem/getItemText (and the count a()); field context is the same context as a.b's b.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class AbstractWheelTextAdapter extends kankan.wheel.widget.a.b {

	protected Context context;

	protected AbstractWheelTextAdapter(Context context) {
		super(context);
		this.context = context;
	}

	public abstract View getItem(int index, View convertView, ViewGroup parent);

	protected abstract CharSequence getItemText(int index);

	@Override
	public View a(int index, View convertView, ViewGroup parent) {
		return getItem(index, convertView, parent);
	}

	@Override
	protected CharSequence a(int index) {
		return getItemText(index);
	}
}
