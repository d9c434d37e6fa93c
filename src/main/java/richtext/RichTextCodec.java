/*
 * Converts rich-text node trees between three forms: typed node objects, flat string attributes,
 * and nested maps tagged with "@nodename@". A parser creates nodes through createNodeByType and
 * sets their fields through applyAttribute using lowercase attribute names. It then links the
 * nodes with addChild, and collectAttributes and collectChildLists read the fields and child lists
 * back out. encodeValue turns a node into a map through fillMap and adds a class tag; decodeValue
 * reads that tag, builds the matching class and refills it through loadFromMap, recursing into
 * nested nodes and lists. Every loadFromMap, fillMap, applyAttribute and collectAttributes
 * override calls its superclass first, so inherited keys are handled before a subclass's own.
 */
package richtext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.learn.richtextpraser.share.RichNode;
import com.learn.richtextpraser.share.ValueConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 把 richtext 解析出的 Map 转成 Node，或把 Node 转回 Map。
 */
public class RichTextCodec {

    /**
     * Root of every node class here. It carries the param and nodeName fields that all subclasses
     * inherit, and it supplies no-op child and text hooks that subclasses override. Its getType
     * returns null, so createNodeByType never builds a bare RichTextNode, although decodeValue
     * does for the "RichTextNode" tag.
     */
    public static class RichTextNode implements RichNode {
        /**
         * Nested map-holding node. loadFromMap reads it from the "param" entry through
         * decodeValue, so the entry must be null or a map tagged "PlatformMap". A plain untagged
         * map reaches the MapNode cast unchanged and throws ClassCastException.
         */
        @Nullable
        public MapNode param;

        /**
         * Travels only through the map form: loadFromMap and fillMap copy it, but neither
         * collectAttributes nor applyAttribute touches it, so a node built from attributes has it
         * null.
         */
        @Nullable
        public String nodeName;

        @Override
        @Nullable
        public String getType() {
            // Null marks a node with no element type. LabelNode, ActionNode, DrawUnitNode with its
            // two subclasses, IconNode and RichTextTextNode override it with exactly the seven
            // strings that createNodeByType switches on.
            return null;
        }

        /**
         * Reports the fields as string attributes, one consumer call per field whose formatted
         * value is non-null. Subclasses call this first, so this node's "param" is reported before
         * any subclass attribute.
         */
        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            String v;
            // The assignment inside the condition keeps the formatted string for the call. When
            // the formatter yields null, the attribute is skipped rather than passed on.
            if ((v = ValueConverter.formatter.invoke(param)) != null) {
                consumer.invoke("param", v);
            }
        }

        /**
         * Base hook that drops the child. ContainerNode and ViewNode override it to keep children;
         * the other classes inherit it or reach it through super, so a child they cannot hold is
         * discarded without any error.
         */
        public void addChild(RichNode child) {
        }

        /**
         * Refills fields from a map shaped like the one fillMap writes. Every field is assigned
         * unconditionally, so a missing key sets the field to null and overwrites any earlier
         * value.
         */
        public void loadFromMap(Map<String, Object> map) {
            // decodeValue turns the tagged map back into a node before the cast, and a null or
            // absent entry stays null.
            this.param = (MapNode) decodeValue(map.get("param"));
            // A present entry that is not a String throws ClassCastException.
            this.nodeName = (String) map.get("nodeName");
        }

        /**
         * Sets one field from an attribute string. Keys are the lowercase attribute names used by
         * collectAttributes, not the camelCase map keys. Unknown keys are ignored here so that
         * subclasses, which call this first, can handle them in their own switch.
         */
        public void applyAttribute(@NonNull String key, @NonNull String value) {

            switch (key) {
                case "param":
                    // The parser is told the target class, and its result is cast to MapNode; a
                    // result of any other type throws ClassCastException here.
                    this.param = (MapNode) ValueConverter.parser.invoke(value, MapNode.class);
                    break;
            }

        }

        /**
         * Writes every field under its map key, creating a HashMap only when none is passed.
         * Subclasses create the map themselves and pass it down, so all levels of the chain write
         * into one map, base fields first. Unset fields are stored as explicit null values rather
         * than being left out.
         */
        Map<String, Object> fillMap(Map<String, Object> map) {
            // Taken only when called directly with null, as encodeValue does for a bare
            // RichTextNode; inside a subclass chain the map already exists.
            if (map == null) map = new HashMap<>();

            // The nested node is encoded to a map that carries its own "@nodename@" tag, so
            // decodeValue can rebuild it as a MapNode.
            map.put("param", encodeValue(param));

            map.put("nodeName", nodeName);

            return map;
        }

        /**
         * Reports named child lists to the consumer. The base has none; ContainerNode and ViewNode
         * report theirs before delegating here.
         */
        @Override
        public void collectChildLists(@NonNull Function2<? super String, ? super List<?>, Unit> consumer) {
        }

        /**
         * Ignored by every class except RichTextTextNode, which stores the text in content.
         */
        public void setText(@Nullable String text) {
        }

