package com.fenrelia.evvorix.fragment;

import com.fenrelia.evvorix.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.ViewTree;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.adapter.HotFragmentPagerAdapter;
import com.fenrelia.evvorix.adapter.HotVideoAdapter;
import com.fenrelia.evvorix.util.UiUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ReplacementServer;
import swl.com.requestframe.entity.ShelveAsset;

/** The find/hot hub: one tab per child of the server's find column; a tab lists that column's hot videos. */
@RunWith(RobolectricTestRunner.class)
public class HotTabTest {

    @After
    public void closeLoading() {
        UiUtil.dismissLoading();
    }

    @Test
    public void tabsAndFirstTabListFromTheServer() {
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Shown as a bottom-bar hub is: added to the hub container and told it is visible (its lazy load waits for that).
        DisplayFragment display = new DisplayFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, display).commitNow();
        display.setUserVisibleHint(true);

        ViewGroup tabs = (ViewGroup) ((ViewGroup) display.getView().findViewById(R.id.tab_layout)).getChildAt(0);
        Await.until(() -> tabs.getChildCount() == 2);
        assertEquals("Funny", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Sports", ((TextView) tabs.getChildAt(1)).getText().toString());

        ViewPager pager = display.getView().findViewById(R.id.view_pager);
        View firstTab = ((HotFragmentPagerAdapter) pager.getAdapter()).getHotFragment(0).getView();
        RecyclerView list = firstTab.findViewById(R.id.recyclerView_hot);
        Await.until(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (ShelveAsset asset : ((HotVideoAdapter) list.getAdapter()).getData()) names.add(asset.getName());
        assertEquals(Arrays.asList("Funny Cat Compilation", "Morning Market Report", "Weather Weekend"), names);
        assertTrue(ViewTree.dump(list), ViewTree.texts(list).contains("Funny Cat Compilation"));
    }
}
