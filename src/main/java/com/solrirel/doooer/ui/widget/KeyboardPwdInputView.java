/*
 * A password entry section that pairs a PasswordInputView with a KeyBoardView and reports each
 * six-character entry. Keypad presses arrive in onKey, which edits the field at its cursor and,
 * once the text is exactly six characters long, hands it to the completion listener and clears the
 * field. Touching the field shows the keypad, the keypad's back key hides it, and a click on the
 * keypad's surrounding layout reaches the blank-field listener only while the keypad is hidden.
 * Amount and prompt setters fill the text views above the field.
 */
package com.solrirel.doooer.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrirel.doooer.R;
import com.braronia.ify.util.ResLoader;
import com.braronia.ify.util.ViewFinder;

import java.math.BigDecimal;

/**
 * 携带虚拟键盘的密码输入视图，密码长度为6位
 */
public class KeyboardPwdInputView extends RelativeLayout implements View.OnClickListener, KeyBoardView.KeyListener {

	public interface PwdInputCompletionListener {
		/**
		 * 密码输入完毕回调函数
		 */
		public void onPwdInputCompletion(String password);
	}
	
	public interface BlankFieldClickListener{
		/**
		 * 空白区域点击回调函数
		 */
		public void onBlankFieldClick();
	}
	
	/**
	 * Both are looked up once in initViews and used by every later call, so the inflated layout
	 * must contain their ids.
	 */
	KeyBoardView keyBoardView;
	PasswordInputView pwdInputView;
	private PwdInputCompletionListener pwdInputCompletionListener;
	private BlankFieldClickListener blankFieldClickListener;
	
	private LinearLayout promptLayout;
	private TextView moneyView;
	private TextView promptView;
	private LinearLayout keyboardLayout;

	public KeyboardPwdInputView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public KeyboardPwdInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public KeyboardPwdInputView(Context context) {
		super(context);
		initViews();
	}
	
	/**
	 * 设置密码输入完毕回调函数
	 */
	public void setOnPwdInputCompletionListener(PwdInputCompletionListener listener){
		this.pwdInputCompletionListener = listener;
	}
	
	public void setOnBlankFieldClickListener(BlankFieldClickListener listener){
		this.blankFieldClickListener = listener;
	}
	
	public void clearText(){
		pwdInputView.clearText();
	}
	
	@SuppressLint("ClickableViewAccessibility")
	private void initViews() {
		ViewFinder.inflate(getContext(), R.layout.view_doooer_pay_pwd_check, this);
		
		keyBoardView = (KeyBoardView) ViewFinder.findViewById(this, R.id.view_doooer_pay_pwd_check_keyboard_view);
		pwdInputView = (PasswordInputView) ViewFinder.findViewById(this, R.id.view_doooer_pay_pwd_check_pwd_view);
		promptLayout = (LinearLayout) ViewFinder.findViewById(this, R.id.view_doooer_pay_pwd_check_prompt_llt);
		moneyView = (TextView) ViewFinder.findViewById(this, R.id.view_doooer_pay_pwd_check_money);
		promptView = (TextView) ViewFinder.findViewById(this, R.id.view_doooer_pay_pwd_check_prompt);
		keyboardLayout = (LinearLayout) ViewFinder.findViewById(this, R.id.view_doooer_pay_pwd_check_keyboard_view_llt);
		
		keyBoardView.setOnKeyListener(this);
		keyboardLayout.setOnClickListener(this);
		// Shows the keypad on finger lift and consumes that event; other actions return false and
		// pass on to the field.
		pwdInputView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_UP){
					keyBoardView.setVisibility(View.VISIBLE);
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onKey(int key) {
		// Edits go through the field's Editable at the current cursor, so typing after moving the
		// cursor inserts mid-text.
		Editable editable = pwdInputView.getText();
		int index = pwdInputView.getSelectionStart();
		if (key == KeyBoardView.KEY_DELETE) { // 表示删除
			if (editable != null && editable.length() > 0) {
				// Delete removes the character before the cursor and does nothing at position 0 or
				// on empty text.
				if (index > 0) {
					editable.delete(index - 1, index);
				}
			}
		} else if (key == KeyBoardView.KEY_BACK) { // 表示隐藏键盘
			keyBoardView.setVisibility(View.INVISIBLE);
		} else { // 输入字符
			// Digit keys insert their number as text, e.g. key 7 inserts "7".
			editable.insert(index, key + "");
		}
		
		editable = pwdInputView.getText();
		// Checked after every key, back and delete included: after five digits the sixth press
		// makes length 6, the listener gets the string and the field is emptied for the next
		// entry; without a listener the text stays.
		if (editable.length() == 6 && pwdInputCompletionListener != null) {
			pwdInputCompletionListener.onPwdInputCompletion(editable.toString());
			pwdInputView.clearText();
		}
	}
	
	/**
	 * 设置金额
	 */
	public void setMoney(BigDecimal money){
		// A null amount leaves the previous text unchanged; otherwise money.toString() fills the
		// format argument of the string resource.
		if(money != null){
			moneyView.setText(ResLoader.loadFormats(getContext(), R.string.dialog_doooer_wallet_pay_deposit, money.toString()));
		}
	}
	
	/**
	 * 金额提示
	 */
	public void setMoney(BigDecimal money, int formatStringId){
		if(money != null){
			moneyView.setText(ResLoader.loadFormats(getContext(), formatStringId, money.toString()));
		}
	}
	
	/**
	 * 设置提示信息
	 */
	public void setPromptTextSrc(int promptStringSrc){
		// Unlike setPromptText, this shows the prompt row without checking the loaded text.
		promptLayout.setVisibility(View.VISIBLE);
		promptView.setText(ResLoader.loadString(getContext(), promptStringSrc));
	}
	
	public void setPromptText(String text){
		if(!TextUtils.isEmpty(text)){
			promptLayout.setVisibility(View.VISIBLE);
			promptView.setText(text);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_doooer_pay_pwd_check_keyboard_view_llt:
			// Clicks on this layout are reported only while the keypad is hidden, so a click there
			// while typing is ignored.
			if(keyBoardView.getVisibility() == View.INVISIBLE && blankFieldClickListener != null){
				blankFieldClickListener.onBlankFieldClick();
			}
			break;

		default:
			break;
		}
	}
}
