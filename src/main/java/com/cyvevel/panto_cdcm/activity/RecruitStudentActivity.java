/*
 * Shows a recruitment menu whose entries depend on the user's role, opens the screen for the
 * chosen entry, and sets up the OCR SDK's access token and camera helper when the screen starts.
 * onCreate binds views and then calls initVeiw, which sets the top bar, creates the dialog
 * builder, fills the list and starts the token request. Token failures arrive on a callback and
 * are shown through alertText on the UI thread. The OCR singleton is released in onDestroy.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.RecuitStudentAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ActionsBean;
import com.cyvevel.panto_cdcm.constant.Constant;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.utils.AppStartUtils;
import com.cyvevel.panto_cdcm.utils.RoleJudgeUtils;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class RecruitStudentActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.lv_user_type_liset)
    ListView lvUserTypeLiset;
    @BindView(R.id.top_bar)
    TopBarView topBar;
    /**
     * Rebuilt by initData. onItemClick reads entries back from it by position.
     */
    private RecuitStudentAdapter adapter;
    private List<ActionsBean> actionsList;
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Set true once either token request succeeds.
     */
    private boolean hasGotToken = false;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * Created once in initVeiw and reused by alertText. Each alert resets the title, message and
     * button before it is shown.
     */
    private AlertDialog.Builder alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_student);
        ButterKnife.bind(this);
        initVeiw();
    }

    private void getData() {
        adapter = new RecuitStudentAdapter(this, actionsList, 0);
        lvUserTypeLiset.setAdapter(adapter);
    }

    /**
     * Each bean carries a label, an icon resource and a numeric code, and the whole bean is handed
     * to AppStartUtils when it is clicked. A student gets the first three entries. Every other
     * role gets the five workflow entries.
     */
    public void initData() {
        actionsList = new ArrayList<>();
        ActionsBean actionsBean = new ActionsBean("我的信息", R.mipmap.icon_wdxx, 3901, null);
        ActionsBean actionsBean0 = new ActionsBean("校园地图", R.mipmap.icon_xydt, 3902, null);
        ActionsBean actionsBean1 = new ActionsBean("求助热线", R.mipmap.icon_qzrx, 3903, null);

        ActionsBean actionsBean2 = new ActionsBean("新生登记", R.mipmap.icon_xsdj, 3904, null);
        ActionsBean actionsBean3 = new ActionsBean("流程管理", R.mipmap.icon_lcgl, 3905, null);
        ActionsBean actionsBean4 = new ActionsBean("流程查看", R.mipmap.icon_lcck, 3906, null);
        ActionsBean actionsBean5 = new ActionsBean("流程统计", R.mipmap.icon_lctj, 3907, null);
        ActionsBean actionsBean6 = new ActionsBean("我的新生", R.mipmap.icon_wdxs, 3908, null);

        // 学生
        if (RoleJudgeUtils.roleOne(this, Constant.STUDENT)) {
            actionsList.add(actionsBean);
            actionsList.add(actionsBean0);
            actionsList.add(actionsBean1);
        } else {
            actionsList.add(actionsBean2);
            actionsList.add(actionsBean3);
            actionsList.add(actionsBean4);
            actionsList.add(actionsBean5);
            actionsList.add(actionsBean6);
        }
        // The adapter is created only after the list is filled, so it shows whichever entries the
        // role check chose.
        adapter = new RecuitStudentAdapter(this, actionsList, 0);
        lvUserTypeLiset.setAdapter(adapter);
    }

    @OnItemClick(R.id.lv_user_type_liset)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes actionsList in the order the entries were added. For example,
        // position 0 for a student is the first of the three student entries.
        ActionsBean actionsBean = adapter.getItem(position);
        AppStartUtils.startSecondActivity(this, actionsBean);
    }

    private void initVeiw() {
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText("招生迎新");
        alertDialog = new AlertDialog.Builder(this);
        // The list is filled before the token request starts. The request is asynchronous, so the
        // menu does not wait for it.
        initData();
        initAccessTokenWithAkSk();
    }


    /**
     * 用明文ak，sk初始化
     */
    private void initAccessTokenWithAkSk() {
        // The request runs with the application context. Errors go through alertText, which posts
        // to the UI thread, so the dialog can be shown whichever thread the callback runs on.
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                hasGotToken = true;
                // The camera helper is set up only after a token arrives, and it is given the
                // license held by the OCR instance.
                CameraNativeHelper.init(RecruitStudentActivity.this, OCR.getInstance().getLicense(),
                        new CameraNativeHelper.CameraNativeInitCallback() {
                            @Override
                            public void onError(int errorCode, Throwable e) {
                                String msg;
                                switch (errorCode) {
                                    case 10:
                                    case 11:
                                    case 12:
                                        break;
                                    default:
                                        msg = String.valueOf(errorCode);
                                        break;
                                }

                            }
                        });
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("AK，SK方式获取token失败", error.getMessage());
            }
        }, getApplicationContext());
    }

    /**
     * 用licence方式初始化
     */
    private void initAccessToken() {
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("licence方式获取token失败", error.getMessage());
            }
        }, getApplicationContext());
    }

    private void alertText(final String title, final String message) {
        // Wrapped in runOnUiThread because the OCR callbacks that call this method may run off the
        // UI thread. The dialog's single button only dismisses it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, so when several permissions are requested the
        // outcome depends on the first one. An empty result array, such as from a cancelled
        // request, falls through to the toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initAccessToken();
        } else {
            Toast.makeText(getApplicationContext(), "需要android.permission.READ_PHONE_STATE", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放内存资源
        OCR.getInstance().release();
    }


    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Calling this closes the screen. The null return hands no listener back to the top bar.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // The right button has no action, so null is returned.
        return null;
    }


}
