// Stand-in for Easemob customer-service SDK (kefu, not served): plain host-SDK stand-in; an evaluation and its tags.
package com.hyphenate.helpdesk.model;

public class EvaluationInfo {
    public static class TagInfo {
        private final String id;
        private final String name;

        public TagInfo(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
