/*
 * Runs one of eight small jobs, chosen by kind, on the object in target. The jobs delegate to a
 * holder's owner, drain a worker queue forever, grab a spinner frame and suspend the spinner when
 * the grab is slow, forward calls for several ad objects, deliver a disabled-logging record to a
 * sink, or count down a shared counter under its lock. Each branch casts target to its own type,
 * so kind and target must be chosen together.
 */
package app.measurement;

import android.os.SystemClock;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import com.google.android.gms.internal.ads.Fc_2;
import com.google.android.gms.internal.ads.IC;
import com.google.android.gms.internal.ads.J7_2;
import com.google.android.gms.internal.ads.L7_2;
import com.google.android.gms.internal.ads.LC;
import com.google.android.gms.internal.ads.LO;
import com.google.android.gms.internal.ads.PJ;
import com.google.android.gms.internal.ads.PO;
import com.google.android.gms.internal.ads.XM;
import com.google.android.gms.internal.ads.Xl;
import com.google.android.gms.internal.ads.bN;
import com.google.android.gms.internal.ads.mn;
import com.google.android.gms.internal.ads.y60;

import core.GlobalServices;
import diagnostics.Diagnostics;
import identity.VerboseLogger;
import logging.LogSink;
import worker.BlockingQueueWorker;

public final class MiscTask implements Runnable {

	public final Object target;
	public final int kind;

	public MiscTask(final int kind, final Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Always builds a kind 0 task for the holder.
	 */
	public MiscTask(final ViewHolder holder, final boolean flag) {
		this.kind = 0;
		this.target = holder;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				((ViewHolder) this.target).owner.execute();
				return;
			}
			case 1: {
				// Only an unchecked exception from remove or process ends this loop, so the task
				// occupies its thread for good.
				final BlockingQueueWorker worker = (BlockingQueueWorker) this.target;
				// Processes queued items forever, restoring the interrupt flag when interrupted
				while (true) {
					try {
						while (true) {
							worker.process((BlockingQueueWorker.Item) worker.queue.remove());
						}
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
			}
			case 2: {
				final Xl spinnerView = (Xl)this.target;
				// When F is set, the O view is detached from y before any frame grab, and only if
				// it still has a parent.
				if (spinnerView.F) {
					final View view = spinnerView.O;
					if (view.getParent() != null) {
						spinnerView.y.removeView(view);
					}
				}
				final TextureView textureView = spinnerView.E;
				if (textureView != null && spinnerView.N != null) {
					GlobalServices services = GlobalServices.instance;
					services.clock.getClass();
					// The grab is timed with elapsedRealtime readings taken before and after it; a
					// non-null bitmap sets P.
					final long elapsedRealtime = SystemClock.elapsedRealtime();
					if (textureView.getBitmap(spinnerView.N) != null) {
						spinnerView.P = true;
					}
					services.clock.getClass();
					final long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
					if (VerboseLogger.isVerbose()) {
						VerboseLogger.verbose("Spinner frame grab took " + elapsed + "ms");
					}
					if (elapsed > spinnerView.D) {
						Diagnostics.warn("Spinner frame grab crossed jank threshold! Suspending spinner.");
						spinnerView.I = false;
						spinnerView.N = null;
						final Fc_2 reporter = spinnerView.B;
						if (reporter != null) {
							reporter.b("spinner_jank", Long.toString(elapsed));
							return;
						}
					}
				}
				return;
			}
			case 3: {
				final XM adapter = ((LC)this.target).a;
				IC.i(new L7_2(4, (bN) adapter));
				return;
			}
			case 4: {
				((mn)this.target).onPause();
				return;
			}
			case 5: {
				final PJ cr = (PJ)this.target;
				cr.x.a().execute(new J7_2(2, cr));
				return;
			}
			case 6: {
				final PO config = new PO();
				Log.d("GASS", "Clearcut logging disabled");
				final LO lo = new LO(config);
				final LogSink sink = (LogSink)this.target;
				sink.deliver(lo);
				return;
			}
			default: {
				final y60 counter = (y60)this.target;
				// Every read and write of l, m and n here happens under lock a; the nested block
				// on the same lock is reentrant and does not deadlock.
				synchronized (counter.a) {
					if (!counter.m) {
						// While m is unset, each run takes one from l: from 1 it reaches 0 and
						// calls a(), and from 0 it reaches -1 and stores a new
						// IllegalStateException in n instead.
						final long remaining = counter.l += -1L;
						if (remaining <= 0L) {
							if (remaining < 0L) {
								final IllegalStateException ex = new IllegalStateException();
								synchronized (counter.a) {
									counter.n = ex;
								}
							} else {
								counter.a();
							}
						}
					}
				}
				return;
			}
		}
	}

}
