/*
 * Pulls single fields out of instant-message JSON text by streaming through it with JsonScanner,
 * rather than building an object tree. Each method opens its own scanner on the string, skips the
 * values it does not need, and stops as soon as it has what it wants. Every method catches parse
 * exceptions, prints them, and returns whatever it had gathered by then. isBlindBox and isGraffiti
 * combine getElements and getGiftType: each batch element is itself JSON and is scanned again as
 * its own message. parseMessageType feeds the routing done in MessageCenter.
 */
package jaltanix;

import android.text.TextUtils;

import com.sysavik.lib_showme.im.process.dto.BubbleBeanDTO;
import com.sysavik.lib_showme.im.process.dto.MessageTypeDTO;

import java.util.LinkedList;
import java.util.List;

import json.JsonScanner;
import com.sysavik.lib_common.util.ListUtils;

/**
 * <pre>
 *     desc   : 消息解析类
 * </pre>
 *
 */
public class MessageCache {

    /**
     * key is a progress score rather than a count of values. The user object adds 2, resource.gift
     * adds 2, resource.props adds 2, and each of quantity, combo and comboNumNew adds 1. A bubble
     * is built only at 7 or more. For example: user (2) + gift (2) + quantity + combo +
     * comboNumNew (3) = 7. Without the user object the total reaches at most 5 unless both gift
     * and props appear. Each object scores even when the fields inside it are missing.
     */
    public static BubbleBeanDTO parseBubble(String message) {
        BubbleBeanDTO bubble = null;
        JsonScanner scanner = new JsonScanner(message);
        int key = 0;
        int hiddenUser = 0;
        String subGiftId = null;
        int giftId = 0;
        int quantity = 0;
        int combo = 0;
        int comboNumNew = 0;
        String userId = null;

        try {
            scanner.beginObject();
            outer:
            while (scanner.hasNextField()) {
                String name = scanner.nextName();
                // userId and isHiddenUser are read from the user object. Every other user field is
                // skipped so the scanner stays aligned.
                if ("user" == name) {
                    scanner.beginObject();
                    while (scanner.hasNextField()) {
                        name = scanner.nextName();
                        if ("userId" == name) {
                            userId = scanner.nextString();
                        } else if ("isHiddenUser" == name) {
                            hiddenUser = scanner.nextInt();
                        } else {
                            scanner.skipValue();
                        }
                    }
                    scanner.endObject();
                    key += 2;
                } else if ("resource" == name) {
                    scanner.beginObject();
                    while (scanner.hasNextField()) {
                        name = scanner.nextName();
                        // giftId may come from gift.giftId or from props.id. Whichever object is
                        // scanned later wins.
                        if ("gift" == name) {
                            scanner.beginObject();
                            while (scanner.hasNextField()) {
                                name = scanner.nextName();
                                if ("giftId" == name) {
                                    giftId = scanner.nextInt();
                                } else if ("subGiftId" == name) {
                                    subGiftId = scanner.nextString();
                                } else {
                                    scanner.skipValue();
                                }
                            }
                            scanner.endObject();
                            key += 2;
                        } else if ("props" == name) {
                            scanner.beginObject();
                            while (scanner.hasNextField()) {
                                name = scanner.nextName();
                                if ("id" == name) {
                                    giftId = scanner.nextInt();
                                } else {
                                    scanner.skipValue();
                                }
                            }
                            scanner.endObject();
                            key += 2;
                        } else if ("quantity" == name) {
                            quantity = scanner.nextInt();
                            key++;
                        } else if ("combo" == name) {
                            combo = scanner.nextInt();
                            key++;
                        } else if ("comboNumNew" == name) {
                            comboNumNew = scanner.nextInt();
                            key++;
                        } else {
                            scanner.skipValue();
                        }

                        // Once the score reaches 7, the scan stops inside resource without closing
                        // it. Nothing is read after the break, so the unclosed object does not
                        // matter.
                        if (key == 7) {
                            break outer;
                        }
                    }
                    scanner.endObject();
                } else {
                    scanner.skipValue();
                }

                // The same check at the top level stops the scan after a completed user object.
                if (key == 7) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception before the score reaches 7 leaves key too low, so the method returns null
        // instead of a half-filled bubble.
        if (key >= 7) {
            bubble = new BubbleBeanDTO(userId, giftId, subGiftId, quantity, combo, comboNumNew, hiddenUser);
        }

        return bubble;
    }

    /**
     * Returns resource.giftPosition from the first top-level resource object, or null.
     */
    public static String getGiftPosition(String message) {
        JsonScanner scanner = new JsonScanner(message);
        String giftPosition = null;
        try {
            scanner.beginObject();
            while (scanner.hasNextField()) {
                String name = scanner.nextName();
                if ("resource" == name) {
                    scanner.beginObject();
                    while (scanner.hasNextField()) {
                        name = scanner.nextName();

                        // After the value is read, scanning stops. The outer break ends the scan
                        // after the first resource object whether or not the field was found.
                        if ("giftPosition" == name) {
                            giftPosition = scanner.nextString();
                            break;
                        } else {
                            scanner.skipValue();
                        }
                    }
                    break;
                } else {
                    scanner.skipValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return giftPosition;
    }

    /**
     * Returns the items of resource.elements as raw strings, one per item. If the array is missing
     * or empty, the result is null, not an empty list. Callers such as isBlindBox check for both
     * with ListUtils.isEmpty.
     */
    public static List<String> getElements(String message) {
        JsonScanner scanner = new JsonScanner(message);
        List<String> elements = null;
        try {
            scanner.beginObject();
            while (scanner.hasNextField()) {
                String name = scanner.nextName();
                if ("resource" == name) {
                    scanner.beginObject();
                    while (scanner.hasNextField()) {
                        name = scanner.nextName();
                        if ("elements" == name) {
                            scanner.beginArray();
                            while (scanner.hasNextElement()) {
                                // The list is created only when a first item exists, which is why
                                // an empty array still yields null.
                                if (elements == null) {
                                    elements = new LinkedList<>();
                                }
                                elements.add(scanner.nextElement());
                            }
                            scanner.endArray();
                            // The method returns right after the first elements array, without
                            // closing the enclosing objects.
                            return elements;
                        } else {
                            scanner.skipValue();
                        }
                    }
                    // A resource without elements is closed, and later top-level fields are still
                    // searched.
                    scanner.endObject();
                } else {
                    scanner.skipValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return elements;
    }

    /**
     * Returns resource.innerBlindBoxGift from the first resource object. The result is 0 if the
     * field is absent or the input cannot be parsed.
     */
    public static int getInnerBlindBoxGift(String message) {
        JsonScanner scanner = new JsonScanner(message);
        int innerGift = 0;
        try {
            scanner.beginObject();
            while (scanner.hasNextField()) {
                String name = scanner.nextName();
                if ("resource" == name) {
                    scanner.beginObject();
                    while (scanner.hasNextField()) {
                        name = scanner.nextName();
                        if ("innerBlindBoxGift" == name) {
                            innerGift = scanner.nextInt();
                            break;
                        } else {
                            scanner.skipValue();
                        }
                    }
                    break;
                } else {
                    scanner.skipValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return innerGift;
    }

    /**
     * Returns resource.gift.type, the first one found, as a string. The result is null if it is
     * absent.
     */
    public static String getGiftType(String message) {
        JsonScanner scanner = new JsonScanner(message);
        String giftType = null;
        try {
            scanner.beginObject();
            while (scanner.hasNextField()) {
                String name = scanner.nextName();
                if ("resource" == name) {
                    scanner.beginObject();
                    while (scanner.hasNextField()) {
                        name = scanner.nextName();
                        if ("gift" == name) {
                            scanner.beginObject();
                            while (scanner.hasNextField()) {
                                name = scanner.nextName();
                                if ("type" == name) {
                                    giftType = scanner.nextString();
                                    return giftType;
                                } else {
                                    scanner.skipValue();
                                }
                            }
                        } else {
                            scanner.skipValue();
                        }
                    }
                } else {
                    scanner.skipValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return giftType;
    }

    /**
     * Returns the top-level roomIds array as strings. The result is null if the array is missing
     * or empty, and only the first roomIds array is read.
     */
    public static List<String> getRoomIds(String message) {
        JsonScanner scanner = new JsonScanner(message);
        List<String> roomIds = null;
        try {
            scanner.beginObject();
            while (scanner.hasNextField()) {
                String name = scanner.nextName();
                if ("roomIds" == name) {
                    scanner.beginArray();
                    while (scanner.hasNextElement()) {
                        if (roomIds == null) {
                            roomIds = new LinkedList<>();
                        }
                        roomIds.add(scanner.nextElement());
                    }
                    scanner.endArray();
                    break;
                } else {
                    scanner.skipValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return roomIds;
    }

    /**
     * True if any element's resource.gift.type is exactly "BLIND", compared case-sensitively.
     * Otherwise, a message whose resource.innerBlindBoxGift is 1 also counts as a blind box. Each
     * element is scanned as a complete message of its own.
     */
    public static boolean isBlindBox(String message) {
        List<String> elements = getElements(message);
        if (!ListUtils.isEmpty(elements)) {
            for (String element : elements) {
                if (TextUtils.equals(getGiftType(element), "BLIND")) {
                    return true;
                }
            }
        }
        return getInnerBlindBoxGift(message) == 1;
    }

    /**
     * Same element check as isBlindBox, but for the type "Graffiti", with no fallback field.
     */
    public static boolean isGraffiti(String message) {
        List<String> elements = getElements(message);
        if (!ListUtils.isEmpty(elements)) {
            for (String element : elements) {
                if (TextUtils.equals(getGiftType(element), "Graffiti")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects four routing values; key counts each match and stops the scan at 4. groupType comes
     * from top-level "groupType" or "key". groupId comes from top-level "groupId" or
     * resource.groupId. subType comes from top-level "subType" or data.msgType. appVersion comes
     * from "androidAppVersion". A later match overwrites an earlier one and still adds to key. So
     * a repeated field can reach 4 before every distinct value is read.
     */
    public static MessageTypeDTO parseMessageType(String message) {
        JsonScanner scanner = new JsonScanner(message);
        String groupId = null;
        String groupType = null;
        String appVersion = null;
        String subType = null;

        int key = 0;

        try {
            scanner.beginObject();
            outer:
            while (scanner.hasNextField()) {

                String name = scanner.nextName();
                if ("groupType" == name) {
                    groupType = scanner.nextString();
                    ++key;
                } else if ("resource" == name) {
                    scanner.beginObject();
                    while (scanner.hasNextField()) {
                        name = scanner.nextName();
                        if ("groupId" == name) {
                            groupId = scanner.nextString();
                            // Reaching 4 inside a nested object jumps straight out of both loops,
                            // so the object is not closed.
                            if (++key == 4) {
                                break outer;
                            }
                        } else {
                            scanner.skipValue();
                        }
                    }
                    scanner.endObject();
                } else if ("key" == name) {
                    groupType = scanner.nextString();
                    ++key;
                } else if ("groupId" == name) {
                    groupId = scanner.nextString();
                    ++key;
                } else if ("androidAppVersion" == name) {
                    appVersion = scanner.nextString();
                    ++key;
                } else if ("subType" == name) {
                    subType = scanner.nextString();
                    ++key;
                } else if ("data" == name) {
                    scanner.beginObject();
                    while (scanner.hasNextField()) {
                        name = scanner.nextName();
                        if ("msgType" == name) {
                            subType = scanner.nextString();
                            if (++key == 4) {
                                break outer;
                            }
                        } else {
                            scanner.skipValue();
                        }
                    }
                    scanner.endObject();
                } else {
                    scanner.skipValue();
                }

                if (key == 4) {
                    break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A DTO is always returned, even after a parse error; any value not found stays null.
        return new MessageTypeDTO(groupType, subType, groupId, appVersion);
    }

    /**
     * Returns user.userId from the first top-level user object, or null. Scanning stops after that
     * object even if it has no userId.
     */
    public static String getUserId(String message) {
        String userId = null;
        JsonScanner scanner = new JsonScanner(message);
        try {
            scanner.beginObject();
            while (scanner.hasNextField()) {
                String name = scanner.nextName();
                if ("user" == name) {
                    scanner.beginObject();
                    while (scanner.hasNextField()) {
                        name = scanner.nextName();
                        if ("userId" == name) {
                            userId = scanner.nextString();
                            break;
                        } else {
                            scanner.skipValue();
                        }
                    }
                    break;
                } else {
                    scanner.skipValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }
}
