/*
 * One TextWatcher is shared by all the given fields; after any field changes, it checks every
 * field and tells a listener whether none is blank once spaces are trimmed.
 */
package com.raltenia.gift.giftutils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.raltenia.gift.giftdata.interfaces.IEditTextChangeListener;

/**
 * Watches several input fields at once.
 */
public class EdittextAllCheckUtil {

    /**
     * Reports to the listener, after every change, whether all the given fields hold text.
     */
    public static class textChangeListener implements TextWatcher {
        private final EditText[] editTexts;
        private final IEditTextChangeListener listener;

        /**
         * Creating the object attaches it to each field; the listener first hears on the first
         * edit, not at construction.
         */
        public textChangeListener(IEditTextChangeListener listener, EditText... editTexts) {
            this.listener = listener;
            this.editTexts = editTexts;
            for (EditText editText : editTexts) {
                editText.addTextChangedListener(this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean hasText = true;
            for (EditText editText : editTexts) {
                // Stops at the first field that is empty or only whitespace; with no fields
                // passed, hasText stays true.
                if (editText.getText().toString().trim().length() == 0) {
                    hasText = false;
                    break;
                }
            }
            listener.textChange(hasText);
        }
    }
}
