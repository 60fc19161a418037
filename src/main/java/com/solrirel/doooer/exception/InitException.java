/*
 * Checked exception that carries only a message, for a failed initialisation.
 */
package com.solrirel.doooer.exception;

/**
 * 初始化失败
 */
public class InitException extends Exception {

	private static final long serialVersionUID = 1L;

	public InitException(String message) {
		super(message);
	}
}
