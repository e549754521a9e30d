/*
 * Checks chat text for phone numbers, short digit strings and ID-like runs, masks such content,
 * and swaps one abuse keyword for fixed text. isIllegal combines isMobile with isContinuous, and
 * isContinuous falls back to isWechat for anything outside one to four characters.
 * replaceSensitiveStr applies its masks in a fixed order to one result string. The keyword list is
 * fetched from EaseIM on every call, so list changes apply to the next message. All methods are
 * static and keep no state.
 */
package com.selvavik.app.util;

import android.text.TextUtils;

import com.selvavik.app.easeui.EaseIM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则匹配工具类
 */
public class RegularUtils {
    /**
     * @param msg 需要匹配的内容
     * @return true=非法内容
     */
    public static boolean isIllegal(String msg) {
        // Either test alone flags the text; e.g. "13812345678" is caught by isMobile, while "hi"
        // passes both checks.
        return (isMobile(msg) || isContinuous(msg));
    }

    //判断金额格式
    public static boolean isMoney(String str) {
        // Anchored at both ends: digits with an optional fraction of one or two digits, so "12.5"
        // and "100" match but "12.345" and ".5" do not.
        String pattern = "^\\d+(\\.\\d{1,2})?$";
        final Matcher mer = Pattern.compile(pattern).matcher(str);
        boolean isDay = false;
        while (mer.find()) {
            isDay = true;
        }
        return isDay;
    }

    // 只替换第一个命中且不在白名单中的关键词
    public static String replaceFuckText(String msg) {
        List<String> list = EaseIM.getInstance().getAbuseKeyword();
        // msg must be non-null once the list has entries, since contains is called on it.
        if (list != null && list.size() > 0) {
            for (String keyword : list) {
                if (msg.contains(keyword)) {
                    // A keyword equal to any listed entry is skipped even when it appears in msg,
                    // and the search moves on to the next keyword.
                    if (!keyword.equals("公安")
                            && !keyword.equals("警察")
                            && !keyword.equals("报警")
                            && !keyword.equals("举报")
                            && !keyword.equals("投诉")
                            && !keyword.equals("12315")
                            && !keyword.equals("反诈APP")
                            && !keyword.equals("工商局")
                            && !keyword.equals("税务局")
                            && !keyword.equals("市场监督管理局")
                            && !keyword.equals("劳动局")
                            && !keyword.equals("法事")
                            && !keyword.equals("化解")
                            && !keyword.equals("风水")
                            && !keyword.equals("童子")
                            && !keyword.equals("流产")
                            && !keyword.equals("婴灵")
                            && !keyword.equals("秋怡")
                            && !keyword.equals("\u95aa")
                            && !keyword.equals("\u67d2")
                            && !keyword.equals("\u649a")
                            && !keyword.equals("\u3797")
                            && !keyword.equals("爛")
                    ) {
                        // replaceAll swaps every occurrence of this one keyword, then the loop
                        // stops, so other keywords in msg stay as they are.
                        msg = msg.replaceAll(keyword, "我爱示例应用");
                        break;
                    }
                }
            }
        }
        return msg;
    }

