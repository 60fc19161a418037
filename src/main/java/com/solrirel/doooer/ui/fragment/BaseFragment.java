/*
 * Base fragment that writes a debug log line for each of ten lifecycle callbacks. Each override
 * calls super first and then logs, so a line appears only after the framework step completes
 * without throwing. Subclasses can override getLogTag to put a prefix on their lines.
 */
package com.solrirel.doooer.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.braronia.ify.log.Log;

/**
 * Fragment 基类
 */
public abstract class BaseFragment
    extends Fragment
{
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        logLifecycle("onActivityCreated");
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        logLifecycle("onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        logLifecycle("onCreate");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        logLifecycle("onDestroy");
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        logLifecycle("onDestroyView");
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        logLifecycle("onDetach");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        logLifecycle("onPause");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        logLifecycle("onResume");
    }

    @Override
    public void onStart()
    {
        super.onStart();
        logLifecycle("onStart");
    }

    @Override
    public void onStop()
    {
        super.onStop();
        logLifecycle("onStop");
    }

    private void logLifecycle(String methodName)
    {
        // Example: with the default empty tag, a fragment class com.x.MyFragment reaching onResume
        // logs "(com.x.MyFragment):onResume".
        Log.d(getLogTag() + "(" + getClass().getName() + "):" + methodName);
    }

    /**
     * The default is empty, so lines start directly with the parenthesised class name.
     */
    protected String getLogTag()
    {
        return "";
    }
}
