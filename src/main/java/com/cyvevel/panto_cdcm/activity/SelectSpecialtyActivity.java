/*
 * Shows the specialities in a list and returns the chosen one to the caller with RESULT_OK under
 * the "selectSpecialty" extra. getData uses Constant.speciality when it is non-empty; otherwise it
 * requests the list for the stored SchoolID and shows the response. This class does not write the
 * fetched list back into Constant. The choice is read from the static specialityBean, which this
 * class only reads and clears in onDestroy.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.SpecialtyAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.SpecialityBean;
import com.cyvevel.panto_cdcm.constant.Constant;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSpecialtyActivity extends BaseActivity implements IPantoTopBarClickListener, OnOptionsSelectListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.lv_specialty)
    ListView lvSpecialty;
    /**
     * Set only when the list comes from the network; the cached path passes Constant.speciality to
     * the adapter directly.
     */
    private List<SpecialityBean> speciality;
    private SpecialtyAdapter adapter;
    /**
     * Static and shared across instances. The right button returns it only while it is set and
     * isSelect() is true.
     */
    public static SpecialityBean specialityBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialty_class);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        topBar.setonTopBarClickListener(this);
        getData();
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        // If a speciality is set but isSelect() is false, nothing happens: no message is shown and
        // the screen stays open. Only a null or empty value shows the prompt to choose a
        // specialty.
        if (CommonUtil.isNotEmpty(specialityBean)) {
            if (specialityBean.isSelect()) {
                Intent intent = new Intent();
                intent.putExtra("selectSpecialty",specialityBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        }else {
            showShortSnack("请选择一个专业!");
        }
        return null;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
    }

    public void getData() {
        // A non-empty cached list is shown without any request.
        if (CommonUtil.isNotEmpty(Constant.speciality) ) {
            adapter = new SpecialtyAdapter(this,Constant.speciality);
            lvSpecialty.setAdapter(adapter);
        }else {
            Map<String, String> map = new HashMap<>();
            map.put("SchoolID", SharedPrefrenceUtil.getSchoolID(this));
            PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/RecruitStudent/SelectSpecialty", map, new PantoOkCallBack() {
                @Override
                public void onSuccess(String string) {
                    Gson gson = new Gson();
                    ResultBase<SpecialityBean> base= gson.fromJson(string, new TypeToken<ResultBase<SpecialityBean>>() {}.getType());
                    if (base.isSuccess() ) {
                        // A successful response with null data leaves the list empty and shows no
                        // message.
                        if (base.isNotNull()) {
                            speciality = base.data;
                            adapter = new SpecialtyAdapter(SelectSpecialtyActivity.this, speciality);
                            lvSpecialty.setAdapter(adapter);
                        }
                    }else {
                        // Code -1 stores a token aging of 0 and shows no message; other failures
                        // show the server's msg.
                        if (-1 == base.code) {
                            SharedPrefrenceUtil.saveTokenAging(SelectSpecialtyActivity.this,0L);
                        }else {
                            showShortSnack(base.msg);
                        }
                    }
                }

                @Override
                public void onError(String response) {
                    // Shows a connection-failure snack; the list stays as it was.
                    showShortSnack("网络连接失败");
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static choice so the next opening of this screen doesn't start with the
        // previous speciality.
        if (CommonUtil.isNotEmpty(specialityBean)) {
            specialityBean = null;
        }
    }
}
