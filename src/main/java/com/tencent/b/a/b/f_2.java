/*
 * Runs submitted Runnables one at a time, in submission order, on a single background thread.
 */
package com.tencent.b.a.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f_2 {
	ExecutorService a = null;

	public f_2() {
		a = Executors.newSingleThreadExecutor();
	}

	public final void a(Runnable r) {
		a.execute(r);
	}
}
