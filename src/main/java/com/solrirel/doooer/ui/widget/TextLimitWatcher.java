/*
 * Text watcher that trims an edit field to a maximum length and keeps a counter view showing
 * "typed/max". The factory fills the counter from the field's current text, but the caller still
 * has to add the watcher to the field.
 */
package com.solrirel.doooer.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入框字数限制：超出最大长度的输入被删除，计数显示为"已输入/最大长度"
 */
public class TextLimitWatcher implements TextWatcher {

	private final EditText editText;
	private final TextView sizeCountView;
	private final int maxLength;

	public static TextLimitWatcher newInstance(EditText editText, TextView sizeCountView, int maxLength) {
		TextLimitWatcher watcher = new TextLimitWatcher(editText, sizeCountView, maxLength);
		watcher.updateSizeCount(editText.length());
		return watcher;
	}

	private TextLimitWatcher(EditText editText, TextView sizeCountView, int maxLength) {
		this.editText = editText;
		this.sizeCountView = sizeCountView;
		this.maxLength = maxLength;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > maxLength) {
			int selection = editText.getSelectionEnd();
			// Deleting re-enters afterTextChanged, where the shorter text passes the check and
			// updates the count.
			s.delete(maxLength, s.length());
			// The cursor is clamped to the cut; pasting up to 13 characters with a max of 10 puts
			// it at min(13, 10) = 10.
			editText.setSelection(Math.min(selection, maxLength));
		}
		updateSizeCount(s.length());
	}

	private void updateSizeCount(int size) {
		sizeCountView.setText(size + "/" + maxLength);
	}
}
