/*
 * Reads a QR code, either live from the camera view or from one photo picked through the top bar's
 * right button. It sends the decoded text to a scan endpoint as UserID, ScanType "2" and
 * ScanContent. The camera is started with scanning in onStart, stopped in onStop and released in
 * onDestroy. A successful reply with data is handed, with the matching FlowsRequestBean, to
 * FlowRunUtils.flowRun, and the screen closes. Code -1 resets token aging and resumes scanning,
 * and any other failure opens IDCardErrorActivity with type 1 and closes this screen.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.FlowsRequestBean;
import com.cyvevel.panto_cdcm.bean.MyInfoBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.FlowRunUtils;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

public class NewStudentRegisterActivity extends BaseActivity implements IPantoTopBarClickListener, QRCodeView.Delegate {
    private static final String TAG = "NewStudentRegisterActivity";
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    /**
     * Built by onScanQRCodeSuccess for the latest scan; it carries the same user, type and content
     * as the GET parameters and is passed to FlowRunUtils.flowRun.
     */
    private FlowsRequestBean bean;
    private MyInfoBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_student_register);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        topBar.setonTopBarClickListener(this);
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts recognition again each time the activity returns to the foreground.
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    /**
     * Shared by camera scans and decoded photos: it vibrates, records the scan in bean, then
     * queries the server with the same text.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();

        bean = new FlowsRequestBean();
        bean.setUserID(SharedPrefrenceUtil.getUserID(this));
        bean.setScanType(2);
        bean.setScanContent(result);

        getData(result);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds to confirm a read.
        vibrator.vibrate(200);
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    /**
     * Opens the photo picker for a single image, with the camera entry shown and GIFs and preview
     * turned off. The choice comes back in onActivityResult under PhotoPicker.REQUEST_CODE.
     */
    @Override
    public View.OnClickListener setOnRightClickListener() {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(this, PhotoPicker.REQUEST_CODE);
        return null;
    }

    public void getData(final String result) {
        Map<String, String> map = new HashMap<>();
        map.put("UserID", SharedPrefrenceUtil.getUserID(this));
        map.put("ScanType", "2");
        map.put("ScanContent", result);
        PantoInternetUtils.requestGet(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/ScanCode", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                ResultObjBase<MyInfoBean> result = gson.fromJson(response, new TypeToken<ResultObjBase<MyInfoBean>>() {
                }.getType());
                // A success without data does nothing, so the screen stays open on the scanner.
                if (result.isSuccess()) {
                    if (result.isNotNull()) {
                        mData = result.data;
                        FlowRunUtils.flowRun(NewStudentRegisterActivity.this, mData, bean);
                        finish();
                    }
                } else if (-1 == result.code) {
                    SharedPrefrenceUtil.saveTokenAging(NewStudentRegisterActivity.this, 0);
                    mQRCodeView.startSpot();
                } else {
                    Intent intent = new Intent(NewStudentRegisterActivity.this, IDCardErrorActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(String response) {
                Intent intent = new Intent(NewStudentRegisterActivity.this, IDCardErrorActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {

                // 获取选择的图片
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                // Only the first path is read because the picker was limited to one photo.
                final String photoPath = photos.get(0);

                // Decoding runs in doInBackground, off the main thread. An empty result shows a
                // toast; any other text goes through onScanQRCodeSuccess, just like a camera scan.
                new AsyncTask<Void, Void, String>() {

                    @Override
                    protected String doInBackground(Void... params) {
                        return QRCodeDecoder.syncDecodeQRCode(photoPath);
                    }

                    @Override
                    protected void onPostExecute(String result) {
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(NewStudentRegisterActivity.this, "未发现二维码", Toast.LENGTH_SHORT).show();
                        } else {
                            onScanQRCodeSuccess(result);
                        }
                    }
                }.execute();
            }
        }
    }

}
