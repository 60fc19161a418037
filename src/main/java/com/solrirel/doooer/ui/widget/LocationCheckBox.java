/*
 * A CompoundButton whose drawable state carries one of three custom location states, chosen from
 * two flags, so a state-list drawable can show disabled, success or failure looks. Each setter
 * calls refreshDrawableState, which rebuilds the state through onCreateDrawableState.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.solrirel.doooer.R;

/**
 * 定位结果视图
 */
public class LocationCheckBox extends CompoundButton {

	private static final int[] STATE_INVALID_ATTRS = {R.attr.state_location_invaliable};
	private static final int[] STATE_SUCCESS_ATTRS = {R.attr.state_location_success};
	private static final int[] STATE_FAILURE_ATTRS = {R.attr.state_location_failure};
	
	private boolean locationEnable;
	private boolean locationSuccess;
	
	public LocationCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LocationCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocationCheckBox(Context context) {
		super(context);
	}
	
	public void setLocationEnable(boolean enable){
		this.locationEnable = enable;
		this.refreshDrawableState();
	}
	
	/**
	 * Ignored while location is disabled, so a result arriving then is lost and the earlier value
	 * applies once enabled again.
	 */
	public void setLocationSuccess(boolean success){
		if(locationEnable){
			locationSuccess = success;
			this.refreshDrawableState();
		}
	}
	
	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		final int[] drawableState;
		if(!locationEnable){
			// One extra slot is reserved because every branch merges exactly one custom state.
			drawableState = super.onCreateDrawableState(extraSpace + 1);
			mergeDrawableStates(drawableState, STATE_INVALID_ATTRS);
		}else{
			drawableState = super.onCreateDrawableState(extraSpace + 1);
			if(locationSuccess){
				mergeDrawableStates(drawableState, STATE_SUCCESS_ATTRS);
			}else{
				mergeDrawableStates(drawableState, STATE_FAILURE_ATTRS);
			}
		}
		return drawableState;
	}
}
