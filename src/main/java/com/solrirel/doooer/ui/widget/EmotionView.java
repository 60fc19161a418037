/*
 * Shows a paged grid of emoticon images and turns text codes into inline images. init inflates a
 * layout that holds a ViewPager and a page indicator, then feeds Emotion.ALL_EMOTIONS to
 * EmotionPagerAdapter. That adapter splits the list into pages of 20 plus a delete entry and shows
 * each page as a seven-column GridView backed by EmotionGridAdapter. Every grid reports taps back
 * to this view's onItemClick, which passes the tapped Emotion, including the delete entry, to the
 * registered OnEmotionClickListener. The static Emotion registry maps each bracketed code to a
 * drawable and can render a single code or scan a whole string into ImageSpans.
 */
package com.solrirel.doooer.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrirel.doooer.R;
import com.braronia.ify.util.DevUtils;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;
import com.braronia.ify.view.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情view
 */
public class EmotionView extends LinearLayout implements AdapterView.OnItemClickListener {
    private CirclePageIndicator indicator;
    private ViewPager viewPager;
    private EmotionPagerAdapter adapter;
    /**
     * May be null, in which case onItemClick drops taps.
     */
    private OnEmotionClickListener listener;
    /**
     * 侦听表情实体点击事件
     */
    public interface OnEmotionClickListener {
        void onClick(Emotion emotion);
    }

    /**
     * Backs one page's grid with one fixed-size ImageView per Emotion, reusing convertView when
     * the grid supplies one.
     */
    private static class EmotionGridAdapter extends BaseAdapter {

        private Context context;

        private List<Emotion> emotions;

        private DevUtils.ScreenTools screenTools;

        public EmotionGridAdapter(Context context, List<Emotion> emotions) {
            this.context = context;
            this.emotions = emotions;
            screenTools = DevUtils.getScreenTools(context);
        }

        @Override
        public int getCount() {
            return emotions.size();
        }

        @Override
        public Object getItem(int position) {
            return emotions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView img = null;
            if (convertView == null) {
                img = new ImageView(context);
                // Cells are made 25 dp square through the screen tools when a view is first
                // created; recycled views keep these layout params.
                img.setLayoutParams(new AbsListView.LayoutParams(screenTools.dip2px(25), screenTools.dip2px(25)));
            } else {
                img = (ImageView) convertView;
            }

            Emotion emotion = emotions.get(position);

            // The drawable is set on every bind because a recycled view still shows its previous
            // emotion.
            img.setImageResource(emotion.resId);

            return img;
        }

    }

    /**
     * Splits the flat emotion list into pages and builds a GridView for each page on demand. Built
     * pages are tracked through weak references, so the garbage collector can reclaim grids that
     * are no longer attached.
     */
    private static class EmotionPagerAdapter extends PagerAdapter {
        /**
         * Number of emotions per page before the delete entry is appended.
         */
        private static final int PAGE_SIZE = 20;
        private AdapterView.OnItemClickListener itemClickListener;
        private List<List<Emotion>> pages = new ArrayList<List<Emotion>>();
        /**
         * Weak references to page grids, appended in the order grids are built.
         */
        private List<WeakReference<View>> pageViews = new ArrayList<WeakReference<View>>();
        private Context context;
        private DevUtils.ScreenTools screenTools;

