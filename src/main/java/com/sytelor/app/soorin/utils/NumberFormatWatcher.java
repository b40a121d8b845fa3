/*
 * Reformats an EditText's number after each edit: the whole text is normalized by InputNormalizer,
 * formatted by NumberFormatter, written back, and the cursor is placed at the end.
 */
package com.sytelor.app.soorin.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class NumberFormatWatcher implements TextWatcher {
	EditText editText;

	public NumberFormatWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// detach while rewriting the text so this watcher is not triggered again
		editText.removeTextChangedListener(this);

		if (editable.toString().length() > 0) {
			String formatted = NumberFormatter.formatNumber(InputNormalizer.normalize(editable.toString()));
			editText.setText(formatted);
			// setText resets the selection, and formatting can change the length, so the cursor is
			// moved to the end explicitly.
			editText.setSelection(formatted.length());
		} else {
			editText.setText("");
		}

		editText.addTextChangedListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

	}
}
