/*
 * Runs on its own thread to build a crash record from the given type, title and detail, with 10 as
 * its fixed third argument. Depending on d.e.b(context), it passes the record to b.a(crashInfo) or
 * only to d.a.a, and sets the handler's d_2 flag that b.a(int, ...) waits on.
 */
package com.testin.agent.a;

import android.content.Context;

class c extends Thread {

	final b a_3;

	private final int b_3;
	private final String c;
	private final String d;

	/**
	 * 主线程阻塞上传线程
	 */
	c(b crashHandler, int crashType, String title, String detail) {
		super();
		this.a_3 = crashHandler;
		this.b_3 = crashType;
		this.c = title;
		this.d = detail;
	}

	@Override
	public void run() {
		final Context context = a_3.c;
		final b handler = a_3;
		final com.testin.agent.b.a crashInfo = com.testin.agent.d.a.a(
				context,
				b_3,
				10,
				"",
				c,
				d);
		// Any result other than 0 or 1 does nothing and leaves d_2 as it was.
		switch (com.testin.agent.d.e.b(context)) {
		case 0: // Submit the crash info through the handler.
			handler.a(crashInfo);
			break;
		case 1: // Only cache the crash info.
			try {
				com.testin.agent.d.a.a(context, crashInfo);
			} catch (Exception e) {
				b.a(e);
			} finally {
				// Set in finally so that a failure in d.a.a still releases the caller waiting in
				// b.a(int, ...).
				handler.d_2 = true;
			}
			break;
		default:
			break;
		}
		super.run();
	}

}
