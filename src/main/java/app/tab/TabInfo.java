/*
 * Holds one tab's settings in public mutable fields, all set by the constructor: title, navigation
 * path, trace title, full-screen flag and id.
 */
package app.tab;

public class TabInfo {

    public String tabTitle;//tab名称
    public String arouterPath;//tab跳转路径
    public String traceTitle;//tab标题
    public boolean fullScreen; //当前tab是否全屏显示
    public String tabId;

    public TabInfo(String tabTitle, String arouterPath, String traceTitle, boolean fullScreen, String tabId) {
        this.tabTitle = tabTitle;
        this.arouterPath = arouterPath;
        this.traceTitle = traceTitle;
        this.fullScreen = fullScreen;
        this.tabId = tabId;
    }

    @Override
    public String toString() {
        // The full-screen flag is printed under the key isFullScreen, and any null field prints as
        // the text null.
        return "tabTitle=" + tabTitle + ",arouterPath=" + arouterPath + ",traceTitle=" + traceTitle + ",isFullScreen=" + fullScreen + ",tabId=" + tabId;
    }
}
