// Replacement server standing in for the app's backend, which can't be had here: its data model,
// loaded from data.json. Field names of the nested classes are the wire names the app parses.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServerData {
    public int liveRoot;
    public String dataVersion;
    public List<PortalCode> portalCodeList;
    public Update update;
    public List<User> users;
    public List<Pack> packages;
    public Slb slb;
    public List<Recommend> recommends;
    public List<Column> columns;
    public List<Channel> channels;
    public List<Asset> assets;
    public Gateway gateway;
    /** Users of WeChat's sign-in service (its stand-in): an auth code starts with the name. */
    public List<WeChatUser> weChatUsers;

    /** Every token issued, with its user; a user's earlier tokens still identify that user. */
    public transient Map<String, User> tokens = new HashMap<>();
    /** "userName|contentId" of every like in force. */
    public transient Set<String> likes = new HashSet<>();
    /** Codes sent by sendCode, by areaCode + phone. */
    public transient Map<String, String> codes = new HashMap<>();
    /** User names that asked for a password reset mail, in order. */
    public transient List<String> resetMails = new ArrayList<>();
    /** Terminals bound by scanBind, by sn: the request (terminal fields, type, account). */
    public transient Map<String, JsonObject> terminals = new HashMap<>();
    /** Uploaded files by path. */
    public transient Map<String, byte[]> files = new HashMap<>();
    /** Access tokens of WeChat's sign-in service, with the user each was issued for. */
    public transient Map<String, WeChatUser> weChatTokens = new HashMap<>();
    /** Order numbers that the pay gateway answers paid: only a test puts one here. */
    public transient Set<String> paidOrders = new HashSet<>();

    static ServerData load(String base) throws IOException {
        try (InputStream in = ServerData.class.getResourceAsStream("data.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{server}", base);
            return new Gson().fromJson(text, ServerData.class);
        }
    }

    /** Takes data.json's data again, in place. */
    void reset(String base) throws IOException {
        ServerData fresh = load(base);
        for (java.lang.reflect.Field field : ServerData.class.getFields()) {
            try {
                field.set(this, field.get(fresh));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The member whose user name, email or phone is the account given. */
    public User user(String account) {
        for (User u : users) if (u.userName.equals(account)) return u;
        for (User u : users) if (!account.isEmpty() && (account.equals(u.email) || account.equals(u.phone))) return u;
        return null;
    }

    public User user(int uid) {
        for (User u : users) if (u.uid == uid) return u;
        return null;
    }

    public Asset asset(String contentId) {
        for (Asset a : assets) if (a.contentId.equals(contentId)) return a;
        return null;
    }

    public Column column(int id) {
        for (Column c : columns) if (c.id == id) return c;
        return null;
    }

    public Channel channel(String channelCode) {
        for (Channel c : channels) if (c.channelCode.equals(channelCode)) return c;
        return null;
    }

    public List<Column> children(int parentId) {
        List<Column> list = new ArrayList<>();
        for (Column c : columns) if (c.parentId == parentId) list.add(c);
        return list;
    }

    /** The column's own assets, or else those of its descendants. */
    public List<Asset> assetsOf(Column column) {
        Set<Asset> set = new LinkedHashSet<>();
        if (column.assets != null) {
            for (String id : column.assets) if (asset(id) != null) set.add(asset(id));
        } else {
            for (Column child : children(column.id)) set.addAll(assetsOf(child));
        }
        return new ArrayList<>(set);
    }

    /** The column's own channels, or else those of its descendants. */
    public List<Channel> channelsOf(Column column) {
        Set<Channel> set = new LinkedHashSet<>();
        if (column.channels != null) {
            for (String code : column.channels) if (channel(code) != null) set.add(channel(code));
        } else {
            for (Column child : children(column.id)) set.addAll(channelsOf(child));
        }
        return new ArrayList<>(set);
    }

    public static final class PortalCode {
        public String portalCode;
        public String type;
    }

    public static final class Update {
        public int versionCode;
        public String versionName;
        public String url;
        public int forceUpdate;
    }

    public static final class WeChatUser {
        public String name;
        public String nickname;
    }

    public static final class User {
        public int uid;
        public String userName;
        public String password;
        public String nickName;
        public String email;
        public String emailChecked;
        public String phone;
        public String phoneChecked;
        public String gender;
        public String birthday;
        public String area;
        public int accoutType;
        public int vipTime;
        public int svipTime;
        public String iconUrl;
        public String mainAccount;
        public String payFlag;
        public List<Order> orders = new ArrayList<>();
        /** A third-party sign-in's member: the sign-in service's id and name. */
        public String thirdpartyId;
        public String oauthName;
        /** The token of the latest login or heartbeat. */
        public String userToken;
    }

    public static final class Order {
        public String orderCode;
        public String name;
        public String alias;
        public float price;
        public String currencySymbol;
        public String payStatus;
        public String subTime;
        public int parts;
        /** The package and amount bought, kept by the server alone. */
        public transient String packageCode;
        public transient int amount;
    }

    public static final class Pack {
        public String type;
        public String packageName;
        public String packageNameAlias;
        public String packageCode;
        public String packageDescribe;
        public String packageDescribeAlias;
        public String flag;
        public float actualPrice;
        public float originalPrice;
        public int duration;
        public String currencyCode;
        public String currencySymbol;
    }

    public static final class Slb {
        public int switchLiveSourceTime;
        public int switchVodSourceTime;
        public List<Cdn> cdn_list;
    }

    public static final class Cdn {
        public String url;
        public String main_addr;
        public String spared_addr;
        public String cdn_type;
        public int serial_number;
        public String tag;
    }

    public static final class Recommend {
        public String recommendCode;
        public String scheduleName;
        public List<String> contents;
    }

    /** A column; assets, banner and channels are server-side only (ids of what it holds). */
    public static final class Column {
        public int id;
        public int parentId;
        public String name;
        public String alias;
        public String code;
        public String type;
        public int sequence;
        public String remark;
        public String trySee;
        public String brief;
        public List<String> assets;
        public List<String> banner;
        public List<String> channels;
    }

    /** A live channel; programs (names for its guide) is server-side only. */
    public static final class Channel {
        public String channelCode;
        public int channelNumber;
        public String name;
        public String alias;
        public String supportBusiness;
        public String restricted;
        public String keyWords;
        public String tags;
        public boolean playing;
        public List<String> programs;
    }

    /** An asset; episodes are made from updateCount (volumnCount 0: a single programme). */
    public static final class Asset {
        public String contentId;
        public String name;
        public String alias;
        public String type;
        public String programType;
        public String director;
        public String actorDisplay;
        public String tags;
        public String releaseTime;
        public String originalCountry;
        public String language;
        public float score;
        public String viewPoint;
        public String description;
        public String duration;
        public int volumnCount;
        public int updateCount;
        public String vipType;
        public int loveCount;
    }

    /** The pay gateway standing in for the card/Alipay SDK's: its merchant and the methods it lists. */
    public static final class Gateway {
        public String account;
        public String terminal;
        public String secureCode;
        public List<Map<String, String>> methods;
    }
}