        public EmotionPagerAdapter(Context context, List<Emotion> emotions, AdapterView.OnItemClickListener itemClickListener) {
            this.context = context;
            screenTools = DevUtils.getScreenTools(context);
            this.itemClickListener = itemClickListener;
            // The page count rounds up. The 38 emotions registered in Emotion give ceil(38/20.0)=2
            // pages, covering indices 0-20 and 20-38; an empty list gives no pages.
            int numOfPage = (int) Math.ceil(emotions.size() * 1.0 / PAGE_SIZE * 1.0);
            for (int i = 0; i < numOfPage; i++) {
                int from = PAGE_SIZE * i;
                int to = Math.min(from + PAGE_SIZE, emotions.size());
                List<Emotion> subList = emotions.subList(from, to);
                // The sublist is copied so that appending the delete entry never writes into the
                // caller's list.
                List<Emotion> newSubList = new ArrayList<Emotion>(subList);
                // Inside this loop, from is always below the list size, so every page gets a
                // trailing delete entry; the example pages hold 21 and 19 items, which is 3 rows
                // of 7 each.
                if (subList.size() > 0) {
                    Emotion delete = new Emotion(Emotion.DELETE_KEY, R.drawable.ic_inputbar_emotion_delete);
                    newSubList.add(delete);
                }
                pages.add(newSubList);
            }
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page object is the grid view itself, as returned by instantiateItem.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(View container, int position, Object view) {
            // Only detaches the view from the pager; the weak reference stays so instantiateItem
            // can reuse the grid while it is still alive.
            WeakReference<View> reference = pageViews.get(position);
            View v;
            if (reference != null && (v = reference.get()) != null) {
                ((ViewPager) container).removeView(v);
            }
        }

        @Override
        public Object instantiateItem(View container, int position) {

            // Reuses a previously built grid while its weak reference still points at one;
            // otherwise a new grid is built and its reference appended.
            View v = null;
            if (position < pageViews.size()) {
                WeakReference<View> reference = pageViews.get(position);
                if (reference != null) {
                    v = reference.get();
                }
            }

            if (v == null) {
                v = createGridView(pages.get(position));
                pageViews.add(new WeakReference<View>(v));
            }
            ((ViewPager) container).addView(v);
            ((GridView) v).setOnItemClickListener(itemClickListener);

            return v;
        }

        /**
         * Builds one page with seven stretched columns and 10 dp spacing, a transparent
         * background, and a transparent selector so taps show no highlight. The 20 padding is raw
         * pixels, unlike the dp-converted spacing.
         */
        private GridView createGridView(List<Emotion> emotions) {
            GridView gridView = new GridView(context);
            gridView.setAdapter(new EmotionGridAdapter(context, emotions));
            gridView.setOnItemClickListener(itemClickListener);
            gridView.setNumColumns(7);
            gridView.setBackgroundColor(Color.TRANSPARENT);
            gridView.setHorizontalSpacing(screenTools.dip2px(10));
            gridView.setVerticalSpacing(screenTools.dip2px(10));
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            // A cache colour hint of 0 turns off the solid-colour scrolling cache, which suits the
            // transparent background.
            gridView.setCacheColorHint(0);
            gridView.setPadding(20, 20, 20, 20);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            gridView.setGravity(Gravity.CENTER);
            return gridView;
        }
    }

    public EmotionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public EmotionView(Context context) {
        super(context);
        init();
    }

    public EmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("deprecation")
    private void init() {
        // Inflates into this view, so the pager and indicator looked up next must exist in that
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_emotion, this);
        viewPager      = (ViewPager) ViewFinder.findViewById(this, R.id.view_emoji_viewpager);
        indicator      = (CirclePageIndicator)ViewFinder.findViewById(this, R.id.view_emoji_indicator);
        // Takes ALL_EMOTIONS as it stands now; the pages hold copies, so later changes to that
        // static list do not repaginate an existing view.
        adapter        = new EmotionPagerAdapter(getContext(), Emotion.ALL_EMOTIONS, this);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    public void setOnEmotionClickListener(OnEmotionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The item is looked up through the grid's own adapter. A tap on a page's delete cell
        // therefore arrives as an Emotion whose code equals DELETE_KEY, and listeners must check
        // for it.
        Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            // Every grid built here uses EmotionGridAdapter, a BaseAdapter, so the cast holds for
            // taps on these pages.
            BaseAdapter baseAdapter = (BaseAdapter) adapter;
            if (baseAdapter != null) {
                Object item = baseAdapter.getItem(position);
                if (item instanceof Emotion) {
                    Emotion emotion = (Emotion) item;
                    if (listener != null) {
                        listener.onClick(emotion);
                    }
                }
            }
        }
    }

    /**
     * One registry entry: a text code, the drawable shown for it, and a pattern that matches the
     * code literally in text.
     */
    public static class Emotion {

        /**
         * Filled from BY_CODE in the static block below, so it follows BY_CODE's insertion order,
         * which is also the order emotions appear in the pager.
         */
        public static List<Emotion> ALL_EMOTIONS = new ArrayList<Emotion>();
        public static LinkedHashMap<String, Emotion> BY_CODE = new LinkedHashMap<String, Emotion>();

        /**
         * Code of the delete entry the pager appends to each page; it is not registered in
         * BY_CODE, so getEmotion returns null for it.
         */
        public static final String DELETE_KEY = "delete";