        @Override
        @Nullable
        public String getText() {
            // Null for every node without text; RichTextTextNode returns its content instead.
            return null;
        }
    }

    /**
     * Text run node of type "text". Its styling fields travel under lowercase attribute names such
     * as "fontcolor" and under camelCase map keys such as "fontColor". Its text is reached through
     * setText and getText.
     */
    public static class RichTextTextNode extends RichTextNode {
        @Nullable
        public String content;

        /**
         * Held as a Long. loadFromMap widens an Integer map value, so an Integer 255 read from a
         * map becomes 255L.
         */
        @Nullable
        public Long fontColor;

        @Nullable
        public DimenNode fontSize;

        @Nullable
        public Boolean isUnderLine;

        @Nullable
        public Boolean isBold;

        @Nullable
        public Boolean isItalic;

        @Nullable
        public Long maxChars;

        @Nullable
        public String suffix;

        @Nullable
        public String align;

        @Override
        @Nullable
        public String getType() {
            return "text";
        }

        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            super.collectAttributes(consumer);

            // content is not among the emitted attributes; it is exposed through getText, yet
            // applyAttribute still accepts it back as the "content" attribute.
            String v;
            if ((v = ValueConverter.formatter.invoke(fontColor)) != null) {
                consumer.invoke("fontcolor", v);
            }

            if ((v = ValueConverter.formatter.invoke(fontSize)) != null) {
                consumer.invoke("fontsize", v);
            }

            if ((v = ValueConverter.formatter.invoke(isUnderLine)) != null) {
                consumer.invoke("underline", v);
            }

            if ((v = ValueConverter.formatter.invoke(isBold)) != null) {
                consumer.invoke("bold", v);
            }

            if ((v = ValueConverter.formatter.invoke(isItalic)) != null) {
                consumer.invoke("italic", v);
            }

            if ((v = ValueConverter.formatter.invoke(maxChars)) != null) {
                consumer.invoke("maxchars", v);
            }

            if ((v = ValueConverter.formatter.invoke(suffix)) != null) {
                consumer.invoke("suffix", v);
            }

            if ((v = ValueConverter.formatter.invoke(align)) != null) {
                consumer.invoke("align", v);
            }
        }

        @Override
        public void addChild(RichNode child) {
            // The base no-op applies, so a text node keeps no children.
            super.addChild(child);
        }

        @Override
        public void loadFromMap(Map<String, Object> map) {
            super.loadFromMap(map);
            // Cast directly, so a content entry that is not a String throws ClassCastException.
            this.content = (String) map.get("content");
            // 数值可能是 Integer 或 Long
            Object fontColorValue = map.get("fontColor");
            // Worked case: Integer 16 becomes 16L, and Long 16 stays 16L. Any other number type,
            // such as a Double 1.0, falls into the Long cast and throws ClassCastException. A
            // missing entry yields null.
            this.fontColor = fontColorValue == null ? null
                    : Long.valueOf(fontColorValue instanceof Integer ? ((Integer) fontColorValue).intValue() : ((Long) fontColorValue).longValue());
            // Must decode to a DimenNode, meaning a map tagged "PlatformDimen", or be null.
            this.fontSize = (DimenNode) decodeValue(map.get("fontSize"));
            this.isUnderLine = (Boolean) map.get("isUnderLine");
            this.isBold = (Boolean) map.get("isBold");
            this.isItalic = (Boolean) map.get("isItalic");
            Object maxCharsValue = map.get("maxChars");
            // Same Integer-or-Long widening as fontColor: an Integer 20 becomes 20L.
            this.maxChars = maxCharsValue == null ? null
                    : Long.valueOf(maxCharsValue instanceof Integer ? ((Integer) maxCharsValue).intValue() : ((Long) maxCharsValue).longValue());
            this.suffix = (String) map.get("suffix");
            this.align = (String) map.get("align");
        }

        @Override
        public void applyAttribute(@NonNull String key, @NonNull String value) {
            // The base handles "param" first. The switch below then sees the same key and ignores
            // it, because no case matches.
            super.applyAttribute(key, value);

            switch (key) {
                case "content":
                    this.content = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
                case "fontcolor":
                    this.fontColor = (Long) ValueConverter.parser.invoke(value, Long.class);
                    break;
                case "fontsize":
                    this.fontSize = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "underline":
                    this.isUnderLine = (Boolean) ValueConverter.parser.invoke(value, Boolean.class);
                    break;
                case "bold":
                    this.isBold = (Boolean) ValueConverter.parser.invoke(value, Boolean.class);
                    break;
                case "italic":
                    this.isItalic = (Boolean) ValueConverter.parser.invoke(value, Boolean.class);
                    break;
                case "maxchars":
                    this.maxChars = (Long) ValueConverter.parser.invoke(value, Long.class);
                    break;
                case "suffix":
                    this.suffix = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
                case "align":
                    this.align = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
            }

        }

        @Override
        Map<String, Object> fillMap(Map<String, Object> map) {
            // Creating the map here, before super.fillMap, lets the base write into the same map.
            // Passing null upward would make the base create and return its own map, and because
            // that return value is ignored, the "param" and "nodeName" entries would be lost.
            if (map == null) map = new HashMap<>();
            super.fillMap(map);

            map.put("content", content);

            map.put("fontColor", fontColor);

            map.put("fontSize", encodeValue(fontSize));

            map.put("isUnderLine", isUnderLine);

            map.put("isBold", isBold);

            map.put("isItalic", isItalic);

            map.put("maxChars", maxChars);

            map.put("suffix", suffix);

            map.put("align", align);

            return map;
        }

        @Override
        public void setText(@Nullable String text) {
            super.setText(text);
            // setText writes the same field that getText reads and that fillMap stores under
            // "content", so text set by a parser survives a round trip through the map form.
            content = text;
        }

        @Override
        @Nullable
        public String getText() {
            return content;
        }
    }

    /**
     * Wrapper around an arbitrary map of values, tagged "PlatformMap" in map form. It has no type
     * string, so createNodeByType never creates it; here it comes from decodeValue and from
     * parsing the "param" attribute.
     */
    public static class MapNode extends RichTextNode {
        /**
         * Moved between node and map form as the same object, without decodeValue or encodeValue,
         * so any tagged maps nested inside it stay plain maps and are never turned into nodes.
         */
        @Nullable
        public Map<Object, Object> maps;

        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            super.collectAttributes(consumer);
        }

        @Override
        public void addChild(RichNode child) {
            super.addChild(child);
        }

        @Override
        public void loadFromMap(Map<String, Object> map) {
            super.loadFromMap(map);
            // The generic cast is unchecked: any Map passes, whatever its key and value types,
            // while a non-map entry throws ClassCastException.
            this.maps = (Map<Object, Object>) map.get("maps");
        }

        @Override
        public void applyAttribute(@NonNull String key, @NonNull String value) {
            super.applyAttribute(key, value);
            // Empty switch, because MapNode has no attribute of its own beyond the inherited
            // "param".
            switch (key) {
            }
        }

        @Override
        Map<String, Object> fillMap(Map<String, Object> map) {
            if (map == null) map = new HashMap<>();
            super.fillMap(map);


            // Put without encodeValue, because encodeValue keeps no plain maps and would turn the
            // whole entry into null.
            map.put("maps", maps);

            return map;
        }
    }

    /**
     * Node that holds an ordered list of child nodes and is tagged "RichTextNodeContainer" when
     * encoded. ViewNode, ActionNode and DrawUnitNode extend it and so inherit both the list and
     * the child rules.
     */
    public static class ContainerNode extends RichTextNode {
        /**
         * Created lazily by addChild, so it stays null until the first accepted child; anything
         * reading it through collectChildLists must handle a null list.
         */
        @Nullable
        public List<Object> childNodes;

        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            super.collectAttributes(consumer);
        }

        @Override
        public void addChild(RichNode child) {
            // Only RichTextNode instances are kept. Any other RichNode goes to the base no-op and
            // is dropped.
            if (child instanceof RichTextNode) {
                if (childNodes == null) {
                    childNodes = new ArrayList<>();
                }
                // Appends in call order, so children keep the order in which the parser adds them.
                childNodes.add(child);
                return;
            }
            super.addChild(child);
        }

        @Override
        public void loadFromMap(Map<String, Object> map) {
            super.loadFromMap(map);
            // Each element is decoded in turn, so tagged child maps become nodes and untagged
            // values pass through. The cast requires the decoded value to be a list or null.
            this.childNodes = (List<Object>) decodeValue(map.get("childNodes"));
        }

        @Override
        public void applyAttribute(@NonNull String key, @NonNull String value) {
            super.applyAttribute(key, value);
            switch (key) {
            }
        }

        @Override
        Map<String, Object> fillMap(Map<String, Object> map) {
            if (map == null) map = new HashMap<>();
            super.fillMap(map);


            // Each child is encoded to its tagged map. An element that is neither a node, a list
            // nor one of the plain value types becomes null in the stored list.
            map.put("childNodes", encodeValue(childNodes));

            return map;
        }

        @Override
        public void collectChildLists(@NonNull Function2<? super String, ? super List<?>, Unit> consumer) {
            // The empty name marks the default child list, and it is reported even when childNodes
            // is null.
            consumer.invoke("", childNodes);
            super.collectChildLists(consumer);
        }
    }

    /**
     * Node of type "richtext" that adds line-count, gravity and line-spacing fields to everything
     * a ViewNode has, including its children, draw units and image attributes.
     */
    public static class LabelNode extends ViewNode {
        @Nullable
        public Long maxLines;

        @Nullable
        public Long minLines;

        @Nullable
        public String horGravity;

        @Nullable
        public String verGravity;

        /**
         * Its attribute name is "lingspace" in both collectAttributes and applyAttribute, while
         * its map key is "lineSpace". Both attribute spellings must change together, or the value
         * will not survive an attribute round trip.
         */
        @Nullable
        public DimenNode lineSpace;

        @Override
        @Nullable
        public String getType() {
            return "richtext";
        }

        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            // ViewNode's attributes, including the flattened image attributes, are reported before
            // the label-specific ones.
            super.collectAttributes(consumer);

            String v;
            if ((v = ValueConverter.formatter.invoke(maxLines)) != null) {
                consumer.invoke("maxlines", v);
            }

            if ((v = ValueConverter.formatter.invoke(minLines)) != null) {
                consumer.invoke("minlines", v);
            }

            if ((v = ValueConverter.formatter.invoke(horGravity)) != null) {
                consumer.invoke("horgravity", v);
            }

            if ((v = ValueConverter.formatter.invoke(verGravity)) != null) {
                consumer.invoke("vergravity", v);
            }

            if ((v = ValueConverter.formatter.invoke(lineSpace)) != null) {
                consumer.invoke("lingspace", v);
            }
        }

        @Override
        public void addChild(RichNode child) {
            super.addChild(child);
        }

        @Override
        public void loadFromMap(Map<String, Object> map) {
            super.loadFromMap(map);
            Object maxLinesValue = map.get("maxLines");
            // Integer-or-Long widening: an Integer 3 becomes 3L, and any other number type throws
            // ClassCastException.
            this.maxLines = maxLinesValue == null ? null
                    : Long.valueOf(maxLinesValue instanceof Integer ? ((Integer) maxLinesValue).intValue() : ((Long) maxLinesValue).longValue());
            Object minLinesValue = map.get("minLines");
            this.minLines = minLinesValue == null ? null
                    : Long.valueOf(minLinesValue instanceof Integer ? ((Integer) minLinesValue).intValue() : ((Long) minLinesValue).longValue());
            this.horGravity = (String) map.get("horGravity");
            this.verGravity = (String) map.get("verGravity");
            this.lineSpace = (DimenNode) decodeValue(map.get("lineSpace"));
        }

        @Override
        public void applyAttribute(@NonNull String key, @NonNull String value) {
            // ViewNode and its ancestors handle their keys first, so a label accepts every view
            // attribute, including the "img_" family.
            super.applyAttribute(key, value);

            switch (key) {
                case "maxlines":
                    this.maxLines = (Long) ValueConverter.parser.invoke(value, Long.class);
                    break;
                case "minlines":
                    this.minLines = (Long) ValueConverter.parser.invoke(value, Long.class);
                    break;
                case "horgravity":
                    this.horGravity = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
                case "vergravity":
                    this.verGravity = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
                case "lingspace":
                    this.lineSpace = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
            }

        }

        @Override
        Map<String, Object> fillMap(Map<String, Object> map) {
            if (map == null) map = new HashMap<>();
            super.fillMap(map);

            map.put("maxLines", maxLines);

            map.put("minLines", minLines);

            map.put("horGravity", horGravity);

            map.put("verGravity", verGravity);

            map.put("lineSpace", encodeValue(lineSpace));

            return map;
        }
    }

    /**
     * Container node of type "action" with a target uri and an underline flag. Its children are
     * stored through ContainerNode's childNodes.
     */
    public static class ActionNode extends ContainerNode {
        @Nullable
        public String uri;

        /**
         * Named "underline" as an attribute but stored under the map key "isUnderLine", the same
         * map key RichTextTextNode uses for its own underline flag.
         */
        @Nullable
        public Boolean underline;

        @Override
        @Nullable
        public String getType() {
            return "action";
        }

        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            super.collectAttributes(consumer);

            String v;
            if ((v = ValueConverter.formatter.invoke(uri)) != null) {
                consumer.invoke("uri", v);
            }

            if ((v = ValueConverter.formatter.invoke(underline)) != null) {
                consumer.invoke("underline", v);
            }
        }

        @Override
        public void addChild(RichNode child) {
            super.addChild(child);
        }

        @Override
        public void loadFromMap(Map<String, Object> map) {
            super.loadFromMap(map);
            this.uri = (String) map.get("uri");
            // Read from "isUnderLine" to match what fillMap writes, not from "underline".
            this.underline = (Boolean) map.get("isUnderLine");
        }

        @Override
        public void applyAttribute(@NonNull String key, @NonNull String value) {
            super.applyAttribute(key, value);

            switch (key) {
                case "uri":
                    this.uri = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
                case "underline":
                    this.underline = (Boolean) ValueConverter.parser.invoke(value, Boolean.class);
                    break;
            }

        }

        @Override
        Map<String, Object> fillMap(Map<String, Object> map) {
            if (map == null) map = new HashMap<>();
            super.fillMap(map);

            map.put("uri", uri);

            map.put("isUnderLine", underline);

            return map;
        }
    }

    /**
     * Size value node, tagged "PlatformDimen" in map form, and the type used for every width,
     * height, margin, padding, spacing and border-width field in this class.
     */
    public static class DimenNode extends RichTextNode {
        @Nullable
        public String size;

        /**
         * Travels only through the map form, because neither collectAttributes nor applyAttribute
         * handles it; a DimenNode built from attributes leaves it null.
         */
        @Nullable
        public Long useSize;

        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            super.collectAttributes(consumer);

            String v;
            // Only size is emitted. Elsewhere, DimenNode fields of other nodes are turned into
            // strings by ValueConverter.formatter instead of through this method.
            if ((v = ValueConverter.formatter.invoke(size)) != null) {
                consumer.invoke("size", v);
            }
        }

        @Override
        public void addChild(RichNode child) {
            super.addChild(child);
        }

        @Override
        public void loadFromMap(Map<String, Object> map) {
            super.loadFromMap(map);
            this.size = (String) map.get("size");
            Object useSizeValue = map.get("useSize");
            // Integer-or-Long widening, as for the other whole-number fields.
            this.useSize = useSizeValue == null ? null
                    : Long.valueOf(useSizeValue instanceof Integer ? ((Integer) useSizeValue).intValue() : ((Long) useSizeValue).longValue());
        }

        @Override
        public void applyAttribute(@NonNull String key, @NonNull String value) {
            super.applyAttribute(key, value);

            switch (key) {
                case "size":
                    this.size = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
            }

        }

        @Override
        Map<String, Object> fillMap(Map<String, Object> map) {
            if (map == null) map = new HashMap<>();
            super.fillMap(map);

            map.put("size", size);

            map.put("useSize", useSize);

            return map;
        }
    }

    /**
     * Container node carrying box geometry, an optional background ImageNode, a separate drawUnits
     * list and a link. Its getType stays null, so createNodeByType never returns a plain ViewNode;
     * here it arises through decodeValue or as the base of LabelNode.
     */
    public static class ViewNode extends ContainerNode {
        @Nullable
        public String id;

        @Nullable
        public DimenNode height;

        @Nullable
        public DimenNode width;

        /**
         * Built lazily by applyAttribute from the "img_" attribute family, and stored in map form
         * under the key "url".
         */
        @Nullable
        public ImageNode image;

        @Nullable
        public DimenNode paddingLeft;

        @Nullable
        public DimenNode paddingTop;

        @Nullable
        public DimenNode paddingRight;

        @Nullable
        public DimenNode paddingBottom;

        @Nullable
        public DimenNode marginLeft;

        @Nullable
        public DimenNode marginTop;

        @Nullable
        public DimenNode marginRight;

        @Nullable
        public DimenNode marginBottom;

        /**
         * Filled by addChild from the children of a plain "drawunit" container, not with the
         * container itself, and it stays null until the first merge.
         */
        @Nullable
        public List<Object> drawUnits;

        @Nullable
        public String linkUri;

        @Override
        public void collectChildLists(@NonNull Function2<? super String, ? super List<?>, Unit> consumer) {
            // The "drawunit" list is reported before the default "" child list that ContainerNode
            // adds afterward.
            consumer.invoke("drawunit", drawUnits);
            super.collectChildLists(consumer);
        }


        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            super.collectAttributes(consumer);

            String v;
            if ((v = ValueConverter.formatter.invoke(id)) != null) {
                consumer.invoke("id", v);
            }

            if ((v = ValueConverter.formatter.invoke(height)) != null) {
                consumer.invoke("height", v);
            }

            if ((v = ValueConverter.formatter.invoke(width)) != null) {
                consumer.invoke("width", v);
            }

            // The image is not formatted as one value. Its fields go to the same consumer, so
            // names like "img_url" appear flat among the view's own attributes, along with the
            // image's own "param" when the formatter yields one.
            if (image != null) {
                image.collectAttributes(consumer);
            }

            if ((v = ValueConverter.formatter.invoke(paddingLeft)) != null) {
                consumer.invoke("paddingleft", v);
            }

            if ((v = ValueConverter.formatter.invoke(paddingTop)) != null) {
                consumer.invoke("paddingtop", v);
            }

            if ((v = ValueConverter.formatter.invoke(paddingRight)) != null) {
                consumer.invoke("paddingright", v);
            }

            if ((v = ValueConverter.formatter.invoke(paddingBottom)) != null) {
                consumer.invoke("paddingbottom", v);
            }

            if ((v = ValueConverter.formatter.invoke(marginLeft)) != null) {
                consumer.invoke("marginleft", v);
            }

            if ((v = ValueConverter.formatter.invoke(marginTop)) != null) {
                consumer.invoke("margintop", v);
            }

            if ((v = ValueConverter.formatter.invoke(marginRight)) != null) {
                consumer.invoke("marginright", v);
            }

            if ((v = ValueConverter.formatter.invoke(marginBottom)) != null) {
                consumer.invoke("marginbottom", v);
            }

            if ((v = ValueConverter.formatter.invoke(linkUri)) != null) {
                consumer.invoke("linkuri", v);
            }

        }

        /**
         * Worked case: adding a DrawUnitNode whose childNodes hold two text nodes appends those
         * two nodes to drawUnits and drops the DrawUnitNode. A ColorDrawUnitNode or
         * ImageDrawUnitNode reports a different type, so it is kept in childNodes like any other
         * node.
         */
        @Override
        public void addChild(RichNode child) {
            // drawunit 容器的子节点并入 drawUnits
            if (child instanceof ContainerNode &&
                    child.getType() != null) {
                ContainerNode c = (ContainerNode) child;
                // A drawunit container with null childNodes skips the merge, and because it is a
                // RichTextNode it is then stored in childNodes itself.
                if (c.childNodes != null) {
                    switch (child.getType()) {
                        case "drawunit":
                            if (drawUnits == null) {
                                drawUnits = new ArrayList<>();
                            }
                            // The return skips super.addChild, so the merged container is not also
                            // kept as a child.
                            drawUnits.addAll(c.childNodes);
                            return;
                    }
                }
            }
            // Everything else follows ContainerNode's rule: RichTextNode instances go to
            // childNodes, and any other RichNode is dropped.
            super.addChild(child);
        }

        @Override
        public void loadFromMap(Map<String, Object> map) {
            super.loadFromMap(map);
            this.id = (String) map.get("id");
            this.height = (DimenNode) decodeValue(map.get("height"));
            this.width = (DimenNode) decodeValue(map.get("width"));
            // The "url" key holds the encoded ImageNode map that fillMap wrote, not a URL string.
            this.image = (ImageNode) decodeValue(map.get("url"));
            this.paddingLeft = (DimenNode) decodeValue(map.get("paddingLeft"));
            this.paddingTop = (DimenNode) decodeValue(map.get("paddingTop"));
            this.paddingRight = (DimenNode) decodeValue(map.get("paddingRight"));
            this.paddingBottom = (DimenNode) decodeValue(map.get("paddingBottom"));
            this.marginLeft = (DimenNode) decodeValue(map.get("marginLeft"));
            this.marginTop = (DimenNode) decodeValue(map.get("marginTop"));
            this.marginRight = (DimenNode) decodeValue(map.get("marginRight"));
            this.marginBottom = (DimenNode) decodeValue(map.get("marginBottom"));
            // Decoded element by element, like childNodes.
            this.drawUnits = (List<Object>) decodeValue(map.get("drawUnits"));
            this.linkUri = (String) map.get("linkUri");
        }

        @Override
        public void applyAttribute(@NonNull String key, @NonNull String value) {
            // The base and ContainerNode run first. ContainerNode's switch is empty, so only
            // "param" is consumed before this switch.
            super.applyAttribute(key, value);
            switch (key) {
                case "id":
                    this.id = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
                case "height":
                    this.height = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "width":
                    this.width = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "paddingleft":
                    this.paddingLeft = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "paddingtop":
                    this.paddingTop = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "paddingright":
                    this.paddingRight = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "paddingbottom":
                    this.paddingBottom = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "marginleft":
                    this.marginLeft = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "margintop":
                    this.marginTop = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "marginright":
                    this.marginRight = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "marginbottom":
                    this.marginBottom = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "linkuri":
                    this.linkUri = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
                case "img_url":
                case "load_from_imagebuilder":
                case "img_isdot9":
                case "img_width":
                case "img_height":
                case "img_circle":
                case "img_corner":
                case "img_alpha":
                case "img_border_color":
                case "img_border_colors":
                case "img_border_gradient_ver":
                case "img_border_width":
                    // Any image attribute creates the ImageNode on first use and forwards the same
                    // key to it, because ImageNode.applyAttribute matches identical names. Twelve
                    // keys in, for example, therefore fill one shared image.
                    if (image == null) {
                        image = new ImageNode();
                    }
                    image.applyAttribute(key, value);
                    break;
            }

        }

        @Override
        Map<String, Object> fillMap(Map<String, Object> map) {
            if (map == null) map = new HashMap<>();
            super.fillMap(map);

            map.put("id", id);

            map.put("height", encodeValue(height));

            map.put("width", encodeValue(width));

            // Stored under "url" as the tagged image map, the key loadFromMap reads back.
            map.put("url", encodeValue(image));

            map.put("paddingLeft", encodeValue(paddingLeft));

            map.put("paddingTop", encodeValue(paddingTop));

            map.put("paddingRight", encodeValue(paddingRight));

            map.put("paddingBottom", encodeValue(paddingBottom));

            map.put("marginLeft", encodeValue(marginLeft));

            map.put("marginTop", encodeValue(marginTop));

            map.put("marginRight", encodeValue(marginRight));

            map.put("marginBottom", encodeValue(marginBottom));

            map.put("drawUnits", encodeValue(drawUnits));

            map.put("linkUri", linkUri);

            return map;
        }
    }


    /**
     * Image description node tagged "PlatformImage", with source, size, shape, alpha and border
     * fields. ViewNode, IconNode and ImageDrawUnitNode hold it as a field rather than as a child.
     */
    public static class ImageNode extends RichTextNode {
        @Nullable
        public String imgUrl;

        @Nullable
        public Boolean loadFromImageBuilder;

        @Nullable
        public Boolean imgIsDot9;

        @Nullable
        public DimenNode imgWidth;

        @Nullable
        public DimenNode imgHeight;

        @Nullable
        public Boolean imgIsCircle;

        @Nullable
        public DimenNode imgCorner;

        @Nullable
        public Double imgAlpha;

        @Nullable
        public Long borderColor;

        /**
         * Element types are not checked. Moving between forms decodes or encodes the elements one
         * by one.
         */
        @Nullable
        public List<Object> borderColors;

        @Nullable
        public Boolean borderGradientVer;

        @Nullable
        public DimenNode borderWidth;

        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            // The "img_" names emitted here are the keys that ViewNode, IconNode and
            // ImageDrawUnitNode forward to applyAttribute, so flattened image attributes can be
            // read back by those owners.
            super.collectAttributes(consumer);

            String v;
            if ((v = ValueConverter.formatter.invoke(imgUrl)) != null) {
                consumer.invoke("img_url", v);
            }

            if ((v = ValueConverter.formatter.invoke(loadFromImageBuilder)) != null) {
                consumer.invoke("load_from_imagebuilder", v);
            }

            if ((v = ValueConverter.formatter.invoke(imgIsDot9)) != null) {
                consumer.invoke("img_isdot9", v);
            }

            if ((v = ValueConverter.formatter.invoke(imgWidth)) != null) {
                consumer.invoke("img_width", v);
            }

            if ((v = ValueConverter.formatter.invoke(imgHeight)) != null) {
                consumer.invoke("img_height", v);
            }

            if ((v = ValueConverter.formatter.invoke(imgIsCircle)) != null) {
                consumer.invoke("img_circle", v);
            }

            if ((v = ValueConverter.formatter.invoke(imgCorner)) != null) {
                consumer.invoke("img_corner", v);
            }

            if ((v = ValueConverter.formatter.invoke(imgAlpha)) != null) {
                consumer.invoke("img_alpha", v);
            }

            if ((v = ValueConverter.formatter.invoke(borderColor)) != null) {
                consumer.invoke("img_border_color", v);
            }

            if ((v = ValueConverter.formatter.invoke(borderColors)) != null) {
                consumer.invoke("img_border_colors", v);
            }

            if ((v = ValueConverter.formatter.invoke(borderGradientVer)) != null) {
                consumer.invoke("img_border_gradient_ver", v);
            }

            if ((v = ValueConverter.formatter.invoke(borderWidth)) != null) {
                consumer.invoke("img_border_width", v);
            }
        }


        @Override
        public void addChild(RichNode child) {
            super.addChild(child);
        }

        @Override
        public void loadFromMap(Map<String, Object> map) {
            super.loadFromMap(map);
            this.imgUrl = (String) map.get("imgUrl");
            this.loadFromImageBuilder = (Boolean) map.get("loadFromImageBuilder");
            this.imgIsDot9 = (Boolean) map.get("imgIsDot9");
            this.imgWidth = (DimenNode) decodeValue(map.get("imgWidth"));
            this.imgHeight = (DimenNode) decodeValue(map.get("imgHeight"));
            this.imgIsCircle = (Boolean) map.get("imgIsCircle");
            this.imgCorner = (DimenNode) decodeValue(map.get("imgCorner"));
            // No Integer widening here, unlike the Long fields: only a Double entry or null is
            // accepted, and an Integer alpha throws ClassCastException.
            this.imgAlpha = (Double) map.get("imgAlpha");
            Object borderColorValue = map.get("borderColor");
            // Integer-or-Long widening: an Integer border color becomes the same value as a Long.
            this.borderColor = borderColorValue == null ? null
                    : Long.valueOf(borderColorValue instanceof Integer ? ((Integer) borderColorValue).intValue() : ((Long) borderColorValue).longValue());
            this.borderColors = (List<Object>) decodeValue(map.get("borderColors"));
            this.borderGradientVer = (Boolean) map.get("borderGradientVer");
            this.borderWidth = (DimenNode) decodeValue(map.get("borderWidth"));
        }

        @Override
        public void applyAttribute(@NonNull String key, @NonNull String value) {
            super.applyAttribute(key, value);

            switch (key) {
                case "img_url":
                    this.imgUrl = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
                case "load_from_imagebuilder":
                    this.loadFromImageBuilder = (Boolean) ValueConverter.parser.invoke(value, Boolean.class);
                    break;
                case "img_isdot9":
                    this.imgIsDot9 = (Boolean) ValueConverter.parser.invoke(value, Boolean.class);
                    break;
                case "img_width":
                    this.imgWidth = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "img_height":
                    this.imgHeight = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "img_circle":
                    this.imgIsCircle = (Boolean) ValueConverter.parser.invoke(value, Boolean.class);
                    break;
                case "img_corner":
                    this.imgCorner = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "img_alpha":
                    this.imgAlpha = (Double) ValueConverter.parser.invoke(value, Double.class);
                    break;
                case "img_border_color":
                    this.borderColor = (Long) ValueConverter.parser.invoke(value, Long.class);
                    break;
                case "img_border_colors":
                    // The parser is asked for a raw List, so the element types depend entirely on
                    // what it returns.
                    this.borderColors = (List<Object>) ValueConverter.parser.invoke(value, List.class);
                    break;
                case "img_border_gradient_ver":
                    this.borderGradientVer = (Boolean) ValueConverter.parser.invoke(value, Boolean.class);
                    break;
                case "img_border_width":
                    this.borderWidth = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
            }


        }

        @Override
        Map<String, Object> fillMap(Map<String, Object> map) {
            if (map == null) map = new HashMap<>();
            super.fillMap(map);

            map.put("imgUrl", imgUrl);

            map.put("loadFromImageBuilder", loadFromImageBuilder);

            map.put("imgIsDot9", imgIsDot9);

            map.put("imgWidth", encodeValue(imgWidth));

            map.put("imgHeight", encodeValue(imgHeight));

            map.put("imgIsCircle", imgIsCircle);

            map.put("imgCorner", encodeValue(imgCorner));

            map.put("imgAlpha", imgAlpha);

            map.put("borderColor", borderColor);

            map.put("borderColors", encodeValue(borderColors));

            map.put("borderGradientVer", borderGradientVer);

            map.put("borderWidth", encodeValue(borderWidth));

            return map;
        }
    }

    /**
     * Inline icon node of type "icon", with vertical alignment, an embedded ImageNode and margins.
     * Its map keys differ from ViewNode's: "bkImg" holds the image, and the margin keys are
     * lowercase, such as "marginleft".
     */
    public static class IconNode extends RichTextNode {
        @Nullable
        public String verAlign;

        @Nullable
        public ImageNode image;

        @Nullable
        public DimenNode marginLeft;

        @Nullable
        public DimenNode marginTop;

        @Nullable
        public DimenNode marginRight;

        @Nullable
        public DimenNode marginBottom;

        @Override
        @Nullable
        public String getType() {
            return "icon";
        }

        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            super.collectAttributes(consumer);

            String v;
            if ((v = ValueConverter.formatter.invoke(verAlign)) != null) {
                // The attribute name "veralgin" matches the case in applyAttribute, while the map
                // key is "verAlgin".
                consumer.invoke("veralgin", v);
            }

            if (image != null) {
                image.collectAttributes(consumer);
            }

            if ((v = ValueConverter.formatter.invoke(marginLeft)) != null) {
                consumer.invoke("marginleft", v);
            }

            if ((v = ValueConverter.formatter.invoke(marginTop)) != null) {
                consumer.invoke("margintop", v);
            }

            if ((v = ValueConverter.formatter.invoke(marginRight)) != null) {
                consumer.invoke("marginright", v);
            }

            if ((v = ValueConverter.formatter.invoke(marginBottom)) != null) {
                consumer.invoke("marginbottom", v);
            }
        }

        @Override
        public void addChild(RichNode child) {
            super.addChild(child);
        }

        @Override
        public void loadFromMap(Map<String, Object> map) {
            super.loadFromMap(map);
            // The key spelling must match fillMap exactly, or the field reads back as null.
            this.verAlign = (String) map.get("verAlgin");
            this.image = (ImageNode) decodeValue(map.get("bkImg"));
            // Lowercase margin keys here, unlike the camelCase keys that ViewNode and DrawUnitNode
            // use for fields of the same names.
            this.marginLeft = (DimenNode) decodeValue(map.get("marginleft"));
            this.marginTop = (DimenNode) decodeValue(map.get("margintop"));
            this.marginRight = (DimenNode) decodeValue(map.get("marginright"));
            this.marginBottom = (DimenNode) decodeValue(map.get("marginbottom"));
        }

        @Override
        public void applyAttribute(@NonNull String key, @NonNull String value) {
            super.applyAttribute(key, value);

            switch (key) {
                case "veralgin":
                    this.verAlign = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
                case "marginleft":
                    this.marginLeft = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "margintop":
                    this.marginTop = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "marginright":
                    this.marginRight = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "marginbottom":
                    this.marginBottom = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "img_url":
                case "load_from_imagebuilder":
                case "img_isdot9":
                case "img_width":
                case "img_height":
                case "img_circle":
                case "img_corner":
                case "img_alpha":
                case "img_border_color":
                case "img_border_colors":
                case "img_border_gradient_ver":
                case "img_border_width":
                    if (image == null) {
                        image = new ImageNode();
                    }
                    // Forwarded as in ViewNode: the first image attribute creates the ImageNode.
                    image.applyAttribute(key, value);
                    break;
            }
        }

        @Override
        Map<String, Object> fillMap(Map<String, Object> map) {
            if (map == null) map = new HashMap<>();
            super.fillMap(map);

            map.put("verAlgin", verAlign);

            // Stored under "bkImg", the key loadFromMap reads back.
            map.put("bkImg", encodeValue(image));

            map.put("marginleft", encodeValue(marginLeft));

            map.put("margintop", encodeValue(marginTop));

            map.put("marginright", encodeValue(marginRight));

            map.put("marginbottom", encodeValue(marginBottom));

            return map;
        }
    }

    /**
     * Draw unit of type "image_drawunit" that adds an ImageNode to DrawUnitNode's size, alignment
     * and margin fields. encodeValue tests it before DrawUnitNode, so it keeps its own tag.
     */
    public static class ImageDrawUnitNode extends DrawUnitNode {
        @Nullable
        public ImageNode image;

        @Override
        @Nullable
        public String getType() {
            return "image_drawunit";
        }

        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            // DrawUnitNode's attributes come first, followed by the image's flattened ones.
            super.collectAttributes(consumer);
            if (image != null) {
                image.collectAttributes(consumer);
            }
        }

        @Override
        public void addChild(RichNode child) {
            super.addChild(child);
        }

        @Override
        public void loadFromMap(Map<String, Object> map) {
            super.loadFromMap(map);
            // Uses the "url" key, as ViewNode does for its image.
            this.image = (ImageNode) decodeValue(map.get("url"));
        }

        @Override
        public void applyAttribute(@NonNull String key, @NonNull String value) {
            // DrawUnitNode handles the size, alignment and margin keys first. The image keys match
            // none of its cases and are handled here.
            super.applyAttribute(key, value);

            switch (key) {
                case "img_url":
                case "load_from_imagebuilder":
                case "img_isdot9":
                case "img_width":
                case "img_height":
                case "img_circle":
                case "img_corner":
                case "img_alpha":
                case "img_border_color":
                case "img_border_colors":
                case "img_border_gradient_ver":
                case "img_border_width":
                    if (image == null) {
                        image = new ImageNode();
                    }
                    image.applyAttribute(key, value);
                    break;
            }
        }

        @Override
        Map<String, Object> fillMap(Map<String, Object> map) {
            if (map == null) map = new HashMap<>();
            super.fillMap(map);

            map.put("url", encodeValue(image));

            return map;
        }
    }

    /**
     * Container of type "drawunit" with size, alignment and margin fields. When added to a
     * ViewNode while holding children, its children are merged into that view's drawUnits and the
     * container itself is not stored.
     */
    public static class DrawUnitNode extends ContainerNode {
        @Nullable
        public DimenNode height;

        @Nullable
        public DimenNode width;

        @Nullable
        public String horAlign;

        @Nullable
        public String verAlign;

        @Nullable
        public DimenNode marginLeft;

        @Nullable
        public DimenNode marginTop;

        @Nullable
        public DimenNode marginRight;

        @Nullable
        public DimenNode marginBottom;

        @Override
        @Nullable
        public String getType() {
            return "drawunit";
        }

        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            super.collectAttributes(consumer);

            String v;
            if ((v = ValueConverter.formatter.invoke(height)) != null) {
                consumer.invoke("height", v);
            }

            if ((v = ValueConverter.formatter.invoke(width)) != null) {
                consumer.invoke("width", v);
            }

            if ((v = ValueConverter.formatter.invoke(horAlign)) != null) {
                consumer.invoke("horalign", v);
            }

            if ((v = ValueConverter.formatter.invoke(verAlign)) != null) {
                // The attribute "veralign" here differs from IconNode's "veralgin"; each class
                // matches its own spelling in applyAttribute.
                consumer.invoke("veralign", v);
            }

            if ((v = ValueConverter.formatter.invoke(marginLeft)) != null) {
                consumer.invoke("marginleft", v);
            }

            if ((v = ValueConverter.formatter.invoke(marginTop)) != null) {
                consumer.invoke("margintop", v);
            }

            if ((v = ValueConverter.formatter.invoke(marginRight)) != null) {
                consumer.invoke("marginright", v);
            }

            if ((v = ValueConverter.formatter.invoke(marginBottom)) != null) {
                consumer.invoke("marginbottom", v);
            }
        }

        @Override
        public void addChild(RichNode child) {
            // ContainerNode's rule applies: RichTextNode children go to childNodes.
            super.addChild(child);
        }

        @Override
        public void loadFromMap(Map<String, Object> map) {
            super.loadFromMap(map);
            this.height = (DimenNode) decodeValue(map.get("height"));
            this.width = (DimenNode) decodeValue(map.get("width"));
            this.horAlign = (String) map.get("horAlign");
            this.verAlign = (String) map.get("verAlign");
            this.marginLeft = (DimenNode) decodeValue(map.get("marginLeft"));
            this.marginTop = (DimenNode) decodeValue(map.get("marginTop"));
            this.marginRight = (DimenNode) decodeValue(map.get("marginRight"));
            this.marginBottom = (DimenNode) decodeValue(map.get("marginBottom"));
        }

        @Override
        public void applyAttribute(@NonNull String key, @NonNull String value) {
            super.applyAttribute(key, value);

            switch (key) {
                case "height":
                    this.height = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "width":
                    this.width = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "horalign":
                    this.horAlign = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
                case "veralign":
                    this.verAlign = (String) ValueConverter.parser.invoke(value, String.class);
                    break;
                case "marginleft":
                    this.marginLeft = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "margintop":
                    this.marginTop = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "marginright":
                    this.marginRight = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "marginbottom":
                    this.marginBottom = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
            }
        }

        @Override
        Map<String, Object> fillMap(Map<String, Object> map) {
            if (map == null) map = new HashMap<>();
            super.fillMap(map);

            map.put("height", encodeValue(height));

            map.put("width", encodeValue(width));

            map.put("horAlign", horAlign);

            map.put("verAlign", verAlign);

            map.put("marginLeft", encodeValue(marginLeft));

            map.put("marginTop", encodeValue(marginTop));

            map.put("marginRight", encodeValue(marginRight));

            map.put("marginBottom", encodeValue(marginBottom));

            return map;
        }
    }

    /**
     * Draw unit of type "color_drawunit" describing a fill color, optional gradient colors and
     * stop positions, a border and corner radii. Its list fields hold whatever elements were
     * decoded or parsed.
     */
    public static class ColorDrawUnitNode extends DrawUnitNode {
        @Nullable
        public Long color;

        @Nullable
        public List<Object> colors;

        @Nullable
        public List<Object> positions;

        @Nullable
        public Boolean gradientVer;

        @Nullable
        public DimenNode borderWidth;

        @Nullable
        public Long borderColor;

        @Nullable
        public List<Object> borderColors;

        @Nullable
        public List<Object> borderPositions;

        @Nullable
        public Boolean borderGradientVer;

        /**
         * Its attribute name and its map key are both "raddi", so every form must use that
         * spelling for this field.
         */
        @Nullable
        public List<Object> radii;

        @Override
        @Nullable
        public String getType() {
            return "color_drawunit";
        }

        @Override
        public void collectAttributes(@NonNull Function2<? super String, ? super String, Unit> consumer) {
            super.collectAttributes(consumer);

            String v;

            if ((v = ValueConverter.formatter.invoke(color)) != null) {
                consumer.invoke("color", v);
            }

            if ((v = ValueConverter.formatter.invoke(colors)) != null) {
                consumer.invoke("colors", v);
            }

            if ((v = ValueConverter.formatter.invoke(positions)) != null) {
                consumer.invoke("positions", v);
            }

            if ((v = ValueConverter.formatter.invoke(gradientVer)) != null) {
                // Underscored names such as "gradient_ver" sit beside unseparated ones such as
                // "borderwidth"; applyAttribute matches the same strings.
                consumer.invoke("gradient_ver", v);
            }

            if ((v = ValueConverter.formatter.invoke(borderWidth)) != null) {
                consumer.invoke("borderwidth", v);
            }

            if ((v = ValueConverter.formatter.invoke(borderColor)) != null) {
                consumer.invoke("bordercolor", v);
            }

            if ((v = ValueConverter.formatter.invoke(borderColors)) != null) {
                consumer.invoke("bordercolors", v);
            }

            if ((v = ValueConverter.formatter.invoke(borderPositions)) != null) {
                consumer.invoke("borderpositions", v);
            }

            if ((v = ValueConverter.formatter.invoke(borderGradientVer)) != null) {
                consumer.invoke("border_gradient_ver", v);
            }

            if ((v = ValueConverter.formatter.invoke(radii)) != null) {
                consumer.invoke("raddi", v);
            }
        }

        @Override
        public void addChild(RichNode child) {
            super.addChild(child);
        }

        @Override
        public void loadFromMap(Map<String, Object> map) {
            super.loadFromMap(map);
            Object colorValue = map.get("color");
            // Integer-or-Long widening: an Integer color read from a map becomes the same value as
            // a Long.
            this.color = colorValue == null ? null
                    : Long.valueOf(colorValue instanceof Integer ? ((Integer) colorValue).intValue() : ((Long) colorValue).longValue());
            this.colors = (List<Object>) decodeValue(map.get("colors"));
            this.positions = (List<Object>) decodeValue(map.get("positions"));
            this.gradientVer = (Boolean) map.get("gradientVer");
            this.borderWidth = (DimenNode) decodeValue(map.get("borderWidth"));
            Object borderColorValue = map.get("borderColor");
            // Same widening for the border color; any other number type throws ClassCastException.
            this.borderColor = borderColorValue == null ? null
                    : Long.valueOf(borderColorValue instanceof Integer ? ((Integer) borderColorValue).intValue() : ((Long) borderColorValue).longValue());
            this.borderColors = (List<Object>) decodeValue(map.get("borderColors"));
            this.borderPositions = (List<Object>) decodeValue(map.get("borderPositions"));
            this.borderGradientVer = (Boolean) map.get("borderGradientVer");
            this.radii = (List<Object>) decodeValue(map.get("raddi"));
        }

        @Override
        public void applyAttribute(@NonNull String key, @NonNull String value) {
            super.applyAttribute(key, value);

            switch (key) {
                case "color":
                    this.color = (Long) ValueConverter.parser.invoke(value, Long.class);
                    break;
                case "colors":
                    this.colors = (List<Object>) ValueConverter.parser.invoke(value, List.class);
                    break;
                case "positions":
                    this.positions = (List<Object>) ValueConverter.parser.invoke(value, List.class);
                    break;
                case "gradient_ver":
                    this.gradientVer = (Boolean) ValueConverter.parser.invoke(value, Boolean.class);
                    break;
                case "borderwidth":
                    this.borderWidth = (DimenNode) ValueConverter.parser.invoke(value, DimenNode.class);
                    break;
                case "bordercolor":
                    this.borderColor = (Long) ValueConverter.parser.invoke(value, Long.class);
                    break;
                case "bordercolors":
                    this.borderColors = (List<Object>) ValueConverter.parser.invoke(value, List.class);
                    break;
                case "borderpositions":
                    this.borderPositions = (List<Object>) ValueConverter.parser.invoke(value, List.class);
                    break;
                case "border_gradient_ver":
                    this.borderGradientVer = (Boolean) ValueConverter.parser.invoke(value, Boolean.class);
                    break;
                case "raddi":
                    this.radii = (List<Object>) ValueConverter.parser.invoke(value, List.class);
                    break;
            }
        }

        @Override
        Map<String, Object> fillMap(Map<String, Object> map) {
            if (map == null) map = new HashMap<>();
            super.fillMap(map);


            map.put("color", color);

            map.put("colors", encodeValue(colors));

            map.put("positions", encodeValue(positions));

            map.put("gradientVer", gradientVer);

            map.put("borderWidth", encodeValue(borderWidth));

            map.put("borderColor", borderColor);

            map.put("borderColors", encodeValue(borderColors));

            map.put("borderPositions", encodeValue(borderPositions));

            map.put("borderGradientVer", borderGradientVer);

            map.put("raddi", encodeValue(radii));

            return map;
        }
    }

    /**
     * Maps an element type string to a fresh, empty node whose getType returns that same string.
     * ViewNode, ContainerNode, MapNode, DimenNode and ImageNode have no type string, so this
     * method never produces them.
     */
    @Nullable
    public static RichTextNode createNodeByType(@Nullable String type) {
        // Checked before the switch, because switching on a null String throws
        // NullPointerException; unrecognised strings fall out of the switch and also return null.
        if (type == null) return null;
        switch (type) {
            case "richtext":
                return new LabelNode();
            case "action":
                return new ActionNode();
            case "drawunit":
                return new DrawUnitNode();
            case "color_drawunit":
                return new ColorDrawUnitNode();
            case "icon":
                return new IconNode();
            case "image_drawunit":
                return new ImageDrawUnitNode();
            case "text":
                return new RichTextTextNode();
        }
        return null;
    }

    /**
     * 带 "@nodename@" 的 Map 还原为对应节点，列表逐项解析，其余值原样返回。
     */
    @Nullable
    public static Object decodeValue(Object value) {
        // Each case builds the class whose tag encodeValue writes and lets loadFromMap read the
        // remaining keys; those keys decode nested nodes recursively, so one call rebuilds a whole
        // subtree.
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            // A map without a tag, or with a tag that is not a String, skips the switch and is
            // returned unchanged by the else branch, as the same object and with its values not
            // decoded.
            Object name = map.get("@nodename@");
            if (name instanceof String) {
                switch ((String) name) {
                    case "RichTextImageDrawUnitNode": {
                        ImageDrawUnitNode node = new ImageDrawUnitNode();
                        node.loadFromMap(map);
                        return node;
                    }
                    case "RichTextLabelNode": {
                        LabelNode node = new LabelNode();
                        node.loadFromMap(map);
                        return node;
                    }
                    case "RichTextColorDrawUnitNode": {
                        ColorDrawUnitNode node = new ColorDrawUnitNode();
                        node.loadFromMap(map);
                        return node;
                    }
                    case "RichTextDrawUnitNode": {
                        DrawUnitNode node = new DrawUnitNode();
                        node.loadFromMap(map);
                        return node;
                    }
                    case "RichTextActionNode": {
                        ActionNode node = new ActionNode();
                        node.loadFromMap(map);
                        return node;
                    }
                    case "RichTextViewNode": {
                        ViewNode node = new ViewNode();
                        node.loadFromMap(map);
                        return node;
                    }
                    case "PlatformImage": {
                        ImageNode node = new ImageNode();
                        node.loadFromMap(map);
                        return node;
                    }
                    case "PlatformDimen": {
                        DimenNode node = new DimenNode();
                        node.loadFromMap(map);
                        return node;
                    }
                    case "RichTextNodeContainer": {
                        ContainerNode node = new ContainerNode();
                        node.loadFromMap(map);
                        return node;
                    }
                    case "PlatformMap": {
                        MapNode node = new MapNode();
                        node.loadFromMap(map);
                        return node;
                    }
                    case "RichTextTextNode": {
                        RichTextTextNode node = new RichTextTextNode();
                        node.loadFromMap(map);
                        return node;
                    }
                    case "RichTextIconNode": {
                        IconNode node = new IconNode();
                        node.loadFromMap(map);
                        return node;
                    }
                    case "RichTextNode": {
                        RichTextNode node = new RichTextNode();
                        node.loadFromMap(map);
                        return node;
                    }
                }
            } else {
                return map;
            }
        } else if (value instanceof List) {
            // A new list is built and the input is left unchanged; a tagged map at index 0 becomes
            // a node at index 0.
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) {
                list.add(decodeValue(o));
            }
            return list;
        } else {
            // Null, numbers, strings, booleans and any other non-map, non-list value come back as
            // they are.
            return value;
        }
        // Reached only when a String tag matches no case, for example "Unknown"; that map and
        // everything inside it decode to null.
        return null;
    }

    /**
     * 节点转成带 "@nodename@" 的 Map，列表逐项转换，只保留基本类型值，其余返回 null。
     */
    @Nullable
    public static Object encodeValue(Object value) {
        if (value == null) return null;
        // Subclasses are tested before their superclasses: ImageDrawUnitNode and ColorDrawUnitNode
        // before DrawUnitNode, LabelNode before ViewNode, and ViewNode, ActionNode and
        // DrawUnitNode before ContainerNode. Moving a superclass test earlier would tag, for
        // example, a LabelNode as "RichTextNodeContainer", and decodeValue would rebuild it as a
        // ContainerNode without its label and view fields.
        if (value instanceof ImageDrawUnitNode) {
            // fillMap(null) makes the node create its own map, and the tag is added only after all
            // fields are written.
            Map<String, Object> map = ((ImageDrawUnitNode) value).fillMap(null);
            map.put("@nodename@", "RichTextImageDrawUnitNode");
            return map;
        } else if (value instanceof LabelNode) {
            Map<String, Object> map = ((LabelNode) value).fillMap(null);
            map.put("@nodename@", "RichTextLabelNode");
            return map;
        } else if (value instanceof ColorDrawUnitNode) {
            Map<String, Object> map = ((ColorDrawUnitNode) value).fillMap(null);
            map.put("@nodename@", "RichTextColorDrawUnitNode");
            return map;
        } else if (value instanceof DrawUnitNode) {
            Map<String, Object> map = ((DrawUnitNode) value).fillMap(null);
            map.put("@nodename@", "RichTextDrawUnitNode");
            return map;
        } else if (value instanceof ActionNode) {
            Map<String, Object> map = ((ActionNode) value).fillMap(null);
            map.put("@nodename@", "RichTextActionNode");
            return map;
        } else if (value instanceof ViewNode) {
            Map<String, Object> map = ((ViewNode) value).fillMap(null);
            map.put("@nodename@", "RichTextViewNode");
            return map;
        } else if (value instanceof ImageNode) {
            Map<String, Object> map = ((ImageNode) value).fillMap(null);
            map.put("@nodename@", "PlatformImage");
            return map;
        } else if (value instanceof DimenNode) {
            Map<String, Object> map = ((DimenNode) value).fillMap(null);
            map.put("@nodename@", "PlatformDimen");
            return map;
        } else if (value instanceof ContainerNode) {
            Map<String, Object> map = ((ContainerNode) value).fillMap(null);
            map.put("@nodename@", "RichTextNodeContainer");
            return map;
        } else if (value instanceof MapNode) {
            Map<String, Object> map = ((MapNode) value).fillMap(null);
            map.put("@nodename@", "PlatformMap");
            return map;
        } else if (value instanceof RichTextTextNode) {
            Map<String, Object> map = ((RichTextTextNode) value).fillMap(null);
            map.put("@nodename@", "RichTextTextNode");
            return map;
        } else if (value instanceof IconNode) {
            Map<String, Object> map = ((IconNode) value).fillMap(null);
            map.put("@nodename@", "RichTextIconNode");
            return map;
        } else if (value instanceof RichTextNode) {
            // Any RichTextNode not matched above is tagged "RichTextNode" and decodes back as the
            // base class, keeping only param and nodeName.
            Map<String, Object> map = ((RichTextNode) value).fillMap(null);
            map.put("@nodename@", "RichTextNode");
            return map;
        } else if (value instanceof List) {
            // Each element is converted on its own, so a list mixing nodes and numbers becomes
            // tagged maps and numbers at the same positions.
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) {
                list.add(encodeValue(o));
            }
            return list;
        } else if ((value instanceof Long) || (value instanceof Integer) || (value instanceof Double) || (value instanceof Float) || (value instanceof String) || (value instanceof Boolean)) {
            return value;
        }
        return null;
    }

}
