/*
 * Lists countries with their codes so the user can pick one, then returns the choice to the
 * caller. initData builds NationBean items by pairing two string-array resources by index. It
 * hands them to an adapter that also receives the list's layout manager and the side bar view.
 * When the adapter reports a selection, the activity sets the chosen country and code as its
 * result and closes.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.SelectNationAdapter;
import com.fenrelia.evvorix.bean.NationBean;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.fenrelia.evvorix.view.SideBar;

import java.util.ArrayList;

/**
 * 类描述：选择国籍
 */
public class SelectNationActivity extends BaseActivity
        implements SelectNationAdapter.OnNationSelectListener {


    @BindView(R.id.iv_select_nation_back)
    ImageView mIvSelectNationBack;
    @BindView(R.id.select_nation_recyclerView)
    RecyclerView mSelectNationRecyclerView;
    private SelectNationAdapter adapter;
    /**
     * Same list the adapter shows, so a position from onNationSelected indexes into it.
     */
    private ArrayList<NationBean> nations;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_nation);
        bindListeners();
        initData();
    }

    private void bindListeners() {
        // onClick overrides the base class handler, so this listener sends back-arrow taps to it.
        mIvSelectNationBack.setOnClickListener(this);
    }

    private void initData() {
        nations = new ArrayList<NationBean>();

        String[] nationArr = getResources().getStringArray(R.array.nation);
        String[] codeArr = getResources().getStringArray(R.array.code);

        // Pairs entries by position. The code array must be at least as long as the nation array,
        // or the loop throws ArrayIndexOutOfBoundsException; any extra codes are ignored.
        for (int i = 0; i < nationArr.length; i++) {
            NationBean nationBean = new NationBean();
            nationBean.setCode(codeArr[i]);
            nationBean.setCountry(nationArr[i]);
            nations.add(nationBean);
        }

        adapter = new SelectNationAdapter(this, nations);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this, RecyclerView.VERTICAL, false);
        mSelectNationRecyclerView.setLayoutManager(layoutManager);
        mSelectNationRecyclerView.setAdapter(adapter);
        adapter.setOnNationSelectListener(this);
        // The layout manager and side bar are handed to the adapter after it is attached to the
        // list.
        adapter.setLayoutManagerWrapper(layoutManager);
        adapter.setSideBar((SideBar) findViewById(R.id.sideBar));
    }

    @Override
    public void onNationSelected(int position) {
        Intent intent = new Intent();
        intent.putExtra("register_nation", nations.get(position).getCountry());
        intent.putExtra("register_code", nations.get(position).getCode());
        // The caller receives result code 3 with the extras "register_nation" and "register_code".
        this.setResult(3, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select_nation_back:
                finish();
                break;
            default:
                break;

        }
    }


}
