/*
 * Singleton entry point for payments: it holds merchant settings (account, terminal, secureCode,
 * colours, test mode) and the caller's request map, validates a payment request, then opens either
 * the card screen or the method-list screen. startPayWithParams stores the listener and map first,
 * then, unless both methods and payment_bankInfo are given, syncs settings with the map, checks
 * the settings, and checks and fills the order and billing fields. Any failure is reported through
 * onResult with a map holding result, errorCode and desc. The request map is kept by reference and
 * changed in place: validation writes defaults into it, encodingReqInfo rewrites its values, and
 * GarnoDexDoHttp signs and posts it.
 */
package com.garnodex;

import android.content.Context;
import android.content.Intent;

import com.garnodex.http.GarnoDexDoHttp;
import com.garnodex.ui.CreditCardActivity;
import com.garnodex.ui.MethodsActivity;
import com.garnodex.util.CommonUtil;
import com.garnodex.util.RequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GarnoDex
{
    /**
     * Chooses the signing recipe that CommonUtil.getSignValue applies; GarnoDexDoHttp passes
     * Direct for pay requests and Sign for create requests.
     */
    public static enum OceanSignType
    {
        OceanSignTypeDirect,
        OceanSignTypeWeb,
        OceanSignTypeSign
    };

    /**
     * Tells GarnoDexDoHttp which endpoint to call and how to parse the reply: PayMethods posts to
     * service/getMethods and parses method nodes, Pay posts to directservice/pay or
     * directservice/test, and Sign posts to directservice/create.
     */
    public static enum OceanReqType
    {
        OceanReqTypePayMethods,
        OceanReqTypePay,
        OceanReqTypeSign
    };

    /**
     * Stored under the errorCode key of the error map; the checks in this class set only
     * OPErrorCodeSDKSettings and OPErrorCodeRequestInvalid.
     */
    public enum OceanErrorCode
    {
        OPErrorCodeSDKSettings, //the setting of GarnoDex is invalid or not complete you can check all settings.

        OPErrorCodeRequestInvalid,// request info is invalid.

        OPErrorCodeResponseInvalid,// response info is invalid.

        OPErrorCodeNetworkFailure,//network is not ready now or not good.

        OPErrorCodeUserCancel,// transaction cancelled by customers.

        OPErrorCodeUnknown, // unknown error.

        OPErrorCodeAlipayNotInstalled, //Alipay is not installed.

        OPErrorCodePayFailure, //payment fail.

        OPErrorCodePaySuccess,  // payment success

        OPErrorCodeWechatNotInstalled// Wechat is not installed.
    }


    /**
     * For the validation failures raised here, result is null, isPaySuccess is false and errInfo
     * holds result, errorCode and desc.
     */
    public interface GarnoDexListener
    {
        //获取支付结果回调
        void onResult(Object result, boolean isPaySuccess, Map<String, Object> errInfo);
    }

    /**
     * Created on the first getInstance call and then reused, so settings persist across payments.
     */
    private static GarnoDex instance = null;

    private String packageNameForR = null;
    private boolean retryPayWhenFail = false;
    private int titleBarColor = -1;
    private int payButtonColor = -1;
    /**
     * While true, GarnoDexDoHttp posts pay requests to directservice/test instead of
     * directservice/pay.
     */
    private boolean isTestMode = true;

    //以下字段为必填字段
    private String account;
    private String terminal;
    /**
     * Can be taken from the request map's secureCode entry, which updateSDKSettingsWithRequest
     * then removes from the map.
     */
    private String secureCode;

    //用户要加密的参数信息
    private Map<String,String> reqInfo;

    /**
     * Replaced on every startPayWithParams call; getListener hands it to other code.
     */
    private GarnoDexListener listener;


    private GarnoDex() {}


    // 检查SDK内部设置是否符合要求
    private Map<String, Object> checkSDKSettingError() {
        // result starts true; each missing setting sets it false and overwrites errorCode and
        // desc, so the last failing check wins. For example, with account and secureCode both
        // null, desc ends as "need secureCode field".
        Map<String, Object> errDict = new HashMap<>();
        errDict.put("result", true);

        if (account == null) {
            errDict.put("result", false);
            errDict.put("errorCode", OceanErrorCode.OPErrorCodeSDKSettings);
            errDict.put("desc", "need account field");
        }
        if (terminal == null) {
            errDict.put("result", false);
            errDict.put("errorCode", OceanErrorCode.OPErrorCodeSDKSettings);
            errDict.put("desc", "need terminal field");
        }
        if (secureCode == null) {
            errDict.put("result",false);
            errDict.put("errorCode",OceanErrorCode.OPErrorCodeSDKSettings);
            errDict.put("desc","need secureCode field");
        }
        return errDict;
    }

    // 检查订单的必填字段是否符合要求
    private Map<String, Object> checkDirectPayRequestDict()
    {
        Map<String, Object> errDict = new HashMap<>();

        // 用请求参数同步account、terminal、secureCode设置
        this.updateSDKSettingsWithRequest();

        // Preset as a failure; each failing branch below only adds desc, so the first failing
        // field in the chain is the one reported.
        errDict.put("result", false);
        errDict.put("errorCode", OceanErrorCode.OPErrorCodeRequestInvalid);

        // An absent methods entry is stored as an empty string, so the map always carries that key
        // after validation.
        String methods = this.getReqInfoValue("methods");
        if (methods == null) {
            methods = "";
        }
        this.setReqInfoValue("methods", methods);

        // customer_id is checked only when createQuickPay is exactly "1". It must then be non-null
        // and at most 50 characters: 50 passes and 51 fails. These checks return before any order
        // field is checked.
        String createQuickPay = this.getReqInfoValue("createQuickPay");
        if (createQuickPay != null && createQuickPay.equals("1")) {
            String customerId = this.getReqInfoValue("customer_id");
            if (customerId == null) {
                errDict.put("desc", "Invalid customer_id field");
                return errDict;
            }else if (customerId.length() > 50) {
                errDict.put("desc", "Invalid customer_id field ,length should less than 50");
                return errDict;
            }
        }

        // Required fields with no default fail when missing or blank. Optional fields with a ""
        // default are filled in, so a missing billing_state is stored as "". pages has no default,
        // so it is left as it is and passes.
        if (!this.checkField("order_number",true, null)) {
            errDict.put("desc", "Invalid order_number field");
        }else if (!checkField("order_currency",true, null))
        {
            errDict.put("desc", "Invalid order_currency field");
        }else if (!checkField("order_amount",true, null))
        {
            errDict.put("desc", "Invalid order_amount field");
        }else if (!checkField("order_notes",false, ""))
        {
            errDict.put("desc", "Invalid order_notes field");
        }else if (!checkField("billing_id",false, ""))
        {
            errDict.put("desc", "Invalid billing_id field");
        }
        else if (!checkField("billing_firstName",true, null))
        {
            errDict.put("desc", "Invalid billing_firstName field");
        }else if (!checkField("billing_lastName",true, null))
        {
            errDict.put("desc", "Invalid billing_lastName field");
        }else if (!checkField("billing_email",true, null))
        {
            errDict.put("desc", "Invalid billing_email field");
        }else if (!checkField("billing_phone",true, null))
        {
            errDict.put("desc", "Invalid billing_phone field");
        }else if (!checkField("billing_country",true, null))
        {
            errDict.put("desc", "Invalid billing_country field");
        }else if (!checkField("billing_state",false, ""))
        {
            errDict.put("desc", "Invalid billing_state field");
        }else if (!checkField("billing_city", true, null))
        {
            errDict.put("desc", "Invalid billing_city field");
        }else if (!checkField("billing_address", true, null))
        {
            errDict.put("desc", "Invalid billing_address field");
        }
        else if (!checkField("billing_zip", true, null))
        {
            errDict.put("desc", "Invalid billing_zip field");
        }else if (!checkField("backUrl", true, null))
        {
            errDict.put("desc", "Invalid backUrl field");
        }else if (!checkField("pages",false, null))
        {
            errDict.put("desc", "Invalid pages field");
        }else if (!checkField("accountName",false, ""))
        {
            errDict.put("desc", "Invalid accountName field");
        }else if (!checkField("productName",false, ""))
        {
            errDict.put("desc", "Invalid productName field");
        }else
        {
            // Removing errorCode gives success the same shape as checkSDKSettingError's success:
            // result true with no errorCode.
            errDict.put("result", true );
            errDict.remove("errorCode");
        }

        return errDict;
    }

    // 字段为空时写入默认值；必填字段为空且无默认值时返回false
    private boolean checkField(String field, boolean isRequire, String defaultValue)
    {
        // Trimming applies only to the emptiness test, so a missing key and a whitespace-only
        // value both count as empty. A non-blank value is left in the map untrimmed. Example:
        // billing_city "  " with isRequire true and a null default returns false.
        String fieldValue = CommonUtil.trimToEmpty(getReqInfoValue(field));
        if (fieldValue.length() == 0)
        {
            if (isRequire)
            {
                if (defaultValue != null)
                    setReqInfoValue(field,defaultValue);
                else
                    return false;
            }else
            {
                if (defaultValue != null)
                    setReqInfoValue(field,defaultValue);
            }
        }
        return true;
    }



    /**
     * 单例模式获取OceanPay对象
     */
    public static GarnoDex getInstance()
    {
        // Later calls return the same object, so settings set once apply to every payment.
        if (instance == null)
        {
            instance = new GarnoDex();
        }
        return instance;
    }

    /**
     * 打开支付界面
     *
     */
    public void startPayWithParams(Context context, Map<String, String> reqInfo, final GarnoDexListener theListener) {
        // Listener and map are stored before any check, so even a request rejected below becomes
        // the current one that getReqInfo returns.
        this.listener = theListener;
        this.reqInfo = reqInfo;

        // The assertion is checked only when assertions are enabled for the runtime.
        assert listener != null: "garnoDexListener can not be null";

        // A null or empty map fails with the SDK-settings code before any field is read.
        if (reqInfo == null || (reqInfo != null && reqInfo.size() == 0)) {
            Map<String, Object> errInfo = new HashMap<>();
            errInfo.put("result", false);
            errInfo.put("errorCode", OceanErrorCode.OPErrorCodeSDKSettings);
            errInfo.put("desc", "oceaPayReqInfo is null or oceaPayReqInfo size() == 0");

            this.listener.onResult(null, false, errInfo);
            return;
        }

        // 未同时指定支付方式和银行信息时，需要检查设置和请求参数
        String methods =  this.getReqInfoValue("methods");
        String bankInfo = this.getReqInfoValue("payment_bankInfo");
        // Validation is skipped only when both methods and payment_bankInfo are non-null, even if
        // they are empty strings; in that case settings are not synced from the map either.
        if (methods == null || bankInfo == null) {

            // 检查account、terminal、secureCode等字段
            this.updateSDKSettingsWithRequest();
            // Syncing before the check lets values in the map count: a map holding account fills a
            // missing account setting.
            Map<String, Object> errInfo  = this.checkSDKSettingError();
            if (!((Boolean)errInfo.get("result"))) {
                this.listener.onResult(null, false, errInfo);
                return;
            }

            // 检查请求参数
            errInfo = this.checkDirectPayRequestDict();
            if (!((Boolean)errInfo.get("result"))) {
                this.listener.onResult(null, false, errInfo);
                return;
            }
        }

        // Always overwrites any caller-supplied billing_ip, and does so after validation.
        this.setReqInfoValue("billing_ip","0.0.0.0");

        String creditCardTypes = null;
        // Only an exact "Credit Card" in the caller's methods value triggers a read of the cached
        // method list, which is parsed as method nodes. That entry's supportCardTypes then picks
        // the card screen. Any exception here is swallowed, which leaves the method-list screen as
        // the fallback.
        if ("Credit Card".equals(methods)) {

            try {
                String jsonContent = RequestUtil.readMethodString(context);
                if (jsonContent != null && !jsonContent.isEmpty()) {

                    List<Map<String, Object>> methodsDict = GarnoDexDoHttp.parseResponseInfo(jsonContent, true);
                    Map<String, Object> creditCardMethodDict = MethodsActivity.containMethod(methodsDict, "Credit Card");

                    if (creditCardMethodDict != null) {
                        creditCardTypes = (String)creditCardMethodDict.get("supportCardTypes");
                    }
                }

            }catch (Exception ex) {}

        }

        // Null or empty card types send the user to the method-list screen.
        if (creditCardTypes != null && !creditCardTypes.isEmpty()) {
            this.startCreditCardActivity(context, creditCardTypes);
        } else {
            this.startMethodActivity(context);
        }
    }

    /**
     * 支付界面打开交易
     */
    private void startCreditCardActivity(Context context, String supportCardTypes) {

        // The card types string is passed as an extra together with needLoadSupportCardTypes set
        // to true.
        Intent intent = new Intent(context, CreditCardActivity.class);
        //将Activity界面中的某些数据存放到Intent中去，然后将该Intent传递给另一个Activity，
        //另一个Activity就可以通过解析该Intent来得到Activity中存放的数据
        intent.putExtra("supportCardTypes",  supportCardTypes);
        intent.putExtra("needLoadSupportCardTypes",true); //控制启动支付方式控制
        context.startActivity(intent);
    }

    private void startMethodActivity(Context context) {
        Intent intent = new Intent(context, MethodsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Map values win over stored settings. A non-null account or terminal in the map replaces the
     * setting; otherwise the setting is copied into the map, which stores a null when neither was
     * set. secureCode flows only from the map to the setting, and its key is then removed, so a
     * later call keeps the stored value.
     */
    private void updateSDKSettingsWithRequest() {
        String accountField =  this.getReqInfoValue("account");
        if(accountField !=null)
        {
            this.setAccount(accountField);
        }else
        {
            this.setReqInfoValue("account",this.account);
        }

        String terminalField = this.getReqInfoValue("terminal");
        if(terminalField != null)
        {
            this.setTerminal(terminalField);
        }else
        {
            this.setReqInfoValue("terminal",this.terminal);
        }

        String secureCodeField = this.getReqInfoValue("secureCode");
        if(secureCodeField !=null)
        {
            this.setSecureCode(secureCodeField);
            this.reqInfo.remove("secureCode");
        }
    }

    /**
     * Trims every value and replaces <, >, ' and " with HTML entities, writing back through
     * entry.setValue so the caller's own map changes. GarnoDexDoHttp.doHttp calls this before
     * every request.
     */
    public void encodingReqInfo()
    {
        Set<Map.Entry<String,String>> entrySet = reqInfo.entrySet();
        for(Map.Entry<String, String> entry : entrySet)
        {
            String value = entry.getValue();
            // This throws NullPointerException for any entry with a null value, such as account or
            // terminal copied in as null by updateSDKSettingsWithRequest. Escaping is applied to
            // every value, so calling this twice double-escapes: "<" becomes "&lt;" and then
            // "&amp;lt;" is not produced, but "&lt;" stays, since '&' itself is not escaped.
            value = value.trim();
            // Traced: " <b> " trims to "<b>", then becomes "&lt;b>" and finally "&lt;b&gt;".
            value = value.replace("<","&lt;");
            value = value.replace(">","&gt;");
            value = value.replace("'", "&#039;");
            value = value.replace("\"", "&quot;");
            entry.setValue(value);
        }
    }

    //Getter And Setter methods
    public String getAccount()
    {
        return account;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public GarnoDexListener getListener() {
        return listener;
    }

    public String getTerminal()
    {
        return terminal;
    }

    public String getPackageNameForR()
    {
        return packageNameForR;
    }

    public void setPackageNameForR(String packageNameForR)
    {
        this.packageNameForR = packageNameForR;
    }

    public boolean isRetryPayWhenFail()
    {
        return retryPayWhenFail;
    }

    public void setRetryPayWhenFail(boolean retryPayWhenFail)
    {
        this.retryPayWhenFail = retryPayWhenFail;
    }

    /**
     * Returns the live map itself, which GarnoDexDoHttp iterates to build its form body.
     */
    public Map<String,String> getReqInfo() {
        return reqInfo;
    }

    /**
     * Returns null for no map, a missing key, or a key mapped to null alike, so callers cannot
     * tell these cases apart.
     */
    public String getReqInfoValue(String key)
    {
        String value = null;
        if(reqInfo != null && true == reqInfo.containsKey(key))
        {
            value = reqInfo.get(key);
        }
        return value;
    }

    /**
     * Writes into the caller's map; when no map has been given yet, the value is dropped and false
     * is returned.
     */
    public boolean setReqInfoValue(String key,String value)
    {

        if(reqInfo != null)
        {
            reqInfo.put(key,value);
            return true;
        }
        return false;
    }

    public void setTerminal(String terminal)
    {
        this.terminal = terminal;
    }

    public String getSecureCode()
    {
        return secureCode;
    }

    public void setSecureCode(String secureCode)
    {
        this.secureCode = secureCode;
    }


    public int getTitleBarColor()
    {
        return titleBarColor;
    }

    public void setTitleBarColor(int titleBarColor)
    {
        this.titleBarColor = titleBarColor;
    }

    public int getPayButtonColor() {
        return payButtonColor;
    }

    public void setPayButtonColor(int payButtonColor) {
        this.payButtonColor = payButtonColor;
    }

    public boolean getTestMode()
    {
        return isTestMode;
    }

    public void setTestMode(boolean testMode)
    {
        isTestMode = testMode;
    }

}
