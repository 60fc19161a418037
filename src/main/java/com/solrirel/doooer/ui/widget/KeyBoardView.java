/*
 * A digit keypad whose ten number keys take a new random order of 0–9 each time the view's
 * visibility changes, plus fixed back and delete keys. Construction inflates the layout, collects
 * the ten digit ImageViews in a fixed order, tags the two fixed keys and runs the first shuffle.
 * The shuffle stores each key's current digit as that view's tag. The one click handler reads the
 * tag and passes it on, so listeners receive the digit shown on the key, not the key's position.
 */
package com.solrirel.doooer.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import com.solrirel.doooer.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

/**
 * 虚拟键盘视图
 */
@SuppressLint("NewApi")
public class KeyBoardView extends LinearLayout implements View.OnClickListener{

	/**
	 * Codes passed to KeyListener.onKey: 0 to 9 are digits, and the two codes above them mark the
	 * non-digit keys so they never collide with a digit.
	 */
	public static final int KEY_0 = 0;
	public static final int KEY_1 = 1;
	public static final int KEY_2 = 2;
	public static final int KEY_3 = 3;
	public static final int KEY_4 = 4;
	public static final int KEY_5 = 5;
	public static final int KEY_6 = 6;
	public static final int KEY_7 = 7;
	public static final int KEY_8 = 8;
	public static final int KEY_9 = 9;
	public static final int KEY_BACK = 10;
	public static final int KEY_DELETE = 11;

	public interface KeyListener {
		public void onKey(int key);
	}

	//0-9按键资源Id
	private int[] keyDrawables = { 
			R.drawable.keyboard0, R.drawable.keyboard1, R.drawable.keyboard2, R.drawable.keyboard3,
			R.drawable.keyboard4, R.drawable.keyboard5, R.drawable.keyboard6,
			R.drawable.keyboard7, R.drawable.keyboard8, R.drawable.keyboard9
	};
	/**
	 * Current permutation: slot i is the digit shown on keyViews.get(i), filled in place by
	 * shuffleKeys.
	 */
	private Integer[] keyValues = new Integer[10];
	/**
	 * Digit key views in layout order 1..9 then 0; this order is only the position index used by
	 * the shuffle.
	 */
	private ArrayList<ImageView> keyViews = new ArrayList<ImageView>();

	private ImageView key1View, key2View, key3View, key4View, key5View,
			key6View, key7View, key8View, key9View, key0View, backView,
			deleteView;

	private KeyListener keyListener;



	public KeyBoardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public KeyBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public KeyBoardView(Context context) {
		super(context);
		initViews();
	}
	
	public void setOnKeyListener(KeyListener keyListener){
		this.keyListener = keyListener;
	}

	/**
	 * Reshuffles on hiding as well as showing, so each time the keypad reappears the digits sit in
	 * new positions.
	 */
	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		shuffleKeys();
	}

	private void initViews() {
		inflate(getContext(), R.layout.view_keyboard, this);
		key1View = (ImageView) findViewById(R.id.view_key_1);
		key2View = (ImageView) findViewById(R.id.view_key_2);
		key3View = (ImageView) findViewById(R.id.view_key_3);
		key4View = (ImageView) findViewById(R.id.view_key_4);
		key5View = (ImageView) findViewById(R.id.view_key_5);
		key6View = (ImageView) findViewById(R.id.view_key_6);
		key7View = (ImageView) findViewById(R.id.view_key_7);
		key8View = (ImageView) findViewById(R.id.view_key_8);
		key9View = (ImageView) findViewById(R.id.view_key_9);
		key0View = (ImageView) findViewById(R.id.view_key_0);
		backView = (ImageView) findViewById(R.id.view_key_back);
		deleteView = (ImageView) findViewById(R.id.view_key_delete);
		
		keyViews.add(key1View);
		keyViews.add(key2View);
		keyViews.add(key3View);
		keyViews.add(key4View);
		keyViews.add(key5View);
		keyViews.add(key6View);
		keyViews.add(key7View);
		keyViews.add(key8View);
		keyViews.add(key9View);
		keyViews.add(key0View);
		
		backView.setTag(KEY_BACK);
		deleteView.setTag(KEY_DELETE);
		
		shuffleKeys();
		
		key1View.setOnClickListener(this);
		key2View.setOnClickListener(this);
		key3View.setOnClickListener(this);
		key4View.setOnClickListener(this);
		key5View.setOnClickListener(this);
		key6View.setOnClickListener(this);
		key7View.setOnClickListener(this);
		key8View.setOnClickListener(this);
		key9View.setOnClickListener(this);
		key0View.setOnClickListener(this);
		backView.setOnClickListener(this);
		deleteView.setOnClickListener(this);
	}
	
	private void shuffleKeys(){
		Random random = new Random();
		Set<Integer> keySet = new LinkedHashSet<Integer>();
		// Draws random digits until all ten distinct ones have appeared; the LinkedHashSet drops
		// repeats and keeps first-appearance order, which yields a permutation, e.g. draws 3,7,3,0
		// start the order 3,7,0.
		while(keySet.size() < 10){
			keySet.add(random.nextInt(10));
		}

		keySet.toArray(keyValues);
		for (int i = 0, j = keyValues.length; i < j; i++) {
			int k = keyValues[i];
			ImageView view = keyViews.get(i);
			view.setImageResource(keyDrawables[k]);
			// The tag is what onClick reports, and the TextView at child index 1 of the key's
			// parent shows the same digit, so each key's parent must hold a TextView at that
			// index.
			view.setTag(k);
			((TextView) ((ViewGroup) view.getParent()).getChildAt(1)).setText(String.valueOf(k));
		}
	}

	@Override
	public void onClick(View v) {
		// Every registered view carries an Integer tag from initViews or shuffleKeys; with no
		// listener set the press is dropped.
		int key = (Integer) v.getTag();
		if(keyListener != null){
			keyListener.onKey(key);
		}
	}
}
