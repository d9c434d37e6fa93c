/*
 * filter masks each matched word in content with '*', using the shared static trie. While trie is
 * null, it posts a CheckSensitiveEvent and returns content unchanged.
 */
package text.filter;

import event.CheckSensitiveEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 持有关键词Trie树
 * filter() 找不到数据时，发送 CheckSensitiveEvent 事件通知去更新
 */

public class WordFilterHolder {
    public static WordFilter.TrieNode trie;

    public static String filter(String content){
        if(trie == null){
            EventBus.getDefault().post(new CheckSensitiveEvent());
            return content;
        }
        return WordFilter.replaceAll(trie, content,true, true,'*');
    }
}
