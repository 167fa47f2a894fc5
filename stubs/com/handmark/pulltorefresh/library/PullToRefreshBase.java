// Replacement for handmark PullToRefresh's PullToRefreshBase, written from this app's calls: a vertical
// layout holding a header line, the refreshable view and a footer line. Pulling past the start (or end)
// of the view, or setRefreshing(), shows the header (or footer) and calls the refresh listener;
// onRefreshComplete() hides it again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public static enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public static interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** Told of a pull down from the start and of a pull up from the end apart. */
	public static interface OnRefreshListener2<V extends View> {

		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private final TextView headerView;
	private final TextView footerView;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final int touchSlop;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;
	private boolean refreshing;
	private boolean headerShown;
	private float initialY;
	private boolean dragging;
	private boolean pullFromStart;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = createLoadingView(context);
		footerView = createLoadingView(context);
		refreshableView = createRefreshableView(context, attrs);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private static TextView createLoadingView(Context context) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setText("正在加载...");
		view.setVisibility(GONE);
		return view;
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the refreshable view shows its first row at the top, so a pull down may start. */
	protected abstract boolean isReadyForPullStart();

	/** True when the refreshable view shows its last row at the bottom, so a pull up may start. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	/** True while the current refresh came from the start (pull down or setRefreshing). */
	public final boolean isHeaderShown() {
		return headerShown;
	}

	/** Starts a refresh from the start (from the end in PULL_FROM_END mode); the listener is called on the main looper. */
	public final void setRefreshing() {
		if (refreshing) {
			return;
		}
		final boolean fromStart = mode != Mode.PULL_FROM_END;
		refreshing = true;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				startRefresh(fromStart);
			}
		});
	}

	public final void onRefreshComplete() {
		refreshing = false;
		headerShown = false;
		headerView.setVisibility(GONE);
		footerView.setVisibility(GONE);
	}

	private void startRefresh(boolean fromStart) {
		refreshing = true;
		headerShown = fromStart;
		headerView.setVisibility(fromStart ? VISIBLE : GONE);
		footerView.setVisibility(fromStart ? GONE : VISIBLE);
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		} else if (onRefreshListener2 != null) {
			if (fromStart) {
				onRefreshListener2.onPullDownToRefresh(this);
			} else {
				onRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}

	private boolean canPullFromStart() {
		return mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
	}

	private boolean canPullFromEnd() {
		return mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = event.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = event.getY() - initialY;
			if (!refreshing && !dragging && Math.abs(dy) > touchSlop) {
				if (dy > 0 && canPullFromStart() && isReadyForPullStart()) {
					pullFromStart = true;
					dragging = true;
				} else if (dy < 0 && canPullFromEnd() && isReadyForPullEnd()) {
					pullFromStart = false;
					dragging = true;
				}
			}
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return mode != Mode.DISABLED;
		case MotionEvent.ACTION_MOVE:
			return dragging;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				dragging = false;
				// A pull of more than a header's height (or four slops) starts the refresh.
				float distance = Math.abs(event.getY() - initialY);
				if (distance > Math.max(headerView.getHeight(), touchSlop * 4)) {
					startRefresh(pullFromStart);
				}
				return true;
			}
			return false;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			return false;
		}
		return false;
	}
}
