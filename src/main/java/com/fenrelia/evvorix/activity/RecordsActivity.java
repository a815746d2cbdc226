/*
 * Displays the play history in three groups, today, this week and earlier, numbered 0, 1 and 2,
 * and lets the user select and delete entries. AlbumListPresenter loads each group and calls back
 * onTodayAlbums, onWeekAlbums or onEarlierAlbums, and each non-empty group gets its own adapter
 * and grid. A group keeps its albums and a parallel list of Boolean flags shared by index with its
 * adapter. One running selectedCount drives the delete button label. Edit mode shows the
 * select-all and delete menu, and leaving it by the cancel control or the back key clears all
 * selections.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.PlayRecordsAdapter;
import com.fenrelia.evvorix.db.Album;
import com.fenrelia.evvorix.presenter.AlbumListPresenter;
import com.fenrelia.evvorix.view.FullyGridView;
import com.fenrelia.evvorix.view.SCCustomTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordsActivity extends BaseActivity implements PlayRecordsAdapter.OnRecordActionListener, AlbumListPresenter.AlbumListView {

	@BindView(R.id.record_back_iv)
	ImageView mBackIv;
	@BindView(R.id.fav_delete)
	SCCustomTextView mDelete;
	@BindView(R.id.fav_all_delete)
	SCCustomTextView mDeleteAll;
	@BindView(R.id.fav_menu)
	LinearLayout mFavMenu;
	@BindView(R.id.record_delete)
	SCCustomTextView mDeleteTv;
	@BindView(R.id.no_fav_hint_rl)
	RelativeLayout mNoFavHintRl;
	@BindView(R.id.no_fav_hint_tv)
	SCCustomTextView mNoRecordHint;
	@BindView(R.id.add_fav_hint_tv)
	SCCustomTextView mAddRecordHint;
	@BindView(R.id.today_gv)
	FullyGridView mTodayGv;
	@BindView(R.id.record_today)
	SCCustomTextView mTodayTv;
	@BindView(R.id.week_gv)
	FullyGridView mWeekGv;
	@BindView(R.id.record_before_week)
	SCCustomTextView mWeekTv;
	@BindView(R.id.earlier_gv)
	FullyGridView mEarlierGv;
	@BindView(R.id.record_earlier)
	SCCustomTextView mEarlierTv;

	/**
	 * Running total of checked entries across all three groups. It must stay in step with the
	 * Boolean lists, since toggleSelectAll and deleteSelected recompute it from them.
	 */
	private int selectedCount = 0;
	private PlayRecordsAdapter todayAdapter, weekAdapter, earlierAdapter;
	private AlbumListPresenter presenter;
	/**
	 * Last check event seen by onCheckChanged, used to ignore an identical repeat; -1 means none.
	 */
	private int lastPosition = -1, lastGroup = -1;
	private boolean lastChecked = false;
	/**
	 * Each list lines up by index with the album list of the same group and is handed to that
	 * group's adapter, so both sides see the same flags.
	 */
	private List<Boolean> weekSelected, earlierSelected, todaySelected;
	private List<Album> todayAlbums, weekAlbums, earlierAlbums;

	public void setClickListeners() {
		mBackIv.setOnClickListener(this);
		mDeleteTv.setOnClickListener(this);
		mDeleteAll.setOnClickListener(this);
		mDelete.setOnClickListener(this);
	}

	private void updateDeleteButton(int selectedCount) {
		if (selectedCount > 0) {
			// With three items checked, the label becomes the delete string followed by "(3)" in
			// the highlight color; at zero it goes back to the plain grey label.
			mDelete.setText(getString(R.string.delete) + "(" + selectedCount + ")");
			mDelete.setTextColor(getResources().getColor(R.color.color_18aaf2));
		} else {
			mDelete.setText(getString(R.string.delete));
			mDelete.setTextColor(getResources().getColor(R.color.color_969696));
		}
	}

	private void clearSelection() {
		Collections.fill(todaySelected, false);
		Collections.fill(weekSelected, false);
		Collections.fill(earlierSelected, false);
		selectedCount = 0;
		lastGroup = -1;
		lastPosition = -1;
		updateDeleteButton(selectedCount);
	}

	/**
	 * Appends one unchecked flag per album to the list created in initSelectionLists, keeping
	 * indexes aligned, and resets the counter.
	 */
	private void fillSelection(List<Boolean> selection, List<Album> albums) {
		for (int i = 0; i < albums.size(); i++) {
			selection.add(false);
		}
		selectedCount = 0;
	}

	private void deleteSelected(List<Boolean> selected, List<Album> albums, PlayRecordsAdapter adapter) {
		// Walks backwards so removing index i does not shift the entries still to be visited:
		// flags [true, false, true] remove index 2 first, then index 0.
		for (int i = selected.size() - 1; i >= 0; i--) {
			if (selected.get(i)) {
				selectedCount--;
				updateDeleteButton(selectedCount);
				// The record is deleted through the presenter by content id, and album and flag
				// are then removed together to keep the lists aligned.
				presenter.deleteAlbum(albums.get(i).getContentId());
				albums.remove(i);
				selected.remove(i);
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void setAdaptersEditable(boolean isEditable) {
		if (todayAdapter != null) {
			todayAdapter.setEditMode(isEditable);
		}
		if (weekAdapter != null) {
			weekAdapter.setEditMode(isEditable);
		}
		if (earlierAdapter != null) {
			earlierAdapter.setEditMode(isEditable);
		}
	}

	private void initTexts() {
		mNoRecordHint.setText(getString(R.string.user_no_record_hint));
		mAddRecordHint.setText(getString(R.string.user_record_hint));
		presenter = new AlbumListPresenter(context, this);
	}

	/**
	 * Positions beyond the group's flag list are ignored, and group values other than 0, 1 and 2
	 * change nothing.
	 */
	private void setItemChecked(int group, int position, boolean checked) {
		switch (group) {
			case 0:
				if (position < todaySelected.size()) {
					todaySelected.set(position, checked);
				}
				break;
			case 1:
				if (position < weekSelected.size()) {
					weekSelected.set(position, checked);
				}
				break;
			case 2:
				if (position < earlierSelected.size()) {
					earlierSelected.set(position, checked);
				}
				break;
		}
	}

	private void hideAllSections() {
		// The empty hint starts visible, and each group that loads with items hides it again.
		mNoFavHintRl.setVisibility(View.VISIBLE);
		mTodayTv.setVisibility(View.GONE);
		mTodayGv.setVisibility(View.GONE);
		mWeekTv.setVisibility(View.GONE);
		mWeekGv.setVisibility(View.GONE);
		mEarlierTv.setVisibility(View.GONE);
		mEarlierGv.setVisibility(View.GONE);
	}

	private void loadAlbums() {
		hideAllSections();
		initSelectionLists();
		// The selection lists must exist before these loads, because each show method appends to
		// them.
		presenter.loadTodayAlbums();
		presenter.loadWeekAlbums();
		presenter.loadEarlierAlbums();
	}

	private void showTodayAlbums(List<Album> todayAlbums) {
		this.todayAlbums = todayAlbums;
		fillSelection(todaySelected, this.todayAlbums);
		todayAdapter = new PlayRecordsAdapter(context, this.todayAlbums, todaySelected, 0);
		todayAdapter.setListener(this);
		mNoFavHintRl.setVisibility(View.GONE);
		mTodayTv.setVisibility(View.VISIBLE);
		mTodayGv.setVisibility(View.VISIBLE);
		mTodayGv.setAdapter(todayAdapter);
	}

	private void toggleEditMode() {
		// Edit mode is detected from the button text: if it shows the cancel string, edit mode is
		// on and this click turns it off.
		if (mDeleteTv.getText().equals(getString(R.string.mine_cancel))) {
			mFavMenu.setVisibility(View.GONE);
			setAdaptersEditable(false);
			mDeleteTv.setText("");
			mDeleteTv.setBackgroundResource(R.drawable.ic_delete);
			clearSelection();
		} else {
			mFavMenu.setVisibility(View.VISIBLE);
			setAdaptersEditable(true);
			mDeleteTv.setText(getString(R.string.mine_cancel));
			mDeleteTv.setBackgroundResource(R.drawable.ic_delete_no);
		}
	}

	private void showWeekAlbums(List<Album> weekAuths) {
		this.weekAlbums = weekAuths;
		fillSelection(weekSelected, this.weekAlbums);
		weekAdapter = new PlayRecordsAdapter(context, this.weekAlbums, weekSelected, 1);
		weekAdapter.setListener(this);
		mNoFavHintRl.setVisibility(View.GONE);
		mWeekTv.setVisibility(View.VISIBLE);
		mWeekGv.setVisibility(View.VISIBLE);
		mWeekGv.setAdapter(weekAdapter);
	}

	private void initSelectionLists() {
		todaySelected = new ArrayList<>();
		weekSelected = new ArrayList<>();
		earlierSelected = new ArrayList<>();
	}

	private void showEarlierAlbums(List<Album> earlierAlbums) {
		this.earlierAlbums = earlierAlbums;
		fillSelection(earlierSelected, this.earlierAlbums);
		earlierAdapter = new PlayRecordsAdapter(context, this.earlierAlbums, earlierSelected, 2);
		earlierAdapter.setListener(this);
		mNoFavHintRl.setVisibility(View.GONE);
		mEarlierTv.setVisibility(View.VISIBLE);
		mEarlierGv.setVisibility(View.VISIBLE);
		mEarlierGv.setAdapter(earlierAdapter);
	}

	private void toggleSelectAll() {
		// If any flag in any group is false, everything gets selected; only when all flags are
		// already true does this clear them. For example, today with 2 items, week with none and
		// earlier with 3, one of them unchecked, gives selectedCount 2 + 0 + 3 = 5.
		if (todaySelected.contains(false) || weekSelected.contains(false) || earlierSelected.contains(false)) {
			selectedCount = todaySelected.size() + weekSelected.size() + earlierSelected.size();
			if (todaySelected.contains(false)) {
				for (int i = 0; i < todaySelected.size(); i++) {
					todaySelected.set(i, true);
				}
				// A group's adapter is touched only when its list has a false flag or is
				// non-empty. An empty group never had a show method run, so a null adapter is
				// never reached here.
				todayAdapter.notifyDataSetChanged();
			}
			if (weekSelected.contains(false)) {
				for (int i = 0; i < weekSelected.size(); i++) {
					weekSelected.set(i, true);
				}
				weekAdapter.notifyDataSetChanged();
			}
			if (earlierSelected.contains(false)) {
				for (int i = 0; i < earlierSelected.size(); i++) {
					earlierSelected.set(i, true);
				}
				earlierAdapter.notifyDataSetChanged();
			}
		} else {
			selectedCount = 0;
			if (todaySelected.size() > 0) {
				for (int i = 0; i < todaySelected.size(); i++) {
					todaySelected.set(i, false);
				}
				todayAdapter.notifyDataSetChanged();
			}
			if (weekSelected.size() > 0) {
				for (int i = 0; i < weekSelected.size(); i++) {
					weekSelected.set(i, false);
				}
				weekAdapter.notifyDataSetChanged();
			}
			if (earlierSelected.size() > 0) {
				for (int i = 0; i < earlierSelected.size(); i++) {
					earlierSelected.set(i, false);
				}
				earlierAdapter.notifyDataSetChanged();
			}
		}
		lastGroup = -1;
		lastPosition = -1;
		updateDeleteButton(selectedCount);
	}

	private void deleteChecked() {
		if (todaySelected.contains(true)) {
			deleteSelected(todaySelected, todayAlbums, todayAdapter);
		}

		if (weekSelected.contains(true)) {
			deleteSelected(weekSelected, weekAlbums, weekAdapter);
		}

		if (earlierSelected.contains(true)) {
			deleteSelected(earlierSelected, earlierAlbums, earlierAdapter);
		}
		lastGroup = -1;
		lastPosition = -1;
		// Once the deletes leave all three groups null or empty, the empty hint is shown again.
		showEmptyHintIfNeeded();
	}

	private void showEmptyHintIfNeeded() {
		if (todayAlbums == null || todayAlbums.size() <= 0) {
			if (weekAlbums == null || weekAlbums.size() <= 0) {
				if (earlierAlbums == null || earlierAlbums.size() <= 0) {
					mNoFavHintRl.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public void onCheckChanged(int group, int position, boolean isChecked) {
		// Drops an event that exactly repeats the last one, so the counter does not move twice for
		// the same change; the counter is also kept from going below zero.
		if (lastGroup == group && lastPosition == position && lastChecked == isChecked) {
			return;
		}
		lastGroup = group;
		lastPosition = position;
		lastChecked = isChecked;
		if (isChecked) {
			selectedCount++;
		} else {
			selectedCount--;
			if (selectedCount < 0) {
				selectedCount = 0;
			}
		}
		setItemChecked(group, position, isChecked);
		updateDeleteButton(selectedCount);
	}

	@Override
	public void onItemClick(Album album) {
		Intent intent = new Intent(context, PlayActivity.class);
		// Extras use the keys PlayActivity reads, with enterType 1 and columnId -10000, the same
		// value PlayActivity falls back to when no column is given.
		intent.putExtra("enterType", 1);
		intent.putExtra("type", album.getType());
		intent.putExtra("columnId", -10000);
		intent.putExtra("programType", album.getProgramType());
		intent.putExtra("contentId", album.getContentId());
		intent.putExtra("trySee", album.getTrySee());
		startActivity(intent);
	}

	@Override
	public void onTodayAlbums(List<Album> albums) {
		// Empty groups are skipped, leaving their header and grid hidden.
		if (albums.size() > 0) {
			showTodayAlbums(albums);
		}
	}

	@Override
	public void onWeekAlbums(List<Album> albums) {
		if (albums.size() > 0) {
			showWeekAlbums(albums);
		}
	}

	@Override
	public void onEarlierAlbums(List<Album> albums) {
		if (albums.size() > 0) {
			showEarlierAlbums(albums);
		}
	}

	@Override
	public void onBackPressed() {
		// While the edit menu is open, back leaves edit mode with the same steps as the cancel
		// branch of toggleEditMode instead of closing the screen.
		if (mFavMenu.getVisibility() == View.VISIBLE) {
			mFavMenu.setVisibility(View.GONE);
			setAdaptersEditable(false);
			mDeleteTv.setText("");
			mDeleteTv.setBackgroundResource(R.drawable.ic_delete);
			clearSelection();
			return;
		}
		// Result code 1 goes back to the caller whether the screen closes by the back key or the
		// back icon.
		setResult(1);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.record_back_iv:
				setResult(1);
				finish();
				break;
			case R.id.record_delete:
				toggleEditMode();
				break;
			case R.id.fav_all_delete:
				toggleSelectAll();
				break;
			case R.id.fav_delete:
				deleteChecked();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_records);
		initTexts();
		setClickListeners();
		loadAlbums();
	}

}
