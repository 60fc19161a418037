/*
 * Base class for picture-frame fragments that keeps a download state and progress for each
 * picture. The entries map links every MediaEntity to an Entry. setState and setProgress update
 * the entry for any picture, but they copy the values into the fields and call onStateChanged only
 * when that picture is the one being shown. setMediaEntity switches the shown picture, restores
 * its stored state and percent, then calls onMediaChanged followed by onStateChanged. Lookups
 * depend on MediaEntity's equals and hashCode.
 */
package com.solrirel.doooer.ui.fragment;

import java.util.HashMap;
import java.util.Map;

import com.solrirel.doooer.biz.component.media.entity.MediaEntity;

public abstract class PictureFrameFragment extends RootViewFragment {
	/**
	 * Percent for the picture being shown, as produced by calcPercent. It is not a raw count.
	 */
	protected int progress;
	protected State state = State.None;
	protected MediaEntity mediaEntity;
	/**
	 * This class only adds to this map and never removes from it.
	 */
	protected Map<MediaEntity, Entry> entries = new HashMap<MediaEntity, Entry>();

	public void setMediaEntity(MediaEntity mediaEntity) {
		if (mediaEntity == null) {
			throw new NullPointerException("MediaEntity must not be null");
		}

		Entry entry = getOrCreateEntry(mediaEntity);
		if (entry != null) {
			this.mediaEntity = entry.mediaEntity;
			this.state = entry.state;
			// Stored raw counts are turned into a percent here, so switching back to a picture
			// restores its last progress.
			this.progress = calcPercent(entry.progress, entry.total);
			onMediaChanged();
			onStateChanged();
		}
	}

	public void setState(MediaEntity mediaEntity, State state) {
		if (mediaEntity == null) {
			throw new NullPointerException("MediaEntity must not be null");
		}

		if (state == null) {
			throw new NullPointerException("State must not be null");
		}

		Entry entry = getOrCreateEntry(mediaEntity);
		if (entry != null) {
			entry.state = state;

			if (this.mediaEntity != null
					&& this.mediaEntity.equals(entry.mediaEntity)) {
				this.state = entry.state;
				onStateChanged();
			}
		}
	}

	public void setProgress(MediaEntity mediaEntity, int progress, int total) {
		if (mediaEntity == null) {
			throw new NullPointerException("MediaEntity must not be null");
		}
		Entry entry = getOrCreateEntry(mediaEntity);
		if (entry != null) {
			entry.progress = progress;
			entry.total = total;

			if (this.mediaEntity != null
					&& this.mediaEntity.equals(entry.mediaEntity)) {
				this.progress = calcPercent(entry.progress, entry.total);
				// Only the field is forced to Progress, while entry.state keeps its earlier value.
				// A later setMediaEntity on this picture therefore restores entry.state rather
				// than Progress.
				this.state = State.Progress;
				onStateChanged();
			}
		}
	}

	/**
	 * The second lookup always finds the entry put there just before, so callers never get null.
	 */
	private Entry getOrCreateEntry(MediaEntity mediaEntity) {
		Entry entry = entries.get(mediaEntity);
		if (entry == null) {
			entry = new Entry(mediaEntity);
			entries.put(mediaEntity, entry);
		}
		return entries.get(mediaEntity);
	}

	public MediaEntity getMediaEntity() {
		return mediaEntity;
	}

	// Percentage of progress over total; 0 when total is not positive
	private static int calcPercent(int progress, int total) {
		int percent = 0;
		if (total > 0) {
			// The float division avoids integer truncation. For example, 30 of 120 gives 0.25 ×
			// 100 = 25.
			percent = (int) (((float) progress / total) * 100);
		}
		return percent;
	}

	protected abstract void onMediaChanged();

	protected abstract void onStateChanged();

	public abstract void toggleHeaderFooterBar();

	public static enum State {
		None, Start, Progress, Success, Failure
	}

	/**
	 * Holds the raw progress and total for one picture, plus its last state set through setState.
	 */
	public static class Entry {
		int progress;
		int total;
		State state = State.None;
		final MediaEntity mediaEntity;

		public Entry(MediaEntity mediaEntity) {
			this.mediaEntity = mediaEntity;
		}
	}
}
