/*
 * Checks LoadingLayout's state flow. showLoading fires the load listener, a click on the error
 * view fires it again, and showLoadingSucces hides both the loading and error views.
 */
package com.braronia.ify.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.braronia.ify.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingLayoutTest {

    /**
     * Counts onLoad calls. JUnit builds a new instance for each test method, so it starts at 0.
     */
    private int loads;

    @Test
    public void startsTheLoadAndReloadsFromTheErrorView() {
        LoadingLayout layout = new LoadingLayout(RuntimeEnvironment.getApplication());
        TextView content = new TextView(RuntimeEnvironment.getApplication());
        layout.addView(content);
        layout.setOnLoadListener(new LoadingLayout.OnLoadListener() {
            @Override
            public void onLoad(LoadingLayout l) {
                loads++;
            }
        });
        layout.showLoading();
        assertEquals(1, loads);
        assertEquals(LoadingLayout.STATE_LOADING, layout.getCurrentState());

        layout.showLoadingError();
        View errorView = layout.findViewById(R.id.view_loading_loadingerrorlayout);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        // The error view acts as the retry control: clicking it starts a second load.
        errorView.performClick();
        assertEquals(2, loads);

        layout.showLoadingSucces();
        assertEquals(View.GONE, layout.findViewById(R.id.view_loading_loadinglayout).getVisibility());
        assertEquals(View.GONE, errorView.getVisibility());
    }
}
