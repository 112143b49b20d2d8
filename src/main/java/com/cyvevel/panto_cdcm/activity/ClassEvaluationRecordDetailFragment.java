/*
 * Shows the detail of one evaluation record given by the "id" intent extra. It extends
 * BaseActivity and works the same way as ClassEvaluationRecordDetailActivity. It uses its own
 * layout and also fills mTeacher with the registering teacher. Views are bound in onCreate before
 * init sends the request, and the success callback fills the labels, the check-item list, the
 * remark and the photo grid.
 */
package com.cyvevel.panto_cdcm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.ClassEvalationOneDetailAdapter;
import com.cyvevel.panto_cdcm.adapter.PhotoAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ParadeDetailResult;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.view.NoScrollGridView;
import com.cyvevel.panto_cdcm.view.NoScrollListview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 评课详情
public class ClassEvaluationRecordDetailFragment extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.jiaoshi)
    TextView mJiaoshi;
    @BindView(R.id.banji)
    TextView mBanji;
    @BindView(R.id.headmaster)
    TextView mHeadmaster;
    @BindView(R.id.time)
    TextView mTime;
    /**
     * Extra label not present in the other detail screen; it shows the evaluating teacher.
     */
    @BindView(R.id.teacher)
    TextView mTeacher;
    @BindView(R.id.listview)
    NoScrollListview mListview;
    @BindView(R.id.explain)
    TextView mExplain;
    @BindView(R.id.gridview)
    NoScrollGridView mGridview;

    /**
     * Last parsed detail response; it is read only inside the success callback.
     */
    private ResultObjBase<ParadeDetailResult> mResultObjBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain a view with id teacher, because binding that field is required.
        setContentView(R.layout.activity_class_evaluation_record_detail_fragment);
        ButterKnife.bind(this);
        mBack.setOnClickListener(this);
        init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void init() {
        // Read under the same "id" key that ClassEvaluationRecordActivity puts into its intent.
        String id = getIntent().getStringExtra("id");
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Uses the same detail endpoint and parameters as ClassEvaluationRecordDetailActivity.
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:7201/api/v1/tour/ClassCourseDetail", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                mResultObjBase = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeDetailResult>>() {
                }.getType());
                // The views are filled only when both the success flag and the non-null check
                // pass.
                if (mResultObjBase.isSuccess()) {
                    if (mResultObjBase.isNotNull()) {
                        ClassEvalationOneDetailAdapter adapter = new ClassEvalationOneDetailAdapter(ClassEvaluationRecordDetailFragment.this, mResultObjBase.data.getCheckItems());
                        mListview.setAdapter(adapter);
                        mJiaoshi.setText("授课老师：" + mResultObjBase.data.getTeacher());
                        mBanji.setText("评课班级：" + mResultObjBase.data.getClassName());
                        mHeadmaster.setText("    班主任：" + mResultObjBase.data.getClassTeacher());
                        mTime.setText("评课时间：" + mResultObjBase.data.getDate());
                        // Filled from getRegisterTeacher, separate from getTeacher shown in the
                        // line above.
                        mTeacher.setText("评课老师：" + mResultObjBase.data.getRegisterTeacher());
                        mExplain.setText(mResultObjBase.data.getRemark());
                        List<String> imgs = mResultObjBase.data.getImgs();
                        // The photo grid gets an adapter only when the image list has at least one
                        // entry.
                        if (imgs.size() > 0) {
                            PhotoAdapter gridAdapter = new PhotoAdapter(ClassEvaluationRecordDetailFragment.this, imgs);
                            mGridview.setAdapter(gridAdapter);
                        }
                    }
                }
            }

            // Request failures are ignored, and the screen keeps its layout defaults.
            @Override
            public void onError(String response) {

            }
        });
    }
}
