/*
 * A holder factory for TaskItem rows that declares three view types.
 */
package com.solrirel.doooer.ui.adapter.holder;

import android.view.ViewGroup;

import com.solrirel.doooer.model.entity.TaskItem;

/***********************************************************
 * Item 数据工厂
 */

public class ItemHolderFactory extends FactoryAdapter.HolderFactory<TaskItem> {

    @Override
    public Class<? extends FactoryAdapter.BaseHolder<TaskItem>> onCreate(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }
}
