/*
 * Keeps a chain of QueueSegment objects and forwards add, remove, close and size calls to the
 * segment held in _cur, first created with 8 and the singleConsumer flag. When a segment reports
 * it is frozen, the operation reads that segment's next and swings _cur to it by compare-and-set
 * before retrying.
 */
package com.ixrara.libchecker;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue<E> {
	public static final AtomicReferenceFieldUpdater updater;
	private volatile Object _cur;

	static {
		updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
	}

	public LockFreeQueue(boolean singleConsumer) {
		super();
		this._cur = new QueueSegment<>(8, singleConsumer);
	}

	public final boolean addLast(E element) {
		while(true) {
			QueueSegment current = (QueueSegment)this._cur;
			int result = current.addLast(element);
			// Result 0 means the element was added and 2 makes addLast return false. Any value
			// other than 0, 1 or 2 retries on a fresh read of _cur.
			if(result == 0) {
				break;
			}

			if(result != 1) {
				if(result != 2) {
					continue;
				}

				return false;
			}

			// The segment is frozen: move on to the next one
			AtomicReferenceFieldUpdater fieldUpdater = LockFreeQueue.updater;
			QueueSegment next = current.next();
			// The compare-and-set is retried only while _cur still holds current; if another
			// thread already moved it, this loop stops and the outer loop reloads _cur.
			while(!fieldUpdater.compareAndSet(this, current, next)) {
				if(fieldUpdater.get(this) != current) {
					break;
				}
			}
		}

		return true;
	}

	public final void close() {
		while(true) {
			QueueSegment current = (QueueSegment)this._cur;
			if(current.close()) {
				break;
			}

			AtomicReferenceFieldUpdater fieldUpdater = LockFreeQueue.updater;
			QueueSegment next = current.next();
			while(!fieldUpdater.compareAndSet(this, current, next)) {
				if(fieldUpdater.get(this) != current) {
					break;
				}
			}
		}
	}

	public final int getSize() {
		// Counts only the current segment.
		return ((QueueSegment)this._cur).getSize();
	}

	public final E removeFirstOrNull() {
		while(true) {
			QueueSegment current = (QueueSegment)this._cur;
			Object element = current.removeFirstOrNull();
			if(element != QueueSegment.REMOVE_FROZEN) {
				return (E)element;
			}

			AtomicReferenceFieldUpdater fieldUpdater = LockFreeQueue.updater;
			QueueSegment next = current.next();
			while(!fieldUpdater.compareAndSet(this, current, next)) {
				if(fieldUpdater.get(this) != current) {
					break;
				}
			}
		}
	}
}
