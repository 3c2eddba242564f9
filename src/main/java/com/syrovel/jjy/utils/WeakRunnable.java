/*
 * Holds its target and the owning CallbackNode weakly; run first unlinks the node if it is still
 * reachable, then runs the target unless it has been collected, and skips whichever one is gone.
 */
package com.syrovel.jjy.utils;

import java.lang.ref.WeakReference;

/**
 * 将包含 onXXX方法的上下文引用改为弱引用，以防内存泄漏
 */
class WeakRunnable implements Runnable {
	private final WeakReference<Runnable> targetRef;
	private final WeakReference<CallbackNode> ownerRef;

	WeakRunnable(WeakReference<Runnable> targetRef,
			WeakReference<CallbackNode> ownerRef) {
		this.targetRef = targetRef;
		this.ownerRef = ownerRef;
	}

	/**
	 * 模拟实际的 run() 实现
	 */
	@Override
	public void run() {
		Runnable runnable = targetRef.get();
		CallbackNode callbackNode = ownerRef.get();
		if (null != callbackNode) {
			// 如果目标在真实执行前没有被回收，先断开链接
			callbackNode.unlink();
		}
		if (null != runnable) {
			runnable.run();
		}
	}
}
