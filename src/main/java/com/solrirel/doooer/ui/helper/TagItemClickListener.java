/*
 * Item click handler for the tag picker popup: it closes the popup if it is still showing, then
 * reports the tag at the clicked position to the listener.
 */
package com.solrirel.doooer.ui.helper;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.solrirel.doooer.biz.component.contact.model.ContactTag;

import java.util.List;

/**
 * 标签选择框中点选一个标签
 */
class TagItemClickListener implements AdapterView.OnItemClickListener {

    private final PopViewHelper.TagClickListener listener;
    private final List<ContactTag> datas;
    private final PopupWindow popupWindow;

    TagItemClickListener(PopViewHelper.TagClickListener listener, List<ContactTag> datas, PopupWindow popupWindow) {
        this.listener = listener;
        this.datas = datas;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (listener != null) {
            // The position indexes the list given at construction, so that list must hold the
            // adapter's items in the same order. A position past its end throws
            // IndexOutOfBoundsException.
            listener.onTagClick(datas.get(position));
        }
    }
}
