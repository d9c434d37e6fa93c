/*
 * Holds a user's basic profile and lets a list of users be searched by nickname through
 * DataMatcher. dataMatch decides whether a query hits the filtered nickname, and on a hit it
 * stores an HTML string with each match wrapped in a colored font tag. getMatchResultText and
 * getMatchResult then return that string, or the escaped nickname when there is none. The stored
 * result is kept per instance, so the text reflects the last dataMatch call on that object.
 */
package com.sysavik.lib_common.bean;

import android.text.TextUtils;

import match.DataMatcher;

import com.sysavik.lib_common.util.IdGenerator;
import text.filter.WordFilterHolder;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import base.BaseBean;

public class BasicUserEntity implements Serializable, BaseBean, Cloneable, DataMatcher<String, String> {
    private static final long serialVersionUID = 123456789L;

    protected String userId;
    protected String nickname;
    protected String avatar;
    protected int level;// 等级
    protected int growthLevel = 0; // 级别
    protected Integer isHiddenUser;// 隐藏用户来信号
    protected double totalContributions; // 总贡献数
    protected long version;
    protected int growthType;

    /**
     * 是否是首次注册
     */
    protected boolean firstUser;


    /**
     * 将特殊字符处理成正则表达式
     * 如$变为\$
     *
     * @param key 要处理的字符串
     * @return 符合正则表达式的字符串
     */
    private String processKey(String key) {
        // Each regex metacharacter is escaped first and then the string is HTML-escaped; for
        // example "a$" becomes "a\$" before HTML escaping. The result is used as the pattern.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < key.length(); i++) {
            char ch = key.charAt(i);
            if (IdGenerator.isRegexSpecialChar(ch))
                // 判断搜索字符串是否有正则表达式特殊字符，如$变为\$
                stringBuilder.append("\\");
            stringBuilder.append(ch);
        }

        // HTML-escaping last puts the pattern in the same form as getHtmlNickName, which is the
        // text dataMatch searches.
        return IdGenerator.escapeHtml(stringBuilder.toString());
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGrowthLevel() {
        return growthLevel;
    }

    public int getGrowthType() {
        return growthType;
    }

    /**
     * Escapes the filtered nickname rather than the raw one, so the display text and the search
     * work on the same words.
     */
    public String getHtmlNickName() {
        return IdGenerator.escapeHtml(getNickname());
    }

    public Integer getIsHiddenUser() {
        return isHiddenUser;
    }

    public int getLevel() {
        return level;
    }

    public Object getMatchResult() {
        return getMatchResultText();
    }

    /**
     * Never returns null. A missing nickname gives an empty string, and any other value passes
     * through normalize and then the word filter.
     */
    public String getNickname() {
        if(nickname == null) return "";
        return WordFilterHolder.filter(IdGenerator.normalize(nickname));
    }

    /**
     * Skips the filtering, so the stored value comes back unchanged, or empty when it is null.
     */
    public String getRawNickname(){
        return nickname == null ?"":nickname;
    }

    public double getTotalContributions() {
        return totalContributions;
    }

    public String getUserId() {
        return userId;
    }

    public long getVersion() {
        return version;
    }

    /**
     * Calls contains on userId directly, so a null id throws NullPointerException here, while the
     * static overload treats null as anonymous.
     */
    public boolean isAnonymous() {
        return userId.contains("Anony");
    }

    public boolean isFirstUser() {
        return firstUser;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFirstUser(boolean firstUser) {
        this.firstUser = firstUser;
    }

    public void setGrowthLevel(int growthLevel) {
        this.growthLevel = growthLevel;
    }

    public void setGrowthType(int growthType) {
        this.growthType = growthType;
    }

    public void setIsHiddenUser(Integer isHiddenUser) {
        this.isHiddenUser = isHiddenUser;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTotalContributions(double totalContributions) {
        this.totalContributions = totalContributions;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public static boolean isAnonymous(String userId) {
        return userId == null ||  userId.contains("Anony");
    }

    /**
     * Holds the last highlight produced by dataMatch. Null means no highlight, and every call to
     * dataMatch that returns overwrites it.
     */
    private String result;
    @Override
    public boolean dataMatch(String data) {
        // Trimming first makes a blank query, such as three spaces, count as empty, so it matches
        // every user and clears the highlight.
        data = data.trim();
        if (TextUtils.isEmpty(data)) {
            result = null;
            return true;
        }

        if (TextUtils.isEmpty(getNickname())) {
            result = null;
            return false;
        }
        // The plain lowercase test decides the hit. For example, nickname Ann and query an give
        // the pattern an, which matched case-insensitively yields <font color="#FD085E">An</font>n
        // when escaping leaves those letters unchanged.
        if (getNickname().toLowerCase().contains(data.toLowerCase())){
            data = processKey(data);
            Pattern pattern = Pattern.compile(data, Pattern.CASE_INSENSITIVE);
            String forShowText = getHtmlNickName();
            Matcher matcher = pattern.matcher(forShowText);
            // The replacement wraps the matched text itself, so it keeps the nickname's casing.
            result = matcher.replaceAll("<font color=\"#FD085E\">$0</font>");
            return true;
        }else {
            result = null;
            return false;
        }
    }

    public String getMatchResultText() {
        return TextUtils.isEmpty(result)? getHtmlNickName(): result;
    }
}
