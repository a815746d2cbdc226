/*
 * Runs a search screen with three states: stored search history above hot-play columns, a
 * debounced list of suggested words while typing, and full search results. Hot-play columns are
 * loaded once at creation, one column request after another, and added to the layout only when
 * every request has finished. Typing posts SearchTask 800 ms after the last change, and it
 * requests suggestions for the text. Enter, a history tap or a suggestion tap calls search, which
 * cancels any suggestion request and fetches results by name. The fields isSearching, currentQuery
 * and lastKeyword are shared by the text watcher, SearchTask and the network callbacks; they stop
 * suggestion requests caused by setText and drop responses whose text no longer matches the input.
 * Each callback switches visibility among the history and rank scroll area, the suggestion list,
 * the result list, the empty-result hint and the no-network layout.
 */
package com.fenrelia.evvorix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.adapter.SearchHistoryAdapter;
import com.fenrelia.evvorix.adapter.SearchKeyLinkAdapter;
import com.fenrelia.evvorix.adapter.SearchKeyResultAdapter;
import com.fenrelia.evvorix.adapter.SearchRankAdapter;
import com.fenrelia.evvorix.bean.ShelveDataBySequenceBean;
import com.fenrelia.evvorix.content.ApiClient;
import com.fenrelia.evvorix.fragment.MainFragment;
import com.fenrelia.evvorix.util.DensityUtil;
import com.fenrelia.evvorix.util.Logger;
import com.fenrelia.evvorix.util.NetworkUtil;
import com.fenrelia.evvorix.util.SearchHistoryUtils;
import com.fenrelia.evvorix.view.GridLayoutManagerWrapper;
import com.fenrelia.evvorix.view.LinearLayoutManagerWrapper;
import com.fenrelia.evvorix.view.LinerItemDecoration;
import com.fenrelia.evvorix.view.RankItem;
import com.fenrelia.evvorix.view.SCCustomTextView;
import com.fenrelia.evvorix.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import swl.com.requestframe.entity.AssociateBean;
import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ColumnContentsBean;
import swl.com.requestframe.entity.SearchByNameBean;
import swl.com.requestframe.entity.SearchItem;
import swl.com.requestframe.entity.SearchShelveItem;
import swl.com.requestframe.entity.ShelveDataBean;

/**
 * Implements the three adapter click interfaces, so history entries, suggestions and result rows
 * call back into this activity; onClick serves the three header views registered in setupListeners
 * and tells them apart by view id.
 */
