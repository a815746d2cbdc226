/*
 * Shows the order records returned by ApiClient.getOrderTrack in a vertical RecyclerView, or
 * reveals a "no orders" panel when the request fails or returns an empty or missing list. onCreate
 * sets the layout, then initViews wires the back button and layout manager, initAdapter creates
 * the list shared with OrderAdapter, and loadOrders starts the request. The steps must run in that
 * order, because the response handler writes into orderList and notifies orderAdapter. The loading
 * indicator is shown before the request and dismissed on success, on error and in onDestroy.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.OrderAdapter;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;

import java.util.ArrayList;

import rx.Subscriber;

import swl.com.requestframe.entity.orderResponse.OrderInfo;
import swl.com.requestframe.entity.orderResponse.OrderTrackResponse;

/**
 * des:订单界面
 */
public class OrderActivity extends BaseActivity {


    /**
     * mIvOrderBack and mRecyclerView are also reassigned with findViewById in initViews, while
     * mNoOrderRl is only filled through this binding.
     */
    @BindView(R.id.iv_order_back)
    ImageView mIvOrderBack;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_order_reminder_rl)
    RelativeLayout mNoOrderRl;
    /**
     * The same list instance is handed to OrderAdapter, so new data must be copied into it in
     * place and followed by notifyDataSetChanged, never by assigning a new list.
     */
    private ArrayList<OrderInfo> orderList;
    private OrderAdapter orderAdapter;


    private void initViews() {
        mIvOrderBack = findViewById(R.id.iv_order_back);
        mRecyclerView = findViewById(R.id.recyclerView);
        // Passing the activity as the listener routes back-button clicks to onClick below.
        mIvOrderBack.setOnClickListener(this);
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }


    private void initAdapter() {
        orderList = new ArrayList<>();
        orderAdapter = new OrderAdapter(context, orderList);
        mRecyclerView.setAdapter(orderAdapter);
    }

    /**
     * 加载订单
     */
    private void loadOrders() {
        UiUtil.showLoading(this);
        // bindToLifecycle ties the subscription to the activity's lifecycle, so callbacks are not
        // delivered after the lifecycle it binds to has ended.
        ApiClient.getInstance().getOrderTrack()
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<OrderTrackResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("Test_OrderActivity", "onError:" + e.toString());
                        mNoOrderRl.setVisibility(View.VISIBLE);
                        UiUtil.dismissLoading();
                    }

                    @Override
                    public void onNext(OrderTrackResponse orderTrackResponse) {
                        handleOrderResponse(orderTrackResponse);
                    }
                });
    }


    /**
     * The loading indicator is dismissed first so that it closes in both branches. The "no orders"
     * panel is only ever made visible here, never hidden. For example, a response whose order list
     * has size 0 takes the else branch and shows the panel, while one with 3 orders replaces the
     * list contents and redraws.
     */
    private void handleOrderResponse(OrderTrackResponse orderResponse) {
        UiUtil.dismissLoading();
        Logger.log("Test_OrderActivity", "result:\n" + orderResponse.toString());
        if (orderList != null && orderResponse.getData() != null && orderResponse.getData().getOrderInfoList() != null && orderResponse.getData().getOrderInfoList().size() > 0) {
            orderList.clear();
            orderList.addAll(orderResponse.getData().getOrderInfoList());
            orderAdapter.notifyDataSetChanged();
        } else {
            mNoOrderRl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_order_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        initViews();
        initAdapter();
        loadOrders();

    }

    /**
     * Closes the loading dialog if the activity is destroyed while the request is still pending.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UiUtil.dismissLoading();
    }
}
