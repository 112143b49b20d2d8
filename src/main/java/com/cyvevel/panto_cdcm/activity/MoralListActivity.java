package com.cyvevel.panto_cdcm.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.adapter.PantoAdapter;
import com.cyvevel.panto_cdcm.base.BaseActivity;
import com.cyvevel.panto_cdcm.base.PantoViewHolder;
import com.cyvevel.panto_cdcm.bean.ClassAppraisingListResult;
import com.cyvevel.panto_cdcm.bean.HeadTeacherRegisterDetailsBean;
import com.cyvevel.panto_cdcm.bean.ResultBase;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.internet.IPantoTopBarClickListener;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;
import com.cyvevel.panto_cdcm.view.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 德育登记、汇总、推荐列表的共用界面：列表、点击详情、长按删除、右上角登记
 */
public abstract class MoralListActivity<T> extends BaseActivity implements IPantoTopBarClickListener {

    protected TopBarView topBar;
    protected ListView lvMoralList;
    protected List<T> mList = new ArrayList<>();
    protected BaseAdapter mAdapter;

    protected abstract String title();

    protected abstract String listUrl();

    /** 列表请求参数，null 时不请求 */
    protected abstract HashMap<String, String> params();

    /** 解析列表，失败时返回 null */
    protected abstract List<T> parse(String response);

    protected abstract BaseAdapter adapter(List<T> list);

    protected void onItem(T item) {
    }

    protected String deleteUrl() {
        return null;
    }

    protected String idOf(T item) {
        return null;
    }

    protected Intent addIntent() {
        return null;
    }

    protected boolean showRight() {
        return addIntent() != null;
    }

    protected int layoutId() {
        return R.layout.activity_moral_register_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        topBar = (TopBarView) findViewById(R.id.top_bar);
        lvMoralList = (ListView) findViewById(R.id.lv_moral_register_list);
        topBar.setonTopBarClickListener(this);
        topBar.setTitleText(title());
        topBar.setRightVisibility(!showRight());
        mAdapter = adapter(mList);
        lvMoralList.setAdapter(mAdapter);
        lvMoralList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItem(mList.get(position));
            }
        });
        if (deleteUrl() != null) {
            lvMoralList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    final String signId = idOf(mList.get(position));
                    new AlertDialog.Builder(MoralListActivity.this)
                            .setMessage("确定删除该记录？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    delete(signId);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                    return true;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    public void getData() {
        HashMap<String, String> map = params();
        if (map == null) {
            return;
        }
        PantoInternetUtils.getRequest(this, listUrl(), map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                List<T> data = parse(response);
                if (data != null) {
                    mList.clear();
                    mList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    if (data.isEmpty()) {
                        showShortSnack("暂无数据");
                    }
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }

    /** 结果失败时提示（-1 清除 token 时效），返回 true */
    protected boolean failed(int code, String msg) {
        if (code == 1) {
            return false;
        }
        if (code == -1) {
            SharedPrefrenceUtil.saveTokenAging(this, 0);
        }
        showShortSnack(msg);
        return true;
    }

    protected <E> List<E> parseList(String response, TypeToken<ResultBase<E>> token) {
        ResultBase<E> result = new Gson().fromJson(response, token.getType());
        if (failed(result.code, result.msg)) {
            return null;
        }
        return result.data == null ? new ArrayList<E>() : result.data;
    }

    private void delete(String signId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        map.put("id", signId);
        PantoInternetUtils.getRequest(this, deleteUrl(), map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultBase result = new Gson().fromJson(response, ResultBase.class);
                if (!failed(result.code, result.msg)) {
                    showShortSnack("删除成功");
                    getData();
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }

    /** 班级检查、班级评优的详情（无单独界面，以对话框显示） */
    protected void showDetail(String url, String signId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", signId);
        PantoInternetUtils.getRequest(this, url, map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                ResultObjBase<HeadTeacherRegisterDetailsBean> result = new Gson().fromJson(response,
                        new TypeToken<ResultObjBase<HeadTeacherRegisterDetailsBean>>() {
                        }.getType());
                if (!failed(result.code, result.msg) && result.data != null) {
                    HeadTeacherRegisterDetailsBean d = result.data;
                    String item = d.getParentCheckItemsName() == null ? d.getCheckItemsName()
                            : d.getParentCheckItemsName() + " - " + d.getCheckItemsName();
                    new AlertDialog.Builder(MoralListActivity.this)
                            .setTitle(d.getClassName())
                            .setMessage("项目：" + item + "\n时间：" + d.getSignDate() + "\n登记人：" + d.getSignName()
                                    + "\n备注：" + d.getRemark())
                            .setPositiveButton("确定", null)
                            .show();
                }
            }

            @Override
            public void onError(String response) {
                showShortSnack("网络连接失败");
            }
        });
    }

    /** 班级评优记录：班级、称号、日期 */
    protected BaseAdapter classAppraisingAdapter(List<ClassAppraisingListResult> list) {
        return new PantoAdapter<ClassAppraisingListResult>(this, list, R.layout.item_class_appraising) {
            @Override
            public void convert(PantoViewHolder holder, ClassAppraisingListResult data) {
                holder.setTextForTextView(R.id.tv_class_appraising_className, data.getClassName());
                holder.setTextForTextView(R.id.tv_class_appraising_content, data.getTitle());
                holder.setTextForTextView(R.id.tv_class_appraising_time, data.getDate());
            }
        };
    }

    protected HashMap<String, String> userParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPrefrenceUtil.getUserID(this));
        return map;
    }

    @Override
    public View.OnClickListener setOnLeftClickListener() {
        finish();
        return null;
    }

    @Override
    public View.OnClickListener setOnRightClickListener() {
        Intent intent = addIntent();
        if (intent != null) {
            startActivity(intent);
        }
        return null;
    }
}
