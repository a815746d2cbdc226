/*
 * Keeps the same static user fields as InfoSet, filled by the same two overloads, but with no
 * preference storage; these are separate static fields and do not change when InfoSet's do.
 */
package com.fenrelia.evvorix.bean;

import com.fenrelia.evvorix.util.UiUtil;

import java.util.List;

import swl.com.requestframe.entity.PortalCodeList;
import swl.com.requestframe.memberSystem.response.LoginInfoData;
import swl.com.requestframe.memberSystem.response.MemberInfoData;

public class MemberInfo {
    /* 用户id*/
    public static int id = -1;
    /* 用户昵称 */
    public static String nickName;
    /* 用户编码 */
    public static String userCode;
    /* 邮箱 */
    public static String email;
    /* 邮箱是否验证 */
    public static String emailChecked;
    /* 手机 */
    public static String phone;
    /* 手机是否验证 */
    public static String phoneChecked;
    /* 性别 */
    public static String gender;
    /* 地域*/
    public static String area;
    /* 账号类型 */
    public static int accoutType;
    /* 登录类型 */
    public static String loginType;
    /* vip剩余时间 */
    public static int vipTime = 0;
    /* 超级vip剩余时间 */
    public static int svipTime = 0;
    /* loginsuccess token */
    public static String userToken;
    public static List<PortalCodeList> portalCode;
    /* 头像地址*/
    public static String iconUrl;

    /**
     * Copies the full login response, including session-only values such as userToken and
     * portalCode; gender and area are left unchanged.
     */
    public static void setMemberInfo(LoginInfoData data) {
        id = data.getId();
        vipTime = data.getVipTime();
        svipTime = data.getSvipTime();
        nickName = UiUtil.decodeUrl(data.getNickName());
        userCode = data.getUserCode();
        emailChecked = data.getEmailChecked();
        email = data.getEmail();
        phoneChecked = data.getPhoneChecked();
        phone = data.getPhone();
        accoutType = data.getAccoutType();
        loginType = data.getLoginType();
        userToken = data.getUserToken();
        portalCode = data.getPortalCodeList();
        iconUrl = data.getIconUrl();
    }

    /**
     * Updates profile fields only; id, userCode, loginType, userToken and portalCode keep whatever
     * the last login set. Nickname and area pass through UiUtil.decodeUrl before they are stored.
     */
    public static void setMemberInfo(MemberInfoData data) {
        nickName = UiUtil.decodeUrl(data.getNickName());
        email = data.getEmail();
        emailChecked = data.getEmailChecked();
        phone = data.getPhone();
        phoneChecked = data.getPhoneChecked();
        gender = data.getGender();
        area = UiUtil.decodeUrl(data.getArea());
        accoutType = data.getAccoutType();
        vipTime = data.getVipTime();
        svipTime = data.getSvipTime();
        iconUrl = data.getIconUrl();
    }

}