    public static String isIllegal1(String msg) {
        try {
            List<String> list = new ArrayList<>();
            if (list.size() > 0) {
                if (!TextUtils.isEmpty(msg)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.isEmpty(list.get(i))) continue;
                        if (msg.contains(list.get(i))) {
                            return list.get(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * @param msg 需要匹配的内容
     * @return true=非法内容
     */
    public static boolean isIllegalSubmit(String msg) {
        return (isContinuous(msg));
    }

    public static String replaceSensitiveStr(String msg) {
        // Null and empty input both give "" rather than null.
        if (TextUtils.isEmpty(msg)) {
            return "";
        }
        String result = msg;
        //------手机号------
        String mobilePattern = "(?<!\\d)(?:(?:1[34578]\\d{9})|(?:861[34578]\\d{9}))(?!\\d)";
        result = result.replaceAll(mobilePattern, "******");
        //------微信 QQ 密钥------
        Pattern pattern;
        Matcher matcher;
        String weixin = "(0-9){0,}[a-zA-Z0-9_]{5,}";
        pattern = Pattern.compile(weixin);// 按指定模式在字符串查找
        // Matched against the raw msg, not against result.
        matcher = pattern.matcher(msg);
        // Only the first match decides: if it is eight digits or fewer, result is reset to the raw
        // msg with only the phone masking above applied.
        if (matcher.find()) {
            String regex = "^[0-9]{0,8}$";
            Pattern pattern2 = Pattern.compile(regex);// 按指定模式在字符串查找
            if (matcher.group() != null && pattern2.matcher(matcher.group()).find()) {
                result = msg.replaceAll(mobilePattern, "******");
            } else {
                // Otherwise every run of five or more letters, digits or underscores in result
                // becomes "***", e.g. "id abc_123" gives "id ***".
                result = result.replaceAll(weixin, "***");
            }
        }
        //------银行卡------
        String bankCard = "[一二三四五六七八九十零]{5,19}";
        // Runs of five to nineteen Chinese numeral characters become "****", applied after the
        // masks above.
        result = result.replaceAll(bankCard, "****");
        //------8位纯数字保持原样------
        if (msg.length() == 8) {
            String regex = "^[0-9]{0,8}$";
            Pattern pattern2 = Pattern.compile(regex);// 按指定模式在字符串查找
            if (pattern2.matcher(msg).find()) {
                result = msg;
            }
        }
        return result;
    }

    private static boolean isMobile(String msg) {
        // Same phone pattern as replaceSensitiveStr; a single match anywhere makes the result
        // true.
        String pattern = "(?<!\\d)(?:(?:1[34578]\\d{9})|(?:861[34578]\\d{9}))(?!\\d)";
        final Matcher mer = Pattern.compile(pattern).matcher(msg);
        boolean isDay = false;
        while (mer.find()) {
            isDay = true;
        }
        return isDay;
    }

    /**
     * @param msg 需要匹配的内容
     * @return true=非法内容
     */
    public static boolean isContinuous(String msg) {
        if (isSingleCH(msg)) {
            return true;
        }
        // Texts of one to four characters are flagged only when all digits, e.g. "1234" true and
        // "ab1" false; empty and longer texts go to isWechat.
        if (!TextUtils.isEmpty(msg) && msg.length() > 0 && msg.length() <= 4) {
            String regex = "^[0-9]{0,5}$";
            Pattern pattern = Pattern.compile(regex);// 按指定模式在字符串查找
            boolean isNum = pattern.matcher(msg).find();
            return isNum;
        } else {
            return isWechat(msg);
        }
    }

    private static boolean isSingleCH(String msg) {
        return false;
    }

    private static boolean isWechat(String msg) {
        //QQ 密钥
        String weixin = "[a-zA-Z0-9_-]{5,19}";//此时weixin是一个正则表达式
        Pattern pattern = Pattern.compile(weixin);// 按指定模式在字符串查找
        Matcher matcher = pattern.matcher(msg);
        boolean found = false;
        while (matcher.find()) {
            found = true;
        }
        // A second test over Chinese numerals and both comma forms; a match by either pattern
        // makes the result true, e.g. "一,二,三" is flagged.
        String bankCard = "[一二三四五六七八九十零,，]{5,19}";
        Pattern pattern2 = Pattern.compile(bankCard);// 按指定模式在字符串查找
        boolean found2 = pattern2.matcher(msg).find();
        if (found == false && found2 == true) {
            found = true;
        }
        return found;
    }

    //checkQQ
    private static boolean isQQ(String qq) {
        boolean containQQ = false;
        // Anchored at the start, so only text beginning with a nonzero digit and four to fourteen
        // more digits counts, e.g. "12345abc" matches and "012345" does not.
        String regex = "^[1-9][0-9]{4,14}";
        Pattern pattern = Pattern.compile(regex);// 按指定模式在字符串查找
        Matcher matcher = pattern.matcher(qq);
        containQQ = matcher.find();
        while (matcher.find()) {
            String qqStr = matcher.group();// 当前符合规则的值
            // 非法情况：7或8位，且以19或20开头
            if (qqStr.length() == 7 || qqStr.length() == 8) {
                String idStr = qqStr.substring(0, 2);// 取前两位
                if (idStr.equals("19") || idStr.equals("20")) { // 非法
                    return false;
                }
            }
        }
        return containQQ;
    }
}
