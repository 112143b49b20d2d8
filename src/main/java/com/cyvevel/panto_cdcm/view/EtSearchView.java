/*
 * A search bar that inflates its own layout with an input, a clear icon and a text button. It
 * forwards four kinds of event to one OnSearchClickListener: a text-button click, the keyboard
 * search action, a clear click and every text change. The listener may be set after construction,
 * because each handler checks it for null when the event fires. The text button passes the raw
 * text, while the other paths pass trimmed text.
 */
package com.cyvevel.panto_cdcm.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvevel.panto_cdcm.R;

/**
 * 搜索框：输入框、清除按钮和右侧文字按钮
 */
public class EtSearchView extends LinearLayout {
    private final EditText mEtSearch;
    private final TextView mTvSearch;
    private OnSearchClickListener mListener;

    public EtSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_et_search, this, true);
        mEtSearch = (EditText) findViewById(R.id.et_search_view);
        mTvSearch = (TextView) findViewById(R.id.tv_search_view);
        mTvSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.setOnSearchClick(mEtSearch.getText().toString());
                }
            }
        });
        findViewById(R.id.iv_search_view_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged, so the listener receives
                // setEditTextSearchClick with "" before setOnIvClick.
                mEtSearch.setText(null);
                if (mListener != null) {
                    mListener.setOnIvClick("");
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other actions, or any action with no
                // listener set, return false so the default editor handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && mListener != null) {
                    mListener.setOnInputSearchClick(mEtSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including edits made through setSearch and by the clear
                // button.
                if (mListener != null) {
                    mListener.setEditTextSearchClick(s.toString().trim());
                }
            }
        });
    }

    public void setOnSearchListener(OnSearchClickListener listener) {
        mListener = listener;
    }

    /** 输入框提示文字 */
    public void setSearchText(String hint) {
        mEtSearch.setHint(hint);
    }

    /** true隐藏右侧文字按钮 */
    public void setTextGone(boolean gone) {
        // GONE also frees the button's space in the layout, which INVISIBLE would not.
        mTvSearch.setVisibility(gone ? GONE : VISIBLE);
    }

    /**
     * Text set here also reaches the listener through the text watcher, as a
     * setEditTextSearchClick call.
     */
    public void setSearch(String text) {
        mEtSearch.setText(text);
    }

    public interface OnSearchClickListener {
        /** 右侧文字按钮（取消） */
        void setOnSearchClick(String s);

        /** 键盘搜索 */
        void setOnInputSearchClick(String s);

        /** 清除按钮 */
        void setOnIvClick(String s);

        /** 输入内容变化 */
        void setEditTextSearchClick(String s);
    }
}
