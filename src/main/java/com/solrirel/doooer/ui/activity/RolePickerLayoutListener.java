/*
 * Global-layout listener for RolePickerActivity. After each layout pass, if hasPicked is set, it
 * scrolls the picked scroll view horizontally to the container's full width.
 */
package com.solrirel.doooer.ui.activity;

import android.view.ViewTreeObserver;

class RolePickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final RolePickerActivity activity;

    RolePickerLayoutListener(RolePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if(activity.hasPicked){
            activity.pickedScrollView.scrollTo(activity.pickedScrollView.getContainer().getWidth(), 0);
        }
    }
}
