/*
 * Sends one gateway request with OkHttp, built from the GarnoDex singleton's settings and request
 * map according to reqType. The parsed XML is reported back through a Handler on the thread that
 * built this object. The caller sets reqType and then calls doHttp, which escapes, signs and posts
 * the map. The async callback reads the body, turns it into a list of maps via XmlUtils and calls
 * onFinish with 0000, 1001 for an empty or unparseable reply, or 1002 for a network failure. A
 * non-empty method-list reply is cached with RequestUtil.writeMethodString, and the cached copy is
 * used when the network fails or the body is empty.
 */
package com.garnodex.http;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.garnodex.GarnoDex;
import com.garnodex.util.CommonUtil;
import com.garnodex.util.EncryptUtil;
import com.garnodex.util.RequestUtil;
import com.garnodex.util.XmlUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GarnoDexDoHttp {

	private static String TAG = "oceanpayment response:";

	/**
	 * Must be set before doHttp. The callbacks read it again later, so changing it while a call is
	 * in flight changes how that reply is handled.
	 */
	public GarnoDex.OceanReqType reqType;

	/**
	 * ErrCode is 0000 with respInfo as the parsed list, 1001 for an empty or unparseable reply, or
	 * 1002 for a failed non-list request, and respInfo is null for both error codes.
	 */
	public interface DoHttpListener
	{
		//网络结果回调
		void onFinish(GarnoDex.OceanReqType reqType, Object respInfo, String ErrCode);
	}

	private DoHttpListener listener;

	private Handler handler;


	/**
	 * Posting to the handler runs onFinish on the constructing thread instead of OkHttp's worker
	 * thread; results are dropped when no listener was given.
	 */
	private void onListener(final GarnoDex.OceanReqType reqType, final Object respInfo, final String ErrCode) {
		if (listener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onFinish(reqType, respInfo, ErrCode);
				}
			});
		}
	}

	public GarnoDexDoHttp(DoHttpListener listener) {
		// The no-argument Handler binds to the current thread's Looper, so this object must be
		// built on a thread that has one, such as the main thread.
		this.handler = new Handler();
		this.listener = listener;
	}


	/**
	 * Picks //method nodes for the method list and //response nodes otherwise, giving one map per
	 * node; parse exceptions propagate. GarnoDex also uses this to read the cached method list.
	 */
	public static List<Map<String, Object>> parseResponseInfo(String xmlStr,boolean isMethod) throws Exception {
		String nodePath = "//response";
		if (isMethod) {
			nodePath = "//method";
		}
		List<Map<String, Object>> respInfo = XmlUtils.convertNodesFromXml(xmlStr,nodePath);
		Log.v("【respInfo】", respInfo.toString());
		return respInfo;
	}

	public void doHttp(final Context context) {
		// 对请求信息进行转义
		GarnoDex.getInstance().encodingReqInfo();

		FormBody.Builder formBuilder = null;
		String urlString = "";

		// 获取支付方式列表
		if (reqType.compareTo(GarnoDex.OceanReqType.OceanReqTypePayMethods) == 0) {

			formBuilder = new FormBody.Builder();

			//构建formBody键值对参数
			GarnoDex garnodex = GarnoDex.getInstance();

			// The signature input is account, terminal, order_number and secureCode joined
			// untrimmed, with any null becoming the text "null", then SHA-256 hashed. The account
			// and terminal form fields, by contrast, are trimmed.
			String signValue = garnodex.getAccount() + garnodex.getTerminal() + garnodex.getReqInfoValue("order_number") + garnodex.getSecureCode();

			formBuilder.add("account",CommonUtil.trimToEmpty(garnodex.getAccount()));
			formBuilder.add("terminal",CommonUtil.trimToEmpty(garnodex.getTerminal()));
			formBuilder.add("order_number",garnodex.getReqInfoValue("order_number"));
			formBuilder.add("signValue", new EncryptUtil().getSHA256Encrypt(signValue));

			urlString = RequestUtil.gatewayUrl(context) + "service/getMethods";
        }

        // 支付
        else if (reqType.compareTo(GarnoDex.OceanReqType.OceanReqTypePay) == 0) {

			formBuilder = new FormBody.Builder();

            // Test mode is on by default, so pay requests reach directservice/test until
            // setTestMode(false) is called.
            if (GarnoDex.getInstance().getTestMode() == false) {
				urlString = RequestUtil.gatewayUrl(context) + "directservice/pay";
            } else {
				urlString = RequestUtil.gatewayUrl(context) + "directservice/test";
            }

            //计算signValue并构建formBody
			String signValue = CommonUtil.getSignValue(GarnoDex.getInstance().getReqInfo(), GarnoDex.OceanSignType.OceanSignTypeDirect);
			// Stored in the shared map so the loop below posts it along with every other entry.
			GarnoDex.getInstance().setReqInfoValue("signValue",signValue);

			Set<Map.Entry<String,String>> entrySet = GarnoDex.getInstance().getReqInfo().entrySet();

			for(Map.Entry<String, String> entry : entrySet)
			{
				formBuilder.add(entry.getKey(),entry.getValue());
			}

        }else if (reqType.compareTo(GarnoDex.OceanReqType.OceanReqTypeSign) == 0) {

			formBuilder = new FormBody.Builder();
			String signValue = CommonUtil.getSignValue(GarnoDex.getInstance().getReqInfo(), GarnoDex.OceanSignType.OceanSignTypeSign);
			GarnoDex.getInstance().setReqInfoValue("signValue",signValue);

			Set<Map.Entry<String,String>> entrySet = GarnoDex.getInstance().getReqInfo().entrySet();

			for(Map.Entry<String, String> entry : entrySet)
			{
				formBuilder.add(entry.getKey(),entry.getValue());
			}
			urlString = RequestUtil.gatewayUrl(context) + "directservice/create";
		}

		// 构建请求
		Request request = null;
		if(formBuilder == null) {
			request = new Request.Builder().url(urlString).build();
		} else {
			FormBody requestBody = formBuilder.build();
			request = new Request.Builder().url(urlString).post(requestBody).build();
		}

		// A new client is built per call, with 30-second connect and read timeouts.
		OkHttpClient client = new OkHttpClient.Builder()
				.connectTimeout(30, TimeUnit.SECONDS)
				.readTimeout(30, TimeUnit.SECONDS)
				.build();

		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {

				// The method list falls back to the cached copy; if that is empty as well,
				// processResponseString reports 1001.
				if (reqType.compareTo(GarnoDex.OceanReqType.OceanReqTypePayMethods) == 0) {

					String responseString = RequestUtil.readMethodString(context);

					// 处理响应字符串
					processResponseString(responseString);

				} else {

					onListener(reqType,null,"1002");
				}
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				String responseString = null;

				try {
				if (reqType.compareTo(GarnoDex.OceanReqType.OceanReqTypePayMethods) == 0) {

					// An empty body is replaced by the cache, and a non-empty one overwrites the
					// cache before it is parsed.
					responseString = response.body().string();
					if (responseString.isEmpty()) {
						responseString = RequestUtil.readMethodString(context);
					} else {
						RequestUtil.writeMethodString(context, responseString);
					}
				} else {
					responseString = response.body().string();
				}
				} catch (IOException e) {
					// Body read errors take the network-failure path, so the method list still
					// falls back to the cache.
					onFailure(call, e);
					return;
				}

				// 处理响应字符串
				processResponseString(responseString);
			}

			// Any parse exception turns into 1001, so the listener gets exactly one callback per
			// request.
			private void processResponseString(String responseString) {

				if (responseString == null || responseString.isEmpty()) {

					onListener(reqType, null, "1001");

				} else {

					List<Map<String , Object>> respInfo = null;

					try {
						if ((reqType.compareTo(GarnoDex.OceanReqType.OceanReqTypePayMethods) == 0)
								|| (reqType.compareTo(GarnoDex.OceanReqType.OceanReqTypePay) == 0)
								|| (reqType.compareTo(GarnoDex.OceanReqType.OceanReqTypeSign) == 0)) {

							// 解析xml
							boolean isMethod = reqType.compareTo(GarnoDex.OceanReqType.OceanReqTypePayMethods) == 0;
							respInfo = parseResponseInfo(responseString, isMethod);
						}

						// 结果回调
						onListener(reqType, respInfo, "0000");

					} catch (Exception e) {
						// 结果回调xml解析失败
						onListener(reqType, null, "1001");
						e.printStackTrace();
					}
				}
			}
		});
	}
}
