/*
 * Schedules a task 300 ms ahead and waits one second. It then expects exactly one run, starting no
 * earlier than 300 ms after scheduling, as measured with nanoTime.
 */
package com.solvato.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;

public class HC_ThreadingTest {

	@Test
	public void runsOnceAfterDelay() throws Exception {
		AtomicInteger runs = new AtomicInteger();
		AtomicLong ranAt = new AtomicLong();
		long start = System.nanoTime();
		HC_Threading.executeAfterDelay(() -> {
			ranAt.set(System.nanoTime());
			runs.incrementAndGet();
		}, 300);
		Thread.sleep(1000);
		assertEquals(1, runs.get());
		// Dividing the nanosecond difference by 1,000,000 gives whole milliseconds.
		assertTrue((ranAt.get() - start) / 1000000 >= 300);
	}
}
