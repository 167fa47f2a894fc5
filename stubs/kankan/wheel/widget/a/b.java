// Replacement for android-wheel's text adapter under its obfuscated name a.b (AbstractWheelTextAdapter):
// field b = context, a() = item count, a(index, view, parent) = item view, a(index) = item text,
// b() = tells the wheels showing it that the data changed.
package kankan.wheel.widget.a;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class b {

	protected Context b;

	private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

	protected b(Context context) {
		this.b = context;
	}

	public abstract int a();

	public abstract View a(int index, View convertView, ViewGroup parent);

	protected abstract CharSequence a(int index);

	protected void b() {
		for (DataSetObserver observer : new ArrayList<DataSetObserver>(observers)) {
			observer.onChanged();
		}
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}
}
