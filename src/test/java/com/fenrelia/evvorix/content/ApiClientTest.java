package com.fenrelia.evvorix.content;

import com.fenrelia.evvorix.TestServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fenrelia.evvorix.Await;
import com.fenrelia.evvorix.activity.MainActivity;
import com.fenrelia.evvorix.bean.RootColumnId;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ReplacementServer;
import swl.com.requestframe.cyhd.CyCrypto;
import swl.com.requestframe.cyhd.channel.ChannelList;
import swl.com.requestframe.cyhd.channel.GetLiveDataBean;
import swl.com.requestframe.cyhd.live.GetLivePlayUrlV2Result;
import swl.com.requestframe.entity.ChildColumn;
import swl.com.requestframe.entity.ItemDataBean;
import swl.com.requestframe.entity.ResultException;
import swl.com.requestframe.entity.SearchItem;
import swl.com.requestframe.entity.ShelveDataBean;
import swl.com.requestframe.memberSystem.bean.GetColumnContentsBean;
import swl.com.requestframe.memberSystem.response.LoginResult;
import swl.com.requestframe.memberSystem.response.MemberInfoResponse;

/** ApiClient, area by area, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private ReplacementServer server;
    private ApiClient api;

    private LoginResult login(String password) {
        return Await.first(api.userService().login("YOUR_LOGIN_ID", password, "", "", "mac", "", "", "", "",
                "com.fenrelia.evvorix", ""));
    }

    @Before
    public void loginAtStart() {
        server = TestServer.start();
        api = ApiClient.getInstance();
        LoginResult result = login("YOUR_LOGIN_PASSWORD");
        MainActivity.userName = result.getData().getUserName();
        MainActivity.userToken = result.getData().getUserToken();
        MainActivity.portalCode = result.getData().getPortalCodeList().get(0).getPortalCode();
    }

    @Test
    public void loginGivesTheUsersTokenAndRefusesAWrongPassword() {
        assertEquals(server.data().user("YOUR_LOGIN_ID").userToken, MainActivity.userToken);
        try {
            login("wrong");
            fail("a wrong password must be refused");
        } catch (ResultException e) {
            assertEquals("mms000009", e.getReturnCode());
        }
    }

    @Test
    public void rootColumnSetsTheColumnIdsAndShelvesPage() {
        Await.first(api.getRootColumn().toList());
        assertEquals(1, RootColumnId.mainId);
        assertEquals(3, RootColumnId.findId);
        ChildColumn firstTab = Await.first(api.getColumnContents(RootColumnId.mainId)).getData().getChildColumnList().get(0);
        assertEquals(1, firstTab.getSequence());
        ShelveDataBean page = Await.first(api.getShelveData(14, 0, 2));
        assertEquals(2, page.getData().getAssetList().size());
        assertTrue(page.getData().getAssetListTotalSize() > 2);
    }

    @Test
    public void searchFindsAssetsByPartOfTheirName() {
        String name = server.data().asset("m01").name;
        String part = name.substring(1, 4).toLowerCase();
        SearchItem group = Await.first(api.searchByName(part)).getData().getSearchItemList().get(0);
        assertTrue(group.getItemList().get(0).getName().toLowerCase().contains(part));
        assertTrue(new Gson().toJson(Await.first(api.getAssociate(part))).contains(name));
    }

    @Test
    public void itemDataHasTheEpisodes() {
        ItemDataBean item = Await.first(api.getItemData("t01", "teleplay", "0"));
        assertEquals(12, item.getData().getAssetData().getSimpleProgramList().size());
    }

    @Test
    public void liveChannelsOfTheFirstCategoryAndTheirPlayUrl() {
        ChildColumn category = Await.first(api.getColumnContents(new GetColumnContentsBean(MainActivity.userToken,
                MainActivity.userName, MainActivity.portalCode, "84d931bec62c"))).getData().getChildColumnList().get(0);
        ChannelList channel = Await.first(api.tpLoadChannelList(new GetLiveDataBean("1", MainActivity.userToken,
                MainActivity.userName, MainActivity.portalCode, category.getId(), 10000, 1))).getData().getChannelList().get(0);
        String play = CyCrypto.decrypt(Await.first(api.getLivePlayUrlV2(channel.getChannelCode(), "2")), CyCrypto.KEY);
        String url = new Gson().fromJson(play, GetLivePlayUrlV2Result.class).getPlayUrl();
        assertTrue(url, url.contains("cdn2") && url.contains(channel.getChannelCode()));
    }

    @Test
    public void memberInfoIsReadAndUpdated() {
        MemberInfoResponse info = Await.first(api.getMemberInfo(0, MainActivity.userToken));
        assertEquals(server.data().user("YOUR_LOGIN_ID").nickName, info.getData().getNickName());
        String nickName = info.getData().getNickName();
        int uid = server.data().user("YOUR_LOGIN_ID").uid;
        Await.first(api.updateMemberInfo(uid, "Renamed", "1", "2000-01-01", "HK"));
        assertEquals("Renamed", Await.first(api.getMemberInfo(0, MainActivity.userToken)).getData().getNickName());
        Await.first(api.updateMemberInfo(uid, nickName, "1", "2000-01-01", "HK"));
    }
}
