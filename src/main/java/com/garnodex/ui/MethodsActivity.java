/*
 * Shows the payment methods returned by a server request and starts the flow for the one chosen.
 * onCreate builds the screen through MResource lookups, stores app details in GarnoDex's shared
 * request info, shows a progress dialog and sends the pay-methods request. When the reply
 * succeeds, a method already named in request info under "methods" skips the list and goes
 * straight to doAction. Otherwise the rows are loaded into mData and the adapter is refreshed.
 * doAction signs the request info and starts either card entry or the web payment screen, then
 * closes this activity.
 */
package com.garnodex.ui;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnodex.GarnoDex;
import com.garnodex.http.GarnoDexDoHttp;
import com.garnodex.util.CommonUtil;
import com.garnodex.util.RequestUtil;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MethodsActivity extends Activity {

    /**
     * Rows with the keys itemTitle, itemImgUrl and supportCardTypes. The list is replaced, not
     * edited, when data arrives, and the adapter and click listener read it by position.
     */
    private List<Map<String, Object>> mData;
    /**
     * Maps each method name to the text shown in its row. getData fills it, and entries from
     * earlier calls stay.
     */
    private Map<String, String> methodShowNameMap = new HashMap<String, String>();
    private ProgressDialog progressDialog;
    private ProgressDialog progressDialogForWechatAndAlipay;

    /**
     * Reports a user cancel to the listener with null data and success false, then closes with
     * result code 26. Both the back key and the cancel button lead here.
     */
    private void cancelPayment() {
        GarnoDex.GarnoDexListener listener = GarnoDex.getInstance().getListener();
        if (listener != null) {
            Map<String, Object> payResult = new HashMap<String, Object>();
            payResult.put("result", false);
            payResult.put("errorCode", GarnoDex.OceanErrorCode.OPErrorCodeUserCancel);
            payResult.put("desc", "GarnoDex UserCancel");

            listener.onResult(null, false, payResult);
        }

        setResult(26, new Intent());
        finish();
    }

    public static Map<String, Object> containMethod(List<Map<String, Object>> methodsList, String method) {
        Map<String, Object> methodDic = null;
        if (methodsList != null) {
            for (int i = 0; i < methodsList.size(); i++) {
                Map<String, Object> methodItem = methodsList.get(i);
                String name = (String) methodItem.get("name");
                if (name.equals(method)) {
                    // get the logo url
                    String logoUrl = (String) methodItem.get("logoUrl");
                    // adjust the url, add "/" if not end with
                    if (!logoUrl.endsWith(("/"))) {
                        logoUrl += "/";
                    }
                    // add the name and "@3x.png"
                    logoUrl += name + "@3x.png";
                    String cardType = (String) methodItem.get("cardType");
                    if (cardType == null) {
                        cardType = "";
                    }

                    // add method data into the dictionary
                    methodDic = new HashMap<String, Object>();
                    methodDic.put("itemTitle", name);
                    methodDic.put("itemImgUrl", logoUrl);
                    methodDic.put("supportCardTypes", cardType);

                    break;
                }
            }
        }

        return methodDic;
    }

    /**
     * The method name is compared case-insensitively. "Credit Card" opens card entry, WX does
     * nothing here, and every other method (Alipay too) goes to the web gateway.
     */
    private void doAction(String method, String cardTypes) {
        if (method.equalsIgnoreCase("Credit Card")) {
            Intent intent = new Intent(getApplication(), CreditCardActivity.class);
            intent.putExtra("supportCardTypes", cardTypes);
            startActivity(intent);
            finish();
        }
        else if (method.equalsIgnoreCase("WX"))
        {
            // nothing to do for WeChat here
        }
        else {
            // Test mode only changes the path appended to the gateway URL, "service/test" instead
            // of "service/pay".
            String url;
            if (GarnoDex.getInstance().getTestMode()) {
                url = RequestUtil.gatewayUrl(this) + "service/test";
            } else {
                url = RequestUtil.gatewayUrl(this) + "service/pay";
            }

            // signature
            String signValue = CommonUtil.getSignValue(GarnoDex.getInstance().getReqInfo(),
                    GarnoDex.OceanSignType.OceanSignTypeWeb);
            // The signature is computed first and then stored in request info, so the post string
            // built next carries signValue.
            GarnoDex.getInstance().setReqInfoValue("signValue", signValue);

            // post data
            String postData = CommonUtil.getPostString(GarnoDex.getInstance().getReqInfo());

            Log.v("WEBPAY", "url:[" + url + "]");
            Log.v("WEBPAY", "sdata length:[" + postData.length() + "]");
            try {
                // The post body goes to WebPayActivity as UTF-8 bytes. UTF-8 is always supported
                // in Java, so the catch is not expected to run. If it did, this activity would
                // stay open.
                byte[] postBytes = postData.getBytes("UTF-8");

                Intent intent = new Intent(getApplication(), WebPayActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("data", postBytes);
                startActivity(intent);

                finish();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Collects the app label, version name, package name and device id. For example "1.2",
     * "com.example.shop" and a device id d give cart_api "1.2;com.example.shop;d". An exception
     * keeps the values read before it, and the rest stay "".
     */
    private void getAppInfo() {
        String cartApp = "";
        String cartAPI = "";
        String appVer = "";
        String pkgName = "";
        String imei = "";
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            cartApp = info.applicationInfo.loadLabel(manager).toString();
            appVer = info.versionName;
            pkgName = info.packageName;
            imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

        } catch (Exception e) {
            e.printStackTrace();
        }

        GarnoDex.getInstance().setReqInfoValue("cart_info", cartApp);
        cartAPI = appVer + ";" + pkgName + ";" + imei;
        GarnoDex.getInstance().setReqInfoValue("cart_api", cartAPI);
    }

    /**
     * A null list gives an empty list. onCreate relies on this so the adapter starts with zero
     * rows instead of a null mData.
     */
    private List<Map<String, Object>> getData(List<Map<String, Object>> methodsList) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        if (methodsList != null) {
            for (int i = 0; i < methodsList.size(); i++) {
                Map<String, Object> methodItem = methodsList.get(i);
                Map<String, Object> map = new HashMap<String, Object>();

                // get the logo url
                String name = (String) methodItem.get("name");
                String logoUrl = (String) methodItem.get("logoUrl");
                if (!logoUrl.endsWith("/")) {
                    logoUrl += "/";
                }
                // add the name and "@3x.png"
                logoUrl += name + "@3x.png";

                // get and save the method show name
                String showName = (String) methodItem.get("showName");
                // A missing or empty showName falls back to the method name, so every row has a
                // title in methodShowNameMap.
                if (showName != null && showName.length() > 0) {
                    methodShowNameMap.put(name, showName);
                } else {
                    methodShowNameMap.put(name, name);
                }

                map.put("itemTitle", name);
                map.put("itemImgUrl", logoUrl);

                String cardType = (String) methodItem.get("cardType");
                if (cardType == null) {
                    cardType = "";
                }
                map.put("supportCardTypes", cardType);

                list.add(map);
            }
        }
        return list;
    }

    /**
     * A name the lookup cannot find gives id 0, and getString rejects id 0 with
     * Resources.NotFoundException.
     */
    private String getResString(String resName) {
        String resString = "";
        Application app = getApplication();
        int nID = MResource.getStringID(app, resName);
        resString = getString(nID);
        return resString;
    }

    /**
     * Forwards data and the success flag to the listener, then closes with result code 28.
     */
    private void sendResponse(boolean success, Object data, GarnoDex.OceanErrorCode errorCode, String errorDesc) {
        GarnoDex.GarnoDexListener listener = GarnoDex.getInstance().getListener();
        if (listener != null) {
            Map<String, Object> payResult = null;
            if (success) {
                payResult = new HashMap<String, Object>();
                payResult.put("result", !success);
                payResult.put("errorCode", errorCode);
                payResult.put("desc", errorDesc);
            }
            listener.onResult(data, success, payResult);
        }

        setResult(28, new Intent());
        finish();
    }

    /**
     * Takes the same cancel path as the back key.
     */
    public void cancelButtonClicked(View view) {
        cancelPayment();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // default data
        mData = getData(null);

        Application app = getApplication();
        setContentView(MResource.getLayoutID(app, "activity_methods"));


        View titleBarView = this.findViewById(MResource.getResID(this, "titleBarLayoutView"));
        // -1 means no colour was set, so the layout's own background stays.
        if (GarnoDex.getInstance().getTitleBarColor() != -1) {
            titleBarView.setBackgroundColor(GarnoDex.getInstance().getTitleBarColor());
        }
        // the tips
        View payTipsLayout = this.findViewById(MResource.getResID(this, "payTipLayout"));
        payTipsLayout.setVisibility(View.INVISIBLE);

        TextView titleTextView = findViewById(MResource.getResID(this, "actionBar_title"));
        String methodKey = GarnoDex.getInstance().getReqInfoValue("methods");
        String displayTitle = GarnoDex.getInstance().getReqInfoValue("methods_display_title");

        // The tip shows only when a method was chosen beforehand. A non-empty display title
        // overrides the title because it is set second.
        if (methodKey != null && !methodKey.isEmpty()) {
            titleTextView.setText(methodKey);
            payTipsLayout.setVisibility(View.VISIBLE);
        }

        if (displayTitle != null && !displayTitle.isEmpty()) {
            titleTextView.setText(displayTitle);
        }


        // Uses getIdByName with type "id", which gives the same result as getResID.
        ListView methodsListView = findViewById(MResource.getIdByName(app, "id", "methodsListView"));
        methodsListView.setAdapter(new PayMethodsAdapter(this));

        methodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String methodKey = (String) mData.get(position).get("itemTitle");

                // The chosen method is written into request info before doAction, so the signature
                // and post data include it. Card types are passed only for credit card.
                GarnoDex.getInstance().setReqInfoValue("methods", methodKey);
                doAction(methodKey,
                        methodKey.equalsIgnoreCase("Credit Card") ?
                                (String) mData.get(position).get("supportCardTypes") : "");
            }
        });

        // Runs before the request and before any doAction, so cart_info and cart_api are in
        // request info by the time it is signed.
        getAppInfo();


        // The dialog is indeterminate and cannot be cancelled by the user. It is closed in
        // onFinish or by the lifecycle methods.
        progressDialog = ProgressDialog.show(this, getResString("Loading"), getResString("Wait"), true, false);

        // do-http
        GarnoDexDoHttp httpService = new GarnoDexDoHttp(doHttpListener);
        // reqType is set before doHttp so onFinish can tell this reply apart from other request
        // types.
        httpService.reqType = GarnoDex.OceanReqType.OceanReqTypePayMethods;
        httpService.doHttp(this);
    }


    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps it from outliving the activity window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Consumes the back key and turns it into a cancel report instead of a plain close.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        int key = KeyEvent.KEYCODE_BACK;
        if (keyCode == key) {
            cancelPayment();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    protected void onPause() {
        super.onPause();
        // The field is set to null after closing, so a later onFinish finds no dialog and skips
        // dismissing it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    private GarnoDexDoHttp.DoHttpListener doHttpListener = new GarnoDexDoHttp.DoHttpListener() {
        @Override
        public void onFinish(GarnoDex.OceanReqType reqType, Object data, String result) {
            // Only replies to the pay-methods request are handled. A result other than "0000"
            // leaves the list empty and only closes the dialog.
            if (reqType.compareTo(GarnoDex.OceanReqType.OceanReqTypePayMethods) == 0) {
                if (result.equals("0000")) {
                    List<Map<String, Object>> dataList = (List<Map<String, Object>>) data;
                    String methodKey = GarnoDex.getInstance().getReqInfoValue("methods");
                    // If the method already in request info is in the reply, the list is skipped
                    // and that method starts at once.
                    Map<String, Object> methodDic = containMethod(dataList, methodKey);

                    if (methodDic != null) {
                        // pass the selected method info
                        GarnoDex.getInstance().setReqInfoValue("methods", methodKey);

                        String cardTypes = "";
                        if (methodKey.equalsIgnoreCase("Credit Card")) {
                            cardTypes = (String) methodDic.get("supportCardTypes");
                        }

                        // do action
                        doAction(methodKey, cardTypes);
                    } else {
                        // The adapter reads the outer mData, so assigning a new list and calling
                        // notifyDataSetChanged is enough to redraw the rows.
                        mData = getData(dataList);
                        ((BaseAdapter) ((ListView) findViewById(MResource.getIdByName(getApplication(), "id", "methodsListView")))
                                .getAdapter()).notifyDataSetChanged();

                        // set the tip info invisible
                        View payTipsLayout = findViewById(MResource.getResID(MethodsActivity.this, "payTipLayout"));
                        // The tip is hidden because no method chosen beforehand was found in the
                        // reply.
                        payTipsLayout.setVisibility(View.INVISIBLE);
                    }
                }
                // dismiss the progress dialog
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    };

    /**
     * Holds a row's image and title views so recycled rows skip repeated findViewById lookups.
     */
    public final class ViewHolder {
        public ImageView img;
        public TextView title;
    }


    public class PayMethodsAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public PayMethodsAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Row count comes straight from mData, which starts empty and is replaced when the
            // reply arrives.
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A view is inflated only when there is none to reuse. The holder is stored as its tag
            // for later reuse.
            if (convertView == null) {
                Application app = getApplication();
                holder = new ViewHolder();

                convertView = mInflater.inflate(MResource.getLayoutID(getApplication(), "activity_methods_item"), null);
                holder.img = convertView.findViewById(MResource.getIdByName(app, "id", "itemImg"));
                holder.title = convertView.findViewById(MResource.getIdByName(app, "id", "itemTitle"));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String imgUrl = (String) mData.get(position).get("itemImgUrl");
            imgUrl = imgUrl.replace(" ", "%20");
            Picasso.with(MethodsActivity.this)
                    .load(imgUrl)
                    .into(holder.img);

            String keyString = (String) mData.get(position).get("itemTitle");
            // The title comes from methodShowNameMap, which getData always fills for each row
            // name.
            String title = methodShowNameMap.get(keyString);
            holder.title.setText(title);

            return convertView;
        }
    }

}
