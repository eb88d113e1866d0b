/*
 * An EditText that accepts only digits and spaces, keeps at most 11 digits, and shows them in
 * 3-4-4 groups, e.g. "13812345678" as "138 1234 5678". A TextWatcher saves the text before each
 * change. onTextChanged then rewrites the whole text and places the cursor through
 * setRightSelection. The watcher removes itself around each setText so its own rewrite does not
 * trigger it again. getPhoneNum strips the spaces to return the bare digits.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 格式化改手机号码
 */

public class PhoneEditText extends EditText {
    /**
     * Also used as a regex in replaceAll, where a single space matches itself.
     */
    private static String SPACE = " ";

    public String getPhoneNum() {
        return getText().toString().replaceAll(SPACE, "");
    }

    public PhoneEditText(Context context) {
        super(context);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        this.setLongClickable(false);
        this.setInputType(InputType.TYPE_CLASS_PHONE);
        //添加事件监听
        this.addTextChangedListener(new TextWatcher() {
            String beforeC = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character other than a digit or space, for example from a paste, brings back
                // the previous text, trimmed.
                Pattern p = Pattern.compile("[ 0-9]*");
                Matcher m = p.matcher(s);
                if (!m.matches()) {
                    PhoneEditText.this.removeTextChangedListener(this);
                    PhoneEditText.this.setText(beforeC.trim());
                    setRightSelection(start);
                    PhoneEditText.this.addTextChangedListener(this);
                    return;
                }
                // More characters inserted than replaced counts as input. Anything else goes
                // through the deletion branch.
                if (before < count) {//新增一个字符
                    String input = s.toString().replaceAll(SPACE, "");
                    // An insert that would push past 11 digits is undone by restoring the previous
                    // text.
                    if (input.length() > 11) {
                        PhoneEditText.this.removeTextChangedListener(this);
                        PhoneEditText.this.setText(beforeC);
                        setRightSelection(start);
                        PhoneEditText.this.addTextChangedListener(this);
                        return;
                    }
                    StringBuilder sb = new StringBuilder(input);
                    int position = start;
                    //减去光标前已有的空格数
                    if (start >= 9) {
                        // start is the cursor position in the spaced text. Taking off the spaces
                        // before it (one after index 4, two after 9) gives a position in the raw
                        // digits.
                        position -= 2;
                    } else if (start >= 4) {
                        position -= 1;
                    }
                    //判断光标的位置，控制光标后移的步数（包含新插入的空格）
                    int step = 2;
                    // Step is the new digit plus any space now before it. Example: typing at the
                    // end of "138 1" gives start 5, position 4, step 2, and the cursor lands at 6,
                    // the end of "138 12".
                    if (position >= 7) {
                        step = 3;
                    } else if (position < 2) {
                        step = 1;
                    }
                    // The space at 7 goes in first so that 7 still counts raw digits. Inserting at
                    // 3 first would shift the later split by one.
                    if (sb.length() > 7) {
                        sb.insert(7, SPACE);
                    }
                    if (sb.length() > 3) {
                        sb.insert(3, SPACE);
                    }
                    position += step;

                    PhoneEditText.this.removeTextChangedListener(this);
                    PhoneEditText.this.setText(sb.toString());
                    setRightSelection(position);

                    PhoneEditText.this.addTextChangedListener(this);
                } else { //删除一个字符
                    // After a deletion the cursor sits where the deleted character was, so in the
                    // old text that index holds the removed character.
                    int position = getSelectionStart();
                    // If the removed character was a space, the old text is restored with the
                    // cursor moved to where that space sits, so backspace steps past a space
                    // without deleting a digit.
                    if (position > 0 && SPACE.equals(beforeC.subSequence(position, position + 1))) {
                        PhoneEditText.this.removeTextChangedListener(this);
                        PhoneEditText.this.setText(beforeC);
                        setRightSelection(position);
                        PhoneEditText.this.addTextChangedListener(this);
                    } else {
                        // Regroups the remaining digits. trim drops a space left at the end.
                        String input = s.toString().replaceAll(SPACE, "");
                        StringBuilder sb = new StringBuilder(input);

                        if (sb.length() > 7) {
                            sb.insert(7, SPACE);
                        }
                        if (sb.length() > 3) {
                            sb.insert(3, SPACE);
                        }
                        PhoneEditText.this.removeTextChangedListener(this);
                        PhoneEditText.this.setText(sb.toString().trim());
                        setRightSelection(start);
                        PhoneEditText.this.addTextChangedListener(this);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text before each edit. Every revert and space check above uses it.
                beforeC = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //获取当前输入框的总长度，并且设置光标所在位置
    private void setRightSelection(int index) {
        // Limits the index to between 0 and the text length, since the computed positions can fall
        // outside the new text.
        int TotalLength = getText().length();
        if (index < 0) {
            setSelection(0);
        } else if (index > TotalLength) {
            setSelection(TotalLength);
        } else {
            setSelection(index);
        }
    }
}
