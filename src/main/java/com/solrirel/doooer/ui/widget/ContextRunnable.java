/*
 * Abstract Runnable base holding a final owner reference that subclasses read through getContext.
 */
package com.solrirel.doooer.ui.widget;

/**
 * 持有其所属对象（多为界面）的Runnable
 */
public abstract class ContextRunnable<T> implements Runnable {

	private final T context;

	public ContextRunnable(T context) {
		this.context = context;
	}

	public T getContext() {
		return context;
	}
}