        public final String code;
        public final int resId;
        public final Pattern pattern;

        static {
            BY_CODE.put("[emoji_0x1f319]", new Emotion("[emoji_0x1f319]", R.drawable.emoji_0x1f319));
            BY_CODE.put("[emoji_0x1f31f]", new Emotion("[emoji_0x1f31f]", R.drawable.emoji_0x1f31f));
            BY_CODE.put("[emoji_0x1f339]", new Emotion("[emoji_0x1f339]", R.drawable.emoji_0x1f339));
            BY_CODE.put("[emoji_0x1f33b]", new Emotion("[emoji_0x1f33b]", R.drawable.emoji_0x1f33b));
            BY_CODE.put("[emoji_0x1f341]", new Emotion("[emoji_0x1f341]", R.drawable.emoji_0x1f341));
            BY_CODE.put("[emoji_0x1f343]", new Emotion("[emoji_0x1f343]", R.drawable.emoji_0x1f343));
            BY_CODE.put("[emoji_0x1f37a]", new Emotion("[emoji_0x1f37a]", R.drawable.emoji_0x1f37a));
            BY_CODE.put("[emoji_0x1f380]", new Emotion("[emoji_0x1f380]", R.drawable.emoji_0x1f380));
            BY_CODE.put("[emoji_0x1f381]", new Emotion("[emoji_0x1f381]", R.drawable.emoji_0x1f381));
            BY_CODE.put("[emoji_0x1f382]", new Emotion("[emoji_0x1f382]", R.drawable.emoji_0x1f382));
            BY_CODE.put("[emoji_0x1f385]", new Emotion("[emoji_0x1f385]", R.drawable.emoji_0x1f385));
            BY_CODE.put("[emoji_0x1f3e0]", new Emotion("[emoji_0x1f3e0]", R.drawable.emoji_0x1f3e0));
            BY_CODE.put("[emoji_0x1f431]", new Emotion("[emoji_0x1f431]", R.drawable.emoji_0x1f431));
            BY_CODE.put("[emoji_0x1f436]", new Emotion("[emoji_0x1f436]", R.drawable.emoji_0x1f436));
            BY_CODE.put("[emoji_0x1f444]", new Emotion("[emoji_0x1f444]", R.drawable.emoji_0x1f444));
            BY_CODE.put("[emoji_0x1f446]", new Emotion("[emoji_0x1f446]", R.drawable.emoji_0x1f446));
            BY_CODE.put("[emoji_0x1f447]", new Emotion("[emoji_0x1f447]", R.drawable.emoji_0x1f447));
            BY_CODE.put("[emoji_0x1f448]", new Emotion("[emoji_0x1f448]", R.drawable.emoji_0x1f448));
            BY_CODE.put("[emoji_0x1f449]", new Emotion("[emoji_0x1f449]", R.drawable.emoji_0x1f449));
            BY_CODE.put("[emoji_0x1f44a]", new Emotion("[emoji_0x1f44a]", R.drawable.emoji_0x1f44a));
            BY_CODE.put("[emoji_0x1f44c]", new Emotion("[emoji_0x1f44c]", R.drawable.emoji_0x1f44c));
            BY_CODE.put("[emoji_0x1f44d]", new Emotion("[emoji_0x1f44d]", R.drawable.emoji_0x1f44d));
            BY_CODE.put("[emoji_0x1f44e]", new Emotion("[emoji_0x1f44e]", R.drawable.emoji_0x1f44e));
            BY_CODE.put("[emoji_0x1f44f]", new Emotion("[emoji_0x1f44f]", R.drawable.emoji_0x1f44f));
            BY_CODE.put("[emoji_0x1f457]", new Emotion("[emoji_0x1f457]", R.drawable.emoji_0x1f457));
            BY_CODE.put("[emoji_0x1f466]", new Emotion("[emoji_0x1f466]", R.drawable.emoji_0x1f466));
            BY_CODE.put("[emoji_0x1f467]", new Emotion("[emoji_0x1f467]", R.drawable.emoji_0x1f467));
            BY_CODE.put("[emoji_0x1f468]", new Emotion("[emoji_0x1f468]", R.drawable.emoji_0x1f468));
            BY_CODE.put("[emoji_0x1f469]", new Emotion("[emoji_0x1f469]", R.drawable.emoji_0x1f469));
            BY_CODE.put("[emoji_0x1f47b]", new Emotion("[emoji_0x1f47b]", R.drawable.emoji_0x1f47b));
            BY_CODE.put("[emoji_0x1f47f]", new Emotion("[emoji_0x1f47f]", R.drawable.emoji_0x1f47f));
            BY_CODE.put("[emoji_0x1f48e]", new Emotion("[emoji_0x1f48e]", R.drawable.emoji_0x1f48e));
            BY_CODE.put("[emoji_0x1f494]", new Emotion("[emoji_0x1f494]", R.drawable.emoji_0x1f494));
            BY_CODE.put("[emoji_0x1f4a3]", new Emotion("[emoji_0x1f4a3]", R.drawable.emoji_0x1f4a3));
            BY_CODE.put("[emoji_0x1f4aa]", new Emotion("[emoji_0x1f4aa]", R.drawable.emoji_0x1f4aa));
            BY_CODE.put("[emoji_0x1f4f1]", new Emotion("[emoji_0x1f4f1]", R.drawable.emoji_0x1f4f1));
            BY_CODE.put("[emoji_0x1f50d]", new Emotion("[emoji_0x1f50d]", R.drawable.emoji_0x1f50d));
            BY_CODE.put("[emoji_0x1f559]", new Emotion("[emoji_0x1f559]", R.drawable.emoji_0x1f559));

            // LinkedHashMap iterates in insertion order, so this list matches the put order above.
            // A code put twice would keep its first position but hold the later value.
            Set<Map.Entry<String, Emotion>> entrySet = BY_CODE.entrySet();
            for (Map.Entry<String, Emotion> entry : entrySet) {
                ALL_EMOTIONS.add(entry.getValue());
            }
        }

