/*
 * Shows the user's current avatar from the "img" extra, or a default icon if it cannot load.
 * Tapping edit opens a one-photo picker. The picked file must be at most 120×160 px and 60 KB
 * before it is uploaded with the user and school ids. A success reply shows the picked local
 * image, and a failure shows the server message or a network error.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.PhotoUpBean;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

/**
 * 上传头像
 */
public class UpPhotoActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    private String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_photo);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        img = getIntent().getStringExtra("img");
        // Falls back to the bundled avatar icon when the URL is missing or fails to load.
        Glide.with(this).load(img).error(R.mipmap.icon_avatar).into(ivAvatar);
    }

    @OnClick(R.id.tv_edit)
    public void onViewClicked() {
        // The photo count is 1, so onActivityResult uses only the first returned path.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(false)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the picker's request code must match, so other results and
        // cancelled picks are ignored.
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                if (CommonUtil.isNotEmpty(photos)) {
                    upPhoto(photos.get(0));
                }
            }
        }
    }

    private void upPhoto(final String photoUrl) {
        /**
         * 先对图片的格式大小进行判断
         * 图片的宽不大于120（px），高不大于160（px）
         * 文件不大于60KB
         */

        BitmapFactory.Options options = new BitmapFactory.Options();

        // With bounds-only decoding, only the image header is read: outWidth and outHeight are
        // filled and no pixels are loaded. For example, a 100×150 image of 50 KB passes, while one
        // 121 px wide fails.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoUrl, options); // 此时返回的bitmap为null
        int mWidth = options.outWidth;// 得到宽和高
        int mHeight = options.outHeight;
        boolean isWidth = mWidth <= 120;
        boolean isHeight = mHeight <= 160;
        File file = new File(photoUrl);
        long length = file.length();
        boolean isLength = length <= 60 * 1024;
        if (isWidth && isHeight && isLength) {
            // The bean carries the ids, and the list holds the single file path to upload.
            PhotoUpBean upBean = new PhotoUpBean();
            upBean.setUserID(SharedPrefrenceUtil.getUserID(this));
            upBean.setSchoolID(SharedPrefrenceUtil.getSchoolID(this));
            ArrayList<String> list = new ArrayList<>();
            list.add(photoUrl);
            PantoInternetUtils.Upload(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/StudentImgUpdate", upBean, list, new PantoOkCallBack() {
                @Override
                public void onSuccess(String json) {
                    ResultBase resultBase = new Gson().fromJson(json, new TypeToken<ResultBase>() {
                    }.getType());
                    if (resultBase.isSuccess()) {
                        // On success, the avatar is redrawn from the local file rather than
                        // fetched again from the server.
                        Glide.with(UpPhotoActivity.this).load(photoUrl).into(ivAvatar);
                    } else {
                        showShortSnack(resultBase.msg);
                    }
                }

                @Override
                public void onError(String error) {
                    showShortSnack("网络连接失败");
                }
            });
        } else {
            showShortSnack("上传的图片不符合规格");
        }

    }

    /**
     * The top bar's left action closes the screen directly. Null is returned because no listener
     * object is needed.
     */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
}
