/*
 * Bottom-sheet DialogFragment that lists every episode of one VOD asset as a download task.
 * onCreate registers the fragment with DownloadManager through a weak reference and sets the
 * style. onCreateView inflates the layout, slides it in and sizes the window. onViewCreated lets
 * outside touches pass through, wires the list and the buttons, then builds one LoadTask per
 * program. onResume refreshes the unfinished-download badge and the adapter's tasks, and both back
 * and the close button play a slide-out animation before dismissing.
 */
package com.fenrelia.evvorix.view;

import android.support.v4.app.DialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.activity.OffCacheActivity;
import com.fenrelia.evvorix.adapter.LoadPopAdapter;
import com.fenrelia.evvorix.download.DataChangeListener;
import com.fenrelia.evvorix.download.DownloadManager;
import com.fenrelia.evvorix.db.LoadTask;
import com.fenrelia.evvorix.db.SDVodDao;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import swl.com.requestframe.entity.ItemAssetData;
import swl.com.requestframe.entity.ItemAssetSimpleProgram;
import swl.com.requestframe.entity.ShelvePoster;

public final class LoadDialogView extends DialogFragment implements DialogInterface.OnKeyListener, DataChangeListener {
    /**
     * 视图
     */
    View mRootView;
    /**
     * 台头下标
     */
    private final int position;
    /**
     * vod基本信息
     */
    private ItemAssetData vodInfo;
    /**
     * 试看类型
     */
    private final String trySee;
    /**
     * 显示适配器
     */
    private LoadPopAdapter mAdapter;

    /**
     * Set on the first back-key event so that later back events during the exit animation are
     * consumed and do not restart it.
     */
    private boolean isBack;