        public Emotion(String code, int resId) {
            this.code = code;
            this.resId = resId;
            // Pattern.quote makes the square brackets and every other character match literally
            // instead of forming a regex character class.
            this.pattern = Pattern.compile(Pattern.quote(code));
        }

        /**
         * Covers all characters of the code with one ImageSpan, so the text still contains the
         * code while it displays as an image 40 by 40 raw pixels.
         */
        public Spannable getSpannable(Context context) {
            Spannable span = Spannable.Factory.getInstance().newSpannable(code);

            Drawable emotionDrawable = ResLoader.loadDrawable(context, this.resId);
            emotionDrawable.setBounds(0, 0, 40, 40);
            ImageSpan span1 = new ImageSpan(emotionDrawable);
            span.setSpan(span1, 0, code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }

        /**
         * Scans the text once per registered emotion and covers each literal match with an
         * ImageSpan 40 by 40 pixels. For "hi[emoji_0x1f319]" the code is 15 characters long, so
         * the match spans 2 to 17: those characters show as the image and "hi" stays text. The
         * text arrives as a String, so any ImageSpans already present can only come from earlier
         * emotions in this same call.
         */
        public static Spannable getSpannable(Context context, String text) {
            Spannable span = Spannable.Factory.getInstance().newSpannable(text);
            for (Emotion emotion : ALL_EMOTIONS) {
                Matcher matcher = emotion.pattern.matcher(text);
                while (matcher.find()) {
                    // spans inside the match are replaced; a span reaching outside it blocks the replacement
                    boolean canReplace = true;
                    // getSpans returns every ImageSpan that overlaps the match range, so each one
                    // is checked for full containment before removal.
                    ImageSpan[] spans = span.getSpans(matcher.start(), matcher.end(), ImageSpan.class);
                    for (ImageSpan image : spans) {
                        if (span.getSpanStart(image) >= matcher.start()
                                && span.getSpanEnd(image) <= matcher.end()) {
                            span.removeSpan(image);
                        } else {
                            canReplace = false;
                            break;
                        }
                    }

                    if (canReplace) {
                        Drawable emotionDrawable = ResLoader.loadDrawable(context, emotion.resId);
                        emotionDrawable.setBounds(0, 0, 40, 40);
                        ImageSpan span1 = new ImageSpan(emotionDrawable);
                        span.setSpan(span1, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            return span;
        }

        /**
         * Exact lookup by the full bracketed code; unknown codes and the delete entry return null.
         */
        public static Emotion getEmotion(String code) {
            return Emotion.BY_CODE.get(code);
        }
    }
}
