/*
 * Shows the contacts error layout under a top bar whose left button closes the screen and whose
 * right button does nothing.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class ContactsErrorActivity extends BaseActivity implements IPantoTopBarClickListener {


    @BindView(R.id.top_bar)
    TopBarView topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_error);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Registers this activity for top-bar callbacks; the left one finishes the screen.
        topBar.setonTopBarClickListener(this);
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;

    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // Returns null, so the right top-bar button gets no action.
        return null;
    }

}
