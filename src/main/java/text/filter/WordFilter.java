package text.filter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关键词过滤，利用 Trie 树
 */

public class WordFilter {

    /**
     * Trie树的结点数据结构
     */
    public static class TrieNode {
        /**
         * 是否是某个敏感词的结尾
         */
        private boolean end;
        /**
         * 结点的子结点
         */
        private Map<Character, TrieNode> children;

        public TrieNode(boolean end, Map<Character, TrieNode> children) {
            this.end = end;
            this.children = children;
        }

        /**
         * 往当前结点添加字符c为子结点
         */
        public TrieNode addChild(Character c, boolean isLast) {
            // An existing child is reused, so words sharing a prefix share nodes.
            TrieNode child = children.get(c);
            if (child == null) {
                child = new TrieNode(isLast, new HashMap<Character, TrieNode>(1));
                children.put(c, child);
            }
            // The end flag only ever goes from false to true, so adding "ab" after "abc" still
            // marks b as a word end.
            if(!child.end){
                child.end = isLast;
            }
            return child;
        }

        @NonNull
        @Override
        public String toString() {
            return (end ? "end/" : "/") + children.toString();
        }
    }

    /**
     * 检查字符串str，是否有从index开始，在trieRoot中存在的字词
     * @param index   字标明检查的开始位置
     * @param trieRoot 字词的Trie树根结点
     * @param str     被检查的字符串
     * @param matchMin 为 false 时，检查到匹配字词后就返回，为 true 时沿树找到最长的路径
     * @return 返回从index开始 传入的字词在str中的长度，0表示 str没有从index开始 在trieRoot中存在的字词
     */
    private static int matchAt(int index, @NonNull TrieNode trieRoot, String str, boolean matchMin) {
        /**
         * n 当前已匹配的字符串长度
         */
        int n = 0;
        // Once the walk stops, the result is the length at the last word end passed on the way,
        // even if the walk went further without completing a longer word.
        int matched = 0;
        TrieNode cursor = trieRoot, sub;
        char[] strChar = str.toCharArray();
        for (int i = index; i < strChar.length; i++) {
            sub = cursor.children.get(strChar[i]);
            if (sub != null) {
                n++;
                if (sub.end) matched = n;
                // With matchMin false, the walk stops at the first word end. With matchMin true,
                // it keeps going as far as the tree allows. For words "ab" and "abc" on input
                // "abd", true walks to b, fails on d and returns 2; on "abx" with only "abc", it
                // returns 0.
                if (sub.end && !matchMin) {
                    cursor = sub;
                    break;
                }
                cursor = sub;
            } else {
                break;
            }
        }
        return matched;
    }

    /**
     * 构建 Trie 树
     */
    public static TrieNode buildTrie(List<String> strList) {
        // A null or empty list gives a null root, which callers must treat as "no filter".
        if (strList == null || strList.isEmpty()) return null;

        TrieNode root = new TrieNode(false, new HashMap<Character, TrieNode>(strList.size()));
        for (String s : strList) {
            // Words are lowercased here, so callers must lowercase the text they match against.
            char[] ca = s.toLowerCase().toCharArray();
            TrieNode cursor = root;
            // An empty word adds nothing and never marks the root as an end.
            for (int i = 0; i < ca.length; i++) {
                cursor = cursor.addChild(ca[i], i == ca.length - 1);
            }
        }
        return root;
    }

    /**
     * 查找所有匹配的关键字，返回匹配的的位置和长度
     *
     * @param matchMin 为 false 时，检查到匹配字词后就返回，为 true 时沿树找到最长的路径
     * @param overlap  匹配结果是否允许重叠，false 时跳过已匹配的部分
     * @return list，int 数组 0 是命中的起始索引，1是命中的长度
     */
    public static List<int[]> findAll(@NonNull TrieNode trieRoot, String str, boolean matchMin, boolean overlap) {
        List<int[]> result = new ArrayList<>();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // matchAt converts the whole string to a char array again for every index, so the cost
            // grows with length squared.
            int matchLen = matchAt(i, trieRoot, str, matchMin);
            if (matchLen > 0) {
                result.add(new int[]{i, matchLen});
                if (!overlap) { // 重叠时不跳过
                    // Skips past the hit; the loop's own i++ adds the final 1. For a hit at 2 of
                    // length 3, the next check starts at 5.
                    i += matchLen - 1;
                }
            }
        }
        return result;
    }

    /**
     * 将 str 中匹配敏感词汇的替换成 replace 字符
     */
    public static String replaceAll(@NonNull TrieNode trieRoot, String str, boolean matchMin, boolean overlap, char replace) {
        // Matching runs on the lowercased copy, but replacement uses indices into the original.
        // This assumes lowercasing keeps every index in place.
        List<int[]> result = findAll(trieRoot, str.toLowerCase(), matchMin, overlap);
        StringBuilder sb = new StringBuilder(str);
        for (int[] r : result) {
            char[] replaceArr = new char[r[1]];
            Arrays.fill(replaceArr, replace);
            // Each hit is masked with the same number of replace chars, so the length never
            // changes and later indices stay valid.
            sb.replace(r[0], r[0] + r[1], String.valueOf(replaceArr));
        }
        return sb.toString();
    }
}
