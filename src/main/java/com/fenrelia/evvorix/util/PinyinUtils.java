/*
 * Derives uppercase index letters from strings with pinyin4j and sorts NationBean lists into A–Z
 * sections. groupNationsByLetter stores each nation's letter through setSzm, regroups the nations
 * letter by letter, flags the first nation of each section, and records each section's starting
 * position in the caller's map.
 */
package com.fenrelia.evvorix.util;

import android.text.TextUtils;

import com.fenrelia.evvorix.bean.NationBean;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PinyinUtils {
    /**
     * 返回字符串第一个字的拼音首字母（大写）
     *
     * @param str 待转换字符串
     * @return 首字母，空字符串时返回#
     */
    public static String firstLetterIndex(String str) {
        // Null or empty input keeps "#"; otherwise only the first char is converted.
        String letter = "#";
        if (!TextUtils.isEmpty(str)) {
            String clean = str.substring(0, 1);
            letter = toPinyinInitials(clean);
            letter = letter.toUpperCase();
        }
        return letter;
    }

    /**
     * Emits one char per input char: the first letter of the first pinyin reading for Chinese
     * characters, ASCII letters unchanged, and '#' for anything else, so "Ab1" gives "Ab#".
     */
    public static String toPinyinInitials(String src) {
        String pinyin = "";
        for (int i = 0; i < src.length(); i++) {
            char ch = src.charAt(i);
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(ch);
            if (pinyins != null) {
                pinyin += pinyins[0].charAt(0);
            } else {
                if ((ch >= 'A' && ch <= 'Z') ||
                        (ch >= 'a' && ch <= 'z')) {
                    pinyin += ch;
                } else {
                    pinyin += '#';
                }
            }
        }
        return pinyin;
    }

    /**
     * 将国家列表按拼音首字母（A-Z）分组，并将每组第一个国家的首字母标志设置为true，
     * 同时将每组第一个国家在List中的位置记录在Map中
     * @param nations 待分组的国家列表
     * @param letterIndexMap 存放分组后首字母在List中位置的Map
     * @return 已按拼音首字母分组的List
     */
    public static ArrayList<NationBean> groupNationsByLetter(List<NationBean> nations, Map<String, Integer> letterIndexMap) {

        List<NationBean> nationBeen = new ArrayList<>();
        for (int i = 0; i < nations.size(); i++) {
            if (nations.get(i) != null) {
                // This mutates the caller's beans, so their letter stays set after the call.
                nations.get(i).setSzm(firstLetterIndex(nations.get(i).getCountry()));
                nationBeen.add(nations.get(i));
            }
        }
        ArrayList<NationBean> list = new ArrayList<>();

        // Codes 65 to 90 are 'A' to 'Z'. Nations whose letter is '#' match none of them and are
        // left out of the result, and within one letter the input order is kept.
        for (int i = 65; i < 91; i++) {
            String zm = (char) i + "";
            for (NationBean bean : nationBeen) {
                if (zm.equals(bean.getSzm())) {
                    list.add(bean);
                }
            }
        }

        // Keys already in letterIndexMap are skipped, so it should be empty on entry. Letters [B,
        // A, B] give the list [A, B, B] and the map {A=0, B=1}.
        for (int i = 0; i < list.size(); i++) {
            if(!letterIndexMap.containsKey(list.get(i).getSzm())) {
                letterIndexMap.put(list.get(i).getSzm(), i);
                list.get(i).setFirstSZM(true);
            }
        }

        return list;
    }
}
