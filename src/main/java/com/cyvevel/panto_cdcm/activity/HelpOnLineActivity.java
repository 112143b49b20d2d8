/*
 * Online help page that loads the user's help contacts and opens a way to reach them. onCreate
 * binds the views, registers the top bar listener and starts getData, which asynchronously stores
 * the server's HelpBean in help. Each of the three rows calls selectActivity with type 1, 2 or 3,
 * and only once help is non-empty. selectActivity picks the matching contact list and decides by
 * its size. An empty list opens an error page, a single contact opens an instant-message chat with
 * that contact's ID, and several contacts open a list page with a title.
 */
package com.cyvevel.panto_cdcm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.openIM.openIMUtils.LoginSampleHelper;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.bean.HelpBean;
import com.cyvevel.panto_cdcm.bean.InfoBean;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.CommonUtil;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线求助页面
 */
public class HelpOnLineActivity extends BaseActivity implements IPantoTopBarClickListener {

    @BindView(R.id.top_bar)
    TopBarView topBar;
    /**
     * The server data, null until getData succeeds. selectActivity dereferences it, so calls must
     * pass the emptiness check first.
     */
    private HelpBean help;
    private boolean isClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_on_line);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // Registers this activity, so a left tap on the bar reaches setOnLeftClickListener.
        topBar.setonTopBarClickListener(this);
        getData();
    }
    //button的点击事件
    @OnClick({R.id.ll_head_master, R.id.ll_student_help, R.id.ll_hotline_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head_master:
                // Taps that come before the data arrives, or after a failed load, do nothing.
                if (CommonUtil.isNotEmpty(help)) {
                    selectActivity(1);
                }
                break;
            case R.id.ll_student_help:
                if (CommonUtil.isNotEmpty(help)) {
                    selectActivity(2);
                }
                break;
            case R.id.ll_hotline_help:
                if (CommonUtil.isNotEmpty(help)) {
                    selectActivity(3);
                }
                break;
        }
    }
    /*
    * topBar的左击事件
    * */
    @Override
    public View.OnClickListener setOnLeftClickListener() {
        // Closes the page as soon as the top bar calls this method, and it returns no listener.
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        return null;
    }
/*
* 获取数据
* */
    public void getData(){
        // The user ID goes under the lowercase key "userid".
        Map<String,String>map=new HashMap<>();
        map.put("userid", SharedPrefrenceUtil.getUserID(this));
        PantoInternetUtils.getRequest(this, "http://203.0.113.1:7201/api/v1/RecruitStudent/Watch", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                //用gson解析json数据
                ResultObjBase<HelpBean> result = new Gson().fromJson(response,new TypeToken<ResultObjBase<HelpBean>>(){}.getType());
              // On success the data is kept. Code -1 stores a token aging value of 0L without a
              // message, and any other failure shows the server's msg text.
              if(result.isSuccess()){//判断请求服务器是否成功
                  help= result.data;
                  isClick = true;
              }else if(-1== result.code){//判断请求错误
                  SharedPrefrenceUtil.saveTokenAging(HelpOnLineActivity.this,0L);
              }else {
                  showShortSnack(result.msg);
              }
            }
            @Override
            public void onError(String response) {
                // help stays null, so all three rows stay inactive.
                showShortSnack("网络连接失败");
            }
        });
    }

//    列表点击事件
    public void selectActivity(int type){

        // Type 1 reads the head teachers, type 2 the duty students and type 3 the principal list.
        // Each branch handles zero, one or several contacts in the same way.
        switch (type){//通过type的值选择不同的item
            case 1:
                List<InfoBean> teacher = help.getTeacher();//班主任
                if(teacher.size()<1){//数据为空的时候跳转
                    startActivity(new Intent(this,ContactsErrorActivity.class));//联系人错误
                }else if(teacher.size()==1){//只有一个人时跳转
                    InfoBean infoBean = teacher.get(0);
                    // The instant-message kit is fetched for the stored user ID, and the chat
                    // intent targets the single contact's ID.
                    YWIMKit mIMKit = YWAPI.getIMKitInstance(SharedPrefrenceUtil.getUserID(this), "YOUR_OPENIM_APP_KEY");
                    Intent itent = mIMKit.getChattingActivityIntent(infoBean.getID(), LoginSampleHelper.APP_KEY);
                    startActivity(itent);
                }else if(teacher.size()>1){//大于1的时候进行列表
                    Intent intent = new Intent(this,HelpUniversalActivity.class);
                    intent.putExtra("title","求助班主任");
                    // The cast needs the list's runtime class to be Serializable, or a
                    // ClassCastException is thrown before the activity starts.
                    intent.putExtra("data",(Serializable) teacher);
                    startActivity(intent);
                }
                break;
            case 2:
                List<InfoBean> student = help.getStudent();//值班学生
                if(student.size()<1){
                    startActivity(new Intent(this,ContactsErrorActivity.class));
                }else if(student.size()==1){
                    InfoBean infoBean = student.get(0);
                    YWIMKit mIMKit = YWAPI.getIMKitInstance(SharedPrefrenceUtil.getUserID(this), "YOUR_OPENIM_APP_KEY");
                    Intent itent = mIMKit.getChattingActivityIntent(infoBean.getID(), LoginSampleHelper.APP_KEY);
                    startActivity(itent);
                }else if(student.size()>1){
                    Intent intent = new Intent(this,HelpUniversalActivity.class);
                    intent.putExtra("title","求助值班学生");
                    intent.putExtra("data",(Serializable) student);
                    startActivity(intent);
                }
                break;
            case 3:
                // The principal list is opened under its own title below, separate from the other
                // two branches.
                List<InfoBean> principal = help.getPrincipal();//值班校长
                if(principal.size()<1){
                    startActivity(new Intent(this,ContactsErrorActivity.class));
                }else if(principal.size()==1){
                    InfoBean infoBean = principal.get(0);
                    YWIMKit mIMKit = YWAPI.getIMKitInstance(SharedPrefrenceUtil.getUserID(this), "YOUR_OPENIM_APP_KEY");
                    Intent itent = mIMKit.getChattingActivityIntent(infoBean.getID(), LoginSampleHelper.APP_KEY);
                    startActivity(itent);
                }else if (principal.size()>1){
                    Intent intent = new Intent(this,HelpUniversalActivity.class);
                    intent.putExtra("title","求助招生老师");
                    intent.putExtra("data",(Serializable)principal);
                    startActivity(intent);
                }
                break;
        }

    }
}
