/*
 * Builds list rows from holder classes instead of holder instances. A HolderFactory picks a
 * BaseHolder subclass for each view type. createHolder instantiates it through its no-arg
 * constructor, gives it the adapter's context and a back-reference to the adapter, then takes its
 * itemView from onInitViews. The constructors link the factory and the adapter both ways.
 * ClassHolderFactory covers the single-type case, and bundleObject is an optional value holders
 * can read through getBundleObject.
 */
package com.solrirel.doooer.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.braronia.ify.view.widget.ViewHolderAdapter;

public class FactoryAdapter<T, H extends FactoryAdapter.BaseHolder<T>> extends ViewHolderAdapter {

    /**
     * BaseHolder的基本实现
     *
     * 子类需提供一个无参构造函数用于创建实例，并实现{@link #onInitViews()}来创建视图。
     */
    public static abstract class BaseHolder<T> extends ViewHolder<T> {
        /**
         * Set by createHolder right after instantiation. It is null while the holder's own
         * constructor runs.
         */
        public FactoryAdapter<T, ? extends BaseHolder<T>> adapter;

        public BaseHolder() {
            // createHolder needs this no-arg constructor for newInstance. The view starts as null
            // and itemView is assigned later from onInitViews.
            this(null);
        }

        @Deprecated
        public BaseHolder(View view) {
            super(view);
        }

        /**
         * @return 该holder的视图
         */
        public abstract View onInitViews();
    }

    public static abstract class HolderFactory<T> {

        /**
         * Assigned by the FactoryAdapter constructor, so one factory instance points at the last
         * adapter built with it.
         */
        protected FactoryAdapter<T, ? extends BaseHolder<T>> adapter;

        /**
         * 所有列表样式的数量，不能低于1
         */
        public abstract int getViewTypeCount();

        /**
         *
         * @return the holder class to create
         */
        public abstract Class<? extends BaseHolder<T>> onCreate(ViewGroup parent, int viewType);

        public FactoryAdapter<T, ? extends BaseHolder<T>> getAdapter() {
            return adapter;
        }
    }

    public static class ClassHolderFactory<T> extends HolderFactory<T> {

        private Class<? extends BaseHolder<T>> holderClass;

        public ClassHolderFactory(Class<? extends BaseHolder<T>> holderClass) {
            this.holderClass = holderClass;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public Class<? extends BaseHolder<T>> onCreate(ViewGroup parent, int viewType) {
            return holderClass;
        }
    }

    /**
     * 用holder Class构造adapter
     * @param context 上下文
     * @param holderClass 创建的holder Class
     */
    public FactoryAdapter(Context context, Class<H> holderClass, Object bundleObject) {
        // Wraps the class in a ClassHolderFactory, which gives the adapter exactly one view type.
        this(context, new ClassHolderFactory<T>(holderClass), bundleObject);
    }

    public FactoryAdapter(Context context, HolderFactory<T> holderFactory) {
        super(context);
        if (holderFactory == null) {
            throw new NullPointerException("Can`t fond HolderFactory");
        }
        this.holderFactory = holderFactory;
        // The back-reference lets the factory reach the adapter through getAdapter when it chooses
        // a holder class.
        this.holderFactory.adapter = this;
    }

    public FactoryAdapter(Context context, HolderFactory<T> holderFactory, Object bundleObject) {
        super(context);
        if (holderFactory == null) {
            throw new NullPointerException("Can`t fond HolderFactory");
        }
        this.holderFactory = holderFactory;
        this.holderFactory.adapter = this;
        this.bundleObject = bundleObject;
    }

    /**
     * Remains null when the constructor without a bundleObject argument is used.
     */
    private Object bundleObject; // 简单的绑定元素

    public Object getBundleObject() {
        return bundleObject;
    }

    private HolderFactory<T> holderFactory;

    @SuppressWarnings("unchecked")
    @Override
    protected H onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getViewTypeCount() {
        return holderFactory.getViewTypeCount();
    }

    protected H createHolder(ViewGroup parent, int viewType) {
        // A null class from the factory makes newInstance throw NullPointerException. The catch
        // below turns that into the IllegalArgumentException.
        Class<? extends BaseHolder<T>> holderClass = holderFactory.onCreate(parent, viewType);
        try {
            // This needs an accessible no-arg constructor. An abstract class or a missing
            // constructor throws, and the exception is printed and turned into the
            // IllegalArgumentException below.
            BaseHolder<T> holder = holderClass.newInstance();
            if (holder != null) {
                holder.context = context;
                holder.adapter = this;
                // onInitViews runs after context and adapter are set, so it can use both while
                // building the view.
                holder.itemView = holder.onInitViews();

                @SuppressWarnings("unchecked")
                        H result = (H) holder;
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any exception in creation, or if newInstance returned null.
        throw new IllegalArgumentException("Failed to new a instance by factory");
    }


}
