/*
 * FrameLayout that covers its XML children with an inflated loading/error layer and switches among
 * three states. setState is the one place that changes visibility: SUCCESS hides the whole layer,
 * LOADING shows only its loading part, and ERROR shows only its error part. showLoading also calls
 * the OnLoadListener. Tapping the error part calls showLoading again when reLoadingEnable is set,
 * so a listener that ends with showLoadingSucces or showLoadingError closes the cycle. The first
 * state comes from the firstState attribute, and the layer is moved to the front after inflation
 * so it covers the content.
 */
package com.braronia.ify.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braronia.ify.R;

/**
 * 加载界面：xml中的子view是内容；加载中或加载失败时，在内容之上盖一层 {@link R.layout#view_loading}。
 *
 * <p>{@link #showLoading()} 进入加载状态并通知 {@link OnLoadListener} 开始加载；加载失败时点击错误界面重新加载。</p>
 */
public class LoadingLayout extends FrameLayout {

    /**
     * These values are also what the firstState attribute is read as.
     */
    public static final int STATE_SUCCESS = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;

    public interface OnLoadListener {
        void onLoad(LoadingLayout layout);
    }

    /**
     * Root of view_loading, holding both the loading and the error parts.
     */
    private final View overlayView;
    private final View loadingView;
    private final View errorView;

    /**
     * Read only by the error part's click listener.
     */
    private boolean reLoadingEnable;
    private int currentState;
    private OnLoadListener onLoadListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflated with this view as parent for layout params but not attached; addView below
        // attaches it.
        overlayView = LayoutInflater.from(context).inflate(R.layout.view_loading, this, false);
        loadingView = overlayView.findViewById(R.id.view_loading_loadinglayout);
        errorView = overlayView.findViewById(R.id.view_loading_loadingerrorlayout);
        TextView loadingTextView = (TextView) overlayView.findViewById(R.id.view_loading_loadinglayout_textview);
        TextView errorTextView = (TextView) overlayView.findViewById(R.id.view_loading_loadingerrorlayout_textview);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, defStyle, 0);
        // Each text view gets an optional text and colour, and is shown unless its show attribute
        // is false.
        applyText(loadingTextView, a, R.styleable.LoadingLayout_loadingText, R.styleable.LoadingLayout_loadingTextColor,
                R.styleable.LoadingLayout_showLoadingText);
        applyText(errorTextView, a, R.styleable.LoadingLayout_loadingErrorText,
                R.styleable.LoadingLayout_loadingErrorTextColor, R.styleable.LoadingLayout_showLoadingErrorText);
        reLoadingEnable = a.getBoolean(R.styleable.LoadingLayout_reLoadingEnable, true);
        // The default SUCCESS shows the content with no layer.
        int firstState = a.getInt(R.styleable.LoadingLayout_firstState, STATE_SUCCESS);
        a.recycle();

        // A tap runs a full reload, including the onLoad callback.
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reLoadingEnable) {
                    showLoading();
                }
            }
        });
        // Added before the XML children exist, which is why onFinishInflate brings it to the
        // front.
        addView(overlayView);
        // setState is used rather than showLoading, so no OnLoadListener call happens for the
        // first state.
        setState(firstState);
    }

    private static void applyText(TextView textView, TypedArray a, int textIndex, int colorIndex, int showIndex) {
        CharSequence text = a.getText(textIndex);
        if (text != null) {
            textView.setText(text);
        }
        if (a.hasValue(colorIndex)) {
            // The colour is set only when given, so the layout's own colour is otherwise kept.
            textView.setTextColor(a.getColor(colorIndex, 0));
        }
        textView.setVisibility(a.getBoolean(showIndex, true) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // xml中的内容在构造之后加入，让加载层留在最上面
        bringChildToFront(overlayView);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public int getCurrentState() {
        return currentState;
    }

    /** 显示加载中，并通知监听开始加载 */
    public void showLoading() {
        setState(STATE_LOADING);
        if (onLoadListener != null) {
            // The listener is called after the layer already shows loading.
            onLoadListener.onLoad(this);
        }
    }

    public void showLoadingSucces() {
        setState(STATE_SUCCESS);
    }

    public void showLoadingError() {
        setState(STATE_ERROR);
    }

    private void setState(int state) {
        currentState = state;
        // Only SUCCESS hides the layer; any other value shows it, and a value other than 1 or 2
        // leaves both parts hidden.
        overlayView.setVisibility(state == STATE_SUCCESS ? View.GONE : View.VISIBLE);
        loadingView.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(state == STATE_ERROR ? View.VISIBLE : View.GONE);
    }
}
