/*
 * Collects UI helpers: two-pass bitmap sampling and decoding, saving bitmaps under external
 * storage, one tracked dialog of each loading type, toasts mapped from server error codes, and
 * regex and phone-number validators. The two static dialog fields are shared by all the show and
 * dismiss methods. Each show replaces the tracked dialog, and each dismiss acts on whichever
 * dialog of that type was shown last.
 */
package com.fenrelia.evvorix.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.fenrelia.evvorix.R;
import com.fenrelia.evvorix.view.CustomLoadingDialog;
import com.fenrelia.evvorix.view.LoadingDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UiUtil {
	/**
	 * Holds at most one LoadingDialog. showLoading replaces it, and dismissLoading cancels it and
	 * clears the field.
	 */
	private static LoadingDialog loadingDialog;
	/**
	 * Shared by showCustomLoading, showLoginLoading, showCustomLoadingText and
	 * dismissCustomLoading. A show call from any of them replaces the one tracked dialog.
	 */
	private static CustomLoadingDialog customLoadingDialog;
	
	/**
	 * 计算BitmapFactory.Options中的采样值
	 * 如果值为1，则按原始图片进行加载，否则返回
	 *  
	 * @param options
	 * @param reqWidth 需要缩放到的宽度
	 * @param reqHeight 需要缩放到的高度
	 * @return
	 */
    public static int calculateInSampleSize(int reqWidth,int reqHeight,BitmapFactory.Options options) {
       // A result of 1 means decoding at full size. The method only ever downsamples.
       int inSampleSize = 1;
       
       //原图的宽高
       int width = options.outWidth;
       int height = options.outHeight;
       
       //实际需要使用的宽度和高度大于原图，则进行缩放，否则直接使用原图
       if (width > reqWidth || height > reqHeight) {
       		//取出实际宽高和需要的宽高的比率
           int widthRatio = Math.round((float)width / (float)reqWidth);
           int heightRatio = Math.round((float)height / (float)reqHeight);
           //取最小值
           inSampleSize = widthRatio < heightRatio ? widthRatio : heightRatio;
       }
       return inSampleSize;
    }
    
    /**
     * 从资源文件中根据参数进行缩放，如果值为1，则按原始图片进行加载，否则返回
     * 
     * @param res
     * @param resId 图片的id
     * @param reqWidth 需要缩放到的宽度
     * @param reqHeight 需要缩放到的高度
     * @return
     */
   public static Bitmap decodeSampledResource(Resources res,int resId,int reqWidth,int reqHeight) {
   		//第一次解析，只解析出高、宽到options中
       final BitmapFactory.Options options = new BitmapFactory.Options();
       // The bounds-only pass fills outWidth and outHeight without allocating pixels. Those values
       // are the input for calculateInSampleSize.
       options.inJustDecodeBounds = true;
       BitmapFactory.decodeResource(res, resId, options);
       
       options.inSampleSize = calculateInSampleSize(reqWidth, reqHeight, options);
       // This must be reset, or the second decode would again return only bounds and no bitmap.
       options.inJustDecodeBounds = false;
       return BitmapFactory.decodeResource(res, resId, options);
   }
   
   /**
    * 根据传入的参数对文件中的图片进行缩放，如果值为1，则按原始图片进行加载，否则返回
    * 
    * @param resPath 图片所在的文件路径
    * @param reqWidth 需要缩放到的宽度
    * @param reqHeight 需要缩放到的高度
    * @return
    */
   public static Bitmap decodeSampledFile(String resPath,int reqWidth,int reqHeight) {
   		//第一次解析，只解析出高、宽到options中
       final BitmapFactory.Options options = new BitmapFactory.Options();
       options.inJustDecodeBounds = true;
       // The same two-pass decode as decodeSampledResource, but reading from a file path.
       BitmapFactory.decodeFile(resPath, options);
       options.inSampleSize = calculateInSampleSize(reqWidth, reqHeight, options);
       options.inJustDecodeBounds = false;
       return BitmapFactory.decodeFile(resPath, options);
   }
   
   /**
    * 读取文件并且以Bitmap的Drawable形式加载进内存，需要注意Bitmap占有的内存大小，如果大于
    * 堆的大小限制，则会OOM。
    * 
    * @param context 用于取得Resources
    * @param file　需要被读取的文件
    */
	public static BitmapDrawable loadBitmapDrawable(Context context, File file)
			throws IOException {
		Bitmap bitmap;
		BitmapDrawable bitmapDrawable = null;
		// Returns null when the file does not exist. Otherwise the whole file is buffered in
		// memory before decoding, so the raw bytes and the bitmap are held at once.
		if (file.exists()) {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byte[] bytes = new byte[1024];
			InputStream inputStream = new FileInputStream(file);
			try {
				int len = inputStream.read(bytes);
				while (len != -1) {
					byteArrayOutputStream.write(bytes, 0, len);
					len = inputStream.read(bytes);
				}
			} finally {
				inputStream.close();
			}

			byte[] data = byteArrayOutputStream.toByteArray();

			// decodeByteArray returns null for bytes it cannot decode, and the drawable then wraps
			// a null bitmap.
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
		}
		return bitmapDrawable;
	}
	
	/**
	 * 将Bitmap保存在文件中，返回该文件的路径
	 * @param context
	 * @param bitmap
	 * @return
	 */
	public static String saveBitmapToGallery(Context context,Bitmap bitmap) {
		String fileStr = "";
		try {
			// The "EVVORIX" folder sits at the root of external storage. mkdir creates only this
			// one level.
			File file = new File(Environment.getExternalStorageDirectory(), "EVVORIX");
			if (!file.exists()) {
				file.mkdir();
			}
			
			// The file name is the current millisecond timestamp, so two saves within the same
			// millisecond overwrite each other.
			String storageFile = System.currentTimeMillis() + ".jpg";
			file = new File(file,storageFile);
			FileOutputStream fos = new FileOutputStream(file);
			//以JPEG的形式进行压缩编译
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
			// The path is set before the MediaStore insert. If that insert throws
			// FileNotFoundException, the saved path is still returned. An empty string means the
			// JPEG itself was not written.
			fileStr = file.getAbsolutePath();
			//保存到相册
			MediaStore.Images.Media.insertImage(context.getContentResolver(), fileStr,storageFile, null);
			//通知图库进行更新
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileStr)));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return fileStr;
	}

	public static void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.cancel();
			loadingDialog = null;
		}
	}
	
	public static void showLoading(Context context) {
		// The previous dialog is dismissed only if it is still showing. Otherwise its reference is
		// simply dropped.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = new LoadingDialog(context, R.style.LoadingDialogStyle);
		loadingDialog.setLoadingMsg(R.string.loading);
		loadingDialog.setMsgGone();
		loadingDialog.setCanceledOnTouchOutside(true);
		loadingDialog.setCancelable(true);
		loadingDialog.show();
	}
	
	public static void showCustomLoading(Context context,int index) {
		if (customLoadingDialog != null && customLoadingDialog.isShowing()) {
			customLoadingDialog.dismiss();
			customLoadingDialog = null;
		}
		customLoadingDialog = new CustomLoadingDialog(context);
		customLoadingDialog.setCanceledOnTouchOutside(false);
		customLoadingDialog.setCancelable(true);
		customLoadingDialog.show();
		customLoadingDialog.setTvVisibility(index);
	
	}

	public static void showPhoneError(final Context context,Object o) {
		String error = o.toString();
		try {
			// The start index skips the 8 characters of "status" plus its closing quote and colon.
			// Example: {"status":462,... gives a start of 2+8=10 and a first comma at 13, so the
			// result is "462". If substring throws, the whole string is kept and matched as it is.
			error = error.substring(error.indexOf("status") + 8,
					error.indexOf(","));
		} catch (Exception e) {
			e.printStackTrace();
		}

		Logger.log("phone", error);
		String message = "";
		// Codes "457" and "603" share one message, as do "477" and "478". Any unlisted code shows
		// code_format_error.
		switch (error) {
		case "602":
			message = context.getString(R.string.code_no_service);
			break;
		case "457":
		case "603":
			message = context.getString(R.string.phone_format_error);
			break;
		case "460":
			message = context.getString(R.string.no_permission_error);
			break;
		case "462":
			message = context.getString(R.string.over_limit_minute);
			break;
		case "458":
			message = context.getString(R.string.on_blacklist_error);
			break;
		case "467":
			message = context.getString(R.string.code_wrong_frequently);
			break;
		case "477":
		case "478":
			message = context.getString(R.string.over_limit_error);
			break;
		default:
			message = context.getString(R.string.code_format_error);
			break;
		}
		// The application context keeps the toast from holding a reference to the caller's
		// Activity.
		Toast.makeText(context.getApplicationContext(), message,Toast.LENGTH_SHORT).show();
	}

		/**
	 * 错误码弹出提示
	 * 
	 * @param message
	 */
	public static void showErrorToast(Context context, String message) {
		String result = message;
		boolean isSimpleText = false;
		// Every code that is not listed falls to default and shows sys_busy_failed.
		switch (message) {

		case "aaa100003":
		case "aaa100004":
		case "1000":
		case "portal100002":
		case "portal100023":
		case "500":
		case "1":
		case "mms000026":
		case "aaa100005":
			result = context.getString(R.string.sys_busy_failed);
			break;
		case "portal1100000":
		case "aaa100002":
			result = context.getString(R.string.program_play_failed);
			break;
		case "aaa100010":
		case "aaa100011":
		case "aaa100040":
		case "aaa100016":
		case "aaa100019":
		case "aaa100017":
		case "aaa100018":
		case "aaa100044":
		case "aaa100055":
		case "aaa100041":
		case "aaa100042":
		case "aaa100045":
		case "aaa100050":
		case "aaa100039":
		case "aaa100020":
		case "aaa100047":
		case "aaa100021":
		case "aaa100022":
		case "aaa100046":
			result = context.getString(R.string.device_active_failed);
			break;
		case "aaa100006":
		case "aaa100035":
		case "aaa100036":
		case "aaa100037":
		case "aaa100053":
		case "aaa100056":
		case "portal100031":
			result = context.getString(R.string.pay_error);
			break;
		case "portal100040":
			// This code shows the literal text "unknown" rather than a string resource, so the
			// toast reads "portal100040-unknown".
			result = "unknown";
			break;
		case "aaa100049":
		case "aaa100051":
		case "aaa100052":
		case "diamond100009":
			result = context.getString(R.string.exchange_failed);
			break;

		case "portal100001":
		case "portal100003":
		case "portal100004 ":
		case "portal100005":
		case "portal100006":
		case "portal100007":
		case "portal100008":
		case "portal100009":
		case "portal100011":
		case "portal100012":
		case "portal100013":
		case "portal100016":
		case "portal100022":
			result = context.getString(R.string.get_program_info_failed);

			break;

		case "portal100027":
			result = context.getString(R.string.program_off);
			isSimpleText = true;
			break;
		case "mms000001":
			result = context.getString(R.string.register_failed_and_retry);
			isSimpleText = true;
			break;
		case "mms000002":
			result = context.getString(R.string.user_is_exist);
			isSimpleText = true;
			break;
		case "mms000003":
			result = context.getString(R.string.bind_failed);
			isSimpleText = true;
			break;
		case "mms000004":
			result = context.getString(R.string.account_failed_retry);
			isSimpleText = true;
			break;
		case "mms000005":
			result = context.getString(R.string.phone_or_email_not_right);
			isSimpleText = true;
			break;
		case "mms000007":
			result = context.getString(R.string.login_failed_retry);
			isSimpleText = true;
			break;
		case "mms000009":
			result = context.getString(R.string.password_error);
			isSimpleText = true;
			break;
		case "mms000018":
			result = context.getString(R.string.email_has_send);
			isSimpleText = true;
			break;
		case "mms000013":
			result = context.getString(R.string.qr_code_login_failed);
			isSimpleText = true;
			break;
		case "mms000014":
			result = context.getString(R.string.area_limit);
			isSimpleText = true;
			break;
		default:
			result = context.getString(R.string.sys_busy_failed);
			break;

		}
		// Example: "aaa100006" shows "aaa100006-" followed by the pay_error text. "mms000009"
		// shows only the password_error text. "-1" shows the sys_busy_failed text without a
		// prefix.
		if ("-1".equals(message) || isSimpleText) {
			// Do nothing
		} else {
			result = message + "-" + result;
		}
		Toast.makeText(context.getApplicationContext(), result,
				Toast.LENGTH_SHORT).show();

	}

	public static void saveShareLogo(Bitmap bitmap) {
		File shareFile;
		File file = new File(Environment.getExternalStorageDirectory(),
				"EVVORIX");
		if (!file.exists()) {
			file.mkdir();
		}
		// The file name is fixed, so each call overwrites the previous logo.
		shareFile = new File(file, "new_share_logo.jpg");
		try {
			FileOutputStream fos = new FileOutputStream(shareFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void deleteFile(File file) {
		// Acts only on regular files. Directories and null are ignored.
		if (file != null && file.isFile() && file.exists()) {
			file.delete();
		}
	}

	/**
	 * 验证密码字符是否为数字字母组成，且长度是否在6-20.
	 */
	public static boolean isValidPassword(String password) {
		// matches() tests the whole string. Example: "abc12" (5 characters) fails, "abc123"
		// passes, and any symbol fails.
		String regex = "[0-9A-Za-z]{6,20}";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(password);
		return matcher.matches();
	}

	/**
	 * 验证手机号是否合法
	 */
	public static boolean isValidPhoneNumber(String regionCode, String phone) {
		// regionCode must be a numeric calling code such as "86", and phone must be all digits.
		// Any other input throws NumberFormatException, which is not caught here. Leading zeros in
		// phone are lost in the conversion to long.
		Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber()
				.setNationalNumber(Long.valueOf(phone)).setCountryCode(
						Integer.parseInt(regionCode));
		PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
		return phoneUtil.isValidNumber(phoneNumber);
	}

	public static void dismissCustomLoading() {
		if (customLoadingDialog != null) {
			customLoadingDialog.cancel();
			customLoadingDialog = null;
		}
	}

	public static String getExchangeErrorMessage(Context context,String error) {
		String result;
		// Every listed case falls through to default. The result is therefore always the error
		// followed by "-" and the exchange_failed text, for example "diamond100004-" plus that
		// text.
		switch (error) {
		case "diamond100000":
		case "aaa100004":
		case "aaa100003":
		case "aaa100051":
		case "aaa100052":
		case "aaa100049":
		case "diamond100004":
		case "diamond100006":
		case "diamond100007":
		case "diamond100008":
		case "diamond100009":
		default:
			result = error + "-"
					+ context.getString(R.string.exchange_failed);
			break;
		}
		return result;
	}

	public static void showLoginLoading(Context context) {
		if (customLoadingDialog != null && customLoadingDialog.isShowing()) {
			customLoadingDialog.dismiss();
			customLoadingDialog = null;
		}
		customLoadingDialog = new CustomLoadingDialog(context);
		customLoadingDialog.setCanceledOnTouchOutside(false);
		customLoadingDialog.setCancelable(true);
		customLoadingDialog.show();
		customLoadingDialog.setText(R.string.login_loading);

	}
	
	public static void showCustomLoadingText(Context context,int text) {
		if (customLoadingDialog != null && customLoadingDialog.isShowing()) {
			customLoadingDialog.dismiss();
			customLoadingDialog = null;
		}
		customLoadingDialog = new CustomLoadingDialog(context);
		customLoadingDialog.setCanceledOnTouchOutside(false);
		customLoadingDialog.setCancelable(true);
		customLoadingDialog.show();
		customLoadingDialog.setText(text);
	}
	
	public static boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]+");
		return pattern.matcher(str).matches();
	}
	
	public static boolean isChineseLanguage(Context context) {
		String languageCode = LanguageUtil.getLanguage(context, Locale
				.getDefault().getLanguage());

		// The startsWith test is reversed: it is true when languageCode is "zh" or "z", but false
		// for "zh-CN".
		if (languageCode != null && "zh".startsWith(languageCode)) {
			return true;
		}
			return false;
	}
	
	/**
	 * 验证邮箱号是否合法
	 * 
	 * @param email
	 * @return
	 */
	public static boolean isValidEmail(String email) {
		String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";

		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}
	
	/**
	 * 验证昵称的合法性
	 * 
	 * @param nickname
	 * @return
	 */
	public static boolean isValidNickname(String nickname) {
		// Allows 3 to 20 characters, each an ASCII letter, a digit or a CJK ideograph in
		// U+4E00–U+9FA5. Example: "ab" fails because it is too short.
		String regex = "[A-Za-z0-9\\u4e00-\\u9fa5]{3,20}";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(nickname);
		return matcher.matches();
	}
	
	public static String decodeUrl(String url) {
		try {
			if (!TextUtils.isEmpty(url)) {
				// URLDecoder turns "+" into a space and decodes %XX sequences as UTF-8. Null or
				// empty input is returned unchanged. A malformed escape throws
				// IllegalArgumentException, which is not caught.
				url = URLDecoder.decode(url, "utf-8");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}

}
