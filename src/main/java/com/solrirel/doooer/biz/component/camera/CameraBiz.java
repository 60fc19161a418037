/*
 * On attaching to a session, makes an Album subdirectory and wraps it in an AlbumManager. The
 * attach fails with ServiceException when the directory can't be created.
 */
package com.solrirel.doooer.biz.component.camera;

import com.solrirel.doooer.biz.BaseBiz;
import com.solrirel.doooer.biz.Session;
import com.solrirel.doooer.biz.component.album.AlbumManager;
import com.solrirel.doooer.exception.ServiceException;

import java.io.File;

/**
 * 相机：拍照保存在应用相册
 */
public class CameraBiz extends BaseBiz {

	private AlbumManager albumManager;

	@Override
	protected void attach(Session session) throws ServiceException {
		super.attach(session);
		File albumDir = createSubDir("Album", false);
		if (albumDir == null) {
			throw new ServiceException("Failed to create album for biz(" + getClass().getName() + ")");
		}
		albumManager = new AlbumManager(albumDir);
	}

	/**
	 * Null until attach has succeeded.
	 */
	public AlbumManager getAlbumManager() {
		return albumManager;
	}
}