public class SearchActivity extends BaseActivity
        implements SearchHistoryAdapter.OnHistoryItemClickListener, SearchKeyLinkAdapter.OnKeywordClickListener, SearchKeyResultAdapter.OnSearchResultClickListener {

    private final String tag = "SearchActivity";

    /**
     * Created on the main thread and used only to post and remove the debounced SearchTask; its
     * callback returns false for any message.
     */
    private Handler handler;
    private SearchTask searchTask;
    /**
     * Set to true by search and cleared when its request ends or by the next text change; while it
     * is true, SearchTask does nothing and afterTextChanged schedules no suggestion request.
     */
    private boolean isSearching = false;
    /**
     * Untrimmed input captured when SearchTask runs; the suggestion callbacks change keyLinks only
     * while the input still equals it, so late responses for older text are dropped.
     */
    private String lastKeyword = "";
    /**
     * Text of the last query sent by search; search skips a call whose text equals it.
     */
    private String currentQuery = "";

    private SearchHistoryAdapter historyAdapter;
    private SearchKeyLinkAdapter keyLinkAdapter;
    private SearchKeyResultAdapter keyResultAdapter;

    /**
     * Latest suggestion request, kept so that search can unsubscribe it before suggestions arrive
     * over the results.
     */
    private Subscription searchSubscription;

    /**
     * Result rows in display order: all non-news items first, then news items; cleared and
     * refilled on each response that still matches the input.
     */
    private ArrayList<SearchShelveItem> resultItems = new ArrayList<>();
    private ArrayList<String> keyLinks = new ArrayList<>();
    private ArrayList<String> historyKeys = new ArrayList<>();
    /**
     * Filled in arrival order by the rank load's onNext and read once when that load completes.
     */
    private List<ShelveDataBySequenceBean> rankColumns = new ArrayList<>();


    @BindView(R.id.et_search)
    EditText mEtSearch; // 搜索栏
    @BindView(R.id.iv_search_delete)
    ImageView mIvSearchDelete;  // 搜索历史下的清除按钮（图标）
    @BindView(R.id.tv_search_cancel)
    TextView mTvSearchCancel; // 取消文本
    @BindView(R.id.tv_search_clear)
    ImageView mTvSearchClear;  // 清除文本
    @BindView(R.id.add_fav_hint_tv)
    SCCustomTextView mAddFavHintTv; // 提示文本
    @BindView(R.id.no_net_remind_rl)
    RelativeLayout mNoNetRemindRl; // 无网络布局


    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;  // 热播榜单滑动区域
    @BindView(R.id.tv_top_break)
    View mTvTopBreak;  // 分隔线
    @BindView(R.id.top_ll)
    LinearLayout mTopLl; // 热播榜单
    @BindView(R.id.search_history_hint_rl)
    RelativeLayout mSearchHistoryHintRl; // 搜索历史提示信息
    @BindView(R.id.search_history_ll)  // 搜索历史布局
    LinearLayout mSearchHistoryLl;
    @BindView(R.id.recycler_search_history)
    RecyclerView mRecyclerSearchHistory; // 搜索历史列表

    @BindView(R.id.rl_search_result)  // 展示搜索结果的RelativeLayout布局
    RelativeLayout mSearchResultRl;
    @BindView(R.id.recycler_key_link)
    RecyclerView mRecyclerKeyLink; // 关联词线性布局 
    @BindView(R.id.recycler_key_result)
    RecyclerView mRecyclerKeyResult; // 搜索内容线性布局
    @BindView(R.id.search_empty_remind_rl)
    RelativeLayout mSearchEmptyRemindRl; // 显示未搜索到内容布局
    @BindView(R.id.no_search_hint_tv)
    SCCustomTextView mNoSearchHintTv; // 未搜索到结果提示文本
    @BindView(R.id.search_iv)
    ImageView mSearchIv; // 未搜索到内容图片



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setupListeners();   // 设置监听事件
        initRecyclerViews();  // 初始化RecyclerView布局
        loadRankColumns();    // 加载热播数据
    }

    private void setupListeners() {
        searchTask = new SearchTask();
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        });
        bindSearchInput();  // 绑定输入框监听

        // All three views share this activity's onClick, which switches on the clicked view id.
        mTvSearchCancel.setOnClickListener(this);
        mTvSearchClear.setOnClickListener(this);
        mIvSearchDelete.setOnClickListener(this);
    }

    private void addRankColumn(ShelveDataBySequenceBean item) {
        rankColumns.add(item);   // 保存热播栏目数据
    }

    /**
     * showNoNet acts only when the network type is unReach, so for other failures only the divider
     * is hidden and no rank column is added.
     */
    private void onRankLoadError(Throwable e) {
        mTvTopBreak.setVisibility(View.GONE);  // 隐藏分隔线
        showNoNet(); // 显示无网络布局
    }

    /**
     * Null data, which includes a null response mapped to null in requestAssociate, shows the
     * empty-result hint for the trimmed input. Otherwise keyLinks is replaced only while the input
     * equals lastKeyword, and the switch to the suggestion view below runs either way.
     */
    private void onAssociateLoaded(AssociateBean.AssociateData data) {
        if (data == null) { // 没有关联数据
            showEmptyResult(mEtSearch.getText().toString().trim());
            // 设置未搜索到相关影片提示框
        } else {
            Logger.log(tag, "SearchInfoSuccess");
            hideNoNet();  // 隐藏无网络布局
            List<String> names = data.getName();  // 获取到的提示关联文本
            // Compares untrimmed text, as lastKeyword was stored untrimmed, while the adapter
            // keyword is the trimmed input.
            if (lastKeyword.equals(mEtSearch.getText().toString())) {  // 上次搜索的内容和现在输入框中内容是否一致
                keyLinkAdapter.setKeyword(mEtSearch.getText().toString().trim()); // 封装成搜索的文本内容
                if (keyLinks != null && keyLinks.size() > 0) {
                    // 有关联文本提示时,此时关联文本不为空
                    int size = keyLinks.size();
                    // Removal is reported before new names are added; replacing 3 old names with 5
                    // new ones reports removal of range 0..3, then a change over range 0..5.
                    keyLinks.clear();
                    keyLinkAdapter.notifyItemRangeRemoved(0, size); // 移除关联文本的内容
                }
                if (names != null && names.size() > 0) {
                    mSearchEmptyRemindRl.setVisibility(View.GONE); // 隐藏为搜到索内容提示文本
                    keyLinks.addAll(names);  // 将关联的文字全部加到集合中去
                    keyLinkAdapter.notifyItemRangeChanged(0, keyLinks.size()); // 显示上搜索的文字提示
                }
            }

            // These visibility changes run even for a stale response, so the suggestion list shows
            // whatever keyLinks holds at that moment.
            mScrollView.setVisibility(View.GONE); // 隐藏滑动界面
            mSearchResultRl.setVisibility(View.VISIBLE); // 显示搜索结果布局
            mRecyclerKeyLink.setVisibility(View.VISIBLE);  // 显示关联文本
            mRecyclerKeyResult.setVisibility(View.GONE); // 隐藏搜索内容
        }
    }

    private void onAssociateError(Throwable e) {
        Logger.log(tag, "SearchInfoError:" + e.toString());
        // Only a response for the text still in the input clears the suggestions and picks which
        // hint to show.
        if (lastKeyword.equals(mEtSearch.getText().toString())) { // 当前输入文本和上一次输入的内容是否一致
            if (keyLinks != null && keyLinks.size() > 0) {
                int size = keyLinks.size();
                keyLinks.clear();
                keyLinkAdapter.notifyItemRangeRemoved(0, size); // 移除关键字
            }
            if ("unReach".equals(NetworkUtil.getNetworkType(this))) {
                showNoNet(); // 不能访问网络显示无网络
            } else {
                showEmptyResult(mEtSearch.getText().toString().trim()); // 显示为搜到索相关结果提示文本
            }
        }
    }


    /**
     * 根据网络请求返回来的结果设置各个控件的显示状态
     *
     * @param bean    视频信息
     * @param keyword 输入框中搜到的文字
     */
    private void onSearchResult(SearchByNameBean bean, String keyword) {
        // The keyword captured when the request was sent must still equal the input; if the user
        // typed since then, the list and hints are left alone.
        if (keyword.equals(mEtSearch.getText().toString())) { // 上次保存的搜索内容和这次的相同 即保证在本次联网期间没有改变输入内容
            if (resultItems != null && resultItems.size() > 0) { // 保证集合中有视频内容
                int size = resultItems.size();
                resultItems.clear();
                keyResultAdapter.notifyItemRangeRemoved(0, size); // 视频内容就清除
            }
            if (bean == null) { // 如果没有返回数据，则显示当前搜索无结果
                showEmptyResult(keyword);
                return;
            }
            if (bean.getData() == null) { // 如果搜索返回没有数据，则显示当前搜索无结果
                showEmptyResult(keyword);
                return;
            }
            List<SearchItem> items = bean.getData().getSearchItemList(); // 根据网络请求的返回数据获取视频内容等
            ArrayList<SearchShelveItem> article = new ArrayList<>(); // 新闻（news）
            ArrayList<SearchShelveItem> movieAndOther = new ArrayList<>(); // 电影和其他
            int emptyCount = 0;  // 返回结果中空分组的数量
            // Example: groups movie (3 items), news (2) and tv (0) give emptyCount 1,
            // movieAndOther 3 and article 2; resultItems gets the 3 then the 2, and normalCount is
            // 5 - 2 = 3.
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getItemList().size() == 0) { // 如果当前项中的数量为0，则自增1
                    emptyCount++;
                }
                if ("news".equals(items.get(i).getProgramType())) {
                    article.addAll(items.get(i).getItemList()); // 新闻（news）列表
                } else {
                    movieAndOther.addAll(items.get(i).getItemList()); // 存放电影和其他类型集合
                }
            }

            if (movieAndOther.size() > 0) {
                resultItems.addAll(movieAndOther); // 搜索到的影片，电视剧等内容加到resultItems集合中去
            }
            if (article.size() > 0) {
                resultItems.addAll(article);
            }

            // Non-news rows sit at the front of resultItems, so this count is also the index where
            // the news rows start.
            keyResultAdapter.setNormalCount(resultItems.size() - article.size()); // 将集合中非新闻项总数赋值给adapter中
            keyResultAdapter.setKeyword(mEtSearch.getText().toString().trim()); // 封装成搜索的文本内容
            keyResultAdapter.notifyItemRangeChanged(0, resultItems.size());
            mSearchEmptyRemindRl.setVisibility(View.GONE); // 隐藏为搜到索相关内容的提示
            // A response with no groups also matches, since 0 equals 0, so it shows the hint too.
            if (emptyCount == items.size()) { // 所有分组都为空时，显示搜索无结果
                showEmptyResult(keyword);
            }
        }
        // Runs outside the guard, so even a stale response switches the view from suggestions to
        // results.
        mRecyclerKeyLink.setVisibility(View.GONE); // 隐藏关联文本
        mSearchResultRl.setVisibility(View.VISIBLE); // 显示搜索结果布局
        mRecyclerKeyResult.setVisibility(View.VISIBLE); // 显示搜索内容
    }

    private void onSearchByNameError(Throwable e, String oldKeyword) {
        // Like onSearchResult, this ignores failures for text the user has since replaced.
        if (oldKeyword.equals(mEtSearch.getText().toString())) {
            if (resultItems != null && resultItems.size() > 0) {
                int size = resultItems.size();
                resultItems.clear();
                keyResultAdapter.notifyItemRangeRemoved(0, size); // 移除内容
            }
            if ("unReach".equals(NetworkUtil.getNetworkType(context))) {
                showNoNet();
            } else {
                showEmptyResult(oldKeyword);
            }
        }
    }

    /**
     * Turns the page's column list into single columns and then fetches shelve data for each.
     * bindToLifecycle ties the whole chain to this activity's lifecycle.
     */
    private void loadRankColumns() { // 加载热播榜单栏目
        ApiClient.getInstance().getColumnContents(MainFragment.currentPage)
                .compose(this.bindToLifecycle())
                .map(new Func1<ColumnContentsBean, List<ChildColumn>>() {
                    @Override
                    public List<ChildColumn> call(ColumnContentsBean bean) {
                        return bean.getData().getChildColumnList(); // 根据当前页码返回的数据获取对应栏目列表
                    }
                })
                .flatMap(new Func1<List<ChildColumn>, Observable<ChildColumn>>() {
                    @Override // 将栏目列表拆分为单个子栏目
                    public Observable<ChildColumn> call(List<ChildColumn> childColumns) {
                        return Observable.from(childColumns);
                    }
                })
                .concatMap(new Func1<ChildColumn, Observable<ShelveDataBySequenceBean>>() {
                    @Override
                    public Observable<ShelveDataBySequenceBean> call(final ChildColumn childColumn) {
                        // The two numbers are passed unchanged with the column id for every
                        // column.
                        return ApiClient.getInstance().getShelveData(childColumn.getId(), 0, 18)
                                .map(new Func1<ShelveDataBean, ShelveDataBySequenceBean>() {
                                    @Override
                                    public ShelveDataBySequenceBean call(ShelveDataBean shelveDataBean) {
                                        ShelveDataBySequenceBean item =
                                                ShelveDataBySequenceBean.Companion.newInstance(shelveDataBean);
                                        // The sequence is stored on the item, but showRankColumns
                                        // orders the columns by reversing the list, not by this
                                        // value.
                                        item.setSequence(childColumn.getSequence()); // 设置栏目排序
                                        item.setName(childColumn.getName()); // 获取栏目名称
                                        return item;
                                    }
                                });
                    }
                })
                .subscribe(new Observer<ShelveDataBySequenceBean>() {

                    @Override
                    public void onCompleted() {
                        // Called only after every column request has finished; an error in any
                        // request ends the chain in onError, so no column is shown.
                        showRankColumns();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onRankLoadError(e);
                    }

                    @Override
                    public void onNext(ShelveDataBySequenceBean item) {
                        addRankColumn(item);
                    }
                });
    }

    /**
     * 为每个热播栏目创建一个横向列表并加入热播榜单
     */
    private void showRankColumns() {
        // Reverses arrival order: columns A, B, C are added to the layout as C, B, A.
        Collections.reverse(rankColumns);
        for (ShelveDataBySequenceBean bean : rankColumns) {
            RankItem item = new RankItem(context);
            item.getTitle().setText(bean.getName());
            // Keeps 8 dp between the cards of each horizontal column list.
            LinerItemDecoration decoration = new LinerItemDecoration(0, DensityUtil.dp2px(context, 8.0F), false);
            item.getRecyclerView().setLayoutManager(new LinearLayoutManagerWrapper(context, RecyclerView.HORIZONTAL, false));
            item.getRecyclerView().addItemDecoration(decoration);
            SearchRankAdapter adapter = new SearchRankAdapter(context, bean.getData().getAssetList());
            item.getRecyclerView().setAdapter(adapter);
            mTopLl.addView(item);
        }
        mTopLl.setVisibility(View.VISIBLE);
    }

    private void search(final String text) {
        // Set before the early return, so even a repeated call suppresses the suggestion request
        // the following setText would trigger.
        isSearching = true;
        // A query equal to the last one sends nothing; currentQuery is reset by the clear button
        // and by typing that schedules suggestions.
        if (currentQuery.equals(text)) {
            return;
        }

        currentQuery = text;
        // Cancels a pending suggestion request so its response cannot switch the view back to
        // suggestions.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe(); // 取消关联词请求
        }

        // text is final so every callback can check it against the input when the response
        // arrives.
        ApiClient.getInstance().searchByName(text)
                .compose(this.bindToLifecycle())
                .subscribe(new Subscriber<SearchByNameBean>() {

                    @Override
                    public void onCompleted() {
                        isSearching = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        isSearching = false;
                        onSearchByNameError(e, text);
                    }

                    @Override
                    public void onNext(SearchByNameBean bean) {
                        onSearchResult(bean, text);
                    }
                });
    }

    /**
     * 绑定搜索输入栏和相关监听事件
     */
    private void bindSearchInput() {

        // Returns false in all cases, so the EditText still handles the key itself.
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Searches the untrimmed input; a repeated call with unchanged text sends nothing
                // because of the currentQuery check in search.
                if (keyCode == KeyEvent.KEYCODE_ENTER) { // 回车键
                    // 隐藏软键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    if (mEtSearch != null) {
                        search(mEtSearch.getText().toString());  // 搜索文本内容
                    }
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() { // 输入框文字改变时的监听
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty input shows the history view and cancels any pending SearchTask, so no
                // suggestion request goes out for the text just deleted.
                if (s.length() == 0) {
                    // 输入框清空时显示搜索历史
                    showSearchHistory();
                    handler.removeCallbacks(searchTask); // 移除之前输入框中的文字请求
                } else {
                    // Consumes the flag set by search: the first text change after a search,
                    // normally the setText from a tapped history entry or suggestion, schedules
                    // nothing.
                    if (isSearching) {
                        isSearching = false;
                    } else {
                        // Resetting currentQuery lets Enter search again for text equal to the
                        // previous query. Removing and reposting keeps only the last change, so
                        // five characters typed 100 ms apart give one request 800 ms after the
                        // fifth.
                        currentQuery = "";
                        handler.removeCallbacks(searchTask);
                        handler.postDelayed(searchTask, 800);
                    }
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // 对输入法动作进行监听：DONE、SEARCH、NEXT、SEND、GO
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only records the trimmed text in history; the search itself starts from the
                // Enter key listener. Returning false keeps the input method's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_NEXT ||
                        actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_GO) {
                    saveSearchHistory(mEtSearch.getText().toString().trim()); // 存入搜索输入框内容
                }
                return false;
            }
        });
    }

    /**
     * 将搜索文本存入搜索历史
     *
     * @param keyword 搜索文本
     */
    private void saveSearchHistory(final String keyword) {
        // Runs addHistoryItem on an RxJava computation worker instead of the main thread.
        Schedulers.computation().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                SearchHistoryUtils.addHistoryItem(getApplicationContext(), keyword);
            }
        });
    }

    /**
     * 根据lastKeyword的输入框中内容请求关联的文字并展现
     */
    private void requestAssociate() {
        // Requests suggestions for lastKeyword, which SearchTask sets just before calling this.
        searchSubscription = ApiClient.getInstance().getAssociate(lastKeyword)
                .compose(this.bindToLifecycle())
                .map(new Func1<AssociateBean, AssociateBean.AssociateData>() {
                    @Override
                    public AssociateBean.AssociateData call(AssociateBean bean) {
                        // A null response becomes null data, which takes the empty-result branch
                        // of onAssociateLoaded.
                        if (bean == null) {
                            return null;
                        }
                        return bean.getData();
                    }
                })
                .subscribe(new Subscriber<AssociateBean.AssociateData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onAssociateError(e);
                    }

                    @Override
                    public void onNext(AssociateBean.AssociateData data) {
                        onAssociateLoaded(data);
                    }
                });
    }

    /**
     * 设置未搜索到相关影片提示框
     *
     * @param searchOutPut 输入框中搜到的文字
     */
    private void showEmptyResult(String searchOutPut) {
        // Keeps the rank columns visible below the hint and hides the history block.
        mSearchEmptyRemindRl.setVisibility(View.VISIBLE); // 显示为搜到索内容提示文本
        mScrollView.setVisibility(View.VISIBLE); // 显示滑动界面
        mSearchHistoryLl.setVisibility(View.GONE); // 隐藏搜索历史信息
        mTopLl.setVisibility(View.VISIBLE); // 显示热播榜单

        String text = getString(R.string.search_no_result_remind);
        // 获取到的数据是String类型文字格式占位符，设置未搜索到xxx相关影片
        text = String.format(text, searchOutPut);
        mNoSearchHintTv.setText(text);

    }

    /**
     * 显示搜索历史信息/记录热播榜单
     */
    private void showSearchHistory() {
        // Resets the screen to its idle state and reloads history from storage.
        mSearchEmptyRemindRl.setVisibility(View.GONE); // 隐藏为搜到索内容提示文本
        mSearchResultRl.setVisibility(View.GONE); // 隐藏搜索结果布局
        mScrollView.setVisibility(View.VISIBLE);  // 显示滑动界面
        mSearchHistoryLl.setVisibility(View.VISIBLE); // 显示搜索历史信息
        mTopLl.setVisibility(View.VISIBLE); // 显示热播榜单
        refreshHistory();
    }

    private void refreshHistory() {
        // Clears the list before reloading, so an empty store leaves the grid empty and hides the
        // hint and divider.
        if (historyKeys != null && historyKeys.size() > 0) {
            int size = historyKeys.size();
            historyKeys.clear();
            historyAdapter.notifyItemRangeRemoved(0, size);
        }
        if (SearchHistoryUtils.getHistoryList(getApplicationContext()).size() > 0) {
            historyKeys.addAll(SearchHistoryUtils.getHistoryList(getApplicationContext()));
            historyAdapter.notifyItemRangeChanged(0, historyKeys.size());
            showHistoryHint();
        } else {
            hideHistoryHint();
        }
    }

    /**
     * 初始化搜索内容、搜索历史、搜索关联文字 3个RecyclerView
     */
    private void initRecyclerViews() {
        // Two-column grid with 12 dp spacing between history entries.
        mRecyclerSearchHistory.setLayoutManager(new GridLayoutManagerWrapper(context, 2));
        mRecyclerSearchHistory.addItemDecoration(new SpaceItemDecoration(
                DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), 2));
        historyAdapter = new SearchHistoryAdapter(this, historyKeys);
        mRecyclerSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setListener(this);

        // Loads stored history the same way refreshHistory does, and also sets the hint and
        // divider visibility.
        if (historyKeys != null && historyKeys.size() > 0) {
            int size = historyKeys.size();
            historyKeys.clear();
            historyAdapter.notifyItemRangeRemoved(0, size);
        }

        if (SearchHistoryUtils.getHistoryList(getApplicationContext()).size() > 0) {
            showHistoryHint();
            historyKeys.addAll(SearchHistoryUtils.getHistoryList(getApplicationContext()));
            historyAdapter.notifyItemRangeChanged(0, historyKeys.size());
        } else {
            hideHistoryHint();
        }

        mRecyclerKeyLink.setLayoutManager(new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false));
        // Each adapter is built on a field list that the response handlers later clear and refill
        // before notifying it.
        keyLinkAdapter = new SearchKeyLinkAdapter(keyLinks);
        mRecyclerKeyLink.setAdapter(keyLinkAdapter);
        keyLinkAdapter.setListener(this);

        mRecyclerKeyResult.setLayoutManager(new LinearLayoutManagerWrapper(context, RecyclerView.VERTICAL, false));
        keyResultAdapter = new SearchKeyResultAdapter(resultItems, context);
        mRecyclerKeyResult.setAdapter(keyResultAdapter);
        keyResultAdapter.setListener(this);
    }

    private void hideHistoryHint() {
        mSearchHistoryHintRl.setVisibility(View.GONE);
        mTvTopBreak.setVisibility(View.GONE);
    }

    private void showHistoryHint() {
        mSearchHistoryHintRl.setVisibility(View.VISIBLE);
        mTvTopBreak.setVisibility(View.VISIBLE);
    }

    private void showNoNet() {
        Logger.log(tag, "showNoNetReminder");
        final String networkType = NetworkUtil.getNetworkType(context);
        // For any network type other than unReach this method changes nothing.
        if ("unReach".equals(networkType)) {
            if (mScrollView.getVisibility() == View.VISIBLE) {
                mScrollView.setVisibility(View.GONE);
            }
            mSearchEmptyRemindRl.setVisibility(View.GONE);
            if (mNoNetRemindRl.getVisibility() != View.VISIBLE) {
                mNoNetRemindRl.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideNoNet() {
        if (mNoNetRemindRl.getVisibility() == View.VISIBLE) {
            mNoNetRemindRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_search_cancel:
                // 取消，直接返回
                finish();
                break;

            case R.id.tv_search_clear:
                // 清除输入框

                mEtSearch.setText("");
                currentQuery = "";
                showSearchHistory();
                break;

            case R.id.iv_search_delete:
                // 删除搜索历史记录

                SearchHistoryUtils.clear(getApplicationContext());
                refreshHistory();
                // 隐藏
                hideHistoryHint();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onItemClick(View view, int position) { // 搜索结果点击事件
        // The position is used directly as an index into resultItems, so rows and list must stay
        // in step.
        SearchShelveItem item = resultItems.get(position);
        if (item != null) {
            // Records the item name in history synchronously on the main thread, unlike
            // saveSearchHistory.
            SearchHistoryUtils.addHistoryItem(
                    getApplicationContext(), item.getName());
            // News items open HotPlayActivity and all others open PlayActivity; both receive the
            // same extras.
            if (TextUtils.equals(item.getProgramType(), "news")) {
                // 程序类型等于news
                Intent intent = new Intent(this, HotPlayActivity.class);
                intent.putExtra("contentId", item.getContentId());
                intent.putExtra("columnId", -10000);
                intent.putExtra("programType", item.getProgramType());
                intent.putExtra("type", item.getType());
                intent.putExtra("enterType", 0);
                intent.putExtra("trySee", "0");

                startActivity(intent);
            } else {
                Intent intent = new Intent(this, PlayActivity.class);
                intent.putExtra("contentId", item.getContentId());
                intent.putExtra("columnId", -10000);
                intent.putExtra("programType", item.getProgramType());
                intent.putExtra("type", item.getType());
                intent.putExtra("enterType", 0);
                intent.putExtra("trySee", "0");

                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemClick(View view, String text) { // 搜索历史点击事件
        // search runs before setText, so isSearching is already true when setText fires
        // afterTextChanged, which then schedules no suggestion request. The cursor is then moved
        // to the end of the text.
        search(text); // 搜索点击的文本内容
        mEtSearch.setText(text);
        Editable etext = mEtSearch.getText();
        if (etext != null && etext instanceof Spannable) {
            Spannable spanText = (Spannable) etext;
            Selection.setSelection(spanText, etext.length());
        }
    }

    @Override
    public void onKeywordClick(String keyword) { // 关键字点击事件
        // Same order as the history click: search first, then setText, so no suggestion request
        // follows the tap.
        search(keyword);
        mEtSearch.setText(keyword);
        Editable text = mEtSearch.getText();
        if (text != null && text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * 编辑框输入的内容变化时的线程逻辑
     */
    private class SearchTask implements Runnable {

        @Override
        public void run() {
            // Skips the request if a search started during the delay.
            if (isSearching) return;

            Log.e("---SearchTask---", "开始查询");
            lastKeyword = mEtSearch.getText().toString();

            requestAssociate();
        }
    }

}
