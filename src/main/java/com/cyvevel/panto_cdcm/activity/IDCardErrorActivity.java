/*
 * Shows a fixed error screen whose text depends on the integer "type" extra of the starting
 * intent. A value of 0 reports an ID card that is not a system one, and 1 reports a QR code that
 * is not a system one. Any other value reports that no bed is free for now, clears the title and
 * hides the info line.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.view.TopBarView;

/**
 * @func : 二维码 身份证错误跳转页面
 */


public class IDCardErrorActivity extends BaseActivity implements IPantoTopBarClickListener {


    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_one_title)
    TextView tvOneTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_error);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        // A missing extra yields -1, which falls into the last branch and shows the no-free-bed
        // variant.
        int type = getIntent().getIntExtra("type",-1);
        if (type == 0){
            tvInfo.setText("此身份证不是系统身份证");
        }else if (1 == type){
            tvInfo.setText("此二维码不是系统二维码");
        }else {
            topBar.setTitleText("");
            tvInfo.setVisibility(View.GONE);
            tvOneTitle.setText("暂时没有空余床位");
        }
    }


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // The top bar's left action closes the screen directly when this callback runs.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
