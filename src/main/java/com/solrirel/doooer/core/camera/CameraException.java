/*
 * Checked exception that carries only a message, raised when a camera operation fails.
 */
package com.solrirel.doooer.core.camera;

/**
 * 相机操作失败（无相机、参数不支持、预览或拍照出错）
 */
public class CameraException extends Exception {

	private static final long serialVersionUID = -3402197145610935171L;

	public CameraException(String message) {
		super(message);
	}
}
