/*
 * One hot word with its id, sort key, and creation and update times, all held as strings with
 * plain getters and setters.
 */
package com.sysavik.lib_common.bean;

/**
 * 创建这个类的目的
 * 后台接口获取的热词集合
 */
public class HotWord {

    private String createTime;
    /**
     * Stored as a String, so comparing two sort ids as text puts "10" before "9".
     */
    private String sortId;
    private String updateTime;
    private String word;
    private String wordId;

    public String getCreateTime() {
        return createTime;
    }

    public String getSortId() {
        return sortId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWord() {
        return word;
    }

    public String getWordId() {
        return wordId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }
}
