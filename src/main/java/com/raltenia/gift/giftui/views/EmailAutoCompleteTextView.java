/*
 * Adds email-domain suggestions to an AutoCompleteTextView. After each typed character, the
 * adapter's filter runs suggest on the text, which splits it at a single '@' and offers every
 * listed domain that starts with what follows. publishResults replaces the adapter's list with the
 * new suggestions, and picking one puts the full address in the field.
 */
package com.raltenia.gift.giftui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮箱输入框：输入“@”后提示常用邮箱后缀，选中即补全
 */
public class EmailAutoCompleteTextView extends AutoCompleteTextView {
    private static final String[] DOMAINS = {"qq.com", "163.com", "126.com", "sina.com", "sohu.com",
            "139.com", "foxmail.com", "gmail.com", "hotmail.com", "outlook.com", "yahoo.com"};

    public EmailAutoCompleteTextView(Context context) {
        super(context);
        init(context);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // A threshold of 1 starts filtering after the first character, but suggest returns nothing
        // until a name followed by an '@' is typed.
        setThreshold(1);
        setAdapter(new EmailAdapter(context));
    }

    /**
     * “@”之前的部分加上以已输入后缀开头的常用邮箱后缀；没有“@”时不提示
     */
    static List<String> suggest(CharSequence input) {
        List<String> result = new ArrayList<>();
        if (input == null) {
            return result;
        }
        String text = input.toString().trim();
        int at = text.indexOf('@');
        // Rejects an '@' at the start, which leaves no name, and any second '@'; for example,
        // "@qq" and "a@b@c" both give an empty list.
        if (at <= 0 || text.indexOf('@', at + 1) != -1) {
            return result;
        }
        String name = text.substring(0, at);
        String domain = text.substring(at + 1);
        for (String d : DOMAINS) {
            if (d.startsWith(domain) && !d.equals(domain)) {
                result.add(name + "@" + d);
            }
        }
        return result;
    }

    private static class EmailAdapter extends ArrayAdapter<String> {
        /**
         * Filter runs performFiltering on a worker thread, so that method only builds a new list;
         * the adapter itself is changed only in publishResults on the UI thread.
         */
        private final Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<String> list = suggest(constraint);
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                clear();
                if (results.values != null) {
                    addAll((List<String>) results.values);
                }
                notifyDataSetChanged();
            }
        };

        EmailAdapter(Context context) {
            super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
            // With auto-notify off, clear and addAll fire no updates of their own; the single
            // notifyDataSetChanged after them refreshes the list once.
            setNotifyOnChange(false);
        }

        @Override
        public Filter getFilter() {
            return filter;
        }
    }
}
