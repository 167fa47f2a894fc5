// Replacement for android-wheel's WheelView, written from this app's calls: a vertical list of the
// adapter's item views around the current item (setVisibleItems of them, the current one in the middle).
// A vertical drag, or scroll(n), moves the current item: scroll listeners (OnWheelScrollListener) hear
// started and finished, change listeners (OnWheelChangedListener) hear every change of the current item.
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends LinearLayout {

	private int visibleItems = 5;
	private int currentItem;
	private AbstractWheelTextAdapter viewAdapter;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final int touchSlop;
	private float downY;

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			clampCurrentItem();
			rebuildItems();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuildItems();
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		clampCurrentItem();
		rebuildItems();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Makes index (kept within the adapter's items) current and tells the change listeners. */
	public void setCurrentItem(int index) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		if (count == 0) {
			return;
		}
		index = Math.max(0, Math.min(index, count - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			rebuildItems();
			for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				listener.onChanged(this, old, currentItem);
			}
		}
	}

	/** One scroll by items rows (negative: up): started, the change, finished. */
	public void scroll(int items) {
		for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
			listener.onScrollingStarted(this);
		}
		setCurrentItem(currentItem + items);
		for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
			listener.onScrollingFinished(this);
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private void clampCurrentItem() {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		if (currentItem >= count) {
			currentItem = Math.max(0, count - 1);
		}
	}

	private void rebuildItems() {
		removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		int count = viewAdapter.getItemsCount();
		int first = currentItem - visibleItems / 2;
		for (int index = first; index < first + visibleItems; index++) {
			View item;
			if (index >= 0 && index < count) {
				item = viewAdapter.getItem(index, null, this);
				item.setAlpha(index == currentItem ? 1f : 0.5f);
			} else {
				item = new View(getContext());
			}
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
			float dy = event.getY() - downY;
			int itemHeight = visibleItems > 0 ? getHeight() / visibleItems : 0;
			if (Math.abs(dy) > touchSlop && itemHeight > 0) {
				// Dragging up shows later items.
				int items = -Math.round(dy / itemHeight);
				scroll(items == 0 ? (dy < 0 ? 1 : -1) : items);
			}
			return true;
		}
		return true;
	}
}
