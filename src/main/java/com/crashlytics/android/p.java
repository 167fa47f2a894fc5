/*
 * Runnable that builds and shows an AlertDialog on the stored activity. The title and a scrolling
 * body come from d; the body text has auto-linking turned on. A neutral button is always added,
 * and negative and positive buttons are added only when e.d and e.f are set. The dialog cannot be
 * cancelled, so it closes only through one of its buttons.
 */
package com.crashlytics.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

import com.crashlytics.android.internal.aQ;

final class p implements Runnable {

  private Activity c;
  final u_2 a;
  private X d;
  private aQ e;
  final Crashlytics b;

  p(Crashlytics crashlytics, Activity activity, u_2 report,
      X details, aQ settings) {

    this.b = crashlytics;
    this.c = activity;
    this.a = report;
    this.d = details;
    this.e = settings;
  }

  @Override
  public final void run() {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(c);
    q localNeutralClickListener = new q(this);
    float f = c.getResources().getDisplayMetrics().density;
    // Each padding value comes from Crashlytics.access$1100, called with the display density and a
    // fixed number.
    int i = Crashlytics.access$1100(b, f, 5);
    TextView localTextView = new TextView(c);
    // Mask 15 combines Linkify's web, email, phone and map flags, so all of those become
    // clickable.
    localTextView.setAutoLinkMask(15);
    localTextView.setText(d.b());
    localTextView.setTextAppearance(c, android.R.style.TextAppearance_Medium);
    localTextView.setPadding(i, i, i, i);
    localTextView.setFocusable(false);
    ScrollView localScrollView = new ScrollView(c);
    // The scroll view gets uneven padding on each side: 14, 2, 10 and 12 are passed for left, top,
    // right and bottom.
    int j = Crashlytics.access$1100(b, f, 14);
    int k = Crashlytics.access$1100(b, f, 2);
    int m = Crashlytics.access$1100(b, f, 10);
    int n = Crashlytics.access$1100(b, f, 12);
    localScrollView.setPadding(j, k, m, n);
    localScrollView.addView(localTextView);
    AlertDialog.Builder localBuilder2 = localBuilder.setView(localScrollView).setTitle(d.a());
    // The builder returned here is the one that later gets the optional buttons and is shown.
    AlertDialog.Builder localBuilder3 = localBuilder2.setCancelable(false).setNeutralButton(d.c(), localNeutralClickListener);
    if (e.d) {
      r negativeClickListener = new r(this);
      localBuilder3.setNegativeButton(d.e(),
              negativeClickListener);
    }
    if (e.f) {
      s localPositiveClickListener = new s(this);
      localBuilder3.setPositiveButton(d.d(),
              localPositiveClickListener);
    }
    // run creates views and shows a dialog, so it must execute on the UI thread.
    localBuilder3.show();
  }
}
