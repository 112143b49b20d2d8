/*
 * Shows a fixed list of two user types and routes a tap by the type code. Code "1" opens
 * NewApplicationTeacherActivity with a ScoreInquireConditionBean under "semester". Code "2" opens
 * ScoreAnalysisActivity with the code under "type". Any other code shows a no-permission message.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.UserTypeAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.ScoreInquireConditionBean;
import com.cyvevel.panto_cdcm.bean.UserType;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.view.NewTopBarView;

import java.util.ArrayList;
import java.util.List;

public class UserTypeActivity extends BaseActivity implements IPantoTopBarClickListener {

    private UserTypeAdapter adapter;
    @BindView(R.id.lv_user_type_liset)
    ListView lvUserTypeLiset;
    @BindView(R.id.top_bar)
    NewTopBarView topBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_type);
        ButterKnife.bind(this);
        initVeiw();
        getData();
    }

    private void getData() {
        // The fourth argument is the type code that onItemClick switches on. The two entries use
        // "1" and "2".
        UserType userType = new UserType("我是任课老师", "任课老师可查询成绩信息", "", "1");
        UserType userType2 = new UserType("我是班主任", "班主任老师可查询成绩信息", "", "2");
        List<UserType> userList = new ArrayList<>();
        userList.add(userType);
        userList.add(userType2);
        adapter = new UserTypeAdapter(this, userList);
        lvUserTypeLiset.setAdapter(adapter);
    }

    @OnItemClick(R.id.lv_user_type_liset)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the entry at the tapped position from the adapter built in getData, so getData
        // must have run first.
        UserType item = adapter.getItem(position);
        switch (item.getUserType()) {
            case "1":
                Intent appoint = new Intent(this, NewApplicationTeacherActivity.class);
                ScoreInquireConditionBean bean = new ScoreInquireConditionBean();
                // The bean carries only the type code; no other condition field is set here.
                bean.setType(item.getUserType());
                appoint.putExtra("semester", bean);
                startActivity(appoint);
                break;
            case "2":
                Intent intent = new Intent(this, ScoreAnalysisActivity.class);
                intent.putExtra("type", item.getUserType());
                startActivity(intent);
                break;
            default:
                // Not reachable with the two built-in entries; it is hit only if a code other than
                // "1" or "2" is added.
                showShortSnack("暂无权限查看！");
                break;
        }
    }

    private void initVeiw() {
        topBar.setonTopBarClickListener(this);
    }

    /**
     * The top bar's left action finishes this screen. Null is returned because no listener object
     * is needed.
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
