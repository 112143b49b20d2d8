/*
 * Shows a QR code image under a top bar drawn in the primary colour. The image source comes from
 * the "img" intent extra and is loaded with Glide, which shows the no-data icon if loading fails.
 * The bar's left button closes the screen and the right one does nothing.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.view.TopBarView;

public class MyQRCodeActivity extends BaseActivity implements IPantoTopBarClickListener{

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.iv_my_qrcode)
    ImageView ivMyQrcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        topBar.setBg(R.color.colorPrimary);


        String img = getIntent().getStringExtra("img");
        Glide.with(this).load(img).error(R.mipmap.icon_no_data).into(ivMyQrcode);
    }

    /**
     * 返回
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Called for the left top-bar button; it closes the screen and supplies no listener.
        finish();
        return null;
    }

    /**
     * 右侧按钮
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
