/*
 * Static helpers for a tracker: clamping and number conversion, a type-tagged value store on
 * SharedPreferences, structural equality for JSON values, an HTTPS JSON POST that sends the device
 * user agent, tag-prefixed Android logging, and filtering of a_2.a_3 arrays. The store writer and
 * reader must be used as a pair, since the reader decodes the prefixes and long bits the writer
 * produces. Every log method is gated by one or more of the three static flags at the end, so
 * changing those flags changes what is printed everywhere.
 */
package com.kochava.android.tracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class g {
  static double a(double min, double max, double value) {
    // min is checked first, so a(0, 10, -3) is 0 and a(0, 10, 12) is 10; a NaN value fails both
    // comparisons and is returned unchanged.
    if (value < min) {
      return min;
    }
    if (value > max) {
      return max;
    }
    return value;
  }

  static boolean a(a_2.a_3[] items, a_2.a_3 item) {
    if ((items != null) && (item != null)) {
      int i = items.length;
      for (int j = 0; j< i; j++) {
        a_2.a_3 candidate = items[j];
        // Membership is by reference (==), not equals; a null array or null item gives false.
        if ((candidate != null) && (candidate == item)) {
          return true;
        }
      }
    }
    return false;
  }

  static int a(int min, int max, int value) {
    if (value < min) {
      return min;
    }
    if (value > max) {
      return max;
    }
    return value;
  }

  static int a(Object value, int fallback) {
    // b converts the value, so "42" gives 42, 3.9 gives 3 by truncation, and "abc" or null gives
    // the fallback.
    Integer number = b(value);
    if (number != null) {
      return number.intValue();
    }
    return fallback;
  }

  // Doubles are stored as raw long bits; strings and JSON values carry a type prefix.
  static Object a(SharedPreferences preferences, String key) {
    try {
      // A missing key yields null; a stored type other than the ones handled below, such as Float,
      // also ends in null.
      Object value = preferences.getAll().get(key);
      if (value == null) {
        return null;
      }
      if ((Boolean.class.equals(value.getClass())) || (Integer.class.equals(value.getClass()))) {
        return value;
      }
      if (Long.class.equals(value.getClass())) {
        // Any Long under the key is read as raw double bits, matching how the writer below stores
        // doubles.
        return Double.valueOf(Double.longBitsToDouble(((Long)value).longValue()));
      }
      if (String.class.equals(value.getClass())) {
        String text = (String)value;
        // A string without one of the three prefixes falls through and yields null.
        if (text.startsWith("STR::")) {
          return text.substring("STR::".length());
        }
        if (text.startsWith("JSO::")) {
          // Malformed JSON throws JSONException, which the catch below logs and turns into null.
          return new JSONObject(text.substring("JSO::".length()));
        }
        if (text.startsWith("JSA::")) {
          return new JSONArray(text.substring("JSA::".length()));
        }
      }
    }
    catch (Exception e) {
      c("Utils", "get", " Failed. Cause: " + key, e);
    }
    return null;
  }

  static String a(Context context) {
    String userAgent = null;
    try {
      userAgent = System.getProperty("http.agent");
      // WebSettings.getDefaultUserAgent exists only from API 17, so older devices keep an empty or
      // missing property value.
      if (((userAgent == null) || (userAgent.isEmpty())) && (Build.VERSION.SDK_INT >= 17)) {
        userAgent = WebSettings.getDefaultUserAgent(context);
      }
    }
    catch (Exception e) {
      c("Utils", "GetUserAgent", " Failed. Cause: ", e);
    }
    // The result is never null, so callers can test isEmpty directly.
    if (userAgent == null)
    {
      userAgent = "";
      c("Utils", "GetUserAgent", " Returning Empty String: ", null);
    }
    return userAgent;
  }

  static String a(InputStream stream) throws IOException {
    // readLine drops line terminators, so a body of "a\nb" comes back as "ab"; closing the reader
    // also closes the stream.
    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
    StringBuilder builder = new StringBuilder();
    for (;;)
    {
      String line = reader.readLine();
      if (line == null) {
        break;
      }
      builder.append(line);
    }
    reader.close();
    return builder.toString();
  }

  static String a(Object value) {
    if ((value instanceof String))
      return (String)value;
    if ((value instanceof JSONObject))
      return ((JSONObject)value).toString();
    if ((value instanceof JSONArray))
      return ((JSONArray)value).toString();
    // Any other type, including null, gives null.
    return null;
  }

  static boolean a(Object obj1,Object obj2){
    // Both values must share one of six exact classes; null on either side, including both null,
    // and mixed types such as Integer 1 against Double 1.0 give false.
    if(obj1==null || obj2==null)
      return false;
    if(obj1.getClass().equals(Boolean.class)&&obj2.getClass().equals(Boolean.class))
      return obj1.equals(obj2);
    if(obj1.getClass().equals(Integer.class)&&obj2.getClass().equals(Integer.class))
      return obj1.equals(obj2);
    if(obj1.getClass().equals(Double.class)&&obj2.getClass().equals(Double.class))
      return Double.compare(((Double)obj1).doubleValue(), ((Double)obj2).doubleValue())==0;
    if(obj1.getClass().equals(String.class)&&obj2.getClass().equals(String.class))
      return obj1.equals(obj2);
    if(obj1.getClass().equals(JSONObject.class)&&obj2.getClass().equals(JSONObject.class))
      return a((JSONObject)obj1, (JSONObject)obj2);
    if(obj1.getClass().equals(JSONArray.class)&&obj2.getClass().equals(JSONArray.class))
      return a((JSONArray)obj1, (JSONArray)obj2);
    return false;
  }

  static String a(Object value, String fallback) {
    String text = a(value);
    if (text != null) {
      return text;
    }
    return fallback;
  }

  // Falls back to the default host when none is given.
  static String a(String host, String path, boolean secure) {
    // A null or blank host such as "  " selects the fixed default host; a non-blank host is used
    // untrimmed, and the path is appended as given with no separator inserted.
    String target = host == null || host.trim().isEmpty() ? "control.kochava.com" : host;
    return new StringBuilder().append(secure ? "https://" : "http://").append(target).append(path).toString();
  }

  static JSONObject a(Context context, String url, String payload) throws IOException, JSONException {
    // A response body that is not a JSON object throws JSONException.
    return new JSONObject(b(context, url, payload));
  }

  static boolean a(String email) {
    // Flag 2 is Pattern.CASE_INSENSITIVE, so the two to four letter suffix also matches lowercase
    // letters; matches() requires the whole string to fit.
    return Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", 2).matcher(email).matches();
  }

  // Order-independent comparison: every element must match a distinct element of the other array.
  static boolean a(JSONArray first, JSONArray second) {
    if ((first == null) || (second == null) || (first.length() != second.length()))
      return false;
    if (first.length() == 0)
      return true;
    // matched marks elements of second already paired, so duplicates must pair one to one: [1,1,2]
    // against [1,2,2] fails because the second 1 finds no unused 1.
    boolean[] matched = new boolean[first.length()];
    for(int i=0;i<first.length();i++){
      Object element = first.opt(i);
      boolean found = false;
      for(int j = 0;j < second.length();j++){
        // Elements are compared with a(Object, Object), so nested arrays are also compared without
        // regard to order, and null elements never match.
        if(matched[j]!=false || !a(element, second.opt(j)))
          continue;
        matched[j]=true;
        found = true;
        break;
      }
      if (!found)
        return false;
    }
    return true;
  }

  static boolean a(JSONObject first, JSONObject second) {
    if ((first == null) || (second == null) || (first.length() != second.length()))
      return false;
    if (first.length() == 0)
      return true;
    Iterator<String> keys = first.keys();
    while (keys.hasNext()) {
      String key = keys.next();
      // A key absent from second gives null there and fails the match; together with the equal
      // lengths this forces identical key sets.
      if (!a(first.opt(key), second.opt(key)))
        return false;
    }
    return true;
  }

  static void c(String tag, String method, String message) {
    // Debug, info and verbose logging come in two groups: the methods checking flag a, and those
    // checking flag c.
    if (a) {
      Log.d("KochavaTracker/" + tag, method + ": " + message);
    }
  }

  static void d(String tag, String method, String message) {
    if (c) {
      Log.d("KochavaTracker/" + tag, method + ": " + message);
    }
  }

  static void a(String tag, String method, String message, Throwable throwable) {
    // Errors are printed only when flag c is set, with the stack trace appended when a throwable
    // is given.
    if (c) {
      String trace = "";
      if (throwable != null) {
        trace = ": StackTrace: " + Log.getStackTraceString(throwable);
      }
      Log.e("KochavaTracker/" + tag, method + ": " + message + trace);
    }
  }

  static void a(String tag, String method, String message) {
    if (a) {
      Log.i("KochavaTracker/" + tag, method + ": " + message);
    }
  }

  static void b(String tag, String method, String message) {
    if (c) {
      Log.i("KochavaTracker/" + tag, method + ": " + message);
    }
  }

  static void e(String tag, String method, String message) {
    if (a) {
      Log.v("KochavaTracker/" + tag, method + ": " + message);
    }
  }

  static void f(String tag, String method, String message) {
    if (c) {
      Log.v("KochavaTracker/" + tag, method + ": " + message);
    }
  }

  static void b(String tag, String method, String message, Throwable throwable) {
    // This warning is printed when a or b is set; with the defaults below it is the only log
    // output that appears.
    if ((a) || (b)) {
      String trace = "";
      if (throwable != null) {
        trace = ": StackTrace: " + Log.getStackTraceString(throwable);
      }
      Log.w("KochavaTracker/" + tag, method + ": " + message + trace);
    }
  }

  static void c(String tag, String method, String message, Throwable throwable) {
    // Unlike the other warning method, this one prints only when flag c is set.
    if (c) {
      String trace = "";
      if (throwable != null) {
        trace = ": StackTrace: " + Log.getStackTraceString(throwable);
      }
      Log.w("KochavaTracker/" + tag, method + ": " + message + trace);
    }
  }

  static String b(Context context, String url, String payload) throws IOException {
    d("Utils", "postJsonPayloadString", " Send: " + url + " Payload: " + payload);
    URL endpoint = new URL(url);
    // The URL must use https, since the connection is cast to HttpsURLConnection.
    HttpsURLConnection connection = (HttpsURLConnection)endpoint.openConnection();
    String userAgent = a(context);
    // An empty user agent leaves the header unset, so the platform default is sent instead.
    if (!userAgent.isEmpty()) {
      connection.setRequestProperty("User-Agent", userAgent);
    }
    connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
    connection.setRequestMethod("POST");
    // Connecting and reading each give up after 30 seconds with an IOException.
    connection.setConnectTimeout(30000);
    connection.setReadTimeout(30000);
    connection.setDoInput(true);
    connection.setDoOutput(true);
    connection.connect();
    OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
    writer.write(payload);
    // Closing the writer completes the request body before the response is read.
    writer.close();
    // For an error status, getInputStream throws an IOException instead of returning the body.
    String result = a(connection.getInputStream());
    
    d("Utils", "postJsonPayloadString", " Result: " + result);
    return result;
  }

  static boolean a(SharedPreferences preferences, String key, Object value) {
    // value must be non-null because getClass is called on it; an unsupported type returns false
    // without writing anything.
    if (Boolean.class.equals(value.getClass())) {
      preferences.edit().putBoolean(key, (Boolean)value).apply();
    } else if (Integer.class.equals(value.getClass())) {
      preferences.edit().putInt(key, (Integer)value).apply();
    } else if (Double.class.equals(value.getClass())) {
      // The raw bits keep the exact double, so reading it back with the reader above returns the
      // same value.
      preferences.edit().putLong(key, Double.doubleToRawLongBits((Double)value)).apply();
    } else if (String.class.equals(value.getClass())) {
      // Strings get a prefix as well, so the reader can tell them apart from JSON text stored
      // under the same type.
      preferences.edit().putString(key, "STR::" + value).apply();
    } else if (JSONObject.class.equals(value.getClass())) {
      preferences.edit().putString(key, "JSO::" + value.toString()).apply();
    } else if (JSONArray.class.equals(value.getClass())) {
      preferences.edit().putString(key, "JSA::" + value.toString()).apply();
    } else {
      return false;
    }
    return true;
  }

  static Integer b(Object value) {
    if ((value instanceof Number)) {
      // Any Number is truncated by intValue, so 3.9 becomes 3; a string is parsed exactly, so "
      // 42" with a space fails and gives null.
      return Integer.valueOf(((Number)value).intValue());
    }
    if ((value instanceof String)) {
      try {
        int parsed = Integer.parseInt((String)value);
        return Integer.valueOf(parsed);
      }
      catch (NumberFormatException e) {}
    }
    return null;
  }

  static JSONObject c(Object value) {
    // Returns a JSONObject unchanged or parses a string; anything else, or text that fails to
    // parse, gives null.
    if ((value instanceof JSONObject)) {
      return (JSONObject)value;
    }
    if ((value instanceof String)) {
      try {
        JSONObject object = new JSONObject((String)value);
        return object;
      }
      catch (JSONException e) {}
    }
    return null;
  }

  // Items of source.n.i that are not excluded, followed by the extras allowed by source.n.j that are not yet taken.
  static a_2.a_3[] a(a_2.c source, a_2.a_3[] excluded, a_2.a_3[] alsoExcluded, a_2.a_3[] extras) {
    ArrayList result = new ArrayList();
    // source.n.i and extras must be non-null, while either exclusion array may be null because the
    // membership test treats null as empty.
    a_2.a_3[] primary = source.n.i;
    int j = primary.length;
    for(int i2 =0;i2<j;i2++){
      a_2.a_3 item = primary[i2];
      // Duplicates within source.n.i are all kept, since the result itself is never checked.
      if ((item != null) && (!a(excluded, item)) && (!a(alsoExcluded, item)))
        result.add(item);
    }
    a_2.a_3[] candidates = extras;
    int i = candidates.length;
    for(int k =0;k<i;k++){
      a_2.a_3 extra = candidates[k];
      // For example, with primary [x, y], excluded [y], extras [z, x] and both z and x in
      // source.n.j, the result is [x, z], because x is skipped as an extra since it already
      // appears in primary.
      if(extra!=null && a(source.n.j, extra) && !a(excluded, extra) && !a(alsoExcluded, extra) && !a(source.n.i, extra))
        result.add(extra);
    }
    return (a_2.a_3[])result.toArray(new a_2.a_3[0]);
  }

  // Logging switches.
  static boolean a       = false;
  /**
   * Only the warning method taking a throwable and checking a or b reads this flag.
   */
  static boolean b       = true;
  /**
   * Gates the error logs and one half of each debug, info, verbose and warning pair.
   */
  static boolean c       = false;
}
