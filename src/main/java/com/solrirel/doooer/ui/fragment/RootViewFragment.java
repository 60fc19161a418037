/*
 * Routes onCreateView to the abstract onCreateRootView with the same arguments, so each subclass
 * builds its root view there instead of overriding onCreateView.
 */
package com.solrirel.doooer.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment的基类：子类在onCreateRootView中创建根视图
 */
public abstract class RootViewFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return onCreateRootView(inflater, container, savedInstanceState);
	}

	protected abstract View onCreateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
