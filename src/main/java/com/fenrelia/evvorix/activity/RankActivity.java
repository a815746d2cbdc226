/*
 * Shows a ranking screen built from the child columns of the page currently selected in
 * MainFragment. It loads each column's shelve data one column after another and collects the
 * results. Only when every request has completed does it build one titled horizontal row per
 * column. Any failure instead hides the loading dialog and shows the no-network panel, and rows
 * already collected are not shown. The loading dialog opened in onCreate is closed on completion,
 * on error or when the activity stops.
 */
package com.fenrelia.evvorix.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.SearchRankAdapter;
import com.fenrelia.evvorix.bean.ShelveDataBySequenceBean;
import com.fenrelia.evvorix.fragment.MainFragment;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.UiUtil;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.fenrelia.evvorix.view.LinerItemDecoration;
import com.fenrelia.evvorix.view.RankItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.ShelveDataBean;

public class RankActivity extends BaseActivity {

	@BindView(R.id.top_ll)
	LinearLayout mLinearLayoutAll;
	@BindView(R.id.no_net_remind_rl)
	RelativeLayout mNoNetRemindRl;

	/**
	 * Filled by onNext in column order and reversed once in showRankList.
	 */
	private List<ShelveDataBySequenceBean> rankList = new ArrayList<>();

	private void loadRankData() {
		ApiClient.getInstance().getColumnContents(MainFragment.currentPage)
				.compose(this.<ColumnContentsBean>bindToLifecycle())
				.map(new Func1<ColumnContentsBean, List<ChildColumn>>() {
					@Override
					public List<ChildColumn> call(ColumnContentsBean columnContentsBean) {
						return columnContentsBean.getData().getChildColumnList();
					}
				})
				.flatMap(new Func1<List<ChildColumn>, Observable<ChildColumn>>() {
					@Override
					public Observable<ChildColumn> call(List<ChildColumn> childColumns) {
						return Observable.from(childColumns);
					}
				})
				.concatMap(new Func1<ChildColumn, Observable<ShelveDataBySequenceBean>>() {
					@Override
					public Observable<ShelveDataBySequenceBean> call(final ChildColumn childColumn) {
						return ApiClient.getInstance().getShelveData(childColumn.getId(), 0, 18)
								.map(new Func1<ShelveDataBean, ShelveDataBySequenceBean>() {
									@Override
									public ShelveDataBySequenceBean call(ShelveDataBean shelveDataBean) {
										ShelveDataBySequenceBean bySequenceBean =
												ShelveDataBySequenceBean.Companion.newInstance(shelveDataBean);
										// Each result takes its column's sequence and name, and
										// the name becomes the row title.
										bySequenceBean.setSequence(childColumn.getSequence());
										bySequenceBean.setName(childColumn.getName());
										return bySequenceBean;
									}
								});
					}
				})
				.subscribe(new Observer<ShelveDataBySequenceBean>() {
					@Override
					public void onCompleted() {
						// Rows are built only after all columns have loaded, so a single failed
						// request means no rows are shown.
						showRankList();
					}

					@Override
					public void onError(Throwable e) {
						UiUtil.dismissLoading();
						mNoNetRemindRl.setVisibility(View.VISIBLE);
					}

					@Override
					public void onNext(ShelveDataBySequenceBean shelveDataBySequenceBean) {
						addRankItem(shelveDataBySequenceBean);
					}
				});
	}

	private void addRankItem(ShelveDataBySequenceBean shelveDataBySequenceBean) {
		rankList.add(shelveDataBySequenceBean);
	}

	private void showRankList() {
		// Reversal puts the last column first: columns A, B and C arrive in that order and are
		// shown as C, B, A.
		Collections.reverse(rankList);
		for (ShelveDataBySequenceBean sequenceBean : rankList) {
			RankItem rankItem = new RankItem(context);
			rankItem.getTitle().setText(sequenceBean.getName());
			// Each row scrolls horizontally with 8dp between items.
			LinerItemDecoration decoration = new LinerItemDecoration(0, DensityUtil.dip2px(context, 8.0F), false);
			rankItem.getRecyclerView().setLayoutManager(new LinearLayoutManagerWrapper(context, LinearLayoutManager.HORIZONTAL, false));
			rankItem.getRecyclerView().addItemDecoration(decoration);
			SearchRankAdapter adapter = new SearchRankAdapter(context, sequenceBean.getData().getAssetList());
			rankItem.getRecyclerView().setAdapter(adapter);
			mLinearLayoutAll.addView(rankItem);
		}
		UiUtil.dismissLoading();
		mLinearLayoutAll.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.img_back)
	public void back(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rank);
		UiUtil.showLoading(this);
		loadRankData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closes the loading dialog if the screen stops before the data arrives.
		UiUtil.dismissLoading();
	}

}
