/*
 * Shows the classes of one specialty in a grid, with a line giving the total number of classes and
 * how many were evaluated today. The specialty id and display name arrive as the intent extras
 * "specialtID" and "name". initdata queries the server for the current user, type "2", that id and
 * the current state filter, then builds a new adapter over the returned classes. The "more" button
 * opens a bottom popup whose three rows set state to "1", "2" or "0" and reload the data. Tapping
 * a grid item opens ClassEcaluationDetailActivity with that class's ID.
 */
package com.cyvevel.panto_cdcm.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.SpecialClassAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ParadeAndEvaluationResult;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.SpecialBean;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.HashMap;
import java.util.List;

public class MajorActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.patro_time)
    TextView mPatroTime;
    @BindView(R.id.icon_more)
    LinearLayout mIconMore;
    @BindView(R.id.girdview)
    GridView mGirdview;
    @BindView(R.id.major)
    TextView mMajor;
    /**
     * mAClass is the list the grid adapter shows. mResult is kept so the item click can read class
     * IDs from the latest response.
     */
    private List<SpecialBean> mAClass;
    private ResultObjBase<ParadeAndEvaluationResult> mResult;
    private SpecialClassAdapter mAdapter;
    private PopupWindow  mPopupWindow;
    private String mSpecialtID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major);
        ButterKnife.bind(this);
        // Listeners are set by hand here, and one onClick serves these views as well as the popup
        // rows.
        mBack.setOnClickListener(this);
        mIconMore.setOnClickListener(this);
        Intent intent = getIntent();
        mSpecialtID = intent.getStringExtra("specialtID");
        String name = intent.getStringExtra("name");
        mMajor.setText(name);
        // With no "specialtID" extra, initdata sends no request and the grid stays empty.
        initdata();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.icon_more:
                // A new popup view is inflated on each tap, and each of its three rows routes back
                // to this onClick.
                View view= LayoutInflater.from(this).inflate(R.layout.popupwindow_class_evaluation,null);
                LinearLayout one= (LinearLayout) view.findViewById(R.id.one);
                LinearLayout two= (LinearLayout) view.findViewById(R.id.two);
                LinearLayout three= (LinearLayout) view.findViewById(R.id.three);
                one.setOnClickListener(this);
                two.setOnClickListener(this);
                three.setOnClickListener(this);
                mPopupWindow=new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setFocusable(true);
                // A background drawable is set so that touches outside the popup dismiss it.
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                View rootView = getLayoutInflater().inflate(R.layout.activity_major, null);
                mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.one:
                // Row one selects state "1", row two "2" and row three "0"; each reloads the grid
                // and then closes the popup opened by icon_more.
                state="1";
                initdata();
                mPopupWindow.dismiss();
                break;
            case R.id.two:
                state="2";
                initdata();
                mPopupWindow.dismiss();
                break;
            case R.id.three:
                state="0";
                initdata();
                mPopupWindow.dismiss();
                break;
        }
    }
    private String keyword;
    /**
     * Starts at "0", the same filter as the third popup row, so the first load uses it.
     */
    private String state="0";
    private void initdata() {
        //当重新网络获取数据时重置List集合
        if(mAClass !=null){
            mAClass.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (mSpecialtID != null){
            HashMap<String ,String > map = new HashMap<>();
            map.put("userID", SharedPrefrenceUtil.getUserID(this));
            map.put("type","2");
            map.put("specialtID",mSpecialtID);
            map.put("state",state);
            // keyword is sent only when it is non-null.
            if(keyword != null){
                map.put("keyword", keyword);
            }
            PantoInternetUtils.getRequest(this, "http://203.0.113.10:7201/api/v1/tour/specialtyclass", map, new PantoOkCallBack() {
                @Override
                public void onSuccess(String response) {
                    Gson gson=new Gson();
                    mResult = gson.fromJson(response, new TypeToken<ResultObjBase<ParadeAndEvaluationResult>>(){}.getType());
                    // The success flag is checked before isNotNull. On failure, code -1 also
                    // resets token aging to 0, and both failure branches show the server's msg.
                    if(mResult.isSuccess()){
                        if(mResult.isNotNull()){
                            int total = mResult.data.getTotal();
                            int achieve = mResult.data.getAchieve();
                            // For example, total 12 and achieve 5 read as 12 classes in all, with
                            // 5 evaluated today.
                            mPatroTime.setText("共有"+total+"个班级  今日已评课"+achieve+"个班级");
                            mAClass= mResult.data.getClasss();
                            // A new adapter is built on each load and the item listener is
                            // attached again.
                            mAdapter = new SpecialClassAdapter(MajorActivity.this,mAClass,2);
                            mGirdview.setAdapter(mAdapter);
                            mGirdview.setOnItemClickListener(listen);
                        }
                    }else{
                        if(-1 == mResult.code){
                            SharedPrefrenceUtil.saveTokenAging(MajorActivity.this,0);
                            showShortSnack(mResult.msg);
                        }else {
                            showShortSnack(mResult.msg);
                        }
                    }
                }

                @Override
                public void onError(String response) {
                    showShortSnack("网络连接失败");
                }
            });
        }
    }

    /**
     * position indexes mResult.data.getClasss(), the same list the current adapter was built from,
     * so the ID comes from the latest response.
     */
    private AdapterView.OnItemClickListener listen = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent = new Intent(MajorActivity.this, ClassEcaluationDetailActivity.class);
            String classID = mResult.data.getClasss().get(position).getID();
            intent.putExtra("classID",classID);
            startActivity(intent);
        }
    };
}
