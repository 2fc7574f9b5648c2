/*
 * Collects context values into a JSON object and attaches it to a JSON object the caller passes
 * in. The constructor creates the shared static e_2 once and caches two values. a(JSONObject,
 * Thread) then combines them with e_2 output. The result is stored under "ev" as an object, or
 * under "errkv" as a string when a thread is given. Any Throwable is caught and handed to d rather
 * than thrown.
 */
package com.tencent.b.a.b;

import android.content.Context;

import com.tencent.b.a.x;

import org.json.JSONObject;

public final class d_2 {
	static e_2 a = null;
	private static b_2 d = l.c();
	private static JSONObject e = new JSONObject();

	Integer b = null;

	String c = null;

	public d_2(Context context) {
		try {
			a(context);
			b = l.k(context.getApplicationContext());
			c = x.a(context).b();
		} catch (Throwable e) {
			d.b(e);
		}
	}

	/**
	 * Synchronized so concurrent constructors build only one e_2, always from the application
	 * context.
	 */
	private synchronized static e_2 a(Context context) {
		if (a == null) {
			a = new e_2(context.getApplicationContext(), (byte) 0);
		}
		return a;
	}

	public final void a(JSONObject sendWarp, Thread thread) {
		JSONObject ev = new JSONObject();
		try {
			// a stays null if the constructor threw before a(context) finished, so this call is
			// skipped in that case.
			if (a != null)
				a.a(ev, thread);

			r.a(ev, "cn", c);
			if (b != null) {
				ev.put("tn", b);
			}

			// with a thread the values go out as a string, otherwise as an object
			if (thread == null) {
				sendWarp.put("ev", ev);
			} else {
				sendWarp.put("errkv", ev.toString());
			}

			// The static e is added under "eva" only when it holds at least one key.
			if (e != null && e.length() > 0)
				sendWarp.put("eva", e);

		} catch (Throwable e) {
			d.b(e);
		}
	}
}
