/*
 * Checks that an ExpandPlusListView pins a group header only once an expanded group's rows sit
 * under the top edge. The Adapter builds 50 px text rows for three groups of ten children. It also
 * records the group passed to configureGroupHeaderView.
 */
package com.braronia.ify.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExpandPlusListViewTest {

    /** 3 组，每组 10 行，每行 50px；记录固定组头最后显示的组 */
    static class Adapter extends ExpandPlusListView.ExpandPlusListAdapter {
        final Context context;
        /**
         * Stays -1 until configureGroupHeaderView runs; the test reads it to see which group the
         * pinned header shows.
         */
        int headerGroup = -1;

        Adapter(Context context) {
            this.context = context;
        }

        private View row(String text) {
            TextView view = new TextView(context);
            view.setText(text);
            // A fixed height keeps every row at 50 px whatever the text, so row positions are
            // predictable.
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
            return view;
        }

        @Override
        public View getGroupHeaderView(ViewGroup parent) {
            return row("header");
        }

        @Override
        public void configureGroupHeaderView(View header, int groupPosition, int childPosition, int state) {
            headerGroup = groupPosition;
            ((TextView) header).setText("group " + groupPosition);
        }

        @Override public int getGroupCount() { return 3; }
        @Override public int getChildrenCount(int g) { return 10; }
        @Override public Object getGroup(int g) { return g; }
        @Override public Object getChild(int g, int c) { return c; }
        @Override public long getGroupId(int g) { return g; }
        @Override public long getChildId(int g, int c) { return c; }
        @Override public boolean hasStableIds() { return false; }
        @Override public boolean isChildSelectable(int g, int c) { return true; }

        @Override
        public View getGroupView(int g, boolean expanded, View convertView, ViewGroup parent) {
            return row("group " + g);
        }

        @Override
        public View getChildView(int g, int c, boolean last, View convertView, ViewGroup parent) {
            return row("child " + g + "." + c);
        }
    }

    @Test
    public void expandedGroupScrolledUnderTheTopHasItsHeaderPinned() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ExpandPlusListView listView = new ExpandPlusListView(activity);
        Adapter adapter = new Adapter(activity);
        // A height of 300 px with 50 px rows fits six rows on screen.
        activity.setContentView(listView, new FrameLayout.LayoutParams(480, 300));
        listView.setAdapter(adapter);
        listView.expandGroup(1);
        // Idling the main looper lets the posted layout pass run before the header is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(-1, adapter.headerGroup); // 顶部是完整的组行

        // Puts child 4 of group 1 at the top. Group 1's own row has then scrolled away, and its
        // header gets configured.
        listView.setSelection(1, 4);
        ShadowLooper.idleMainLooper();
        assertEquals(1, adapter.headerGroup);
    }
}
