/*
 * Shows a four-box code entry. A transparent EditText laid over the boxes takes all the input, and
 * the boxes only display it. Every text change copies the characters into the boxes, one per box,
 * and reaching four characters calls the listener. initView clears the text, which clears the
 * boxes through the same watcher.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排4个格子，输满4位时回调 OnCodeFinishListener
 */
public class VerificationCodeView extends FrameLayout {
    private static final int CODE_LENGTH = 4;

    /**
     * Display only. Their text is rewritten from editText inside afterTextChanged and is not
     * edited anywhere else.
     */
    private TextView[] boxes;
    private EditText editText;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        super(context);
        build(context);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    private void build(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        boxes = new TextView[CODE_LENGTH];
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#232628"));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            // The stroke is 1dp cut down to whole pixels. For example, a density of 2.75 gives 2.
            bg.setStroke((int) density, Color.parseColor("#B4BABF"));
            box.setBackground(bg);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            lp.setMargins((int) (5 * density), 0, (int) (5 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 透明的输入框盖在格子上，接收输入
        editText = new EditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and a hidden cursor mean the typed characters show only through the
        // boxes.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Limits input to four characters, which matches the number of boxes indexed below.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Fills box i with character i, or clears it. For example, text "12" shows 1
                    // and 2 in the first two boxes and empties the last two.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // Fires every time the text reaches exactly four characters, including again after
                // a deletion and retype.
                if (code.length() == CODE_LENGTH && onCodeFinishListener != null) {
                    onCodeFinishListener.onCodeFinish(code);
                }
            }
        });
        // Added after the row, so it lies on top in the FrameLayout and gets the touches aimed at
        // the boxes.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 清空已输入的验证码
     */
    public void initView() {
        // Setting empty text runs afterTextChanged, which empties every box. The listener is not
        // called because the length is 0.
        editText.setText("");
        editText.requestFocus();
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onCodeFinish(String code);
    }
}
