/*
 * Shows media entities as pages of a ViewPager, one zoomable image per page. instantiateItem
 * inflates a page, stores it in a position-keyed SparseArray, adds it to the container and starts
 * loading the entity URL through ImageDisplayer. The loading callback wraps the image and progress
 * bar. The position itself is returned as the page key, and isViewFromObject and destroyItem look
 * views up by that same key, so the map and the returned Integer must stay in step.
 */
package com.solrirel.doooer.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solrirel.doooer.R;
import com.solrirel.doooer.action.image.ImageDisplayer;
import com.solrirel.doooer.biz.component.media.entity.MediaEntity;
import com.solrirel.doooer.ui.widget.ImageZoomCallback;
import com.braronia.ify.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class PictureBrowseAdapter extends PagerAdapter {

	 private Context m_context;
	 /**
	  * Holds the live page views by pager position. An entry is added on instantiate and removed
	  * on destroy.
	  */
	 private SparseArray<View> views;
	 private List<MediaEntity> entities;
	 private boolean cropOnServer;
	 OnImageClickListener clickListener;
	 
	 public PictureBrowseAdapter(Context context,OnImageClickListener clickListener) {
		 m_context = context;
		 views = new SparseArray<View>();
		 entities = new ArrayList<MediaEntity>();
		 this.clickListener = clickListener;
	 }

	/**
	 * Appends rather than replaces, so two calls with two items each leave four pages. A null list
	 * is ignored and triggers no change notification.
	 */
	public void setResourceEntities(List<MediaEntity> entities) {
		if (entities != null) {
			this.entities.addAll(entities);
			notifyDataSetChanged();
		}
	}

	/**
	 * Read only when a page is instantiated, so it affects pages created after the call.
	 */
	public void setCropOnServer(boolean cropOnServer) {
		this.cropOnServer = cropOnServer;
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == views.get((int) arg1);
	}

	@Override
	public void destroyItem(ViewGroup view, int arg1, Object arg2) {
		// Looks the page up by the position argument rather than the key object, since both name
		// the same page.
		view.removeView(views.get(arg1));
		views.remove(arg1);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A new view is inflated on every call, with no reuse.
		View view = ViewFinder.inflate(m_context, R.layout.adapter_picturebrowse, null);
		ImageView imageView = ViewFinder.findViewById(view, R.id.adapter_picturebrowse_zmg);
		ProgressBar progressBar = ViewFinder.findViewById(view,R.id.adapter_picturebrowse_pb);
		ImageZoomCallback zoomCallback = new ImageZoomCallback(imageView, progressBar);
		views.put(position, view);
		container.addView(view);
		ImageDisplayer.getInstance().displayImageForZoom(entities.get(position).getUrl(), zoomCallback, zoomCallback, zoomCallback, cropOnServer);
		
		imageView.setOnClickListener(new PictureClickListener(this, imageView));
		// Returning the position boxes it to an Integer, which isViewFromObject casts back to int
		// for the SparseArray lookup.
		return position;
	}
	
	public static interface OnImageClickListener {
		/**
		 * 单击事件
		 * @param view
		 */
		void onClick(ImageView view);
	}
}
