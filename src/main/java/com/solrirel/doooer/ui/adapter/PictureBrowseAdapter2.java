/*
 * Supplies one PictureDisplayFragment per media entity to a fragment pager. The entities are
 * copied once in the constructor, so the list passed in must not be null, and later changes to it
 * do not alter the pages.
 */
package com.solrirel.doooer.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.ui.fragment.PictureDisplayFragment;

import java.util.ArrayList;
import java.util.List;

public class PictureBrowseAdapter2 extends FragmentPagerAdapter {

	private List<MediaEntity> mediaEntities = new ArrayList<MediaEntity>();

	public PictureBrowseAdapter2(FragmentManager fm, List<MediaEntity> mediaEntities) {
		super(fm);
		this.mediaEntities.addAll(mediaEntities);
	}

	/**
	 * The index must lie between 0 and getCount() minus one, or the list throws.
	 */
	public MediaEntity getMediaEntity(int index) {
		return mediaEntities.get(index);
	}

	@Override
	public int getCount() {
		return mediaEntities.size();
	}

	@Override
	public Fragment getItem(int position) {
		return PictureDisplayFragment.newInstance(mediaEntities.get(position));
	}
}
