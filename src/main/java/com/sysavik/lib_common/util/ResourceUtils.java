/*
 * String and resource helpers: trimming, colour checks, masking, formatted strings from app
 * resources, and splitting text into a list that mixes converted plain segments with objects
 * picked out by inline keywords.
 */
package com.sysavik.lib_common.util;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import activity.AppContext;
import io.reactivex.functions.Function;

public class ResourceUtils {

    /**
     * 去掉首尾空白及换行符
     */
    public static String format(String originalString) {
        // trim() runs first; the loop then finds, from each end, the first character that is not
        // CR, LF or NUL. An empty string leaves left and right at 0 and gives "".
        String string = originalString.trim();
        int left = -1,right = -1;
        for (int i = 0; i < string.length(); i++) {
            if(((string.charAt(i) != '\r')&&(string.charAt(i) != '\n')&&(string.charAt(i) != '\0')&&(left == -1))){
                left = i;
            }
            if(((string.charAt(string.length()-1-i) != '\r')&&(string.charAt(string.length()-1-i) != '\n')&&(string.charAt(string.length()-1-i) != '\0')&&(right == -1))){
                right = string.length() - i;
            }
            if((left != -1)&&(right != -1)){
                break;
            }
        }
        left = left == -1 ? 0 : left;
        right = right == -1 ? string.length() : right;
        string = string.substring(left,right);
        return string;
    }


    /** Whether the text is a colour Color.parseColor accepts (#RRGGBB, #AARRGGBB or a colour name). */
    public static boolean isValidColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            android.graphics.Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static String formatString(String pattern, Object... args) {
        return String.format(pattern, args);
    }

    public static String getString(int resId) {
        return AppContext.getInstance().getString(resId);
    }

    public static String getString(int resId, String arg) {
        return String.format(AppContext.getInstance().getResources().getString(resId), arg);
    }

    public static String getString(int resId, Object... args) {
        return String.format(AppContext.getInstance().getResources().getString(resId), args);
    }


    public static String maskMiddle(String s) {
        if (s.length() >= 5) {
            // Keeps three leading and two trailing characters: "abcdefgh" gives "abc****gh";
            // anything shorter than 5 comes back unchanged.
            return s.substring(0, 3) + "****" + s.substring(s.length() - 2);
        } else {
            return s;
        }
    }

    public static boolean isHexColor(String s) {
        // Accepts only the 3- or 6-digit forms with a leading #, so "#fff" matches but "#80ffffff"
        // does not.
        return Pattern.compile("^#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$").matcher(s).matches();
    }


    /**
     * <pre>
     *     <b>将主体内容中的特定关键字替换成其他内容</b></pre>
     * 普通片段经fn转换后加入结果；关键字占三个字符，中间一位是cons中的序号（从0开始），
     * 替换为cons中对应的元素，序号超出cons范围时不加入
     *
     * @param text      主体内容
     * @param idPattern 匹配关键字的正则表达式
     * @param fn        普通片段的转换函数
     * @param cons      替换关键字用的元素
     * @return 混合后的列表
     */
    @SafeVarargs
    public static <T> List<T> parseMixedList(
            String text,
            String idPattern,
            Function<String, T> fn,
            T... cons) {

        int position = 0;
        List<T> listOfMixed = new LinkedList<>();
        // Limit -1 keeps trailing empty pieces, so a keyword at the very end of the text still
        // gets its turn in the loop.
        String[] split = text.split(idPattern, -1);
        for (String t : split) {

            if (!TextUtils.isEmpty(t)) {
                try {
                    // A failing conversion is logged and skipped, but position still advances past
                    // the segment.
                    listOfMixed.add(fn.apply(t));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                position = position + t.length();
            }

            // position marks where the next keyword starts. For "hi[1]yo" with a pattern for
            // "[digit]" and cons A,B: "hi" is converted and position becomes 2, the character at 3
            // is "1" so B is added and position moves to 5, then "yo" takes it to 7 and the check
            // stops. A non-digit middle character throws NumberFormatException.
            if (position < text.length()) {
                String idntStr = text.substring(position + 1, position + 2);
                int idnt = Integer.parseInt(idntStr);
                if (idnt < cons.length)
                    listOfMixed.add(cons[idnt]);
                position = position + 3;
            }
        }
        return listOfMixed;
    }


}
