/*
 * Acts as an uncaught-exception handler singleton: it builds a crash report, waits while the
 * report is handled, then passes the crash on to the handler that was the default when the
 * singleton was built. a(int, ...) starts a c thread and spins until d_2 becomes true, while
 * b(int, ...) starts a d thread and returns at once. a(crashInfo) puts the new report and any
 * report returned by cache.b() into one JSON array, sends it through a.a, and branches on the
 * reply's "en" field. Once d_2 is true, a later uncaught exception kills the process instead of
 * reporting again.
 */
package com.testin.agent.a;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class b implements Thread.UncaughtExceptionHandler {

    /** 系统默认的UncaughtException处理类 */
    private Thread.UncaughtExceptionHandler b_3; 
    /** 单例实例 */
    private static b a_3 = null;
    /** 上下文对象 */
    Context c;
    /** crash标志 */
    volatile boolean d_2 = false;
    /** exception标志 */
    boolean e_2 = false;


    /**
     * The first context passed is kept; later calls return that same instance and ignore their
     * argument.
     */
    public static b a(Context context) {
        if (a_3 == null) {
            a_3 = new b(context);
        }
        return a_3;
    }
    
    private b(Context context) {
        this.c = context;
        this.a();
    };

    /**
     * Records whichever handler is the default at construction time; uncaughtException forwards
     * crashes to it.
     */
    private void a() {
        //获取系统默认的UncaughtException处理器
        this.b_3 = Thread.getDefaultUncaughtExceptionHandler();
    }
    /**
     * 将Crash信息上传给服务器
     */
    void a(com.testin.agent.b.a crashInfo) {
    	com.testin.agent.c.g crashParam = new com.testin.agent.c.g();
        com.testin.agent.b.c cache = new com.testin.agent.b.c(c);
        com.testin.agent.c.g cachedParam = cache.b();

		// When d.d.a(c) is false, the report goes to d.a.a(c, crashInfo) instead of the request.
		// d_2 is still set, so a caller waiting in a(int, ...) is released.
		if (!com.testin.agent.d.d.a(c)) {
			com.testin.agent.d.a.a(c, crashInfo);
			com.testin.agent.base.b.a("TesetinCrashHandler", "Current network is disconnected or disabled");
			d_2 = true;
			return;
		}

		// A value of 10 tags the parameter "submit" and 11 tags it "exception". Any other value
		// leaves crashParam unfilled, yet it is still added to the array.
		switch (Integer.valueOf(crashInfo.c())) {
		case 10:
			crashParam.a("submit");
			crashParam.b(com.testin.agent.d.a.a(crashInfo));
			break;

		case 11:
			crashParam.a("exception");
			crashParam.b(com.testin.agent.d.a.b(crashInfo));
			break;

		default:
			break;
		}
		final JSONArray params = new JSONArray();
		params.put(crashParam.a());
		// A cached report, if there is one, goes in the same request as the second element.
		if (cachedParam != null)
			params.put(cachedParam.a());
		try {
			com.testin.agent.d.f.a((Long) null);
	        int readTimeout = com.testin.agent.d.e.f(c);
			String response = a.a(com.testin.agent.d.d.a("/cpi/crash"), params.toString(), "submore", readTimeout);
			// An empty reply passes the report to d.a.a. The finally block still runs after the
			// return and sets d_2.
			if (TextUtils.isEmpty(response)) {
				com.testin.agent.d.a.a(c, crashInfo);
				return;
			}
			JSONObject jRes = new JSONObject(response);
			// An "en" of 0 calls cache.a(-1) when a cached report was sent. Any other code passes
			// the report to d.a.a and calls cache.b(-1).
			switch (jRes.getInt("en")) {
			case 0:
				if (cachedParam != null)
					cache.a(-1);
				break;

			default:
				com.testin.agent.d.a.a(c, crashInfo);
				if (cachedParam != null)
					cache.b(-1);
				break;
			}
		} catch (Exception e) {
			// Any failure, including a reply that is not JSON, takes the same path as a rejected
			// report, and the exception itself is then reported.
			com.testin.agent.d.a.a(c, crashInfo);
			a(e);
		} finally {
			// Setting d_2 on every exit is what ends the spin in a(int, ...).
			d_2 = true;
		}
    }
	/**
	 * Exception隐藏上报
	 */
	public static void a(Exception exception) {
        try {
            JSONObject etRoot = new JSONObject();
			String et = com.testin.agent.d.f.a(exception);
			etRoot.put("et", et);
			String jsonContent = etRoot.toString();
			// Sent with the tag "sdkcatch" and a fixed 30000 timeout. Any Exception raised here is
			// only logged, so callers in catch blocks do not fail again.
			a.a(com.testin.agent.d.d.a("/cpi/crash"), jsonContent, "sdkcatch", 30000);
        } catch (Exception e) {
			com.testin.agent.base.b.c("TesetinCrashHandler", "Exception: " + e.toString());
        }
	}
    /**
     * @param title Crash标题
     * @param detail Crash信息
     * 
     * 阻塞，上传Crash信息至服务器
     */
    public void a(int crashType, String title, String detail) {
		// With no context, only the exception is reported, and the method returns without waiting.
		if (c == null) {
			b.a(new Exception("mContext is null"));
			return;
		}
		com.testin.agent.d.f.a((Long) null);
		new c(this, crashType, title, detail).start();
		// The wait ends only when d_2 is set, either by a(crashInfo) or by the caching branch in
		// c, and it checks about once per millisecond.
		while (!this.d_2) {
			try {
				Thread.sleep(1);
			} catch (Exception e) {
				b.a(e);
			}
		}
	}
    
    /**
     * @param title Exception标题
     * @param detail Exception信息
     * 
     * 非阻塞，上传Exception信息至服务器
     */
    public void b(int crashType, String title, String detail) {
		if (c == null)
			return;
		if (this.e_2) {
			com.testin.agent.base.b.c("TesetinCrashHandler", "Exception info is reported");
			return;
		}
		com.testin.agent.d.f.a((Long) null);
        // Returns at once; the d thread does the work in the background.
        new d(this, crashType, title, detail).start();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		// A report has already finished, so the process is killed without calling the previous
		// handler.
		if (d_2) {
			com.testin.agent.base.b.c("TesetinCrashHandler", "Crash info is reported");
			android.os.Process.killProcess(android.os.Process.myPid());
			return;
		}

		String title = com.testin.agent.d.f.a(exception);
		this.a(0, title, "");

		// The previous handler receives the crash only after the blocking report above has
		// returned.
		b_3.uncaughtException(thread, exception);
	}
}
