/*
 * Shows the signed-in user's moral-education summary: a running score and three short lists of
 * checks, appraisals and punishments. One request is made in onCreate. Its reply fills the list
 * fields, attaches an adapter to each list view, and shows a "more" link for each section whose
 * total count is above 5. Item clicks read the same list fields, so a tapped position maps to the
 * matching record's signID, which is passed to a detail screen. The back arrow and the "more"
 * links share onClick.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.AssessmentSituationAdapter;
import com.cyvevel.panto_cdcm.adapter.MoralEducationAdapter;
import com.cyvevel.panto_cdcm.adapter.PunishsAdapter;
import com.cyvevel.panto_cdcm.bean.AppraisingsSituation;
import com.cyvevel.panto_cdcm.bean.MoralEducationCheck;
import com.cyvevel.panto_cdcm.bean.MyMoralEducation;
import com.cyvevel.panto_cdcm.bean.PunishsSituation;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.NoScrollListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentMoralEducationActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.icon_back_arrow_left)
    ImageView mIconBackArrowLeft;
    @BindView(R.id.tv_moral_check)
    TextView mTvMoralCheck;
    @BindView(R.id.tv_moral_check_more)
    TextView mTvMoralCheckMore;
    @BindView(R.id.lv_moral_rducation_query)
    NoScrollListview mLvMoralRducationQuery;
    @BindView(R.id.tv_assessment_more)
    TextView mTvAssessmentMore;
    @BindView(R.id.lv_situation_assessment)
    NoScrollListview mLvSituationAssessment;
    @BindView(R.id.tv_punishment_more)
    TextView mTvPunishmentMore;
    @BindView(R.id.lv_situation_punishment)
    NoScrollListview mLvSituationPunishment;

    /**
     * These hold the lists from the reply; the item click handlers index into them with the tapped
     * position.
     */
    private List<MoralEducationCheck> mListMoral;
    private List<AppraisingsSituation> mListAppraisings;
    private List<PunishsSituation> mListPunishs;
    /**
     * Created on the first successful reply and reused afterwards.
     */
    private MoralEducationAdapter mMoralEducationAdapter;
    private AssessmentSituationAdapter mAssessmentSituationAdapter;
    private PunishsAdapter mPunishsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_moral_education);
        ButterKnife.bind(this);
        // These four views share onClick, which dispatches on the view id.
        mIconBackArrowLeft.setOnClickListener(this);
        mTvMoralCheckMore.setOnClickListener(this);
        mTvAssessmentMore.setOnClickListener(this);
        mTvPunishmentMore.setOnClickListener(this);
        // init only starts the request, and setClick only registers listeners, so the lists are
        // not read until an item is tapped.
        init();
        setClick();
    }

    //设置去listview点击事件
    private void setClick() {
        mLvMoralRducationQuery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StudentMoralEducationActivity.this, HeadTeacherRegisterDetailsActivity.class);
                // The detail screen receives the check's signID plus "type" = "student"; the other
                // two detail screens get only the id.
                intent.putExtra("id", mListMoral.get(position).getSignID());
                intent.putExtra("type", "student");
                startActivity(intent);
            }
        });
        mLvSituationAssessment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StudentMoralEducationActivity.this, StudentAppraisingDetailsActivity.class);
                intent.putExtra("id", mListAppraisings.get(position).getSignID());
                startActivity(intent);
            }
        });
        mLvSituationPunishment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(StudentMoralEducationActivity.this, StudentPunishDetailsActivity.class);
                intent.putExtra("id", mListPunishs.get(position).getSignID());
                startActivity(intent);
            }
        });
    }

    //获取德育信息
    private void init() {

        Map<String, String> map = new HashMap<>();
        // The key here is spelled "userID"; the value comes from the saved login.
        map.put("userID", SharedPrefrenceUtil.getUserID(this));
        // The reply is handled in the callbacks below; a connection failure only shows a toast.
        PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/moral/MyMoral", map, new PantoOkCallBack() {
            @Override
            public void onError(String response) {
                Toast.makeText(StudentMoralEducationActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String response) {
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the MyMoralEducation type argument so that Gson
                // fills result.data correctly.
                ResultObjBase<MyMoralEducation> result = gson.fromJson(response, new TypeToken<ResultObjBase<MyMoralEducation>>() {
                }.getType());
                if (result.isSuccess()) {
                    // If the reply succeeds but carries no data, nothing on screen changes.
                    if (result.isNotNull()) {
                        mTvMoralCheck.setText("(累计得分：" + result.data.getScore() + ")");//获取累计得分
                        mListMoral = new ArrayList<>();
                        mListAppraisings = new ArrayList<>();
                        mListPunishs = new ArrayList<>();
                        // The lists from the reply replace the empty lists created just above, so
                        // the adapters are built on the reply's own lists.
                        mListMoral = result.data.getCheckItems();//获取德育检查
                        mListAppraisings = result.data.getAppraisings();//获取情况评定
                        mListPunishs = result.data.getPunishs();//获取惩罚

                        // The non-short-circuit & evaluates all three checks; on the first reply
                        // every adapter is null, so the else branch builds and attaches them.
                        if (mMoralEducationAdapter != null & mAssessmentSituationAdapter != null & mPunishsAdapter != null) {
                            mMoralEducationAdapter.notifyDataSetChanged();
                            mAssessmentSituationAdapter.notifyDataSetChanged();
                            mPunishsAdapter.notifyDataSetChanged();
                        } else {//加载数据
                            mMoralEducationAdapter = new MoralEducationAdapter(StudentMoralEducationActivity.this, mListMoral);
                            mLvMoralRducationQuery.setAdapter(mMoralEducationAdapter);//德育检查

                            mAssessmentSituationAdapter = new AssessmentSituationAdapter(StudentMoralEducationActivity.this, mListAppraisings);
                            mLvSituationAssessment.setAdapter(mAssessmentSituationAdapter);//情况评定

                            mPunishsAdapter = new PunishsAdapter(StudentMoralEducationActivity.this, mListPunishs);
                            mLvSituationPunishment.setAdapter(mPunishsAdapter);//惩罚
                        }
                        //更多按钮
                        if (result.data.getCheckItemCount() > 5) {
                            mTvMoralCheckMore.setVisibility(View.VISIBLE);
                        } else if (result.data.getCheckItemCount() <= 5) {
                            mTvMoralCheckMore.setVisibility(View.INVISIBLE);
                        }

                        if (result.data.getAppraisingCount() > 5) {
                            mTvAssessmentMore.setVisibility(View.VISIBLE);
                        } else if (result.data.getAppraisingCount() <= 5) {
                            mTvAssessmentMore.setVisibility(View.INVISIBLE);
                        }
                        if (result.data.getPunishCount() > 5) {
                            mTvPunishmentMore.setVisibility(View.VISIBLE);
                        } else if (result.data.getPunishCount() <= 5) {
                            mTvPunishmentMore.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    // Code -1 stores 0 through saveTokenAging; other failure codes are ignored
                    // without any message.
                    if (result.code == -1) {
                        SharedPrefrenceUtil.saveTokenAging(StudentMoralEducationActivity.this, 0L);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back_arrow_left://点击左上角跳转
                finish();
                break;
            // Each "more" screen is started without extras.
            case R.id.tv_moral_check_more://跳转更多德育检查页面
                Intent intent = new Intent(StudentMoralEducationActivity.this, MoralEducationRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_assessment_more://跳转更多情况评定页面
                Intent intent2 = new Intent(StudentMoralEducationActivity.this, StudentAssessmentSituationActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_punishment_more://跳转更多惩罚页面
                Intent intent3 = new Intent(StudentMoralEducationActivity.this, StudentPunishsSituationActivity.class);
                startActivity(intent3);
                break;
            // Other ids are ignored.
            default:
                break;
        }
    }
}
