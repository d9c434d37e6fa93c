package com.sysavik.lib_common.util;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds every match of a pattern in a text, with its position and matched text.
 */
public class RegexUtils {

    public static class LinkSpec {
        public String tag;
        public int start;
        public int end;
    }

    public static ArrayList<LinkSpec> findAll(String content, String regex) {
        ArrayList<LinkSpec> links = new ArrayList<>();
        Matcher matcher = Pattern.compile(regex).matcher(content);
        while (matcher.find()) {
            LinkSpec link = new LinkSpec();
            link.tag = matcher.group();
            link.start = matcher.start();
            link.end = matcher.end();
            links.add(link);
        }
        return links;
    }
}