    /**
     * The SDVodDao is created from getActivity on first use, which is unLoadStatus during
     * onViewCreated, so the fragment is already attached by then.
     */
    private final Lazy mVodDao$delegate = LazyKt.lazy(new Function0<SDVodDao>() {
        @NotNull
        public final SDVodDao invoke() {
            Context context = LoadDialogView.this.getActivity();
            return new SDVodDao(context);
        }
    });

    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoadDialogView.class), "mVodDao", "getMVodDao()Lcom/fenrelia/evvorix/db/SDVodDao;"))};

    @NotNull
    public final SDVodDao getMVodDao() {
        Lazy delegate = this.mVodDao$delegate;
        return (SDVodDao) delegate.getValue();
    }

    public final int getPosition() {
        return this.position;
    }

    @NotNull
    public final ItemAssetData getVodInfo() {
        return this.vodInfo;
    }

    public final void setVodInfo(@NotNull ItemAssetData vodInfo) {
        Intrinsics.checkParameterIsNotNull(vodInfo, "<set-?>");
        this.vodInfo = vodInfo;
    }

    public final String getTrySee() {
        return this.trySee;
    }

    public final boolean isBack() {
        return this.isBack;
    }

    public final void setBack(boolean isBack) {
        this.isBack = isBack;
    }


    /**
     * 构造方法
     */
    public LoadDialogView(int position, @NotNull ItemAssetData vodInfo, String trySee) {
        // Intrinsics throws at once if vodInfo is null, so the getter can promise a non-null
        // value.
        Intrinsics.checkParameterIsNotNull(vodInfo, "vodInfo");
        this.position = position;
        this.vodInfo = vodInfo;
        this.trySee = trySee;
    }

    //窗口外可点击，去掉背景变暗
    private final void configClickOut() {
        // Posting defers the window change until after the view is laid out. FLAG_NOT_TOUCH_MODAL
        // then lets touches outside the sheet reach the activity below.
        this.mRootView.post(new Runnable() {
            public final void run() {
                Window window = LoadDialogView.this.getDialog().getWindow();
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                LoadDialogView.this.mRootView.invalidate();
            }
        });
    }

    //配置dialog
    private final void configDialog() {
        // Runs from onCreateView, after the support DialogFragment has already built its dialog,
        // so getDialog is non-null here.
        Window window = this.getDialog().getWindow();
        this.getDialog().setCanceledOnTouchOutside(false);
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // 80 equals Gravity.BOTTOM and -1 equals MATCH_PARENT, so the window is a full-width sheet
        // pinned to the bottom.
        params.gravity = 80;
        params.width = -1;
        Bundle arguments = this.getArguments();
        // The caller must pass an arguments bundle. Without one this throws NullPointerException;
        // with no "height" key, getInt gives 0.
        params.height = arguments.getInt("height");
        window.setAttributes(params);
        // Routes key events to onKey, which owns the animated back handling.
        this.getDialog().setOnKeyListener(this);
    }

    //初始化数据
    private final void initData() {
        // One LoadTask is made per simple program. The asset's program type picks the directory
        // fields and which poster file type to look for.
        final List list = new ArrayList();
        final ItemAssetData vod = vodInfo;

        String type = "icon";
        LoadTask task;

        for (final Object item : ((ItemAssetData) vod).getSimpleProgramList()) {
            final ItemAssetSimpleProgram program = (ItemAssetSimpleProgram) item;
            task = new LoadTask();
            // Example: type "news" gives dir "display" and looks for a "poster" file; "movie" sets
            // no dir and looks for "icon"; any other type uses the asset contentId as dir and
            // looks for "icon".
            if (Intrinsics.areEqual(this.vodInfo.getProgramType(), "news")) {
                task.setDir("display");
                String name = this.vodInfo.getName();
                Intrinsics.checkExpressionValueIsNotNull(name, "vodInfo.name");
                task.setDirName(name);
                type = "poster";
            } else if (Intrinsics.areEqual(this.vodInfo.getProgramType(), "movie")) {
                type = "icon";
            } else {
                task.setDir(this.vodInfo.getContentId());
                String name = this.vodInfo.getName();
                Intrinsics.checkExpressionValueIsNotNull(name, "vodInfo.name");
                task.setDirName(name);
                type = "icon";
            }

            task.setViewPoint(program.getViewPoint());
            task.setName(program.getName());
            task.setFileName(program.getContentId());
            task.setContentId(program.getContentId());
            task.setUrl(program.getPlayUrl());
            task.setProgramType(this.vodInfo.getProgramType());
            task.setSeriesNumber(String.valueOf(program.getSeriesNumber()));

            // The first poster whose file type equals the chosen type wins, and the rest are
            // skipped.
            for (Object o : this.vodInfo.getPosterList()) {
                final ShelvePoster it = (ShelvePoster) o;
                if (Intrinsics.areEqual(type, it.getFileType())) {
                    String fileUrl = it.getFileUrl();
                    Intrinsics.checkExpressionValueIsNotNull(fileUrl, "poster.fileUrl");
                    task.setPosterUrl(fileUrl);
                    break;
                }
            }

            String posterUrl = task.getPosterUrl();
            // If no poster matched and the list is not empty, the first poster is used; with an
            // empty poster list the task keeps no poster URL.
            if (TextUtils.isEmpty(posterUrl) && !this.vodInfo.getPosterList().isEmpty()) {
                String firstUrl = ((ShelvePoster) this.vodInfo.getPosterList().get(0)).getFileUrl();
                Intrinsics.checkExpressionValueIsNotNull(firstUrl, "vodInfo.posterList[0].fileUrl");
                task.setPosterUrl(firstUrl);
            }

            list.add(task);
        }

        LoadPopAdapter adapter = this.mAdapter;

        // Tasks are appended to the adapter's existing data rather than replacing it.
        adapter.getData().addAll((Collection) list);
        adapter = this.mAdapter;
        adapter.notifyDataSetChanged();
    }

    private final void initView() {
        ((RecyclerView) this.mRootView.findViewById(R.id.recyclerView)).setLayoutManager(new LinearLayoutManagerWrapper(this.getActivity(), LinearLayoutManagerWrapper.VERTICAL, false));
        // The adapter receives this fragment plus the try-see type and header index given to the
        // constructor.
        this.mAdapter = new LoadPopAdapter(this, trySee, position);
        RecyclerView recyclerView = this.mRootView.findViewById(R.id.recyclerView);
        LoadPopAdapter adapter = this.mAdapter;
        recyclerView.setAdapter(adapter);

        ((ImageView) this.mRootView.findViewById(R.id.imgGoCache)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                LoadDialogView.this.getActivity().startActivity(new Intent(LoadDialogView.this.getActivity(), OffCacheActivity.class));

            }
        }));

        ((CustomTypefaceTextView) this.mRootView.findViewById(R.id.close)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                // The close button dismisses with dismissAllowingStateLoss once the slide-out
                // ends, so no exception is thrown if state was already saved by then.
                final Animation animation = AnimationUtils.loadAnimation(LoadDialogView.this.getActivity(), R.anim.dialog_out_bottom);
                mRootView.startAnimation(animation);
                animation.setAnimationListener((Animation.AnimationListener) (new Animation.AnimationListener() {
                    public void onAnimationEnd(@NotNull Animation animation) {
                        Intrinsics.checkParameterIsNotNull(animation, "animation");
                        LoadDialogView.this.dismissAllowingStateLoss();
                    }

                    public void onAnimationRepeat(@NotNull Animation animation) {
                        Intrinsics.checkParameterIsNotNull(animation, "animation");
                    }

                    public void onAnimationStart(@NotNull Animation animation) {
                        Intrinsics.checkParameterIsNotNull(animation, "animation");
                    }
                }));
            }
        }));
        // Needs mRootView, which onCreateView has set before onViewCreated calls this.
        this.unLoadStatus();
    }

    //注册下载监听并设置样式
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager holds only a weak reference, so this registration alone does not keep the
        // fragment reachable.
        DownloadManager.getInstance().register(new WeakReference(this));
        // setStyle has to run here, before the dialog is created, to take effect.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_fragment);
    }

    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.pop_program_load, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…m_load, container, false)");
        this.mRootView = view;
        Animation animation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.dialog_in_bottom);
        this.mRootView.startAnimation(animation);
        configDialog();
        return this.mRootView;
    }

    /**
     * The listener sees both key-down and key-up. The first back event starts the slide-out and
     * sets isBack, and later ones return true and are swallowed. Other keys return false so the
     * dialog handles them normally.
     */
    public boolean onKey(@Nullable DialogInterface dialog, int keyCode, @NotNull KeyEvent event) {
        boolean handled = false;


        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isBack) {
                handled = true;
            } else {
                isBack = true;
                final Animation animation = AnimationUtils.loadAnimation(this.getActivity(), R.anim.dialog_out_bottom);
                mRootView.startAnimation(animation);
                animation.setAnimationListener((Animation.AnimationListener) (new Animation.AnimationListener() {
                    public void onAnimationEnd(@NotNull Animation animation) {
                        Intrinsics.checkParameterIsNotNull(animation, "animation");
                        // Unlike the close button, this uses plain dismiss, which requires the
                        // fragment state not to be saved yet.
                        LoadDialogView.this.dismiss();
                    }

                    public void onAnimationRepeat(@NotNull Animation animation) {
                        Intrinsics.checkParameterIsNotNull(animation, "animation");
                    }

                    public void onAnimationStart(@NotNull Animation animation) {
                        Intrinsics.checkParameterIsNotNull(animation, "animation");
                    }
                }));
                handled = true;
            }
        }
        return handled;
    }

    /**
     * 刷新未下载数量和列表
     */
    public void onResume() {
        // Resuming, for example after returning from the cache screen, recounts unfinished tasks
        // and reloads the adapter's task states.
        super.onResume();
        this.unLoadStatus();
        LoadPopAdapter adapter = this.mAdapter;
        adapter.reloadTasks();
        adapter = this.mAdapter;
        adapter.notifyDataSetChanged();
    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.configClickOut();
        this.initView();
        this.initData();
    }

    public void onDestroyView() {
        // The adapter's listener is dropped before the view goes away.
        this.mAdapter.unregisterListener();
        super.onDestroyView();
    }

    /**
     * 根据Dao判断是否为未下载状态
     */
    public final void unLoadStatus() {
        // Counts tasks whose stored status differs from the library's completed byte, written as
        // its decimal string. For example, 3 such rows show "3" on the badge, and none hides it.
        SDVodDao vodDao = this.getMVodDao();
        String status = Byte.toString(FileDownloadStatus.completed);
        Intrinsics.checkExpressionValueIsNotNull(status, "java.lang.Byte.toString(…DownloadStatus.completed)");
        List list = vodDao.queryLoadTaskByNotStatus(status);

        if (list.isEmpty()) {
            this.mRootView.findViewById(R.id.tvUnLoad).setVisibility(View.GONE);
        } else {
            this.mRootView.findViewById(R.id.tvUnLoad).setVisibility(View.VISIBLE);
            ((TextView) this.mRootView.findViewById(R.id.tvUnLoad)).setText(String.valueOf(list.size()));
        }
    }

    @Override
    public void postNotifyDataChanged() {

        // Download data changes only write a debug log here; the list and badge are refreshed in
        // onResume.
        Log.d("devuser", "refresh loadDialog");

    }
}
