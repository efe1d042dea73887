/*
 * Copies one finished input future's value into its slot of a ListFutureAggregate. When the last
 * input reports, it completes the aggregate with a copy of all collected values. An input's
 * cancellation or exception fails or cancels the aggregate only when allMustSucceed is set. An
 * Error is always passed to the resolver.
 */
package com.ixrara.libchecker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class FutureCombinerTask implements Runnable {
	public final ListFutureAggregate aggregate;
	public final int index;
	public final PendingResult inputFuture;

	public FutureCombinerTask(ListFutureAggregate aggregate, int index, PendingResult inputFuture) {
		this.aggregate = aggregate;
		this.index = index;
		this.inputFuture = inputFuture;
	}

	@Override
	public void run() {
		ListFutureAggregate fInstance = this.aggregate;
		int listInput = this.index;
		Future thisFuture = this.inputFuture;
		List fOutputs = fInstance.values;
		// A done aggregate or null values is accepted only when allMustSucceed or the aggregate
		// was cancelled; otherwise checkState throws. This path does not decrement remaining.
		if(fInstance.isDone() || fOutputs == null) {
			CommonUtils.checkState(fInstance.allMustSucceed || fInstance.isCancelled(), "Future was done before all dependencies completed");

		}else {
			try {
				CommonUtils.checkState(thisFuture.isDone(), "Tried to set value from future which is not done");
				fOutputs.set(listInput, FutureResults.getUninterruptibly(thisFuture));
			}catch(CancellationException unused) {
				if(fInstance.allMustSucceed) {
					fInstance.cancel(false);
				}
			}catch(ExecutionException err) {
				if(fInstance.allMustSucceed) {
					fInstance.resolver.setException(err.getCause());
				}
			}catch(RuntimeException err1) {
				if(fInstance.allMustSucceed) {
					fInstance.resolver.setException(err1);
				}
			}catch(Error err2) {
				fInstance.resolver.setException(err2);
			}finally {
				// The last finished input completes the aggregate with all collected values
				int getFCount = fInstance.remaining.decrementAndGet();
				CommonUtils.checkState(getFCount >= 0, "Less than 0 remaining futures");
				if(getFCount == 0) {
					List fTaskList = fInstance.values;
					if(fTaskList != null) {
						// A new ArrayList is passed, so later changes to values do not alter the
						// result.
						fInstance.resolver.set(new ArrayList<>(fTaskList));
					}else {
						CommonUtils.checkState(fInstance.isDone(), null);
					}
				}
			}
		}
	}
}
