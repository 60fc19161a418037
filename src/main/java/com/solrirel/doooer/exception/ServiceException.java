/*
 * Checked exception that carries only a message, for a module that failed to start.
 */
package com.solrirel.doooer.exception;

/**
 * 业务模块启动失败
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}
}
