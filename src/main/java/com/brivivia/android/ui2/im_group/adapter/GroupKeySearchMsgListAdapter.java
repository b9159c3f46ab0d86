/*
 * Reuses the search-result rows of GroupUserSearchMsgListAdapter and overrides content so that
 * every match of the keyword is coloured #FF6600. A null text or an empty keyword leaves the text
 * as it is.
 */
package com.brivivia.android.ui2.im_group.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;

/**
 * Messages found by a keyword, the keyword marked in each.
 */
public class GroupKeySearchMsgListAdapter extends GroupUserSearchMsgListAdapter {

    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public CharSequence content(IMMessageInfo message) {
        CharSequence text = super.content(message);
        if (text == null || TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString marked = new SpannableString(text);
        // Matching is case-sensitive and resumes after each match, so matches never overlap: "aa"
        // in "aaaa" is marked at 0 and 2.
        for (int at = text.toString().indexOf(keyword); at >= 0; at = text.toString().indexOf(keyword, at + keyword.length())) {
            marked.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")), at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return marked;
    }
}
