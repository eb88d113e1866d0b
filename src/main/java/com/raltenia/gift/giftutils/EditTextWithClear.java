package com.raltenia.gift.giftutils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Ties a clear button to an input field: the button shows while the field has focus and text,
 * and a tap on it empties the field.
 */
public class EditTextWithClear {

    /**
     * clearView is the button (any View), editText the field (an EditText or subclass).
     */
    public static void bindEditTextAndClearView(Object clearView, Object editText) {
        if (!(clearView instanceof View) || !(editText instanceof EditText)) {
            return;
        }
        final View clear = (View) clearView;
        final EditText edit = (EditText) editText;
        updateClearView(clear, edit);
        clear.setOnClickListener(v -> edit.setText(""));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearView(clear, edit);
            }
        });
        final View.OnFocusChangeListener oldListener = edit.getOnFocusChangeListener();
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            updateClearView(clear, edit);
            if (oldListener != null) {
                oldListener.onFocusChange(v, hasFocus);
            }
        });
    }

    private static void updateClearView(View clear, EditText edit) {
        clear.setVisibility(edit.hasFocus() && edit.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
