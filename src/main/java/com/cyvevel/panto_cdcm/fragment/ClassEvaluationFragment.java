/*
 * Shows, for the current user, how many classes were visited today with their coverage rate, and a
 * grid of specialties, from one request made when the view is created. A successful reply fills
 * the summary text and the grid, then wires item clicks that open MajorActivity for the tapped
 * specialty. A failed reply shows the server message through the hosting ClassEvaluationActivity,
 * and code -1 also resets the stored token age to 0. The failure branch casts the host to
 * ClassEvaluationActivity, so the fragment must be placed in that activity.
 */
package com.cyvevel.panto_cdcm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvevel.panto_cdcm.R;
import com.cyvevel.panto_cdcm.activity.MajorActivity;
import com.cyvevel.panto_cdcm.activity.ClassEvaliationActivity;
import com.cyvevel.panto_cdcm.adapter.ParadAndEvaluationAdapter;
import com.cyvevel.panto_cdcm.bean.ParadeAndEvaluationResult;
import com.cyvevel.panto_cdcm.bean.ResultObjBase;
import com.cyvevel.panto_cdcm.bean.SpecialBean;
import com.cyvevel.panto_cdcm.internet.PantoInternetUtils;
import com.cyvevel.panto_cdcm.internet.PantoOkCallBack;
import com.cyvevel.panto_cdcm.utils.SharedPrefrenceUtil;

import java.util.HashMap;

public class ClassEvaluationFragment extends Fragment {


    private boolean hasLoadedOnce;
    @BindView(R.id.girdview)
    GridView mGirdview;
    /**
     * Kept after the reply because the click listener reads specialties from it by grid position.
     */
    private ResultObjBase<ParadeAndEvaluationResult> mResult;
    Unbinder unbinder;
    @BindView(R.id.patro_time)
    TextView patro_time;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_evaluation, container, false);

        unbinder = ButterKnife.bind(this, view);
        initdata();
        return view;

    }

    private void initdata() {

        HashMap<String, String> map = new HashMap<>();
        map.put("userID", SharedPrefrenceUtil.getUserID(getActivity()));
        // The same value 2 is sent as type here and passed to the adapter below.
        map.put("type", "2");
        PantoInternetUtils.getRequest(getActivity(), "http://203.0.113.10:7201/api/v1/tour/specialty", map, new PantoOkCallBack() {
            @Override
            public void onSuccess(String response) {
                if (getView() == null) return; // the view is gone: the screen was left before the reply
                mResult = new Gson().fromJson(response, new TypeToken<ResultObjBase<ParadeAndEvaluationResult>>() {
                }.getType());
                // isSuccess chooses between showing data and showing the message; isNotNull then
                // guards against a success that carries no data.
                if (mResult.isSuccess()) {
                    if (mResult.isNotNull()) {
                        int classNumber = mResult.data.getClassNumber();
                        String coverage = mResult.data.getCoverage();
                        // The summary joins the class count and the coverage string exactly as the
                        // server sends them.
                        patro_time.setText("今日共有" + classNumber + "个班级被巡 覆盖率" + coverage);
                        ParadAndEvaluationAdapter adapter = new ParadAndEvaluationAdapter(getActivity(),
                                mResult.data.getSpecialtys(), 2);
                        mGirdview.setAdapter(adapter);
                        // The listener is attached only after mResult.data has been set, so the
                        // lookup in onItemClick has data to index.
                        mGirdview.setOnItemClickListener(listen);
                    }
                } else {
                    // Code -1 is handled apart: it zeroes the stored token age before showing the
                    // message, while other codes only show it.
                    if (-1 == mResult.code) {
                        SharedPrefrenceUtil.saveTokenAging(getActivity(), 0L);
                        ((ClassEvaliationActivity) getActivity()).showShortSnack(mResult.msg);
                    } else {
                        ((ClassEvaliationActivity) getActivity()).showShortSnack(mResult.msg);
                    }
                }
                hasLoadedOnce = true;
            }

            @Override
            public void onError(String response) {

            }
        });
    }


    private AdapterView.OnItemClickListener listen = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position maps straight into the specialty list because this GridView has no header
            // row; MajorActivity reads the extras under the keys "specialtID" and "name".
            Intent intent = new Intent(getActivity(), MajorActivity.class);
            intent.putExtra("specialtID", mResult.data.getSpecialtys().get(position).getID());
            intent.putExtra("name", mResult.data.getSpecialtys().get(position).getName());
            startActivity(intent);
        }
    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; the getView() check in the reply keeps a late response
        // away from them.
        unbinder.unbind();
    }
}
