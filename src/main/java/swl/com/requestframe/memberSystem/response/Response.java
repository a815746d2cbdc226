/*
 * Holds return-code strings to compare against reply codes; as interface fields they are all
 * implicitly public, static and final.
 */
package swl.com.requestframe.memberSystem.response;

public interface Response {
    //未打开
    String NET_ERROR = "-1";

    String SUCCESS = "0";
    String DB_ERROR = "1000";
    String SYSTEM_ERROR = "500";
    //系统异常(网络抖动或攻击)，操作已被系统保护
    String SYSTEM_PROTECTED = "800";
    //此手机号不能重复注册
    public static final String REGISTER_REPAT = "MMS100000";
}
