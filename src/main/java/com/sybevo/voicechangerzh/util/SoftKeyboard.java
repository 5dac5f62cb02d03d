/*
 * Hides the soft keyboard for the EditText's window through the input method service of the given
 * Context.
 */
package com.sybevo.voicechangerzh.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 关闭软键盘
 */
public class SoftKeyboard {
	
	public static void closeKeyboard(EditText mEditText, Context mContext) {
		InputMethodManager imm = (InputMethodManager) mContext
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
	}

}
