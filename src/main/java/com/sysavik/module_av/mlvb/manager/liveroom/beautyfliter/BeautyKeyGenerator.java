/*
 * Rebuilds a fixed 1240-byte array at run time and returns it. buildKeyBytes visits the positions
 * in order. At each position it tries a short run of candidate values and keeps the first one for
 * which sha1Prefix of the whole array equals a hard-coded target. Each target reflects the array
 * as it stands at that step, with all later positions still zero, so the steps only work in this
 * exact order and with this exact length. No state lives outside the method: every call allocates
 * and rebuilds a new array, at the cost of one SHA-1 over 1240 bytes per candidate tried.
 */
package com.sysavik.module_av.mlvb.manager.liveroom.beautyfliter;

import java.security.MessageDigest;

/**
 * Has only static members and no fields, so calls share no state and need no instance.
 */
public class BeautyKeyGenerator {

    // First four bytes of the SHA-1 digest as a big-endian int, or 0 if hashing fails.
    public static int sha1Prefix(byte[] keyBytes) {
        // The try covers both the algorithm lookup and the hashing, so any exception from either
        // is turned into the 0 result below.
        try {
            // A new MessageDigest is obtained on every call, so concurrent callers never share
            // digest state. If the name cannot be resolved, getInstance throws and the catch
            // returns 0.
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            // digest hashes the entire array every time, including trailing positions that are
            // still zero, and returns the 20-byte SHA-1 result, of which only the first four bytes
            // are used.
            byte[] hash = digest.digest(keyBytes);
            // Masking with 0xFF stops sign extension of each byte, and the fields occupy disjoint
            // bits, so adding them is the same as OR-ing them. For example, bytes 0x80, 0x00,
            // 0x00, 0x01 give 0x80000001, which is -2147483647 as an int. That is why many of the
            // targets below are negative.
            return ((hash[0] & 0xFF) << 24) + ((hash[1] & 0xFF) << 16) + ((hash[2] & 0xFF) << 8) + ((hash[3] & 0xFF) << 0);
        } catch (Exception e) {
            // When hashing fails, every comparison in buildKeyBytes compares against 0. A loop
            // then runs to its end unless its target happens to be 0, and leaves its last
            // candidate in place.
            return 0;
        }
    }

    // Rebuilds the key byte by byte: each position tries a small range of values
    // until the SHA-1 prefix of the whole array matches the expected value.
    public static byte[] buildKeyBytes() {
        // All 1240 bytes start at zero. The loops below fill indices 0 through 1239, one loop per
        // index in ascending order. An index not yet reached is still zero when an earlier step
        // hashes, and each target was taken from exactly that state.
        byte[] keyBytes = new byte[1240];
        // Each loop writes its candidate into the array before hashing. If no candidate matches,
        // the loop ends with its last written value in place, not zero. Here there are 11 tries,
        // -9 to 1, so 1 stays if none matches.
        for (int i = -9; i < 2; i++) {
            // The (byte) cast never wraps here, because every range in this method lies within
            // -128 to 127.
            keyBytes[0] = (byte) i;
            // A match depends on every earlier position already holding its final value. Changing
            // any earlier loop therefore shifts every later comparison.
            if (sha1Prefix(keyBytes) == -1005229002) {
                // Stops at the first match so the matching value stays in place; without the
                // break, the next candidate would overwrite it.
                break;
            }
        }
        // 13 tries, 55 to 67; else 67 stays.
        for (int i = 55; i < 68; i++) {
            keyBytes[1] = (byte) i;
            if (sha1Prefix(keyBytes) == -1738366722) {
                break;
            }
        }
        // 9 tries, 106 to 114; else 114 stays.
        for (int i = 106; i < 115; i++) {
            keyBytes[2] = (byte) i;
            if (sha1Prefix(keyBytes) == -25922746) {
                break;
            }
        }
        // 9 tries, 101 to 109; else 109 stays.
        for (int i = 101; i < 110; i++) {
            keyBytes[3] = (byte) i;
            if (sha1Prefix(keyBytes) == 2011927700) {
                break;
            }
        }
        // 9 tries, -128 to -120; else -120 stays.
        for (int i = -128; i < -119; i++) {
            keyBytes[4] = (byte) i;
            if (sha1Prefix(keyBytes) == 1341171081) {
                break;
            }
        }
        // 12 tries, -101 to -90; else -90 stays.
        for (int i = -101; i < -89; i++) {
            keyBytes[5] = (byte) i;
            if (sha1Prefix(keyBytes) == 1821571184) {
                break;
            }
        }
        // 18 tries, 16 to 33; else 33 stays.
        for (int i = 16; i < 34; i++) {
            keyBytes[6] = (byte) i;
            if (sha1Prefix(keyBytes) == 1246698837) {
                break;
            }
        }
        // 13 tries, -19 to -7; else -7 stays.
        for (int i = -19; i < -6; i++) {
            keyBytes[7] = (byte) i;
            if (sha1Prefix(keyBytes) == -2126286619) {
                break;
            }
        }
        // 20 tries, -53 to -34; else -34 stays.
        for (int i = -53; i < -33; i++) {
            keyBytes[8] = (byte) i;
            if (sha1Prefix(keyBytes) == 738301185) {
                break;
            }
        }
        // 8 tries, -66 to -59; else -59 stays.
        for (int i = -66; i < -58; i++) {
            keyBytes[9] = (byte) i;
            if (sha1Prefix(keyBytes) == -1015659632) {
                break;
            }
        }
        // 12 tries, 83 to 94; else 94 stays.
        for (int i = 83; i < 95; i++) {
            keyBytes[10] = (byte) i;
            if (sha1Prefix(keyBytes) == -1492882763) {
                break;
            }
        }
        // 6 tries, -37 to -32; else -32 stays.
        for (int i = -37; i < -31; i++) {
            keyBytes[11] = (byte) i;
            if (sha1Prefix(keyBytes) == -1291254548) {
                break;
            }
        }
        // 14 tries, 48 to 61; else 61 stays.
        for (int i = 48; i < 62; i++) {
            keyBytes[12] = (byte) i;
            if (sha1Prefix(keyBytes) == 1413686629) {
                break;
            }
        }
        // 10 tries, -3 to 6; else 6 stays.
        for (int i = -3; i < 7; i++) {
            keyBytes[13] = (byte) i;
            if (sha1Prefix(keyBytes) == -756524848) {
                break;
            }
        }
        // 11 tries, -6 to 4; else 4 stays.
        for (int i = -6; i < 5; i++) {
            keyBytes[14] = (byte) i;
            if (sha1Prefix(keyBytes) == -756524848) {
                break;
            }
        }
        // 19 tries, 59 to 77; else 77 stays.
        for (int i = 59; i < 78; i++) {
            keyBytes[15] = (byte) i;
            if (sha1Prefix(keyBytes) == -1657476987) {
                break;
            }
        }
        // 2 tries, 116 to 117; else 117 stays.
        for (int i = 116; i < 118; i++) {
            keyBytes[16] = (byte) i;
            if (sha1Prefix(keyBytes) == 1123232301) {
                break;
            }
        }
        // 11 tries, 42 to 52; else 52 stays.
        for (int i = 42; i < 53; i++) {
            keyBytes[17] = (byte) i;
            if (sha1Prefix(keyBytes) == -1335916600) {
                break;
            }
        }
        // 15 tries, -66 to -52; else -52 stays.
        for (int i = -66; i < -51; i++) {
            keyBytes[18] = (byte) i;
            if (sha1Prefix(keyBytes) == 1236403536) {
                break;
            }
        }
        // 17 tries, 74 to 90; else 90 stays.
        for (int i = 74; i < 91; i++) {
            keyBytes[19] = (byte) i;
            if (sha1Prefix(keyBytes) == 742193701) {
                break;
            }
        }
        // 29 tries, 87 to 115; else 115 stays.
        for (int i = 87; i < 116; i++) {
            keyBytes[20] = (byte) i;
            if (sha1Prefix(keyBytes) == 1521111301) {
                break;
            }
        }
        // 13 tries, -29 to -17; else -17 stays.
        for (int i = -29; i < -16; i++) {
            keyBytes[21] = (byte) i;
            if (sha1Prefix(keyBytes) == -1060368246) {
                break;
            }
        }
        // 14 tries, -24 to -11; else -11 stays.
        for (int i = -24; i < -10; i++) {
            keyBytes[22] = (byte) i;
            if (sha1Prefix(keyBytes) == -1074080203) {
                break;
            }
        }
        // 23 tries, 51 to 73; else 73 stays.
        for (int i = 51; i < 74; i++) {
            keyBytes[23] = (byte) i;
            if (sha1Prefix(keyBytes) == 1042455494) {
                break;
            }
        }
        // 26 tries, -69 to -44; else -44 stays.
        for (int i = -69; i < -43; i++) {
            keyBytes[24] = (byte) i;
            if (sha1Prefix(keyBytes) == -405201804) {
                break;
            }
        }
        // 18 tries, -82 to -65; else -65 stays.
        for (int i = -82; i < -64; i++) {
            keyBytes[25] = (byte) i;
            if (sha1Prefix(keyBytes) == 230482577) {
                break;
            }
        }
        // 14 tries, -121 to -108; else -108 stays.
        for (int i = -121; i < -107; i++) {
            keyBytes[26] = (byte) i;
            if (sha1Prefix(keyBytes) == 1735303201) {
                break;
            }
        }
        // 15 tries, -70 to -56; else -56 stays.
        for (int i = -70; i < -55; i++) {
            keyBytes[27] = (byte) i;
            if (sha1Prefix(keyBytes) == -330950135) {
                break;
            }
        }
        // 14 tries, 100 to 113; else 113 stays.
        for (int i = 100; i < 114; i++) {
            keyBytes[28] = (byte) i;
            if (sha1Prefix(keyBytes) == 685638370) {
                break;
            }
        }
        // 10 tries, -23 to -14; else -14 stays.
        for (int i = -23; i < -13; i++) {
            keyBytes[29] = (byte) i;
            if (sha1Prefix(keyBytes) == 951455629) {
                break;
            }
        }
        // 24 tries, 47 to 70; else 70 stays.
        for (int i = 47; i < 71; i++) {
            keyBytes[30] = (byte) i;
            if (sha1Prefix(keyBytes) == 1428343879) {
                break;
            }
        }
        // 17 tries, 96 to 112; else 112 stays.
        for (int i = 96; i < 113; i++) {
            keyBytes[31] = (byte) i;
            if (sha1Prefix(keyBytes) == -319637594) {
                break;
            }
        }
        // 5 tries, -14 to -10; else -10 stays.
        for (int i = -14; i < -9; i++) {
            keyBytes[32] = (byte) i;
            if (sha1Prefix(keyBytes) == -1607406524) {
                break;
            }
        }
        // 11 tries, -26 to -16; else -16 stays.
        for (int i = -26; i < -15; i++) {
            keyBytes[33] = (byte) i;
            if (sha1Prefix(keyBytes) == -957517507) {
                break;
            }
        }
        // 24 tries, 104 to 127; else 127 stays.
        for (int i = 104; i < 128; i++) {
            keyBytes[34] = (byte) i;
            if (sha1Prefix(keyBytes) == -1335925833) {
                break;
            }
        }
        // 10 tries, -57 to -48; else -48 stays.
        for (int i = -57; i < -47; i++) {
            keyBytes[35] = (byte) i;
            if (sha1Prefix(keyBytes) == -1602242147) {
                break;
            }
        }
        // 16 tries, 5 to 20; else 20 stays.
        for (int i = 5; i < 21; i++) {
            keyBytes[36] = (byte) i;
            if (sha1Prefix(keyBytes) == 1307176591) {
                break;
            }
        }
        // 14 tries, 51 to 64; else 64 stays.
        for (int i = 51; i < 65; i++) {
            keyBytes[37] = (byte) i;
            if (sha1Prefix(keyBytes) == 785428694) {
                break;
            }
        }
        // 24 tries, -82 to -59; else -59 stays.
        for (int i = -82; i < -58; i++) {
            keyBytes[38] = (byte) i;
            if (sha1Prefix(keyBytes) == -987026408) {
                break;
            }
        }
        // 14 tries, -106 to -93; else -93 stays.
        for (int i = -106; i < -92; i++) {
            keyBytes[39] = (byte) i;
            if (sha1Prefix(keyBytes) == 149405741) {
                break;
            }
        }
        // 12 tries, 116 to 127; else 127 stays.
        for (int i = 116; i < 128; i++) {
            keyBytes[40] = (byte) i;
            if (sha1Prefix(keyBytes) == 52996494) {
                break;
            }
        }
        // 15 tries, -124 to -110; else -110 stays.
        for (int i = -124; i < -109; i++) {
            keyBytes[41] = (byte) i;
            if (sha1Prefix(keyBytes) == 13024420) {
                break;
            }
        }
        // 20 tries, 31 to 50; else 50 stays.
        for (int i = 31; i < 51; i++) {
            keyBytes[42] = (byte) i;
            if (sha1Prefix(keyBytes) == 453956549) {
                break;
            }
        }
        // 11 tries, -30 to -20; else -20 stays.
        for (int i = -30; i < -19; i++) {
            keyBytes[43] = (byte) i;
            if (sha1Prefix(keyBytes) == -475280994) {
                break;
            }
        }
        // 17 tries, 15 to 31; else 31 stays.
        for (int i = 15; i < 32; i++) {
            keyBytes[44] = (byte) i;
            if (sha1Prefix(keyBytes) == 1487363389) {
                break;
            }
        }
        // 14 tries, -62 to -49; else -49 stays.
        for (int i = -62; i < -48; i++) {
            keyBytes[45] = (byte) i;
            if (sha1Prefix(keyBytes) == 939783050) {
                break;
            }
        }
        // 18 tries, -18 to -1; else -1 stays.
        for (int i = -18; i < 0; i++) {
            keyBytes[46] = (byte) i;
            if (sha1Prefix(keyBytes) == 1799319300) {
                break;
            }
        }
        // 16 tries, 39 to 54; else 54 stays.
        for (int i = 39; i < 55; i++) {
            keyBytes[47] = (byte) i;
            if (sha1Prefix(keyBytes) == 882308570) {
                break;
            }
        }
        // 7 tries, -31 to -25; else -25 stays.
        for (int i = -31; i < -24; i++) {
            keyBytes[48] = (byte) i;
            if (sha1Prefix(keyBytes) == -1010162034) {
                break;
            }
        }
        // 27 tries, -96 to -70; else -70 stays.
        for (int i = -96; i < -69; i++) {
            keyBytes[49] = (byte) i;
            if (sha1Prefix(keyBytes) == 1970751490) {
                break;
            }
        }
        // 10 tries, -64 to -55; else -55 stays.
        for (int i = -64; i < -54; i++) {
            keyBytes[50] = (byte) i;
            if (sha1Prefix(keyBytes) == -212187675) {
                break;
            }
        }
        // 17 tries, 65 to 81; else 81 stays.
        for (int i = 65; i < 82; i++) {
            keyBytes[51] = (byte) i;
            if (sha1Prefix(keyBytes) == 636262487) {
                break;
            }
        }
        // 7 tries, 14 to 20; else 20 stays.
        for (int i = 14; i < 21; i++) {
            keyBytes[52] = (byte) i;
            if (sha1Prefix(keyBytes) == -663080342) {
                break;
            }
        }
        // 3 tries, -67 to -65; else -65 stays.
        for (int i = -67; i < -64; i++) {
            keyBytes[53] = (byte) i;
            if (sha1Prefix(keyBytes) == -1206463654) {
                break;
            }
        }
        // 17 tries, -103 to -87; else -87 stays.
        for (int i = -103; i < -86; i++) {
            keyBytes[54] = (byte) i;
            if (sha1Prefix(keyBytes) == -116379608) {
                break;
            }
        }
        // 8 tries, -120 to -113; else -113 stays.
        for (int i = -120; i < -112; i++) {
            keyBytes[55] = (byte) i;
            if (sha1Prefix(keyBytes) == -2089869539) {
                break;
            }
        }
        // 18 tries, -114 to -97; else -97 stays.
        for (int i = -114; i < -96; i++) {
            keyBytes[56] = (byte) i;
            if (sha1Prefix(keyBytes) == 1804971851) {
                break;
            }
        }
        // 19 tries, -115 to -97; else -97 stays.
        for (int i = -115; i < -96; i++) {
            keyBytes[57] = (byte) i;
            if (sha1Prefix(keyBytes) == -696216789) {
                break;
            }
        }
        // 7 tries, 19 to 25; else 25 stays.
        for (int i = 19; i < 26; i++) {
            keyBytes[58] = (byte) i;
            if (sha1Prefix(keyBytes) == 996487988) {
                break;
            }
        }
        // 2 tries, -75 to -74; else -74 stays.
        for (int i = -75; i < -73; i++) {
            keyBytes[59] = (byte) i;
            if (sha1Prefix(keyBytes) == -84904859) {
                break;
            }
        }
        // 4 tries, 91 to 94; else 94 stays.
        for (int i = 91; i < 95; i++) {
            keyBytes[60] = (byte) i;
            if (sha1Prefix(keyBytes) == -1016660796) {
                break;
            }
        }
        // 21 tries, -58 to -38; else -38 stays.
        for (int i = -58; i < -37; i++) {
            keyBytes[61] = (byte) i;
            if (sha1Prefix(keyBytes) == -2022543614) {
                break;
            }
        }
        // 13 tries, -19 to -7; else -7 stays.
        for (int i = -19; i < -6; i++) {
            keyBytes[62] = (byte) i;
            if (sha1Prefix(keyBytes) == 771900785) {
                break;
            }
        }
        // 19 tries, -82 to -64; else -64 stays.
        for (int i = -82; i < -63; i++) {
            keyBytes[63] = (byte) i;
            if (sha1Prefix(keyBytes) == 425311197) {
                break;
            }
        }
        // 14 tries, -56 to -43; else -43 stays.
        for (int i = -56; i < -42; i++) {
            keyBytes[64] = (byte) i;
            if (sha1Prefix(keyBytes) == -1000023982) {
                break;
            }
        }
        // 7 tries, -1 to 5; else 5 stays.
        for (int i = -1; i < 6; i++) {
            keyBytes[65] = (byte) i;
            if (sha1Prefix(keyBytes) == -1989865418) {
                break;
            }
        }
        // 7 tries, 121 to 127; else 127 stays.
        for (int i = 121; i < 128; i++) {
            keyBytes[66] = (byte) i;
            if (sha1Prefix(keyBytes) == -1026125590) {
                break;
            }
        }
        // 14 tries, 16 to 29; else 29 stays.
        for (int i = 16; i < 30; i++) {
            keyBytes[67] = (byte) i;
            if (sha1Prefix(keyBytes) == -593485370) {
                break;
            }
        }
        // 18 tries, -92 to -75; else -75 stays.
        for (int i = -92; i < -74; i++) {
            keyBytes[68] = (byte) i;
            if (sha1Prefix(keyBytes) == -586712740) {
                break;
            }
        }
        // 21 tries, 12 to 32; else 32 stays.
        for (int i = 12; i < 33; i++) {
            keyBytes[69] = (byte) i;
            if (sha1Prefix(keyBytes) == 772607324) {
                break;
            }
        }
        // 22 tries, -23 to -2; else -2 stays.
        for (int i = -23; i < -1; i++) {
            keyBytes[70] = (byte) i;
            if (sha1Prefix(keyBytes) == -447868273) {
                break;
            }
        }
        // 17 tries, 51 to 67; else 67 stays.
        for (int i = 51; i < 68; i++) {
            keyBytes[71] = (byte) i;
            if (sha1Prefix(keyBytes) == 388521384) {
                break;
            }
        }
        // 14 tries, -84 to -71; else -71 stays.
        for (int i = -84; i < -70; i++) {
            keyBytes[72] = (byte) i;
            if (sha1Prefix(keyBytes) == 305375617) {
                break;
            }
        }
        // 18 tries, -89 to -72; else -72 stays.
        for (int i = -89; i < -71; i++) {
            keyBytes[73] = (byte) i;
            if (sha1Prefix(keyBytes) == 1565328579) {
                break;
            }
        }
        // 30 tries, -30 to -1; else -1 stays.
        for (int i = -30; i < 0; i++) {
            keyBytes[74] = (byte) i;
            if (sha1Prefix(keyBytes) == 134654766) {
                break;
            }
        }
        // 11 tries, 74 to 84; else 84 stays.
        for (int i = 74; i < 85; i++) {
            keyBytes[75] = (byte) i;
            if (sha1Prefix(keyBytes) == 1527987783) {
                break;
            }
        }
        // 17 tries, 92 to 108; else 108 stays.
        for (int i = 92; i < 109; i++) {
            keyBytes[76] = (byte) i;
            if (sha1Prefix(keyBytes) == -460232782) {
                break;
            }
        }
        // 27 tries, -40 to -14; else -14 stays.
        for (int i = -40; i < -13; i++) {
            keyBytes[77] = (byte) i;
            if (sha1Prefix(keyBytes) == -824180316) {
                break;
            }
        }
        // 7 tries, 121 to 127; else 127 stays.
        for (int i = 121; i < 128; i++) {
            keyBytes[78] = (byte) i;
            if (sha1Prefix(keyBytes) == -779959333) {
                break;
            }
        }
        // 5 tries, -121 to -117; else -117 stays.
        for (int i = -121; i < -116; i++) {
            keyBytes[79] = (byte) i;
            if (sha1Prefix(keyBytes) == -1536597543) {
                break;
            }
        }
        // 9 tries, -100 to -92; else -92 stays.
        for (int i = -100; i < -91; i++) {
            keyBytes[80] = (byte) i;
            if (sha1Prefix(keyBytes) == -2018977081) {
                break;
            }
        }
        // 19 tries, 41 to 59; else 59 stays.
        for (int i = 41; i < 60; i++) {
            keyBytes[81] = (byte) i;
            if (sha1Prefix(keyBytes) == -1403357915) {
                break;
            }
        }
        // 24 tries, -7 to 16; else 16 stays.
        for (int i = -7; i < 17; i++) {
            keyBytes[82] = (byte) i;
            if (sha1Prefix(keyBytes) == -141084575) {
                break;
            }
        }
        // 21 tries, -45 to -25; else -25 stays.
        for (int i = -45; i < -24; i++) {
            keyBytes[83] = (byte) i;
            if (sha1Prefix(keyBytes) == 1976322) {
                break;
            }
        }
        // 14 tries, -119 to -106; else -106 stays.
        for (int i = -119; i < -105; i++) {
            keyBytes[84] = (byte) i;
            if (sha1Prefix(keyBytes) == -1980675760) {
                break;
            }
        }
        // 16 tries, 60 to 75; else 75 stays.
        for (int i = 60; i < 76; i++) {
            keyBytes[85] = (byte) i;
            if (sha1Prefix(keyBytes) == 1692791425) {
                break;
            }
        }
        // 13 tries, -30 to -18; else -18 stays.
        for (int i = -30; i < -17; i++) {
            keyBytes[86] = (byte) i;
            if (sha1Prefix(keyBytes) == 174419638) {
                break;
            }
        }
        // 24 tries, -85 to -62; else -62 stays.
        for (int i = -85; i < -61; i++) {
            keyBytes[87] = (byte) i;
            if (sha1Prefix(keyBytes) == 516822195) {
                break;
            }
        }
        // 29 tries, -112 to -84; else -84 stays.
        for (int i = -112; i < -83; i++) {
            keyBytes[88] = (byte) i;
            if (sha1Prefix(keyBytes) == 1986953016) {
                break;
            }
        }
        // 18 tries, -128 to -111; else -111 stays.
        for (int i = -128; i < -110; i++) {
            keyBytes[89] = (byte) i;
            if (sha1Prefix(keyBytes) == 927551261) {
                break;
            }
        }
        // 12 tries, 55 to 66; else 66 stays.
        for (int i = 55; i < 67; i++) {
            keyBytes[90] = (byte) i;
            if (sha1Prefix(keyBytes) == 244423585) {
                break;
            }
        }
        // 20 tries, 106 to 125; else 125 stays.
        for (int i = 106; i < 126; i++) {
            keyBytes[91] = (byte) i;
            if (sha1Prefix(keyBytes) == 1113426178) {
                break;
            }
        }
        // 14 tries, -128 to -115; else -115 stays.
        for (int i = -128; i < -114; i++) {
            keyBytes[92] = (byte) i;
            if (sha1Prefix(keyBytes) == 1802487251) {
                break;
            }
        }
        // 19 tries, -6 to 12; else 12 stays.
        for (int i = -6; i < 13; i++) {
            keyBytes[93] = (byte) i;
            if (sha1Prefix(keyBytes) == -2023764021) {
                break;
            }
        }
        // 25 tries, -86 to -62; else -62 stays.
        for (int i = -86; i < -61; i++) {
            keyBytes[94] = (byte) i;
            if (sha1Prefix(keyBytes) == -263073364) {
                break;
            }
        }
        // 14 tries, -37 to -24; else -24 stays.
        for (int i = -37; i < -23; i++) {
            keyBytes[95] = (byte) i;
            if (sha1Prefix(keyBytes) == 491163190) {
                break;
            }
        }
        // 19 tries, -20 to -2; else -2 stays.
        for (int i = -20; i < -1; i++) {
            keyBytes[96] = (byte) i;
            if (sha1Prefix(keyBytes) == -1144621061) {
                break;
            }
        }
        // 21 tries, 43 to 63; else 63 stays.
        for (int i = 43; i < 64; i++) {
            keyBytes[97] = (byte) i;
            if (sha1Prefix(keyBytes) == 1447059766) {
                break;
            }
        }
        // 6 tries, 59 to 64; else 64 stays.
        for (int i = 59; i < 65; i++) {
            keyBytes[98] = (byte) i;
            if (sha1Prefix(keyBytes) == -1982430066) {
                break;
            }
        }
        // 18 tries, -71 to -54; else -54 stays.
        for (int i = -71; i < -53; i++) {
            keyBytes[99] = (byte) i;
            if (sha1Prefix(keyBytes) == 2035615975) {
                break;
            }
        }
        // 15 tries, -123 to -109; else -109 stays.
        for (int i = -123; i < -108; i++) {
            keyBytes[100] = (byte) i;
            if (sha1Prefix(keyBytes) == 2111950413) {
                break;
            }
        }
        // 15 tries, -128 to -114; else -114 stays.
        for (int i = -128; i < -113; i++) {
            keyBytes[101] = (byte) i;
            if (sha1Prefix(keyBytes) == 1402621523) {
                break;
            }
        }
        // 18 tries, 7 to 24; else 24 stays.
        for (int i = 7; i < 25; i++) {
            keyBytes[102] = (byte) i;
            if (sha1Prefix(keyBytes) == 471126670) {
                break;
            }
        }
        // 13 tries, 6 to 18; else 18 stays.
        for (int i = 6; i < 19; i++) {
            keyBytes[103] = (byte) i;
            if (sha1Prefix(keyBytes) == 460683173) {
                break;
            }
        }
        // 24 tries, -112 to -89; else -89 stays.
        for (int i = -112; i < -88; i++) {
            keyBytes[104] = (byte) i;
            if (sha1Prefix(keyBytes) == -89832876) {
                break;
            }
        }
        // 12 tries, 116 to 127; else 127 stays.
        for (int i = 116; i < 128; i++) {
            keyBytes[105] = (byte) i;
            if (sha1Prefix(keyBytes) == 729207931) {
                break;
            }
        }
        // 3 tries, -128 to -126; else -126 stays.
        for (int i = -128; i < -125; i++) {
            keyBytes[106] = (byte) i;
            if (sha1Prefix(keyBytes) == -619605085) {
                break;
            }
        }
        // 23 tries, 22 to 44; else 44 stays.
        for (int i = 22; i < 45; i++) {
            keyBytes[107] = (byte) i;
            if (sha1Prefix(keyBytes) == -43311683) {
                break;
            }
        }
        // 20 tries, -82 to -63; else -63 stays.
        for (int i = -82; i < -62; i++) {
            keyBytes[108] = (byte) i;
            if (sha1Prefix(keyBytes) == -1208023618) {
                break;
            }
        }
        // 16 tries, 98 to 113; else 113 stays.
        for (int i = 98; i < 114; i++) {
            keyBytes[109] = (byte) i;
            if (sha1Prefix(keyBytes) == -563020291) {
                break;
            }
        }
        // 17 tries, -14 to 2; else 2 stays.
        for (int i = -14; i < 3; i++) {
            keyBytes[110] = (byte) i;
            if (sha1Prefix(keyBytes) == -395969997) {
                break;
            }
        }
        // 16 tries, -14 to 1; else 1 stays.
        for (int i = -14; i < 2; i++) {
            keyBytes[111] = (byte) i;
            if (sha1Prefix(keyBytes) == 1546393722) {
                break;
            }
        }
        // 24 tries, -52 to -29; else -29 stays.
        for (int i = -52; i < -28; i++) {
            keyBytes[112] = (byte) i;
            if (sha1Prefix(keyBytes) == 850800190) {
                break;
            }
        }
        // 9 tries, 4 to 12; else 12 stays.
        for (int i = 4; i < 13; i++) {
            keyBytes[113] = (byte) i;
            if (sha1Prefix(keyBytes) == 142282914) {
                break;
            }
        }
        // 9 tries, 50 to 58; else 58 stays.
        for (int i = 50; i < 59; i++) {
            keyBytes[114] = (byte) i;
            if (sha1Prefix(keyBytes) == -1718646367) {
                break;
            }
        }
        // 16 tries, 29 to 44; else 44 stays.
        for (int i = 29; i < 45; i++) {
            keyBytes[115] = (byte) i;
            if (sha1Prefix(keyBytes) == 2104837841) {
                break;
            }
        }
        // 21 tries, -7 to 13; else 13 stays.
        for (int i = -7; i < 14; i++) {
            keyBytes[116] = (byte) i;
            if (sha1Prefix(keyBytes) == -1643737728) {
                break;
            }
        }
        // 16 tries, -74 to -59; else -59 stays.
        for (int i = -74; i < -58; i++) {
            keyBytes[117] = (byte) i;
            if (sha1Prefix(keyBytes) == -1583998010) {
                break;
            }
        }
        // 26 tries, -84 to -59; else -59 stays.
        for (int i = -84; i < -58; i++) {
            keyBytes[118] = (byte) i;
            if (sha1Prefix(keyBytes) == -134669111) {
                break;
            }
        }
        // 3 tries, 20 to 22; else 22 stays.
        for (int i = 20; i < 23; i++) {
            keyBytes[119] = (byte) i;
            if (sha1Prefix(keyBytes) == 142513068) {
                break;
            }
        }
        // 10 tries, 106 to 115; else 115 stays.
        for (int i = 106; i < 116; i++) {
            keyBytes[120] = (byte) i;
            if (sha1Prefix(keyBytes) == 1681231268) {
                break;
            }
        }
        // 17 tries, -9 to 7; else 7 stays.
        for (int i = -9; i < 8; i++) {
            keyBytes[121] = (byte) i;
            if (sha1Prefix(keyBytes) == -369093675) {
                break;
            }
        }
        // 11 tries, 94 to 104; else 104 stays.
        for (int i = 94; i < 105; i++) {
            keyBytes[122] = (byte) i;
            if (sha1Prefix(keyBytes) == 1357042144) {
                break;
            }
        }
        // 4 tries, 112 to 115; else 115 stays.
        for (int i = 112; i < 116; i++) {
            keyBytes[123] = (byte) i;
            if (sha1Prefix(keyBytes) == -948299581) {
                break;
            }
        }
        // 13 tries, 37 to 49; else 49 stays.
        for (int i = 37; i < 50; i++) {
            keyBytes[124] = (byte) i;
            if (sha1Prefix(keyBytes) == -1577973233) {
                break;
            }
        }
        // 5 tries, -128 to -124; else -124 stays.
        for (int i = -128; i < -123; i++) {
            keyBytes[125] = (byte) i;
            if (sha1Prefix(keyBytes) == -715117724) {
                break;
            }
        }
        // 21 tries, -27 to -7; else -7 stays.
        for (int i = -27; i < -6; i++) {
            keyBytes[126] = (byte) i;
            if (sha1Prefix(keyBytes) == 1510412789) {
                break;
            }
        }
        // 24 tries, 99 to 122; else 122 stays.
        for (int i = 99; i < 123; i++) {
            keyBytes[127] = (byte) i;
            if (sha1Prefix(keyBytes) == -161376282) {
                break;
            }
        }
        // 9 tries, 70 to 78; else 78 stays.
        for (int i = 70; i < 79; i++) {
            keyBytes[128] = (byte) i;
            if (sha1Prefix(keyBytes) == 565551328) {
                break;
            }
        }
        // 28 tries, 99 to 126; else 126 stays.
        for (int i = 99; i < 127; i++) {
            keyBytes[129] = (byte) i;
            if (sha1Prefix(keyBytes) == -1597095958) {
                break;
            }
        }
        // 27 tries, 95 to 121; else 121 stays.
        for (int i = 95; i < 122; i++) {
            keyBytes[130] = (byte) i;
            if (sha1Prefix(keyBytes) == 1063229032) {
                break;
            }
        }
        // 22 tries, -88 to -67; else -67 stays.
        for (int i = -88; i < -66; i++) {
            keyBytes[131] = (byte) i;
            if (sha1Prefix(keyBytes) == 1817145698) {
                break;
            }
        }
        // 28 tries, 84 to 111; else 111 stays.
        for (int i = 84; i < 112; i++) {
            keyBytes[132] = (byte) i;
            if (sha1Prefix(keyBytes) == 1357636969) {
                break;
            }
        }
        // 10 tries, 90 to 99; else 99 stays.
        for (int i = 90; i < 100; i++) {
            keyBytes[133] = (byte) i;
            if (sha1Prefix(keyBytes) == 1440287146) {
                break;
            }
        }
        // 29 tries, -24 to 4; else 4 stays.
        for (int i = -24; i < 5; i++) {
            keyBytes[134] = (byte) i;
            if (sha1Prefix(keyBytes) == -119982023) {
                break;
            }
        }
        // 25 tries, 55 to 79; else 79 stays.
        for (int i = 55; i < 80; i++) {
            keyBytes[135] = (byte) i;
            if (sha1Prefix(keyBytes) == -2105779562) {
                break;
            }
        }
        // 12 tries, -88 to -77; else -77 stays.
        for (int i = -88; i < -76; i++) {
            keyBytes[136] = (byte) i;
            if (sha1Prefix(keyBytes) == 1602892177) {
                break;
            }
        }
        // 22 tries, -24 to -3; else -3 stays.
        for (int i = -24; i < -2; i++) {
            keyBytes[137] = (byte) i;
            if (sha1Prefix(keyBytes) == -1225833424) {
                break;
            }
        }
        // 13 tries, 65 to 77; else 77 stays.
        for (int i = 65; i < 78; i++) {
            keyBytes[138] = (byte) i;
            if (sha1Prefix(keyBytes) == -567563410) {
                break;
            }
        }
        // 14 tries, -35 to -22; else -22 stays.
        for (int i = -35; i < -21; i++) {
            keyBytes[139] = (byte) i;
            if (sha1Prefix(keyBytes) == -1814390296) {
                break;
            }
        }
        // 23 tries, 100 to 122; else 122 stays.
        for (int i = 100; i < 123; i++) {
            keyBytes[140] = (byte) i;
            if (sha1Prefix(keyBytes) == -798195838) {
                break;
            }
        }
        // 6 tries, 35 to 40; else 40 stays.
        for (int i = 35; i < 41; i++) {
            keyBytes[141] = (byte) i;
            if (sha1Prefix(keyBytes) == -366174175) {
                break;
            }
        }
        // 17 tries, 63 to 79; else 79 stays.
        for (int i = 63; i < 80; i++) {
            keyBytes[142] = (byte) i;
            if (sha1Prefix(keyBytes) == 1103508698) {
                break;
            }
        }
        // 14 tries, -112 to -99; else -99 stays.
        for (int i = -112; i < -98; i++) {
            keyBytes[143] = (byte) i;
            if (sha1Prefix(keyBytes) == -2086363225) {
                break;
            }
        }
        // 13 tries, 78 to 90; else 90 stays.
        for (int i = 78; i < 91; i++) {
            keyBytes[144] = (byte) i;
            if (sha1Prefix(keyBytes) == -1123154527) {
                break;
            }
        }
        // 13 tries, 56 to 68; else 68 stays.
        for (int i = 56; i < 69; i++) {
            keyBytes[145] = (byte) i;
            if (sha1Prefix(keyBytes) == 798471386) {
                break;
            }
        }
        // 24 tries, -76 to -53; else -53 stays.
        for (int i = -76; i < -52; i++) {
            keyBytes[146] = (byte) i;
            if (sha1Prefix(keyBytes) == 1074700426) {
                break;
            }
        }
        // 21 tries, 23 to 43; else 43 stays.
        for (int i = 23; i < 44; i++) {
            keyBytes[147] = (byte) i;
            if (sha1Prefix(keyBytes) == 617125355) {
                break;
            }
        }
        // 28 tries, -87 to -60; else -60 stays.
        for (int i = -87; i < -59; i++) {
            keyBytes[148] = (byte) i;
            if (sha1Prefix(keyBytes) == 987951858) {
                break;
            }
        }
        // 12 tries, 116 to 127; else 127 stays.
        for (int i = 116; i < 128; i++) {
            keyBytes[149] = (byte) i;
            if (sha1Prefix(keyBytes) == -2013443575) {
                break;
            }
        }
        // 22 tries, 43 to 64; else 64 stays.
        for (int i = 43; i < 65; i++) {
            keyBytes[150] = (byte) i;
            if (sha1Prefix(keyBytes) == 543007678) {
                break;
            }
        }
        // 11 tries, 81 to 91; else 91 stays.
        for (int i = 81; i < 92; i++) {
            keyBytes[151] = (byte) i;
            if (sha1Prefix(keyBytes) == 965858785) {
                break;
            }
        }
        // 27 tries, 48 to 74; else 74 stays.
        for (int i = 48; i < 75; i++) {
            keyBytes[152] = (byte) i;
            if (sha1Prefix(keyBytes) == -1689218788) {
                break;
            }
        }
        // 7 tries, 16 to 22; else 22 stays.
        for (int i = 16; i < 23; i++) {
            keyBytes[153] = (byte) i;
            if (sha1Prefix(keyBytes) == -2056666026) {
                break;
            }
        }
        // 14 tries, 44 to 57; else 57 stays.
        for (int i = 44; i < 58; i++) {
            keyBytes[154] = (byte) i;
            if (sha1Prefix(keyBytes) == 558665983) {
                break;
            }
        }
        // 9 tries, 102 to 110; else 110 stays.
        for (int i = 102; i < 111; i++) {
            keyBytes[155] = (byte) i;
            if (sha1Prefix(keyBytes) == 525883017) {
                break;
            }
        }
        // 11 tries, -27 to -17; else -17 stays.
        for (int i = -27; i < -16; i++) {
            keyBytes[156] = (byte) i;
            if (sha1Prefix(keyBytes) == -845095120) {
                break;
            }
        }
        // 11 tries, -73 to -63; else -63 stays.
        for (int i = -73; i < -62; i++) {
            keyBytes[157] = (byte) i;
            if (sha1Prefix(keyBytes) == 1112162619) {
                break;
            }
        }
        // 16 tries, -32 to -17; else -17 stays.
        for (int i = -32; i < -16; i++) {
            keyBytes[158] = (byte) i;
            if (sha1Prefix(keyBytes) == 1547225022) {
                break;
            }
        }
        // 6 tries, -126 to -121; else -121 stays.
        for (int i = -126; i < -120; i++) {
            keyBytes[159] = (byte) i;
            if (sha1Prefix(keyBytes) == -945826921) {
                break;
            }
        }
        // 22 tries, 68 to 89; else 89 stays.
        for (int i = 68; i < 90; i++) {
            keyBytes[160] = (byte) i;
            if (sha1Prefix(keyBytes) == 1534612749) {
                break;
            }
        }
        // 13 tries, 15 to 27; else 27 stays.
        for (int i = 15; i < 28; i++) {
            keyBytes[161] = (byte) i;
            if (sha1Prefix(keyBytes) == 110523363) {
                break;
            }
        }
        // 18 tries, -33 to -16; else -16 stays.
        for (int i = -33; i < -15; i++) {
            keyBytes[162] = (byte) i;
            if (sha1Prefix(keyBytes) == 146464632) {
                break;
            }
        }
        // 11 tries, -128 to -118; else -118 stays.
        for (int i = -128; i < -117; i++) {
            keyBytes[163] = (byte) i;
            if (sha1Prefix(keyBytes) == -616487541) {
                break;
            }
        }
        // 15 tries, 93 to 107; else 107 stays.
        for (int i = 93; i < 108; i++) {
            keyBytes[164] = (byte) i;
            if (sha1Prefix(keyBytes) == -1949745144) {
                break;
            }
        }
        // 10 tries, -70 to -61; else -61 stays.
        for (int i = -70; i < -60; i++) {
            keyBytes[165] = (byte) i;
            if (sha1Prefix(keyBytes) == -956495004) {
                break;
            }
        }
        // 17 tries, -84 to -68; else -68 stays.
        for (int i = -84; i < -67; i++) {
            keyBytes[166] = (byte) i;
            if (sha1Prefix(keyBytes) == 721697898) {
                break;
            }
        }
        // 14 tries, -111 to -98; else -98 stays.
        for (int i = -111; i < -97; i++) {
            keyBytes[167] = (byte) i;
            if (sha1Prefix(keyBytes) == -430892054) {
                break;
            }
        }
        // 9 tries, 119 to 127; else 127 stays.
        for (int i = 119; i < 128; i++) {
            keyBytes[168] = (byte) i;
            if (sha1Prefix(keyBytes) == -1811522917) {
                break;
            }
        }
        // 13 tries, -81 to -69; else -69 stays.
        for (int i = -81; i < -68; i++) {
            keyBytes[169] = (byte) i;
            if (sha1Prefix(keyBytes) == -72970070) {
                break;
            }
        }
        // 12 tries, -92 to -81; else -81 stays.
        for (int i = -92; i < -80; i++) {
            keyBytes[170] = (byte) i;
            if (sha1Prefix(keyBytes) == -82781669) {
                break;
            }
        }
        // 18 tries, -1 to 16; else 16 stays.
        for (int i = -1; i < 17; i++) {
            keyBytes[171] = (byte) i;
            if (sha1Prefix(keyBytes) == 62923700) {
                break;
            }
        }
        // 10 tries, -128 to -119; else -119 stays.
        for (int i = -128; i < -118; i++) {
            keyBytes[172] = (byte) i;
            if (sha1Prefix(keyBytes) == 1240970293) {
                break;
            }
        }
        // 19 tries, -2 to 16; else 16 stays.
        for (int i = -2; i < 17; i++) {
            keyBytes[173] = (byte) i;
            if (sha1Prefix(keyBytes) == -2100373137) {
                break;
            }
        }
        // 4 tries, -97 to -94; else -94 stays.
        for (int i = -97; i < -93; i++) {
            keyBytes[174] = (byte) i;
            if (sha1Prefix(keyBytes) == -189933458) {
                break;
            }
        }
        // 5 tries, -94 to -90; else -90 stays.
        for (int i = -94; i < -89; i++) {
            keyBytes[175] = (byte) i;
            if (sha1Prefix(keyBytes) == -645226235) {
                break;
            }
        }
        // 23 tries, 22 to 44; else 44 stays.
        for (int i = 22; i < 45; i++) {
            keyBytes[176] = (byte) i;
            if (sha1Prefix(keyBytes) == 1234510903) {
                break;
            }
        }
        // 27 tries, 72 to 98; else 98 stays.
        for (int i = 72; i < 99; i++) {
            keyBytes[177] = (byte) i;
            if (sha1Prefix(keyBytes) == 1267200705) {
                break;
            }
        }
        // 14 tries, 83 to 96; else 96 stays.
        for (int i = 83; i < 97; i++) {
            keyBytes[178] = (byte) i;
            if (sha1Prefix(keyBytes) == -1930546265) {
                break;
            }
        }
        // 14 tries, -124 to -111; else -111 stays.
        for (int i = -124; i < -110; i++) {
            keyBytes[179] = (byte) i;
            if (sha1Prefix(keyBytes) == -289315352) {
                break;
            }
        }
        // 9 tries, -7 to 1; else 1 stays.
        for (int i = -7; i < 2; i++) {
            keyBytes[180] = (byte) i;
            if (sha1Prefix(keyBytes) == -293709519) {
                break;
            }
        }
        // 7 tries, -112 to -106; else -106 stays.
        for (int i = -112; i < -105; i++) {
            keyBytes[181] = (byte) i;
            if (sha1Prefix(keyBytes) == 1377276492) {
                break;
            }
        }
        // 26 tries, 9 to 34; else 34 stays.
        for (int i = 9; i < 35; i++) {
            keyBytes[182] = (byte) i;
            if (sha1Prefix(keyBytes) == -1487721482) {
                break;
            }
        }
        // 21 tries, -94 to -74; else -74 stays.
        for (int i = -94; i < -73; i++) {
            keyBytes[183] = (byte) i;
            if (sha1Prefix(keyBytes) == 982745514) {
                break;
            }
        }
        // 4 tries, 22 to 25; else 25 stays.
        for (int i = 22; i < 26; i++) {
            keyBytes[184] = (byte) i;
            if (sha1Prefix(keyBytes) == -1460081314) {
                break;
            }
        }
        // 18 tries, -90 to -73; else -73 stays.
        for (int i = -90; i < -72; i++) {
            keyBytes[185] = (byte) i;
            if (sha1Prefix(keyBytes) == 1803076784) {
                break;
            }
        }
        // 13 tries, -118 to -106; else -106 stays.
        for (int i = -118; i < -105; i++) {
            keyBytes[186] = (byte) i;
            if (sha1Prefix(keyBytes) == -578059524) {
                break;
            }
        }
        // 17 tries, -13 to 3; else 3 stays.
        for (int i = -13; i < 4; i++) {
            keyBytes[187] = (byte) i;
            if (sha1Prefix(keyBytes) == 1302861755) {
                break;
            }
        }
        // 14 tries, 66 to 79; else 79 stays.
        for (int i = 66; i < 80; i++) {
            keyBytes[188] = (byte) i;
            if (sha1Prefix(keyBytes) == 88797323) {
                break;
            }
        }
        // 16 tries, -16 to -1; else -1 stays.
        for (int i = -16; i < 0; i++) {
            keyBytes[189] = (byte) i;
            if (sha1Prefix(keyBytes) == -1928466869) {
                break;
            }
        }
        // 17 tries, -124 to -108; else -108 stays.
        for (int i = -124; i < -107; i++) {
            keyBytes[190] = (byte) i;
            if (sha1Prefix(keyBytes) == 1626023192) {
                break;
            }
        }
        // 26 tries, 1 to 26; else 26 stays.
        for (int i = 1; i < 27; i++) {
            keyBytes[191] = (byte) i;
            if (sha1Prefix(keyBytes) == -1055910355) {
                break;
            }
        }
        // 19 tries, 101 to 119; else 119 stays.
        for (int i = 101; i < 120; i++) {
            keyBytes[192] = (byte) i;
            if (sha1Prefix(keyBytes) == 83871254) {
                break;
            }
        }
        // 10 tries, -19 to -10; else -10 stays.
        for (int i = -19; i < -9; i++) {
            keyBytes[193] = (byte) i;
            if (sha1Prefix(keyBytes) == 1584066670) {
                break;
            }
        }
        // 18 tries, -77 to -60; else -60 stays.
        for (int i = -77; i < -59; i++) {
            keyBytes[194] = (byte) i;
            if (sha1Prefix(keyBytes) == 1570243405) {
                break;
            }
        }
        // 9 tries, -21 to -13; else -13 stays.
        for (int i = -21; i < -12; i++) {
            keyBytes[195] = (byte) i;
            if (sha1Prefix(keyBytes) == 83018681) {
                break;
            }
        }
        // 23 tries, -15 to 7; else 7 stays.
        for (int i = -15; i < 8; i++) {
            keyBytes[196] = (byte) i;
            if (sha1Prefix(keyBytes) == 1801697668) {
                break;
            }
        }
        // 10 tries, -40 to -31; else -31 stays.
        for (int i = -40; i < -30; i++) {
            keyBytes[197] = (byte) i;
            if (sha1Prefix(keyBytes) == -322907815) {
                break;
            }
        }
        // 11 tries, -57 to -47; else -47 stays.
        for (int i = -57; i < -46; i++) {
            keyBytes[198] = (byte) i;
            if (sha1Prefix(keyBytes) == 1437195158) {
                break;
            }
        }
        // 11 tries, -69 to -59; else -59 stays.
        for (int i = -69; i < -58; i++) {
            keyBytes[199] = (byte) i;
            if (sha1Prefix(keyBytes) == -665854282) {
                break;
            }
        }
        // 8 tries, 89 to 96; else 96 stays.
        for (int i = 89; i < 97; i++) {
            keyBytes[200] = (byte) i;
            if (sha1Prefix(keyBytes) == 1282495728) {
                break;
            }
        }
        // 29 tries, 35 to 63; else 63 stays.
        for (int i = 35; i < 64; i++) {
            keyBytes[201] = (byte) i;
            if (sha1Prefix(keyBytes) == -1946256847) {
                break;
            }
        }
        // 20 tries, 108 to 127; else 127 stays.
        for (int i = 108; i < 128; i++) {
            keyBytes[202] = (byte) i;
            if (sha1Prefix(keyBytes) == -1061882335) {
                break;
            }
        }
        // 16 tries, 76 to 91; else 91 stays.
        for (int i = 76; i < 92; i++) {
            keyBytes[203] = (byte) i;
            if (sha1Prefix(keyBytes) == 183630697) {
                break;
            }
        }
        // 21 tries, 64 to 84; else 84 stays.
        for (int i = 64; i < 85; i++) {
            keyBytes[204] = (byte) i;
            if (sha1Prefix(keyBytes) == -2131824016) {
                break;
            }
        }
        // 19 tries, 20 to 38; else 38 stays.
        for (int i = 20; i < 39; i++) {
            keyBytes[205] = (byte) i;
            if (sha1Prefix(keyBytes) == -2091308504) {
                break;
            }
        }
        // 7 tries, 40 to 46; else 46 stays.
        for (int i = 40; i < 47; i++) {
            keyBytes[206] = (byte) i;
            if (sha1Prefix(keyBytes) == -1719479117) {
                break;
            }
        }
        // 14 tries, -105 to -92; else -92 stays.
        for (int i = -105; i < -91; i++) {
            keyBytes[207] = (byte) i;
            if (sha1Prefix(keyBytes) == -1114695750) {
                break;
            }
        }
        // 14 tries, -44 to -31; else -31 stays.
        for (int i = -44; i < -30; i++) {
            keyBytes[208] = (byte) i;
            if (sha1Prefix(keyBytes) == 423529640) {
                break;
            }
        }
        // 30 tries, -61 to -32; else -32 stays.
        for (int i = -61; i < -31; i++) {
            keyBytes[209] = (byte) i;
            if (sha1Prefix(keyBytes) == 821664603) {
                break;
            }
        }
        // 25 tries, -113 to -89; else -89 stays.
        for (int i = -113; i < -88; i++) {
            keyBytes[210] = (byte) i;
            if (sha1Prefix(keyBytes) == -1676838153) {
                break;
            }
        }
        // 20 tries, -104 to -85; else -85 stays.
        for (int i = -104; i < -84; i++) {
            keyBytes[211] = (byte) i;
            if (sha1Prefix(keyBytes) == 1862203744) {
                break;
            }
        }
        // 29 tries, 64 to 92; else 92 stays.
        for (int i = 64; i < 93; i++) {
            keyBytes[212] = (byte) i;
            if (sha1Prefix(keyBytes) == 230214365) {
                break;
            }
        }
        // 23 tries, 35 to 57; else 57 stays.
        for (int i = 35; i < 58; i++) {
            keyBytes[213] = (byte) i;
            if (sha1Prefix(keyBytes) == -1794658792) {
                break;
            }
        }
        // 13 tries, -128 to -116; else -116 stays.
        for (int i = -128; i < -115; i++) {
            keyBytes[214] = (byte) i;
            if (sha1Prefix(keyBytes) == -1652727968) {
                break;
            }
        }
        // 16 tries, 23 to 38; else 38 stays.
        for (int i = 23; i < 39; i++) {
            keyBytes[215] = (byte) i;
            if (sha1Prefix(keyBytes) == -102774881) {
                break;
            }
        }
        // 3 tries, -17 to -15; else -15 stays.
        for (int i = -17; i < -14; i++) {
            keyBytes[216] = (byte) i;
            if (sha1Prefix(keyBytes) == -1969933299) {
                break;
            }
        }
        // 16 tries, 68 to 83; else 83 stays.
        for (int i = 68; i < 84; i++) {
            keyBytes[217] = (byte) i;
            if (sha1Prefix(keyBytes) == 470592063) {
                break;
            }
        }
        // 13 tries, -56 to -44; else -44 stays.
        for (int i = -56; i < -43; i++) {
            keyBytes[218] = (byte) i;
            if (sha1Prefix(keyBytes) == 841218201) {
                break;
            }
        }
        // 11 tries, -4 to 6; else 6 stays.
        for (int i = -4; i < 7; i++) {
            keyBytes[219] = (byte) i;
            if (sha1Prefix(keyBytes) == -1548089716) {
                break;
            }
        }
        // Only one candidate, 127, so this byte ends as 127 whether or not the hash matches.
        for (int i = 127; i < 128; i++) {
            keyBytes[220] = (byte) i;
            if (sha1Prefix(keyBytes) == 201804328) {
                break;
            }
        }
        // 16 tries, 61 to 76; else 76 stays.
        for (int i = 61; i < 77; i++) {
            keyBytes[221] = (byte) i;
            if (sha1Prefix(keyBytes) == 748233782) {
                break;
            }
        }
        // 19 tries, 46 to 64; else 64 stays.
        for (int i = 46; i < 65; i++) {
            keyBytes[222] = (byte) i;
            if (sha1Prefix(keyBytes) == -750812448) {
                break;
            }
        }
        // 21 tries, -115 to -95; else -95 stays.
        for (int i = -115; i < -94; i++) {
            keyBytes[223] = (byte) i;
            if (sha1Prefix(keyBytes) == 168357364) {
                break;
            }
        }
        // 13 tries, 91 to 103; else 103 stays.
        for (int i = 91; i < 104; i++) {
            keyBytes[224] = (byte) i;
            if (sha1Prefix(keyBytes) == 1172019225) {
                break;
            }
        }
        // 18 tries, 59 to 76; else 76 stays.
        for (int i = 59; i < 77; i++) {
            keyBytes[225] = (byte) i;
            if (sha1Prefix(keyBytes) == 1426890516) {
                break;
            }
        }
        // 7 tries, 65 to 71; else 71 stays.
        for (int i = 65; i < 72; i++) {
            keyBytes[226] = (byte) i;
            if (sha1Prefix(keyBytes) == 2012345084) {
                break;
            }
        }
        // 13 tries, -72 to -60; else -60 stays.
        for (int i = -72; i < -59; i++) {
            keyBytes[227] = (byte) i;
            if (sha1Prefix(keyBytes) == 166612681) {
                break;
            }
        }
        // 17 tries, 54 to 70; else 70 stays.
        for (int i = 54; i < 71; i++) {
            keyBytes[228] = (byte) i;
            if (sha1Prefix(keyBytes) == -982371980) {
                break;
            }
        }
        // 11 tries, 21 to 31; else 31 stays.
        for (int i = 21; i < 32; i++) {
            keyBytes[229] = (byte) i;
            if (sha1Prefix(keyBytes) == -939837983) {
                break;
            }
        }
        // 15 tries, -8 to 6; else 6 stays.
        for (int i = -8; i < 7; i++) {
            keyBytes[230] = (byte) i;
            if (sha1Prefix(keyBytes) == 1433450584) {
                break;
            }
        }
        // 12 tries, 56 to 67; else 67 stays.
        for (int i = 56; i < 68; i++) {
            keyBytes[231] = (byte) i;
            if (sha1Prefix(keyBytes) == -545757810) {
                break;
            }
        }
        // 27 tries, 47 to 73; else 73 stays.
        for (int i = 47; i < 74; i++) {
            keyBytes[232] = (byte) i;
            if (sha1Prefix(keyBytes) == -1361396758) {
                break;
            }
        }
        // 18 tries, -122 to -105; else -105 stays.
        for (int i = -122; i < -104; i++) {
            keyBytes[233] = (byte) i;
            if (sha1Prefix(keyBytes) == -61826355) {
                break;
            }
        }
        // 14 tries, 100 to 113; else 113 stays.
        for (int i = 100; i < 114; i++) {
            keyBytes[234] = (byte) i;
            if (sha1Prefix(keyBytes) == -1403451314) {
                break;
            }
        }
        // 10 tries, 24 to 33; else 33 stays.
        for (int i = 24; i < 34; i++) {
            keyBytes[235] = (byte) i;
            if (sha1Prefix(keyBytes) == -610206158) {
                break;
            }
        }
        // 13 tries, -105 to -93; else -93 stays.
        for (int i = -105; i < -92; i++) {
            keyBytes[236] = (byte) i;
            if (sha1Prefix(keyBytes) == -2021464979) {
                break;
            }
        }
        // 18 tries, -67 to -50; else -50 stays.
        for (int i = -67; i < -49; i++) {
            keyBytes[237] = (byte) i;
            if (sha1Prefix(keyBytes) == 800527140) {
                break;
            }
        }
        // 14 tries, -109 to -96; else -96 stays.
        for (int i = -109; i < -95; i++) {
            keyBytes[238] = (byte) i;
            if (sha1Prefix(keyBytes) == -2133313941) {
                break;
            }
        }
        // 11 tries, -45 to -35; else -35 stays.
        for (int i = -45; i < -34; i++) {
            keyBytes[239] = (byte) i;
            if (sha1Prefix(keyBytes) == -954098259) {
                break;
            }
        }
        // 5 tries, -90 to -86; else -86 stays.
        for (int i = -90; i < -85; i++) {
            keyBytes[240] = (byte) i;
            if (sha1Prefix(keyBytes) == -533400577) {
                break;
            }
        }
        // 14 tries, -107 to -94; else -94 stays.
        for (int i = -107; i < -93; i++) {
            keyBytes[241] = (byte) i;
            if (sha1Prefix(keyBytes) == 1814762504) {
                break;
            }
        }
        // 20 tries, -84 to -65; else -65 stays.
        for (int i = -84; i < -64; i++) {
            keyBytes[242] = (byte) i;
            if (sha1Prefix(keyBytes) == -365096251) {
                break;
            }
        }
        // 18 tries, 109 to 126; else 126 stays.
        for (int i = 109; i < 127; i++) {
            keyBytes[243] = (byte) i;
            if (sha1Prefix(keyBytes) == 1662617697) {
                break;
            }
        }
        // 12 tries, 36 to 47; else 47 stays.
        for (int i = 36; i < 48; i++) {
            keyBytes[244] = (byte) i;
            if (sha1Prefix(keyBytes) == 1021980254) {
                break;
            }
        }
        // 11 tries, 41 to 51; else 51 stays.
        for (int i = 41; i < 52; i++) {
            keyBytes[245] = (byte) i;
            if (sha1Prefix(keyBytes) == 445016934) {
                break;
            }
        }
        // 28 tries, -83 to -56; else -56 stays.
        for (int i = -83; i < -55; i++) {
            keyBytes[246] = (byte) i;
            if (sha1Prefix(keyBytes) == 453218233) {
                break;
            }
        }
        // 5 tries, 123 to 127; else 127 stays.
        for (int i = 123; i < 128; i++) {
            keyBytes[247] = (byte) i;
            if (sha1Prefix(keyBytes) == 1091160608) {
                break;
            }
        }
        // 7 tries, 96 to 102; else 102 stays.
        for (int i = 96; i < 103; i++) {
            keyBytes[248] = (byte) i;
            if (sha1Prefix(keyBytes) == 806124026) {
                break;
            }
        }
        // 19 tries, -48 to -30; else -30 stays.
        for (int i = -48; i < -29; i++) {
            keyBytes[249] = (byte) i;
            if (sha1Prefix(keyBytes) == -58919952) {
                break;
            }
        }
        // 5 tries, 40 to 44; else 44 stays.
        for (int i = 40; i < 45; i++) {
            keyBytes[250] = (byte) i;
            if (sha1Prefix(keyBytes) == -550270857) {
                break;
            }
        }
        // 13 tries, -3 to 9; else 9 stays.
        for (int i = -3; i < 10; i++) {
            keyBytes[251] = (byte) i;
            if (sha1Prefix(keyBytes) == -1811760906) {
                break;
            }
        }
        // 23 tries, -98 to -76; else -76 stays.
        for (int i = -98; i < -75; i++) {
            keyBytes[252] = (byte) i;
            if (sha1Prefix(keyBytes) == -1525892192) {
                break;
            }
        }
        // 8 tries, -96 to -89; else -89 stays.
        for (int i = -96; i < -88; i++) {
            keyBytes[253] = (byte) i;
            if (sha1Prefix(keyBytes) == 1467401386) {
                break;
            }
        }
        // 3 tries, -9 to -7; else -7 stays.
        for (int i = -9; i < -6; i++) {
            keyBytes[254] = (byte) i;
            if (sha1Prefix(keyBytes) == -1274672501) {
                break;
            }
        }
        // 21 tries, -77 to -57; else -57 stays.
        for (int i = -77; i < -56; i++) {
            keyBytes[255] = (byte) i;
            if (sha1Prefix(keyBytes) == 1487324246) {
                break;
            }
        }
        // 26 tries, 78 to 103; else 103 stays.
        for (int i = 78; i < 104; i++) {
            keyBytes[256] = (byte) i;
            if (sha1Prefix(keyBytes) == -784205464) {
                break;
            }
        }
        // 7 tries, -112 to -106; else -106 stays.
        for (int i = -112; i < -105; i++) {
            keyBytes[257] = (byte) i;
            if (sha1Prefix(keyBytes) == 1471314253) {
                break;
            }
        }
        // 4 tries, 36 to 39; else 39 stays.
        for (int i = 36; i < 40; i++) {
            keyBytes[258] = (byte) i;
            if (sha1Prefix(keyBytes) == -160431439) {
                break;
            }
        }
        // 2 tries, 26 to 27; else 27 stays.
        for (int i = 26; i < 28; i++) {
            keyBytes[259] = (byte) i;
            if (sha1Prefix(keyBytes) == 703832604) {
                break;
            }
        }
        // 20 tries, -109 to -90; else -90 stays.
        for (int i = -109; i < -89; i++) {
            keyBytes[260] = (byte) i;
            if (sha1Prefix(keyBytes) == -1728099191) {
                break;
            }
        }
        // 22 tries, -128 to -107; else -107 stays.
        for (int i = -128; i < -106; i++) {
            keyBytes[261] = (byte) i;
            if (sha1Prefix(keyBytes) == -2033147124) {
                break;
            }
        }
        // 20 tries, -112 to -93; else -93 stays.
        for (int i = -112; i < -92; i++) {
            keyBytes[262] = (byte) i;
            if (sha1Prefix(keyBytes) == -1172725827) {
                break;
            }
        }
        // 7 tries, 48 to 54; else 54 stays.
        for (int i = 48; i < 55; i++) {
            keyBytes[263] = (byte) i;
            if (sha1Prefix(keyBytes) == 1749286056) {
                break;
            }
        }
        // 12 tries, 50 to 61; else 61 stays.
        for (int i = 50; i < 62; i++) {
            keyBytes[264] = (byte) i;
            if (sha1Prefix(keyBytes) == 1127485094) {
                break;
            }
        }
        // 12 tries, 24 to 35; else 35 stays.
        for (int i = 24; i < 36; i++) {
            keyBytes[265] = (byte) i;
            if (sha1Prefix(keyBytes) == 885140291) {
                break;
            }
        }
        // 29 tries, -102 to -74; else -74 stays.
        for (int i = -102; i < -73; i++) {
            keyBytes[266] = (byte) i;
            if (sha1Prefix(keyBytes) == -711665656) {
                break;
            }
        }
        // 29 tries, -47 to -19; else -19 stays.
        for (int i = -47; i < -18; i++) {
            keyBytes[267] = (byte) i;
            if (sha1Prefix(keyBytes) == -2124017324) {
                break;
            }
        }
        // 14 tries, 3 to 16; else 16 stays.
        for (int i = 3; i < 17; i++) {
            keyBytes[268] = (byte) i;
            if (sha1Prefix(keyBytes) == -151430617) {
                break;
            }
        }
        // 18 tries, -20 to -3; else -3 stays.
        for (int i = -20; i < -2; i++) {
            keyBytes[269] = (byte) i;
            if (sha1Prefix(keyBytes) == 382876167) {
                break;
            }
        }
        // 22 tries, -74 to -53; else -53 stays.
        for (int i = -74; i < -52; i++) {
            keyBytes[270] = (byte) i;
            if (sha1Prefix(keyBytes) == -681187713) {
                break;
            }
        }
        // 20 tries, -83 to -64; else -64 stays.
        for (int i = -83; i < -63; i++) {
            keyBytes[271] = (byte) i;
            if (sha1Prefix(keyBytes) == -843188752) {
                break;
            }
        }
        // 14 tries, -98 to -85; else -85 stays.
        for (int i = -98; i < -84; i++) {
            keyBytes[272] = (byte) i;
            if (sha1Prefix(keyBytes) == 222931383) {
                break;
            }
        }
        // 8 tries, -107 to -100; else -100 stays.
        for (int i = -107; i < -99; i++) {
            keyBytes[273] = (byte) i;
            if (sha1Prefix(keyBytes) == -1135057928) {
                break;
            }
        }
        // 9 tries, 77 to 85; else 85 stays.
        for (int i = 77; i < 86; i++) {
            keyBytes[274] = (byte) i;
            if (sha1Prefix(keyBytes) == 196653159) {
                break;
            }
        }
        // 6 tries, -31 to -26; else -26 stays.
        for (int i = -31; i < -25; i++) {
            keyBytes[275] = (byte) i;
            if (sha1Prefix(keyBytes) == -1364744223) {
                break;
            }
        }
        // 27 tries, -57 to -31; else -31 stays.
        for (int i = -57; i < -30; i++) {
            keyBytes[276] = (byte) i;
            if (sha1Prefix(keyBytes) == -997514684) {
                break;
            }
        }
        // 21 tries, -79 to -59; else -59 stays.
        for (int i = -79; i < -58; i++) {
            keyBytes[277] = (byte) i;
            if (sha1Prefix(keyBytes) == -831082741) {
                break;
            }
        }
        // 17 tries, -10 to 6; else 6 stays.
        for (int i = -10; i < 7; i++) {
            keyBytes[278] = (byte) i;
            if (sha1Prefix(keyBytes) == 1959448175) {
                break;
            }
        }
        // 21 tries, -78 to -58; else -58 stays.
        for (int i = -78; i < -57; i++) {
            keyBytes[279] = (byte) i;
            if (sha1Prefix(keyBytes) == -1281567011) {
                break;
            }
        }
        // 15 tries, -5 to 9; else 9 stays.
        for (int i = -5; i < 10; i++) {
            keyBytes[280] = (byte) i;
            if (sha1Prefix(keyBytes) == 2059971429) {
                break;
            }
        }
        // 16 tries, -92 to -77; else -77 stays.
        for (int i = -92; i < -76; i++) {
            keyBytes[281] = (byte) i;
            if (sha1Prefix(keyBytes) == 1421112963) {
                break;
            }
        }
        // 14 tries, 66 to 79; else 79 stays.
        for (int i = 66; i < 80; i++) {
            keyBytes[282] = (byte) i;
            if (sha1Prefix(keyBytes) == -619203681) {
                break;
            }
        }
        // 7 tries, 121 to 127; else 127 stays.
        for (int i = 121; i < 128; i++) {
            keyBytes[283] = (byte) i;
            if (sha1Prefix(keyBytes) == -131475248) {
                break;
            }
        }
        // 15 tries, 9 to 23; else 23 stays.
        for (int i = 9; i < 24; i++) {
            keyBytes[284] = (byte) i;
            if (sha1Prefix(keyBytes) == 1940498027) {
                break;
            }
        }
        // 17 tries, -68 to -52; else -52 stays.
        for (int i = -68; i < -51; i++) {
            keyBytes[285] = (byte) i;
            if (sha1Prefix(keyBytes) == 259326994) {
                break;
            }
        }
        // 18 tries, 4 to 21; else 21 stays.
        for (int i = 4; i < 22; i++) {
            keyBytes[286] = (byte) i;
            if (sha1Prefix(keyBytes) == -453301719) {
                break;
            }
        }
        // 23 tries, -50 to -28; else -28 stays.
        for (int i = -50; i < -27; i++) {
            keyBytes[287] = (byte) i;
            if (sha1Prefix(keyBytes) == -1953644244) {
                break;
            }
        }
        // 14 tries, -52 to -39; else -39 stays.
        for (int i = -52; i < -38; i++) {
            keyBytes[288] = (byte) i;
            if (sha1Prefix(keyBytes) == 2121126336) {
                break;
            }
        }
        // 18 tries, -1 to 16; else 16 stays.
        for (int i = -1; i < 17; i++) {
            keyBytes[289] = (byte) i;
            if (sha1Prefix(keyBytes) == -1099402347) {
                break;
            }
        }
        // 13 tries, -8 to 4; else 4 stays.
        for (int i = -8; i < 5; i++) {
            keyBytes[290] = (byte) i;
            if (sha1Prefix(keyBytes) == -1099402347) {
                break;
            }
        }
        // 15 tries, -10 to 4; else 4 stays.
        for (int i = -10; i < 5; i++) {
            keyBytes[291] = (byte) i;
            if (sha1Prefix(keyBytes) == -678692794) {
                break;
            }
        }
        // 18 tries, 62 to 79; else 79 stays.
        for (int i = 62; i < 80; i++) {
            keyBytes[292] = (byte) i;
            if (sha1Prefix(keyBytes) == 593178085) {
                break;
            }
        }
        // 18 tries, 65 to 82; else 82 stays.
        for (int i = 65; i < 83; i++) {
            keyBytes[293] = (byte) i;
            if (sha1Prefix(keyBytes) == -80384239) {
                break;
            }
        }
        // 20 tries, -25 to -6; else -6 stays.
        for (int i = -25; i < -5; i++) {
            keyBytes[294] = (byte) i;
            if (sha1Prefix(keyBytes) == 1214465930) {
                break;
            }
        }
        // 25 tries, 95 to 119; else 119 stays.
        for (int i = 95; i < 120; i++) {
            keyBytes[295] = (byte) i;
            if (sha1Prefix(keyBytes) == 1649276286) {
                break;
            }
        }
        // 16 tries, 58 to 73; else 73 stays.
        for (int i = 58; i < 74; i++) {
            keyBytes[296] = (byte) i;
            if (sha1Prefix(keyBytes) == 53553333) {
                break;
            }
        }
        // 10 tries, 101 to 110; else 110 stays.
        for (int i = 101; i < 111; i++) {
            keyBytes[297] = (byte) i;
            if (sha1Prefix(keyBytes) == 941041731) {
                break;
            }
        }
        // 16 tries, -83 to -68; else -68 stays.
        for (int i = -83; i < -67; i++) {
            keyBytes[298] = (byte) i;
            if (sha1Prefix(keyBytes) == 1922067206) {
                break;
            }
        }
        // 20 tries, -16 to 3; else 3 stays.
        for (int i = -16; i < 4; i++) {
            keyBytes[299] = (byte) i;
            if (sha1Prefix(keyBytes) == -579214514) {
                break;
            }
        }
        // 15 tries, -35 to -21; else -21 stays.
        for (int i = -35; i < -20; i++) {
            keyBytes[300] = (byte) i;
            if (sha1Prefix(keyBytes) == -1921555819) {
                break;
            }
        }
        // 23 tries, 13 to 35; else 35 stays.
        for (int i = 13; i < 36; i++) {
            keyBytes[301] = (byte) i;
            if (sha1Prefix(keyBytes) == -1928387607) {
                break;
            }
        }
        // 6 tries, 122 to 127; else 127 stays.
        for (int i = 122; i < 128; i++) {
            keyBytes[302] = (byte) i;
            if (sha1Prefix(keyBytes) == 942736779) {
                break;
            }
        }
        // 6 tries, -111 to -106; else -106 stays.
        for (int i = -111; i < -105; i++) {
            keyBytes[303] = (byte) i;
            if (sha1Prefix(keyBytes) == -1341930523) {
                break;
            }
        }
        // 12 tries, -94 to -83; else -83 stays.
        for (int i = -94; i < -82; i++) {
            keyBytes[304] = (byte) i;
            if (sha1Prefix(keyBytes) == 1416937197) {
                break;
            }
        }
        // 14 tries, -92 to -79; else -79 stays.
        for (int i = -92; i < -78; i++) {
            keyBytes[305] = (byte) i;
            if (sha1Prefix(keyBytes) == -468024917) {
                break;
            }
        }
        // 13 tries, -86 to -74; else -74 stays.
        for (int i = -86; i < -73; i++) {
            keyBytes[306] = (byte) i;
            if (sha1Prefix(keyBytes) == -627268727) {
                break;
            }
        }
        // 9 tries, 47 to 55; else 55 stays.
        for (int i = 47; i < 56; i++) {
            keyBytes[307] = (byte) i;
            if (sha1Prefix(keyBytes) == 1695593448) {
                break;
            }
        }
        // 24 tries, -37 to -14; else -14 stays.
        for (int i = -37; i < -13; i++) {
            keyBytes[308] = (byte) i;
            if (sha1Prefix(keyBytes) == -1995839619) {
                break;
            }
        }
        // 17 tries, 18 to 34; else 34 stays.
        for (int i = 18; i < 35; i++) {
            keyBytes[309] = (byte) i;
            if (sha1Prefix(keyBytes) == -1375211813) {
                break;
            }
        }
        // 15 tries, -72 to -58; else -58 stays.
        for (int i = -72; i < -57; i++) {
            keyBytes[310] = (byte) i;
            if (sha1Prefix(keyBytes) == 413247923) {
                break;
            }
        }
        // 20 tries, -45 to -26; else -26 stays.
        for (int i = -45; i < -25; i++) {
            keyBytes[311] = (byte) i;
            if (sha1Prefix(keyBytes) == 1456059226) {
                break;
            }
        }
        // 23 tries, 20 to 42; else 42 stays.
        for (int i = 20; i < 43; i++) {
            keyBytes[312] = (byte) i;
            if (sha1Prefix(keyBytes) == 1846097221) {
                break;
            }
        }
        // 6 tries, -30 to -25; else -25 stays.
        for (int i = -30; i < -24; i++) {
            keyBytes[313] = (byte) i;
            if (sha1Prefix(keyBytes) == 2106871279) {
                break;
            }
        }
        // 17 tries, -43 to -27; else -27 stays.
        for (int i = -43; i < -26; i++) {
            keyBytes[314] = (byte) i;
            if (sha1Prefix(keyBytes) == -1601455624) {
                break;
            }
        }
        // 8 tries, 61 to 68; else 68 stays.
        for (int i = 61; i < 69; i++) {
            keyBytes[315] = (byte) i;
            if (sha1Prefix(keyBytes) == -1187807306) {
                break;
            }
        }
        // 21 tries, 54 to 74; else 74 stays.
        for (int i = 54; i < 75; i++) {
            keyBytes[316] = (byte) i;
            if (sha1Prefix(keyBytes) == 482042608) {
                break;
            }
        }
        // 18 tries, 31 to 48; else 48 stays.
        for (int i = 31; i < 49; i++) {
            keyBytes[317] = (byte) i;
            if (sha1Prefix(keyBytes) == -402937540) {
                break;
            }
        }
        // 17 tries, -80 to -64; else -64 stays.
        for (int i = -80; i < -63; i++) {
            keyBytes[318] = (byte) i;
            if (sha1Prefix(keyBytes) == -1153837314) {
                break;
            }
        }
        // 18 tries, 77 to 94; else 94 stays.
        for (int i = 77; i < 95; i++) {
            keyBytes[319] = (byte) i;
            if (sha1Prefix(keyBytes) == -606818131) {
                break;
            }
        }
        // 11 tries, -47 to -37; else -37 stays.
        for (int i = -47; i < -36; i++) {
            keyBytes[320] = (byte) i;
            if (sha1Prefix(keyBytes) == 1521928178) {
                break;
            }
        }
        // 13 tries, -84 to -72; else -72 stays.
        for (int i = -84; i < -71; i++) {
            keyBytes[321] = (byte) i;
            if (sha1Prefix(keyBytes) == -836179295) {
                break;
            }
        }
        // 5 tries, 123 to 127; else 127 stays.
        for (int i = 123; i < 128; i++) {
            keyBytes[322] = (byte) i;
            if (sha1Prefix(keyBytes) == -746978248) {
                break;
            }
        }
        // 9 tries, -101 to -93; else -93 stays.
        for (int i = -101; i < -92; i++) {
            keyBytes[323] = (byte) i;
            if (sha1Prefix(keyBytes) == -1012043779) {
                break;
            }
        }
        // 18 tries, 106 to 123; else 123 stays.
        for (int i = 106; i < 124; i++) {
            keyBytes[324] = (byte) i;
            if (sha1Prefix(keyBytes) == 599614661) {
                break;
            }
        }
        // 24 tries, -115 to -92; else -92 stays.
        for (int i = -115; i < -91; i++) {
            keyBytes[325] = (byte) i;
            if (sha1Prefix(keyBytes) == -1169925246) {
                break;
            }
        }
        // 23 tries, -125 to -103; else -103 stays.
        for (int i = -125; i < -102; i++) {
            keyBytes[326] = (byte) i;
            if (sha1Prefix(keyBytes) == 249701865) {
                break;
            }
        }
        // 16 tries, 88 to 103; else 103 stays.
        for (int i = 88; i < 104; i++) {
            keyBytes[327] = (byte) i;
            if (sha1Prefix(keyBytes) == 1503332643) {
                break;
            }
        }
        // 23 tries, 77 to 99; else 99 stays.
        for (int i = 77; i < 100; i++) {
            keyBytes[328] = (byte) i;
            if (sha1Prefix(keyBytes) == 2071738539) {
                break;
            }
        }
        // 9 tries, -120 to -112; else -112 stays.
        for (int i = -120; i < -111; i++) {
            keyBytes[329] = (byte) i;
            if (sha1Prefix(keyBytes) == -878110908) {
                break;
            }
        }
        // 9 tries, 20 to 28; else 28 stays.
        for (int i = 20; i < 29; i++) {
            keyBytes[330] = (byte) i;
            if (sha1Prefix(keyBytes) == -1978748968) {
                break;
            }
        }
        // 22 tries, -58 to -37; else -37 stays.
        for (int i = -58; i < -36; i++) {
            keyBytes[331] = (byte) i;
            if (sha1Prefix(keyBytes) == -1697302790) {
                break;
            }
        }
        // 21 tries, -28 to -8; else -8 stays.
        for (int i = -28; i < -7; i++) {
            keyBytes[332] = (byte) i;
            if (sha1Prefix(keyBytes) == 10572724) {
                break;
            }
        }
        // 18 tries, 13 to 30; else 30 stays.
        for (int i = 13; i < 31; i++) {
            keyBytes[333] = (byte) i;
            if (sha1Prefix(keyBytes) == -1120461655) {
                break;
            }
        }
        // 22 tries, 8 to 29; else 29 stays.
        for (int i = 8; i < 30; i++) {
            keyBytes[334] = (byte) i;
            if (sha1Prefix(keyBytes) == -1193538184) {
                break;
            }
        }
        // 6 tries, -128 to -123; else -123 stays.
        for (int i = -128; i < -122; i++) {
            keyBytes[335] = (byte) i;
            if (sha1Prefix(keyBytes) == 235663909) {
                break;
            }
        }
        // 19 tries, -53 to -35; else -35 stays.
        for (int i = -53; i < -34; i++) {
            keyBytes[336] = (byte) i;
            if (sha1Prefix(keyBytes) == 369427076) {
                break;
            }
        }
        // 24 tries, -74 to -51; else -51 stays.
        for (int i = -74; i < -50; i++) {
            keyBytes[337] = (byte) i;
            if (sha1Prefix(keyBytes) == -730260340) {
                break;
            }
        }
        // 8 tries, -70 to -63; else -63 stays.
        for (int i = -70; i < -62; i++) {
            keyBytes[338] = (byte) i;
            if (sha1Prefix(keyBytes) == -1533189458) {
                break;
            }
        }
        // 15 tries, -88 to -74; else -74 stays.
        for (int i = -88; i < -73; i++) {
            keyBytes[339] = (byte) i;
            if (sha1Prefix(keyBytes) == 1567728039) {
                break;
            }
        }
        // 22 tries, 89 to 110; else 110 stays.
        for (int i = 89; i < 111; i++) {
            keyBytes[340] = (byte) i;
            if (sha1Prefix(keyBytes) == 1049968339) {
                break;
            }
        }
        // 12 tries, 16 to 27; else 27 stays.
        for (int i = 16; i < 28; i++) {
            keyBytes[341] = (byte) i;
            if (sha1Prefix(keyBytes) == -1579756148) {
                break;
            }
        }
        // 11 tries, -108 to -98; else -98 stays.
        for (int i = -108; i < -97; i++) {
            keyBytes[342] = (byte) i;
            if (sha1Prefix(keyBytes) == -1559940243) {
                break;
            }
        }
        // 27 tries, -93 to -67; else -67 stays.
        for (int i = -93; i < -66; i++) {
            keyBytes[343] = (byte) i;
            if (sha1Prefix(keyBytes) == 1979255010) {
                break;
            }
        }
        // 17 tries, -90 to -74; else -74 stays.
        for (int i = -90; i < -73; i++) {
            keyBytes[344] = (byte) i;
            if (sha1Prefix(keyBytes) == -1707328308) {
                break;
            }
        }
        // 28 tries, -90 to -63; else -63 stays.
        for (int i = -90; i < -62; i++) {
            keyBytes[345] = (byte) i;
            if (sha1Prefix(keyBytes) == -1497473251) {
                break;
            }
        }
        // 9 tries, 119 to 127; else 127 stays.
        for (int i = 119; i < 128; i++) {
            keyBytes[346] = (byte) i;
            if (sha1Prefix(keyBytes) == -791973096) {
                break;
            }
        }
        // 12 tries, 68 to 79; else 79 stays.
        for (int i = 68; i < 80; i++) {
            keyBytes[347] = (byte) i;
            if (sha1Prefix(keyBytes) == 2067525880) {
                break;
            }
        }
        // 19 tries, -85 to -67; else -67 stays.
        for (int i = -85; i < -66; i++) {
            keyBytes[348] = (byte) i;
            if (sha1Prefix(keyBytes) == -95842912) {
                break;
            }
        }
        // 14 tries, 84 to 97; else 97 stays.
        for (int i = 84; i < 98; i++) {
            keyBytes[349] = (byte) i;
            if (sha1Prefix(keyBytes) == -2018194733) {
                break;
            }
        }
        // 12 tries, 31 to 42; else 42 stays.
        for (int i = 31; i < 43; i++) {
            keyBytes[350] = (byte) i;
            if (sha1Prefix(keyBytes) == 761419385) {
                break;
            }
        }
        // 21 tries, -101 to -81; else -81 stays.
        for (int i = -101; i < -80; i++) {
            keyBytes[351] = (byte) i;
            if (sha1Prefix(keyBytes) == -1959330678) {
                break;
            }
        }
        // 3 tries, 53 to 55; else 55 stays.
        for (int i = 53; i < 56; i++) {
            keyBytes[352] = (byte) i;
            if (sha1Prefix(keyBytes) == -1930268799) {
                break;
            }
        }
        // 23 tries, -72 to -50; else -50 stays.
        for (int i = -72; i < -49; i++) {
            keyBytes[353] = (byte) i;
            if (sha1Prefix(keyBytes) == 1498540424) {
                break;
            }
        }
        // 29 tries, 28 to 56; else 56 stays.
        for (int i = 28; i < 57; i++) {
            keyBytes[354] = (byte) i;
            if (sha1Prefix(keyBytes) == 1581145342) {
                break;
            }
        }
        // 5 tries, -6 to -2; else -2 stays.
        for (int i = -6; i < -1; i++) {
            keyBytes[355] = (byte) i;
            if (sha1Prefix(keyBytes) == -1002128020) {
                break;
            }
        }
        // 21 tries, -99 to -79; else -79 stays.
        for (int i = -99; i < -78; i++) {
            keyBytes[356] = (byte) i;
            if (sha1Prefix(keyBytes) == -519614359) {
                break;
            }
        }
        // 30 tries, 71 to 100; else 100 stays.
        for (int i = 71; i < 101; i++) {
            keyBytes[357] = (byte) i;
            if (sha1Prefix(keyBytes) == 174438526) {
                break;
            }
        }
        // 18 tries, -82 to -65; else -65 stays.
        for (int i = -82; i < -64; i++) {
            keyBytes[358] = (byte) i;
            if (sha1Prefix(keyBytes) == 1255797793) {
                break;
            }
        }
        // 13 tries, -8 to 4; else 4 stays.
        for (int i = -8; i < 5; i++) {
            keyBytes[359] = (byte) i;
            if (sha1Prefix(keyBytes) == 1428478672) {
                break;
            }
        }
        // 27 tries, -58 to -32; else -32 stays.
        for (int i = -58; i < -31; i++) {
            keyBytes[360] = (byte) i;
            if (sha1Prefix(keyBytes) == -402242511) {
                break;
            }
        }
        // 11 tries, 59 to 69; else 69 stays.
        for (int i = 59; i < 70; i++) {
            keyBytes[361] = (byte) i;
            if (sha1Prefix(keyBytes) == -234787853) {
                break;
            }
        }
        // 27 tries, 42 to 68; else 68 stays.
        for (int i = 42; i < 69; i++) {
            keyBytes[362] = (byte) i;
            if (sha1Prefix(keyBytes) == 697199965) {
                break;
            }
        }
        // 18 tries, 63 to 80; else 80 stays.
        for (int i = 63; i < 81; i++) {
            keyBytes[363] = (byte) i;
            if (sha1Prefix(keyBytes) == -610763081) {
                break;
            }
        }
        // 15 tries, -49 to -35; else -35 stays.
        for (int i = -49; i < -34; i++) {
            keyBytes[364] = (byte) i;
            if (sha1Prefix(keyBytes) == 1830741046) {
                break;
            }
        }
        // 11 tries, 11 to 21; else 21 stays.
        for (int i = 11; i < 22; i++) {
            keyBytes[365] = (byte) i;
            if (sha1Prefix(keyBytes) == -657682500) {
                break;
            }
        }
        // 14 tries, 20 to 33; else 33 stays.
        for (int i = 20; i < 34; i++) {
            keyBytes[366] = (byte) i;
            if (sha1Prefix(keyBytes) == 383679088) {
                break;
            }
        }
        // 6 tries, -125 to -120; else -120 stays.
        for (int i = -125; i < -119; i++) {
            keyBytes[367] = (byte) i;
            if (sha1Prefix(keyBytes) == -858208968) {
                break;
            }
        }
        // 14 tries, -70 to -57; else -57 stays.
        for (int i = -70; i < -56; i++) {
            keyBytes[368] = (byte) i;
            if (sha1Prefix(keyBytes) == 2035242710) {
                break;
            }
        }
        // 11 tries, 45 to 55; else 55 stays.
        for (int i = 45; i < 56; i++) {
            keyBytes[369] = (byte) i;
            if (sha1Prefix(keyBytes) == 70626533) {
                break;
            }
        }
        // 23 tries, 27 to 49; else 49 stays.
        for (int i = 27; i < 50; i++) {
            keyBytes[370] = (byte) i;
            if (sha1Prefix(keyBytes) == -1914954154) {
                break;
            }
        }
        // 24 tries, 98 to 121; else 121 stays.
        for (int i = 98; i < 122; i++) {
            keyBytes[371] = (byte) i;
            if (sha1Prefix(keyBytes) == 1728995655) {
                break;
            }
        }
        // 27 tries, -42 to -16; else -16 stays.
        for (int i = -42; i < -15; i++) {
            keyBytes[372] = (byte) i;
            if (sha1Prefix(keyBytes) == 843176711) {
                break;
            }
        }
        // 29 tries, 30 to 58; else 58 stays.
        for (int i = 30; i < 59; i++) {
            keyBytes[373] = (byte) i;
            if (sha1Prefix(keyBytes) == 68926874) {
                break;
            }
        }
        // 14 tries, 54 to 67; else 67 stays.
        for (int i = 54; i < 68; i++) {
            keyBytes[374] = (byte) i;
            if (sha1Prefix(keyBytes) == 398166566) {
                break;
            }
        }
        // 17 tries, -113 to -97; else -97 stays.
        for (int i = -113; i < -96; i++) {
            keyBytes[375] = (byte) i;
            if (sha1Prefix(keyBytes) == -682423999) {
                break;
            }
        }
        // 13 tries, -36 to -24; else -24 stays.
        for (int i = -36; i < -23; i++) {
            keyBytes[376] = (byte) i;
            if (sha1Prefix(keyBytes) == -1843779252) {
                break;
            }
        }
        // 17 tries, -116 to -100; else -100 stays.
        for (int i = -116; i < -99; i++) {
            keyBytes[377] = (byte) i;
            if (sha1Prefix(keyBytes) == 1460572280) {
                break;
            }
        }
        // 27 tries, -9 to 17; else 17 stays.
        for (int i = -9; i < 18; i++) {
            keyBytes[378] = (byte) i;
            if (sha1Prefix(keyBytes) == -211490101) {
                break;
            }
        }
        // 12 tries, -17 to -6; else -6 stays.
        for (int i = -17; i < -5; i++) {
            keyBytes[379] = (byte) i;
            if (sha1Prefix(keyBytes) == -2121904379) {
                break;
            }
        }
        // 12 tries, 38 to 49; else 49 stays.
        for (int i = 38; i < 50; i++) {
            keyBytes[380] = (byte) i;
            if (sha1Prefix(keyBytes) == -1315945128) {
                break;
            }
        }
        // 17 tries, -27 to -11; else -11 stays.
        for (int i = -27; i < -10; i++) {
            keyBytes[381] = (byte) i;
            if (sha1Prefix(keyBytes) == 1998375573) {
                break;
            }
        }
        // 19 tries, 107 to 125; else 125 stays.
        for (int i = 107; i < 126; i++) {
            keyBytes[382] = (byte) i;
            if (sha1Prefix(keyBytes) == -303682299) {
                break;
            }
        }
        // 28 tries, -5 to 22; else 22 stays.
        for (int i = -5; i < 23; i++) {
            keyBytes[383] = (byte) i;
            if (sha1Prefix(keyBytes) == -1612407172) {
                break;
            }
        }
        // 26 tries, -43 to -18; else -18 stays.
        for (int i = -43; i < -17; i++) {
            keyBytes[384] = (byte) i;
            if (sha1Prefix(keyBytes) == 841758336) {
                break;
            }
        }
        // 14 tries, -87 to -74; else -74 stays.
        for (int i = -87; i < -73; i++) {
            keyBytes[385] = (byte) i;
            if (sha1Prefix(keyBytes) == 457045204) {
                break;
            }
        }
        // 18 tries, -57 to -40; else -40 stays.
        for (int i = -57; i < -39; i++) {
            keyBytes[386] = (byte) i;
            if (sha1Prefix(keyBytes) == 1360918191) {
                break;
            }
        }
        // 19 tries, 109 to 127; else 127 stays.
        for (int i = 109; i < 128; i++) {
            keyBytes[387] = (byte) i;
            if (sha1Prefix(keyBytes) == 1804738381) {
                break;
            }
        }
        // 27 tries, -30 to -4; else -4 stays.
        for (int i = -30; i < -3; i++) {
            keyBytes[388] = (byte) i;
            if (sha1Prefix(keyBytes) == 375522438) {
                break;
            }
        }
        // 19 tries, -121 to -103; else -103 stays.
        for (int i = -121; i < -102; i++) {
            keyBytes[389] = (byte) i;
            if (sha1Prefix(keyBytes) == 1612139279) {
                break;
            }
        }
        // 14 tries, -74 to -61; else -61 stays.
        for (int i = -74; i < -60; i++) {
            keyBytes[390] = (byte) i;
            if (sha1Prefix(keyBytes) == -183228280) {
                break;
            }
        }
        // 21 tries, -41 to -21; else -21 stays.
        for (int i = -41; i < -20; i++) {
            keyBytes[391] = (byte) i;
            if (sha1Prefix(keyBytes) == -25751189) {
                break;
            }
        }
        // 27 tries, -76 to -50; else -50 stays.
        for (int i = -76; i < -49; i++) {
            keyBytes[392] = (byte) i;
            if (sha1Prefix(keyBytes) == 1388282091) {
                break;
            }
        }
        // 24 tries, -75 to -52; else -52 stays.
        for (int i = -75; i < -51; i++) {
            keyBytes[393] = (byte) i;
            if (sha1Prefix(keyBytes) == 1636032852) {
                break;
            }
        }
        // 15 tries, -12 to 2; else 2 stays.
        for (int i = -12; i < 3; i++) {
            keyBytes[394] = (byte) i;
            if (sha1Prefix(keyBytes) == 1636032852) {
                break;
            }
        }
        // 15 tries, -4 to 10; else 10 stays.
        for (int i = -4; i < 11; i++) {
            keyBytes[395] = (byte) i;
            if (sha1Prefix(keyBytes) == 1896017974) {
                break;
            }
        }
        // 15 tries, -50 to -36; else -36 stays.
        for (int i = -50; i < -35; i++) {
            keyBytes[396] = (byte) i;
            if (sha1Prefix(keyBytes) == -1017347416) {
                break;
            }
        }
        // 14 tries, -94 to -81; else -81 stays.
        for (int i = -94; i < -80; i++) {
            keyBytes[397] = (byte) i;
            if (sha1Prefix(keyBytes) == 1337999717) {
                break;
            }
        }
        // 5 tries, 33 to 37; else 37 stays.
        for (int i = 33; i < 38; i++) {
            keyBytes[398] = (byte) i;
            if (sha1Prefix(keyBytes) == -1429190679) {
                break;
            }
        }
        // 10 tries, 18 to 27; else 27 stays.
        for (int i = 18; i < 28; i++) {
            keyBytes[399] = (byte) i;
            if (sha1Prefix(keyBytes) == 181435143) {
                break;
            }
        }
        // 11 tries, 14 to 24; else 24 stays.
        for (int i = 14; i < 25; i++) {
            keyBytes[400] = (byte) i;
            if (sha1Prefix(keyBytes) == 2134485584) {
                break;
            }
        }
        // 22 tries, -124 to -103; else -103 stays.
        for (int i = -124; i < -102; i++) {
            keyBytes[401] = (byte) i;
            if (sha1Prefix(keyBytes) == 949405213) {
                break;
            }
        }
        // 15 tries, 29 to 43; else 43 stays.
        for (int i = 29; i < 44; i++) {
            keyBytes[402] = (byte) i;
            if (sha1Prefix(keyBytes) == -1738797289) {
                break;
            }
        }
        // 21 tries, -58 to -38; else -38 stays.
        for (int i = -58; i < -37; i++) {
            keyBytes[403] = (byte) i;
            if (sha1Prefix(keyBytes) == 1656035198) {
                break;
            }
        }
        // 27 tries, -76 to -50; else -50 stays.
        for (int i = -76; i < -49; i++) {
            keyBytes[404] = (byte) i;
            if (sha1Prefix(keyBytes) == 2083261897) {
                break;
            }
        }
        // 21 tries, -107 to -87; else -87 stays.
        for (int i = -107; i < -86; i++) {
            keyBytes[405] = (byte) i;
            if (sha1Prefix(keyBytes) == -2065031478) {
                break;
            }
        }
        // 7 tries, -52 to -46; else -46 stays.
        for (int i = -52; i < -45; i++) {
            keyBytes[406] = (byte) i;
            if (sha1Prefix(keyBytes) == 895960008) {
                break;
            }
        }
        // 8 tries, 115 to 122; else 122 stays.
        for (int i = 115; i < 123; i++) {
            keyBytes[407] = (byte) i;
            if (sha1Prefix(keyBytes) == -2046139893) {
                break;
            }
        }
        // 16 tries, 13 to 28; else 28 stays.
        for (int i = 13; i < 29; i++) {
            keyBytes[408] = (byte) i;
            if (sha1Prefix(keyBytes) == 952109551) {
                break;
            }
        }
        // 22 tries, -96 to -75; else -75 stays.
        for (int i = -96; i < -74; i++) {
            keyBytes[409] = (byte) i;
            if (sha1Prefix(keyBytes) == -1839810122) {
                break;
            }
        }
        // 15 tries, -42 to -28; else -28 stays.
        for (int i = -42; i < -27; i++) {
            keyBytes[410] = (byte) i;
            if (sha1Prefix(keyBytes) == 1498777536) {
                break;
            }
        }
        // 15 tries, 39 to 53; else 53 stays.
        for (int i = 39; i < 54; i++) {
            keyBytes[411] = (byte) i;
            if (sha1Prefix(keyBytes) == 2057622026) {
                break;
            }
        }
        // 7 tries, 51 to 57; else 57 stays.
        for (int i = 51; i < 58; i++) {
            keyBytes[412] = (byte) i;
            if (sha1Prefix(keyBytes) == 1747146730) {
                break;
            }
        }
        // 26 tries, -37 to -12; else -12 stays.
        for (int i = -37; i < -11; i++) {
            keyBytes[413] = (byte) i;
            if (sha1Prefix(keyBytes) == -677760623) {
                break;
            }
        }
        // 5 tries, -62 to -58; else -58 stays.
        for (int i = -62; i < -57; i++) {
            keyBytes[414] = (byte) i;
            if (sha1Prefix(keyBytes) == 77737741) {
                break;
            }
        }
        // 11 tries, 15 to 25; else 25 stays.
        for (int i = 15; i < 26; i++) {
            keyBytes[415] = (byte) i;
            if (sha1Prefix(keyBytes) == -31679058) {
                break;
            }
        }
        // 10 tries, -27 to -18; else -18 stays.
        for (int i = -27; i < -17; i++) {
            keyBytes[416] = (byte) i;
            if (sha1Prefix(keyBytes) == 1299203866) {
                break;
            }
        }
        // 18 tries, -76 to -59; else -59 stays.
        for (int i = -76; i < -58; i++) {
            keyBytes[417] = (byte) i;
            if (sha1Prefix(keyBytes) == 128054796) {
                break;
            }
        }
        // 26 tries, 14 to 39; else 39 stays.
        for (int i = 14; i < 40; i++) {
            keyBytes[418] = (byte) i;
            if (sha1Prefix(keyBytes) == 450884) {
                break;
            }
        }
        // 9 tries, -91 to -83; else -83 stays.
        for (int i = -91; i < -82; i++) {
            keyBytes[419] = (byte) i;
            if (sha1Prefix(keyBytes) == 913222603) {
                break;
            }
        }
        // 7 tries, 24 to 30; else 30 stays.
        for (int i = 24; i < 31; i++) {
            keyBytes[420] = (byte) i;
            if (sha1Prefix(keyBytes) == -1639205108) {
                break;
            }
        }
        // 2 tries, 93 to 94; else 94 stays.
        for (int i = 93; i < 95; i++) {
            keyBytes[421] = (byte) i;
            if (sha1Prefix(keyBytes) == -159786631) {
                break;
            }
        }
        // 10 tries, 87 to 96; else 96 stays.
        for (int i = 87; i < 97; i++) {
            keyBytes[422] = (byte) i;
            if (sha1Prefix(keyBytes) == -2134491390) {
                break;
            }
        }
        // 23 tries, 89 to 111; else 111 stays.
        for (int i = 89; i < 112; i++) {
            keyBytes[423] = (byte) i;
            if (sha1Prefix(keyBytes) == 773028532) {
                break;
            }
        }
        // 11 tries, 72 to 82; else 82 stays.
        for (int i = 72; i < 83; i++) {
            keyBytes[424] = (byte) i;
            if (sha1Prefix(keyBytes) == 1561212645) {
                break;
            }
        }
        // 13 tries, -63 to -51; else -51 stays.
        for (int i = -63; i < -50; i++) {
            keyBytes[425] = (byte) i;
            if (sha1Prefix(keyBytes) == -1014572124) {
                break;
            }
        }
        // 10 tries, 73 to 82; else 82 stays.
        for (int i = 73; i < 83; i++) {
            keyBytes[426] = (byte) i;
            if (sha1Prefix(keyBytes) == -1696033197) {
                break;
            }
        }
        // 3 tries, -20 to -18; else -18 stays.
        for (int i = -20; i < -17; i++) {
            keyBytes[427] = (byte) i;
            if (sha1Prefix(keyBytes) == -697437156) {
                break;
            }
        }
        // 19 tries, 109 to 127; else 127 stays.
        for (int i = 109; i < 128; i++) {
            keyBytes[428] = (byte) i;
            if (sha1Prefix(keyBytes) == 62861155) {
                break;
            }
        }
        // 8 tries, -128 to -121; else -121 stays.
        for (int i = -128; i < -120; i++) {
            keyBytes[429] = (byte) i;
            if (sha1Prefix(keyBytes) == -1112050528) {
                break;
            }
        }
        // 30 tries, 11 to 40; else 40 stays.
        for (int i = 11; i < 41; i++) {
            keyBytes[430] = (byte) i;
            if (sha1Prefix(keyBytes) == 1392968467) {
                break;
            }
        }
        // 13 tries, 105 to 117; else 117 stays.
        for (int i = 105; i < 118; i++) {
            keyBytes[431] = (byte) i;
            if (sha1Prefix(keyBytes) == -1799252573) {
                break;
            }
        }
        // 28 tries, -117 to -90; else -90 stays.
        for (int i = -117; i < -89; i++) {
            keyBytes[432] = (byte) i;
            if (sha1Prefix(keyBytes) == 1887846500) {
                break;
            }
        }
        // 4 tries, 30 to 33; else 33 stays.
        for (int i = 30; i < 34; i++) {
            keyBytes[433] = (byte) i;
            if (sha1Prefix(keyBytes) == -25257519) {
                break;
            }
        }
        // 20 tries, 99 to 118; else 118 stays.
        for (int i = 99; i < 119; i++) {
            keyBytes[434] = (byte) i;
            if (sha1Prefix(keyBytes) == 315335671) {
                break;
            }
        }
        // 15 tries, -89 to -75; else -75 stays.
        for (int i = -89; i < -74; i++) {
            keyBytes[435] = (byte) i;
            if (sha1Prefix(keyBytes) == 600983995) {
                break;
            }
        }
        // 13 tries, 56 to 68; else 68 stays.
        for (int i = 56; i < 69; i++) {
            keyBytes[436] = (byte) i;
            if (sha1Prefix(keyBytes) == 984785914) {
                break;
            }
        }
        // 8 tries, -91 to -84; else -84 stays.
        for (int i = -91; i < -83; i++) {
            keyBytes[437] = (byte) i;
            if (sha1Prefix(keyBytes) == 2138608686) {
                break;
            }
        }
        // 12 tries, 102 to 113; else 113 stays.
        for (int i = 102; i < 114; i++) {
            keyBytes[438] = (byte) i;
            if (sha1Prefix(keyBytes) == -1504890156) {
                break;
            }
        }
        // 23 tries, -102 to -80; else -80 stays.
        for (int i = -102; i < -79; i++) {
            keyBytes[439] = (byte) i;
            if (sha1Prefix(keyBytes) == 203426458) {
                break;
            }
        }
        // 26 tries, -64 to -39; else -39 stays.
        for (int i = -64; i < -38; i++) {
            keyBytes[440] = (byte) i;
            if (sha1Prefix(keyBytes) == 1556462815) {
                break;
            }
        }
        // 11 tries, -128 to -118; else -118 stays.
        for (int i = -128; i < -117; i++) {
            keyBytes[441] = (byte) i;
            if (sha1Prefix(keyBytes) == -1317388565) {
                break;
            }
        }
        // 17 tries, -77 to -61; else -61 stays.
        for (int i = -77; i < -60; i++) {
            keyBytes[442] = (byte) i;
            if (sha1Prefix(keyBytes) == -688769472) {
                break;
            }
        }
        // 17 tries, 23 to 39; else 39 stays.
        for (int i = 23; i < 40; i++) {
            keyBytes[443] = (byte) i;
            if (sha1Prefix(keyBytes) == 884298199) {
                break;
            }
        }
        // 29 tries, 29 to 57; else 57 stays.
        for (int i = 29; i < 58; i++) {
            keyBytes[444] = (byte) i;
            if (sha1Prefix(keyBytes) == -748227880) {
                break;
            }
        }
        // 10 tries, -106 to -97; else -97 stays.
        for (int i = -106; i < -96; i++) {
            keyBytes[445] = (byte) i;
            if (sha1Prefix(keyBytes) == 1761818995) {
                break;
            }
        }
        // 15 tries, 76 to 90; else 90 stays.
        for (int i = 76; i < 91; i++) {
            keyBytes[446] = (byte) i;
            if (sha1Prefix(keyBytes) == -1453826209) {
                break;
            }
        }
        // 6 tries, -119 to -114; else -114 stays.
        for (int i = -119; i < -113; i++) {
            keyBytes[447] = (byte) i;
            if (sha1Prefix(keyBytes) == -1006795226) {
                break;
            }
        }
        // 30 tries, 32 to 61; else 61 stays.
        for (int i = 32; i < 62; i++) {
            keyBytes[448] = (byte) i;
            if (sha1Prefix(keyBytes) == -1286888667) {
                break;
            }
        }
        // 30 tries, -2 to 27; else 27 stays.
        for (int i = -2; i < 28; i++) {
            keyBytes[449] = (byte) i;
            if (sha1Prefix(keyBytes) == 229418274) {
                break;
            }
        }
        // 21 tries, -40 to -20; else -20 stays.
        for (int i = -40; i < -19; i++) {
            keyBytes[450] = (byte) i;
            if (sha1Prefix(keyBytes) == -1968569102) {
                break;
            }
        }
        // 19 tries, 88 to 106; else 106 stays.
        for (int i = 88; i < 107; i++) {
            keyBytes[451] = (byte) i;
            if (sha1Prefix(keyBytes) == 2128180856) {
                break;
            }
        }
        // 13 tries, -32 to -20; else -20 stays.
        for (int i = -32; i < -19; i++) {
            keyBytes[452] = (byte) i;
            if (sha1Prefix(keyBytes) == -295452553) {
                break;
            }
        }
        // 5 tries, 74 to 78; else 78 stays.
        for (int i = 74; i < 79; i++) {
            keyBytes[453] = (byte) i;
            if (sha1Prefix(keyBytes) == 500279176) {
                break;
            }
        }
        // 14 tries, 86 to 99; else 99 stays.
        for (int i = 86; i < 100; i++) {
            keyBytes[454] = (byte) i;
            if (sha1Prefix(keyBytes) == -1796562696) {
                break;
            }
        }
        // 17 tries, 103 to 119; else 119 stays.
        for (int i = 103; i < 120; i++) {
            keyBytes[455] = (byte) i;
            if (sha1Prefix(keyBytes) == -756747808) {
                break;
            }
        }
        // 25 tries, -14 to 10; else 10 stays.
        for (int i = -14; i < 11; i++) {
            keyBytes[456] = (byte) i;
            if (sha1Prefix(keyBytes) == -756747808) {
                break;
            }
        }
        // 20 tries, 8 to 27; else 27 stays.
        for (int i = 8; i < 28; i++) {
            keyBytes[457] = (byte) i;
            if (sha1Prefix(keyBytes) == 623767033) {
                break;
            }
        }
        // 22 tries, 9 to 30; else 30 stays.
        for (int i = 9; i < 31; i++) {
            keyBytes[458] = (byte) i;
            if (sha1Prefix(keyBytes) == -531721485) {
                break;
            }
        }
        // 11 tries, -114 to -104; else -104 stays.
        for (int i = -114; i < -103; i++) {
            keyBytes[459] = (byte) i;
            if (sha1Prefix(keyBytes) == -363737664) {
                break;
            }
        }
        // 15 tries, 113 to 127; else 127 stays.
        for (int i = 113; i < 128; i++) {
            keyBytes[460] = (byte) i;
            if (sha1Prefix(keyBytes) == 1584036879) {
                break;
            }
        }
        // 7 tries, 55 to 61; else 61 stays.
        for (int i = 55; i < 62; i++) {
            keyBytes[461] = (byte) i;
            if (sha1Prefix(keyBytes) == -975493183) {
                break;
            }
        }
        // 7 tries, 69 to 75; else 75 stays.
        for (int i = 69; i < 76; i++) {
            keyBytes[462] = (byte) i;
            if (sha1Prefix(keyBytes) == 597285241) {
                break;
            }
        }
        // 26 tries, 38 to 63; else 63 stays.
        for (int i = 38; i < 64; i++) {
            keyBytes[463] = (byte) i;
            if (sha1Prefix(keyBytes) == 1033687661) {
                break;
            }
        }
        // 14 tries, -19 to -6; else -6 stays.
        for (int i = -19; i < -5; i++) {
            keyBytes[464] = (byte) i;
            if (sha1Prefix(keyBytes) == 1152294488) {
                break;
            }
        }
        // 16 tries, -35 to -20; else -20 stays.
        for (int i = -35; i < -19; i++) {
            keyBytes[465] = (byte) i;
            if (sha1Prefix(keyBytes) == 1006833493) {
                break;
            }
        }
        // 14 tries, 21 to 34; else 34 stays.
        for (int i = 21; i < 35; i++) {
            keyBytes[466] = (byte) i;
            if (sha1Prefix(keyBytes) == 491331814) {
                break;
            }
        }
        // 4 tries, -16 to -13; else -13 stays.
        for (int i = -16; i < -12; i++) {
            keyBytes[467] = (byte) i;
            if (sha1Prefix(keyBytes) == -1790831973) {
                break;
            }
        }
        // 4 tries, 36 to 39; else 39 stays.
        for (int i = 36; i < 40; i++) {
            keyBytes[468] = (byte) i;
            if (sha1Prefix(keyBytes) == -576329544) {
                break;
            }
        }
        // 23 tries, -31 to -9; else -9 stays.
        for (int i = -31; i < -8; i++) {
            keyBytes[469] = (byte) i;
            if (sha1Prefix(keyBytes) == 2141332791) {
                break;
            }
        }
        // 14 tries, -20 to -7; else -7 stays.
        for (int i = -20; i < -6; i++) {
            keyBytes[470] = (byte) i;
            if (sha1Prefix(keyBytes) == 258771405) {
                break;
            }
        }
        // 19 tries, 11 to 29; else 29 stays.
        for (int i = 11; i < 30; i++) {
            keyBytes[471] = (byte) i;
            if (sha1Prefix(keyBytes) == 2005525233) {
                break;
            }
        }
        // 18 tries, -34 to -17; else -17 stays.
        for (int i = -34; i < -16; i++) {
            keyBytes[472] = (byte) i;
            if (sha1Prefix(keyBytes) == -1261293486) {
                break;
            }
        }
        // 2 tries, -14 to -13; else -13 stays.
        for (int i = -14; i < -12; i++) {
            keyBytes[473] = (byte) i;
            if (sha1Prefix(keyBytes) == 427989803) {
                break;
            }
        }
        // 18 tries, 92 to 109; else 109 stays.
        for (int i = 92; i < 110; i++) {
            keyBytes[474] = (byte) i;
            if (sha1Prefix(keyBytes) == 1324779146) {
                break;
            }
        }
        // 7 tries, -62 to -56; else -56 stays.
        for (int i = -62; i < -55; i++) {
            keyBytes[475] = (byte) i;
            if (sha1Prefix(keyBytes) == -1679738985) {
                break;
            }
        }
        // 20 tries, -103 to -84; else -84 stays.
        for (int i = -103; i < -83; i++) {
            keyBytes[476] = (byte) i;
            if (sha1Prefix(keyBytes) == 279168062) {
                break;
            }
        }
        // 20 tries, -22 to -3; else -3 stays.
        for (int i = -22; i < -2; i++) {
            keyBytes[477] = (byte) i;
            if (sha1Prefix(keyBytes) == 1687994520) {
                break;
            }
        }
        // 29 tries, 43 to 71; else 71 stays.
        for (int i = 43; i < 72; i++) {
            keyBytes[478] = (byte) i;
            if (sha1Prefix(keyBytes) == -1705050306) {
                break;
            }
        }
        // 20 tries, 93 to 112; else 112 stays.
        for (int i = 93; i < 113; i++) {
            keyBytes[479] = (byte) i;
            if (sha1Prefix(keyBytes) == -1864742187) {
                break;
            }
        }
        // 11 tries, 54 to 64; else 64 stays.
        for (int i = 54; i < 65; i++) {
            keyBytes[480] = (byte) i;
            if (sha1Prefix(keyBytes) == 466738764) {
                break;
            }
        }
        // 16 tries, -75 to -60; else -60 stays.
        for (int i = -75; i < -59; i++) {
            keyBytes[481] = (byte) i;
            if (sha1Prefix(keyBytes) == 2121574591) {
                break;
            }
        }
        // 25 tries, 61 to 85; else 85 stays.
        for (int i = 61; i < 86; i++) {
            keyBytes[482] = (byte) i;
            if (sha1Prefix(keyBytes) == -1103157064) {
                break;
            }
        }
        // 14 tries, -32 to -19; else -19 stays.
        for (int i = -32; i < -18; i++) {
            keyBytes[483] = (byte) i;
            if (sha1Prefix(keyBytes) == -1563442594) {
                break;
            }
        }
        // 6 tries, -68 to -63; else -63 stays.
        for (int i = -68; i < -62; i++) {
            keyBytes[484] = (byte) i;
            if (sha1Prefix(keyBytes) == 516799215) {
                break;
            }
        }
        // 23 tries, 17 to 39; else 39 stays.
        for (int i = 17; i < 40; i++) {
            keyBytes[485] = (byte) i;
            if (sha1Prefix(keyBytes) == -215468299) {
                break;
            }
        }
        // 20 tries, -105 to -86; else -86 stays.
        for (int i = -105; i < -85; i++) {
            keyBytes[486] = (byte) i;
            if (sha1Prefix(keyBytes) == 2065723079) {
                break;
            }
        }
        // 9 tries, -44 to -36; else -36 stays.
        for (int i = -44; i < -35; i++) {
            keyBytes[487] = (byte) i;
            if (sha1Prefix(keyBytes) == -1957213848) {
                break;
            }
        }
        // 15 tries, -19 to -5; else -5 stays.
        for (int i = -19; i < -4; i++) {
            keyBytes[488] = (byte) i;
            if (sha1Prefix(keyBytes) == -1303181949) {
                break;
            }
        }
        // 22 tries, 38 to 59; else 59 stays.
        for (int i = 38; i < 60; i++) {
            keyBytes[489] = (byte) i;
            if (sha1Prefix(keyBytes) == -1165526701) {
                break;
            }
        }
        // 14 tries, 31 to 44; else 44 stays.
        for (int i = 31; i < 45; i++) {
            keyBytes[490] = (byte) i;
            if (sha1Prefix(keyBytes) == 832946421) {
                break;
            }
        }
        // 16 tries, -25 to -10; else -10 stays.
        for (int i = -25; i < -9; i++) {
            keyBytes[491] = (byte) i;
            if (sha1Prefix(keyBytes) == -804994732) {
                break;
            }
        }
        // 10 tries, -33 to -24; else -24 stays.
        for (int i = -33; i < -23; i++) {
            keyBytes[492] = (byte) i;
            if (sha1Prefix(keyBytes) == 803787333) {
                break;
            }
        }
        // 15 tries, -128 to -114; else -114 stays.
        for (int i = -128; i < -113; i++) {
            keyBytes[493] = (byte) i;
            if (sha1Prefix(keyBytes) == 1309755239) {
                break;
            }
        }
        // 17 tries, -47 to -31; else -31 stays.
        for (int i = -47; i < -30; i++) {
            keyBytes[494] = (byte) i;
            if (sha1Prefix(keyBytes) == 508937790) {
                break;
            }
        }
        // 17 tries, -88 to -72; else -72 stays.
        for (int i = -88; i < -71; i++) {
            keyBytes[495] = (byte) i;
            if (sha1Prefix(keyBytes) == -1429438629) {
                break;
            }
        }
        // 11 tries, -51 to -41; else -41 stays.
        for (int i = -51; i < -40; i++) {
            keyBytes[496] = (byte) i;
            if (sha1Prefix(keyBytes) == -959712986) {
                break;
            }
        }
        // 23 tries, -70 to -48; else -48 stays.
        for (int i = -70; i < -47; i++) {
            keyBytes[497] = (byte) i;
            if (sha1Prefix(keyBytes) == -1174518634) {
                break;
            }
        }
        // 24 tries, 87 to 110; else 110 stays.
        for (int i = 87; i < 111; i++) {
            keyBytes[498] = (byte) i;
            if (sha1Prefix(keyBytes) == -304146423) {
                break;
            }
        }
        // 7 tries, -6 to 0; else 0 stays.
        for (int i = -6; i < 1; i++) {
            keyBytes[499] = (byte) i;
            if (sha1Prefix(keyBytes) == -515107892) {
                break;
            }
        }
        // 23 tries, 83 to 105; else 105 stays.
        for (int i = 83; i < 106; i++) {
            keyBytes[500] = (byte) i;
            if (sha1Prefix(keyBytes) == 1947376605) {
                break;
            }
        }
        // 14 tries, 104 to 117; else 117 stays.
        for (int i = 104; i < 118; i++) {
            keyBytes[501] = (byte) i;
            if (sha1Prefix(keyBytes) == 627179702) {
                break;
            }
        }
        // 23 tries, -123 to -101; else -101 stays.
        for (int i = -123; i < -100; i++) {
            keyBytes[502] = (byte) i;
            if (sha1Prefix(keyBytes) == 1715604862) {
                break;
            }
        }
        // 19 tries, 13 to 31; else 31 stays.
        for (int i = 13; i < 32; i++) {
            keyBytes[503] = (byte) i;
            if (sha1Prefix(keyBytes) == -272147259) {
                break;
            }
        }
        // 13 tries, 108 to 120; else 120 stays.
        for (int i = 108; i < 121; i++) {
            keyBytes[504] = (byte) i;
            if (sha1Prefix(keyBytes) == -177687801) {
                break;
            }
        }
        // 13 tries, -108 to -96; else -96 stays.
        for (int i = -108; i < -95; i++) {
            keyBytes[505] = (byte) i;
            if (sha1Prefix(keyBytes) == -1605235270) {
                break;
            }
        }
        // 22 tries, -68 to -47; else -47 stays.
        for (int i = -68; i < -46; i++) {
            keyBytes[506] = (byte) i;
            if (sha1Prefix(keyBytes) == 1373812167) {
                break;
            }
        }
        // 18 tries, 28 to 45; else 45 stays.
        for (int i = 28; i < 46; i++) {
            keyBytes[507] = (byte) i;
            if (sha1Prefix(keyBytes) == 1898531572) {
                break;
            }
        }
        // 14 tries, -68 to -55; else -55 stays.
        for (int i = -68; i < -54; i++) {
            keyBytes[508] = (byte) i;
            if (sha1Prefix(keyBytes) == -1509874864) {
                break;
            }
        }
        // 14 tries, -56 to -43; else -43 stays.
        for (int i = -56; i < -42; i++) {
            keyBytes[509] = (byte) i;
            if (sha1Prefix(keyBytes) == 734458769) {
                break;
            }
        }
        // 17 tries, 19 to 35; else 35 stays.
        for (int i = 19; i < 36; i++) {
            keyBytes[510] = (byte) i;
            if (sha1Prefix(keyBytes) == -2014943338) {
                break;
            }
        }
        // 25 tries, -5 to 19; else 19 stays.
        for (int i = -5; i < 20; i++) {
            keyBytes[511] = (byte) i;
            if (sha1Prefix(keyBytes) == 1549690806) {
                break;
            }
        }
        // 8 tries, -120 to -113; else -113 stays.
        for (int i = -120; i < -112; i++) {
            keyBytes[512] = (byte) i;
            if (sha1Prefix(keyBytes) == -341717210) {
                break;
            }
        }
        // 18 tries, -11 to 6; else 6 stays.
        for (int i = -11; i < 7; i++) {
            keyBytes[513] = (byte) i;
            if (sha1Prefix(keyBytes) == -1591695118) {
                break;
            }
        }
        // 17 tries, 110 to 126; else 126 stays.
        for (int i = 110; i < 127; i++) {
            keyBytes[514] = (byte) i;
            if (sha1Prefix(keyBytes) == -1010301873) {
                break;
            }
        }
        // 8 tries, -50 to -43; else -43 stays.
        for (int i = -50; i < -42; i++) {
            keyBytes[515] = (byte) i;
            if (sha1Prefix(keyBytes) == 969535014) {
                break;
            }
        }
        // 23 tries, -41 to -19; else -19 stays.
        for (int i = -41; i < -18; i++) {
            keyBytes[516] = (byte) i;
            if (sha1Prefix(keyBytes) == 804879130) {
                break;
            }
        }
        // 3 tries, -28 to -26; else -26 stays.
        for (int i = -28; i < -25; i++) {
            keyBytes[517] = (byte) i;
            if (sha1Prefix(keyBytes) == -758739239) {
                break;
            }
        }
        // 6 tries, -99 to -94; else -94 stays.
        for (int i = -99; i < -93; i++) {
            keyBytes[518] = (byte) i;
            if (sha1Prefix(keyBytes) == -2088991239) {
                break;
            }
        }
        // 11 tries, 86 to 96; else 96 stays.
        for (int i = 86; i < 97; i++) {
            keyBytes[519] = (byte) i;
            if (sha1Prefix(keyBytes) == -1918096420) {
                break;
            }
        }
        // 3 tries, 96 to 98; else 98 stays.
        for (int i = 96; i < 99; i++) {
            keyBytes[520] = (byte) i;
            if (sha1Prefix(keyBytes) == -222213226) {
                break;
            }
        }
        // 17 tries, 24 to 40; else 40 stays.
        for (int i = 24; i < 41; i++) {
            keyBytes[521] = (byte) i;
            if (sha1Prefix(keyBytes) == 467715357) {
                break;
            }
        }
        // 17 tries, 52 to 68; else 68 stays.
        for (int i = 52; i < 69; i++) {
            keyBytes[522] = (byte) i;
            if (sha1Prefix(keyBytes) == -1145549797) {
                break;
            }
        }
        // 19 tries, 58 to 76; else 76 stays.
        for (int i = 58; i < 77; i++) {
            keyBytes[523] = (byte) i;
            if (sha1Prefix(keyBytes) == 73341655) {
                break;
            }
        }
        // 22 tries, -114 to -93; else -93 stays.
        for (int i = -114; i < -92; i++) {
            keyBytes[524] = (byte) i;
            if (sha1Prefix(keyBytes) == 2115324546) {
                break;
            }
        }
        // 14 tries, -64 to -51; else -51 stays.
        for (int i = -64; i < -50; i++) {
            keyBytes[525] = (byte) i;
            if (sha1Prefix(keyBytes) == 598240710) {
                break;
            }
        }
        // 12 tries, 19 to 30; else 30 stays.
        for (int i = 19; i < 31; i++) {
            keyBytes[526] = (byte) i;
            if (sha1Prefix(keyBytes) == -1586007094) {
                break;
            }
        }
        // 21 tries, -60 to -40; else -40 stays.
        for (int i = -60; i < -39; i++) {
            keyBytes[527] = (byte) i;
            if (sha1Prefix(keyBytes) == -1013989445) {
                break;
            }
        }
        // 17 tries, -2 to 14; else 14 stays.
        for (int i = -2; i < 15; i++) {
            keyBytes[528] = (byte) i;
            if (sha1Prefix(keyBytes) == -309575928) {
                break;
            }
        }
        // 14 tries, -51 to -38; else -38 stays.
        for (int i = -51; i < -37; i++) {
            keyBytes[529] = (byte) i;
            if (sha1Prefix(keyBytes) == 658458284) {
                break;
            }
        }
        // 20 tries, 70 to 89; else 89 stays.
        for (int i = 70; i < 90; i++) {
            keyBytes[530] = (byte) i;
            if (sha1Prefix(keyBytes) == -2052528428) {
                break;
            }
        }
        // 10 tries, 118 to 127; else 127 stays.
        for (int i = 118; i < 128; i++) {
            keyBytes[531] = (byte) i;
            if (sha1Prefix(keyBytes) == 372802540) {
                break;
            }
        }
        // 8 tries, -21 to -14; else -14 stays.
        for (int i = -21; i < -13; i++) {
            keyBytes[532] = (byte) i;
            if (sha1Prefix(keyBytes) == 806763474) {
                break;
            }
        }
        // 11 tries, -118 to -108; else -108 stays.
        for (int i = -118; i < -107; i++) {
            keyBytes[533] = (byte) i;
            if (sha1Prefix(keyBytes) == 591894912) {
                break;
            }
        }
        // 16 tries, 112 to 127; else 127 stays.
        for (int i = 112; i < 128; i++) {
            keyBytes[534] = (byte) i;
            if (sha1Prefix(keyBytes) == -1155085073) {
                break;
            }
        }
        // 22 tries, -88 to -67; else -67 stays.
        for (int i = -88; i < -66; i++) {
            keyBytes[535] = (byte) i;
            if (sha1Prefix(keyBytes) == 277085986) {
                break;
            }
        }
        // 12 tries, 116 to 127; else 127 stays.
        for (int i = 116; i < 128; i++) {
            keyBytes[536] = (byte) i;
            if (sha1Prefix(keyBytes) == -760765569) {
                break;
            }
        }
        // 12 tries, 15 to 26; else 26 stays.
        for (int i = 15; i < 27; i++) {
            keyBytes[537] = (byte) i;
            if (sha1Prefix(keyBytes) == 999930044) {
                break;
            }
        }
        // 16 tries, -28 to -13; else -13 stays.
        for (int i = -28; i < -12; i++) {
            keyBytes[538] = (byte) i;
            if (sha1Prefix(keyBytes) == 405916991) {
                break;
            }
        }
        // 6 tries, 82 to 87; else 87 stays.
        for (int i = 82; i < 88; i++) {
            keyBytes[539] = (byte) i;
            if (sha1Prefix(keyBytes) == -664211755) {
                break;
            }
        }
        // 29 tries, 4 to 32; else 32 stays.
        for (int i = 4; i < 33; i++) {
            keyBytes[540] = (byte) i;
            if (sha1Prefix(keyBytes) == 252613857) {
                break;
            }
        }
        // 26 tries, 79 to 104; else 104 stays.
        for (int i = 79; i < 105; i++) {
            keyBytes[541] = (byte) i;
            if (sha1Prefix(keyBytes) == 1236409103) {
                break;
            }
        }
        // 27 tries, 41 to 67; else 67 stays.
        for (int i = 41; i < 68; i++) {
            keyBytes[542] = (byte) i;
            if (sha1Prefix(keyBytes) == 458938754) {
                break;
            }
        }
        // 4 tries, -15 to -12; else -12 stays.
        for (int i = -15; i < -11; i++) {
            keyBytes[543] = (byte) i;
            if (sha1Prefix(keyBytes) == -1178909131) {
                break;
            }
        }
        // 20 tries, 77 to 96; else 96 stays.
        for (int i = 77; i < 97; i++) {
            keyBytes[544] = (byte) i;
            if (sha1Prefix(keyBytes) == -752404207) {
                break;
            }
        }
        // 23 tries, -127 to -105; else -105 stays.
        for (int i = -127; i < -104; i++) {
            keyBytes[545] = (byte) i;
            if (sha1Prefix(keyBytes) == 917347141) {
                break;
            }
        }
        // 17 tries, 96 to 112; else 112 stays.
        for (int i = 96; i < 113; i++) {
            keyBytes[546] = (byte) i;
            if (sha1Prefix(keyBytes) == -721852702) {
                break;
            }
        }
        // 22 tries, 41 to 62; else 62 stays.
        for (int i = 41; i < 63; i++) {
            keyBytes[547] = (byte) i;
            if (sha1Prefix(keyBytes) == -1568911082) {
                break;
            }
        }
        // 13 tries, 85 to 97; else 97 stays.
        for (int i = 85; i < 98; i++) {
            keyBytes[548] = (byte) i;
            if (sha1Prefix(keyBytes) == 1691288909) {
                break;
            }
        }
        // 10 tries, -83 to -74; else -74 stays.
        for (int i = -83; i < -73; i++) {
            keyBytes[549] = (byte) i;
            if (sha1Prefix(keyBytes) == 1120491175) {
                break;
            }
        }
        // 4 tries, -106 to -103; else -103 stays.
        for (int i = -106; i < -102; i++) {
            keyBytes[550] = (byte) i;
            if (sha1Prefix(keyBytes) == 1992084004) {
                break;
            }
        }
        // 11 tries, -14 to -4; else -4 stays.
        for (int i = -14; i < -3; i++) {
            keyBytes[551] = (byte) i;
            if (sha1Prefix(keyBytes) == -188883707) {
                break;
            }
        }
        // 18 tries, 15 to 32; else 32 stays.
        for (int i = 15; i < 33; i++) {
            keyBytes[552] = (byte) i;
            if (sha1Prefix(keyBytes) == 1360918173) {
                break;
            }
        }
        // 8 tries, 52 to 59; else 59 stays.
        for (int i = 52; i < 60; i++) {
            keyBytes[553] = (byte) i;
            if (sha1Prefix(keyBytes) == -1114769020) {
                break;
            }
        }
        // 20 tries, 96 to 115; else 115 stays.
        for (int i = 96; i < 116; i++) {
            keyBytes[554] = (byte) i;
            if (sha1Prefix(keyBytes) == 209987587) {
                break;
            }
        }
        // 14 tries, 107 to 120; else 120 stays.
        for (int i = 107; i < 121; i++) {
            keyBytes[555] = (byte) i;
            if (sha1Prefix(keyBytes) == 699493198) {
                break;
            }
        }
        // 23 tries, 69 to 91; else 91 stays.
        for (int i = 69; i < 92; i++) {
            keyBytes[556] = (byte) i;
            if (sha1Prefix(keyBytes) == -2139332858) {
                break;
            }
        }
        // 23 tries, 70 to 92; else 92 stays.
        for (int i = 70; i < 93; i++) {
            keyBytes[557] = (byte) i;
            if (sha1Prefix(keyBytes) == -1037178348) {
                break;
            }
        }
        // 22 tries, -80 to -59; else -59 stays.
        for (int i = -80; i < -58; i++) {
            keyBytes[558] = (byte) i;
            if (sha1Prefix(keyBytes) == 582755304) {
                break;
            }
        }
        // 23 tries, 41 to 63; else 63 stays.
        for (int i = 41; i < 64; i++) {
            keyBytes[559] = (byte) i;
            if (sha1Prefix(keyBytes) == 1912913276) {
                break;
            }
        }
        // 24 tries, -43 to -20; else -20 stays.
        for (int i = -43; i < -19; i++) {
            keyBytes[560] = (byte) i;
            if (sha1Prefix(keyBytes) == 269065742) {
                break;
            }
        }
        // 18 tries, -74 to -57; else -57 stays.
        for (int i = -74; i < -56; i++) {
            keyBytes[561] = (byte) i;
            if (sha1Prefix(keyBytes) == -1269392635) {
                break;
            }
        }
        // 11 tries, 117 to 127; else 127 stays.
        for (int i = 117; i < 128; i++) {
            keyBytes[562] = (byte) i;
            if (sha1Prefix(keyBytes) == -1792069012) {
                break;
            }
        }
        // 12 tries, -128 to -117; else -117 stays.
        for (int i = -128; i < -116; i++) {
            keyBytes[563] = (byte) i;
            if (sha1Prefix(keyBytes) == -445013304) {
                break;
            }
        }
        // 21 tries, -92 to -72; else -72 stays.
        for (int i = -92; i < -71; i++) {
            keyBytes[564] = (byte) i;
            if (sha1Prefix(keyBytes) == 1574207931) {
                break;
            }
        }
        // 26 tries, -120 to -95; else -95 stays.
        for (int i = -120; i < -94; i++) {
            keyBytes[565] = (byte) i;
            if (sha1Prefix(keyBytes) == -1860059286) {
                break;
            }
        }
        // 27 tries, 73 to 99; else 99 stays.
        for (int i = 73; i < 100; i++) {
            keyBytes[566] = (byte) i;
            if (sha1Prefix(keyBytes) == 1624245255) {
                break;
            }
        }
        // 17 tries, 111 to 127; else 127 stays.
        for (int i = 111; i < 128; i++) {
            keyBytes[567] = (byte) i;
            if (sha1Prefix(keyBytes) == 1144397925) {
                break;
            }
        }
        // 15 tries, 113 to 127; else 127 stays.
        for (int i = 113; i < 128; i++) {
            keyBytes[568] = (byte) i;
            if (sha1Prefix(keyBytes) == -491565599) {
                break;
            }
        }
        // 25 tries, -12 to 12; else 12 stays.
        for (int i = -12; i < 13; i++) {
            keyBytes[569] = (byte) i;
            if (sha1Prefix(keyBytes) == -416240483) {
                break;
            }
        }
        // 7 tries, 108 to 114; else 114 stays.
        for (int i = 108; i < 115; i++) {
            keyBytes[570] = (byte) i;
            if (sha1Prefix(keyBytes) == -1947986323) {
                break;
            }
        }
        // 10 tries, 97 to 106; else 106 stays.
        for (int i = 97; i < 107; i++) {
            keyBytes[571] = (byte) i;
            if (sha1Prefix(keyBytes) == 546254248) {
                break;
            }
        }
        // 17 tries, 88 to 104; else 104 stays.
        for (int i = 88; i < 105; i++) {
            keyBytes[572] = (byte) i;
            if (sha1Prefix(keyBytes) == -1544629553) {
                break;
            }
        }
        // 15 tries, -84 to -70; else -70 stays.
        for (int i = -84; i < -69; i++) {
            keyBytes[573] = (byte) i;
            if (sha1Prefix(keyBytes) == 1536863017) {
                break;
            }
        }
        // 25 tries, 97 to 121; else 121 stays.
        for (int i = 97; i < 122; i++) {
            keyBytes[574] = (byte) i;
            if (sha1Prefix(keyBytes) == -655597320) {
                break;
            }
        }
        // 27 tries, 7 to 33; else 33 stays.
        for (int i = 7; i < 34; i++) {
            keyBytes[575] = (byte) i;
            if (sha1Prefix(keyBytes) == 355458894) {
                break;
            }
        }
        // 12 tries, 91 to 102; else 102 stays.
        for (int i = 91; i < 103; i++) {
            keyBytes[576] = (byte) i;
            if (sha1Prefix(keyBytes) == -1728145170) {
                break;
            }
        }
        // 13 tries, -110 to -98; else -98 stays.
        for (int i = -110; i < -97; i++) {
            keyBytes[577] = (byte) i;
            if (sha1Prefix(keyBytes) == 1940811066) {
                break;
            }
        }
        // 30 tries, -3 to 26; else 26 stays.
        for (int i = -3; i < 27; i++) {
            keyBytes[578] = (byte) i;
            if (sha1Prefix(keyBytes) == 2039807779) {
                break;
            }
        }
        // 25 tries, 6 to 30; else 30 stays.
        for (int i = 6; i < 31; i++) {
            keyBytes[579] = (byte) i;
            if (sha1Prefix(keyBytes) == 1084360683) {
                break;
            }
        }
        // 7 tries, 48 to 54; else 54 stays.
        for (int i = 48; i < 55; i++) {
            keyBytes[580] = (byte) i;
            if (sha1Prefix(keyBytes) == 1566000811) {
                break;
            }
        }
        // 17 tries, 9 to 25; else 25 stays.
        for (int i = 9; i < 26; i++) {
            keyBytes[581] = (byte) i;
            if (sha1Prefix(keyBytes) == 41093973) {
                break;
            }
        }
        // 22 tries, 102 to 123; else 123 stays.
        for (int i = 102; i < 124; i++) {
            keyBytes[582] = (byte) i;
            if (sha1Prefix(keyBytes) == -1365012334) {
                break;
            }
        }
        // 9 tries, 99 to 107; else 107 stays.
        for (int i = 99; i < 108; i++) {
            keyBytes[583] = (byte) i;
            if (sha1Prefix(keyBytes) == 2108768625) {
                break;
            }
        }
        // 16 tries, 20 to 35; else 35 stays.
        for (int i = 20; i < 36; i++) {
            keyBytes[584] = (byte) i;
            if (sha1Prefix(keyBytes) == -1762209663) {
                break;
            }
        }
        // 8 tries, 28 to 35; else 35 stays.
        for (int i = 28; i < 36; i++) {
            keyBytes[585] = (byte) i;
            if (sha1Prefix(keyBytes) == -820186119) {
                break;
            }
        }
        // 18 tries, -99 to -82; else -82 stays.
        for (int i = -99; i < -81; i++) {
            keyBytes[586] = (byte) i;
            if (sha1Prefix(keyBytes) == 615862263) {
                break;
            }
        }
        // 26 tries, -29 to -4; else -4 stays.
        for (int i = -29; i < -3; i++) {
            keyBytes[587] = (byte) i;
            if (sha1Prefix(keyBytes) == 1355174442) {
                break;
            }
        }
        // 28 tries, -120 to -93; else -93 stays.
        for (int i = -120; i < -92; i++) {
            keyBytes[588] = (byte) i;
            if (sha1Prefix(keyBytes) == -2109005304) {
                break;
            }
        }
        // 21 tries, -51 to -31; else -31 stays.
        for (int i = -51; i < -30; i++) {
            keyBytes[589] = (byte) i;
            if (sha1Prefix(keyBytes) == 1088544991) {
                break;
            }
        }
        // 10 tries, -65 to -56; else -56 stays.
        for (int i = -65; i < -55; i++) {
            keyBytes[590] = (byte) i;
            if (sha1Prefix(keyBytes) == -1343666219) {
                break;
            }
        }
        // 18 tries, 41 to 58; else 58 stays.
        for (int i = 41; i < 59; i++) {
            keyBytes[591] = (byte) i;
            if (sha1Prefix(keyBytes) == -953052702) {
                break;
            }
        }
        // 22 tries, 99 to 120; else 120 stays.
        for (int i = 99; i < 121; i++) {
            keyBytes[592] = (byte) i;
            if (sha1Prefix(keyBytes) == 1733638730) {
                break;
            }
        }
        // 12 tries, -2 to 9; else 9 stays.
        for (int i = -2; i < 10; i++) {
            keyBytes[593] = (byte) i;
            if (sha1Prefix(keyBytes) == -1376283353) {
                break;
            }
        }
        // 10 tries, 94 to 103; else 103 stays.
        for (int i = 94; i < 104; i++) {
            keyBytes[594] = (byte) i;
            if (sha1Prefix(keyBytes) == 630013565) {
                break;
            }
        }
        // 9 tries, -91 to -83; else -83 stays.
        for (int i = -91; i < -82; i++) {
            keyBytes[595] = (byte) i;
            if (sha1Prefix(keyBytes) == -1712795906) {
                break;
            }
        }
        // 10 tries, 82 to 91; else 91 stays.
        for (int i = 82; i < 92; i++) {
            keyBytes[596] = (byte) i;
            if (sha1Prefix(keyBytes) == -1205863979) {
                break;
            }
        }
        // 25 tries, 38 to 62; else 62 stays.
        for (int i = 38; i < 63; i++) {
            keyBytes[597] = (byte) i;
            if (sha1Prefix(keyBytes) == -2048997279) {
                break;
            }
        }
        // 10 tries, -52 to -43; else -43 stays.
        for (int i = -52; i < -42; i++) {
            keyBytes[598] = (byte) i;
            if (sha1Prefix(keyBytes) == 1891700643) {
                break;
            }
        }
        // 6 tries, -113 to -108; else -108 stays.
        for (int i = -113; i < -107; i++) {
            keyBytes[599] = (byte) i;
            if (sha1Prefix(keyBytes) == 630435473) {
                break;
            }
        }
        // 17 tries, -123 to -107; else -107 stays.
        for (int i = -123; i < -106; i++) {
            keyBytes[600] = (byte) i;
            if (sha1Prefix(keyBytes) == 635496950) {
                break;
            }
        }
        // 27 tries, -63 to -37; else -37 stays.
        for (int i = -63; i < -36; i++) {
            keyBytes[601] = (byte) i;
            if (sha1Prefix(keyBytes) == -1362561414) {
                break;
            }
        }
        // 19 tries, -22 to -4; else -4 stays.
        for (int i = -22; i < -3; i++) {
            keyBytes[602] = (byte) i;
            if (sha1Prefix(keyBytes) == -1412902698) {
                break;
            }
        }
        // 21 tries, 56 to 76; else 76 stays.
        for (int i = 56; i < 77; i++) {
            keyBytes[603] = (byte) i;
            if (sha1Prefix(keyBytes) == 323880019) {
                break;
            }
        }
        // 13 tries, 31 to 43; else 43 stays.
        for (int i = 31; i < 44; i++) {
            keyBytes[604] = (byte) i;
            if (sha1Prefix(keyBytes) == -1140018256) {
                break;
            }
        }
        // 16 tries, 83 to 98; else 98 stays.
        for (int i = 83; i < 99; i++) {
            keyBytes[605] = (byte) i;
            if (sha1Prefix(keyBytes) == -279877740) {
                break;
            }
        }
        // 17 tries, -59 to -43; else -43 stays.
        for (int i = -59; i < -42; i++) {
            keyBytes[606] = (byte) i;
            if (sha1Prefix(keyBytes) == -2041297712) {
                break;
            }
        }
        // 19 tries, 57 to 75; else 75 stays.
        for (int i = 57; i < 76; i++) {
            keyBytes[607] = (byte) i;
            if (sha1Prefix(keyBytes) == 1445500674) {
                break;
            }
        }
        // 11 tries, -33 to -23; else -23 stays.
        for (int i = -33; i < -22; i++) {
            keyBytes[608] = (byte) i;
            if (sha1Prefix(keyBytes) == -1141501924) {
                break;
            }
        }
        // 10 tries, -71 to -62; else -62 stays.
        for (int i = -71; i < -61; i++) {
            keyBytes[609] = (byte) i;
            if (sha1Prefix(keyBytes) == -1094157721) {
                break;
            }
        }
        // 5 tries, -111 to -107; else -107 stays.
        for (int i = -111; i < -106; i++) {
            keyBytes[610] = (byte) i;
            if (sha1Prefix(keyBytes) == 1302748508) {
                break;
            }
        }
        // 12 tries, -53 to -42; else -42 stays.
        for (int i = -53; i < -41; i++) {
            keyBytes[611] = (byte) i;
            if (sha1Prefix(keyBytes) == 1126006944) {
                break;
            }
        }
        // 16 tries, -74 to -59; else -59 stays.
        for (int i = -74; i < -58; i++) {
            keyBytes[612] = (byte) i;
            if (sha1Prefix(keyBytes) == -630269584) {
                break;
            }
        }
        // 9 tries, -80 to -72; else -72 stays.
        for (int i = -80; i < -71; i++) {
            keyBytes[613] = (byte) i;
            if (sha1Prefix(keyBytes) == 903923987) {
                break;
            }
        }
        // 23 tries, 85 to 107; else 107 stays.
        for (int i = 85; i < 108; i++) {
            keyBytes[614] = (byte) i;
            if (sha1Prefix(keyBytes) == 1630014846) {
                break;
            }
        }
        // 17 tries, 51 to 67; else 67 stays.
        for (int i = 51; i < 68; i++) {
            keyBytes[615] = (byte) i;
            if (sha1Prefix(keyBytes) == 489052060) {
                break;
            }
        }
        // 15 tries, 38 to 52; else 52 stays.
        for (int i = 38; i < 53; i++) {
            keyBytes[616] = (byte) i;
            if (sha1Prefix(keyBytes) == 1634724230) {
                break;
            }
        }
        // 11 tries, -35 to -25; else -25 stays.
        for (int i = -35; i < -24; i++) {
            keyBytes[617] = (byte) i;
            if (sha1Prefix(keyBytes) == -1053741840) {
                break;
            }
        }
        // 23 tries, -28 to -6; else -6 stays.
        for (int i = -28; i < -5; i++) {
            keyBytes[618] = (byte) i;
            if (sha1Prefix(keyBytes) == -795828768) {
                break;
            }
        }
        // 11 tries, -115 to -105; else -105 stays.
        for (int i = -115; i < -104; i++) {
            keyBytes[619] = (byte) i;
            if (sha1Prefix(keyBytes) == -1818169417) {
                break;
            }
        }
        // 10 tries, -8 to 1; else 1 stays.
        for (int i = -8; i < 2; i++) {
            keyBytes[620] = (byte) i;
            if (sha1Prefix(keyBytes) == -90087378) {
                break;
            }
        }
        // 8 tries, -71 to -64; else -64 stays.
        for (int i = -71; i < -63; i++) {
            keyBytes[621] = (byte) i;
            if (sha1Prefix(keyBytes) == -447128099) {
                break;
            }
        }
        // 20 tries, 26 to 45; else 45 stays.
        for (int i = 26; i < 46; i++) {
            keyBytes[622] = (byte) i;
            if (sha1Prefix(keyBytes) == 1071831297) {
                break;
            }
        }
        // 5 tries, -84 to -80; else -80 stays.
        for (int i = -84; i < -79; i++) {
            keyBytes[623] = (byte) i;
            if (sha1Prefix(keyBytes) == -626017146) {
                break;
            }
        }
        // 5 tries, -6 to -2; else -2 stays.
        for (int i = -6; i < -1; i++) {
            keyBytes[624] = (byte) i;
            if (sha1Prefix(keyBytes) == 1900052937) {
                break;
            }
        }
        // 23 tries, -102 to -80; else -80 stays.
        for (int i = -102; i < -79; i++) {
            keyBytes[625] = (byte) i;
            if (sha1Prefix(keyBytes) == 1603844711) {
                break;
            }
        }
        // 14 tries, -91 to -78; else -78 stays.
        for (int i = -91; i < -77; i++) {
            keyBytes[626] = (byte) i;
            if (sha1Prefix(keyBytes) == -1821814411) {
                break;
            }
        }
        // 14 tries, 17 to 30; else 30 stays.
        for (int i = 17; i < 31; i++) {
            keyBytes[627] = (byte) i;
            if (sha1Prefix(keyBytes) == 601398883) {
                break;
            }
        }
        // 19 tries, 102 to 120; else 120 stays.
        for (int i = 102; i < 121; i++) {
            keyBytes[628] = (byte) i;
            if (sha1Prefix(keyBytes) == -1395208569) {
                break;
            }
        }
        // 15 tries, -78 to -64; else -64 stays.
        for (int i = -78; i < -63; i++) {
            keyBytes[629] = (byte) i;
            if (sha1Prefix(keyBytes) == 2090279885) {
                break;
            }
        }
        // 14 tries, 81 to 94; else 94 stays.
        for (int i = 81; i < 95; i++) {
            keyBytes[630] = (byte) i;
            if (sha1Prefix(keyBytes) == -1066456558) {
                break;
            }
        }
        // 9 tries, -20 to -12; else -12 stays.
        for (int i = -20; i < -11; i++) {
            keyBytes[631] = (byte) i;
            if (sha1Prefix(keyBytes) == 222995501) {
                break;
            }
        }
        // 19 tries, -5 to 13; else 13 stays.
        for (int i = -5; i < 14; i++) {
            keyBytes[632] = (byte) i;
            if (sha1Prefix(keyBytes) == 1761476968) {
                break;
            }
        }
        // 19 tries, 63 to 81; else 81 stays.
        for (int i = 63; i < 82; i++) {
            keyBytes[633] = (byte) i;
            if (sha1Prefix(keyBytes) == -136116791) {
                break;
            }
        }
        // 14 tries, -90 to -77; else -77 stays.
        for (int i = -90; i < -76; i++) {
            keyBytes[634] = (byte) i;
            if (sha1Prefix(keyBytes) == -2084534092) {
                break;
            }
        }
        // 14 tries, 64 to 77; else 77 stays.
        for (int i = 64; i < 78; i++) {
            keyBytes[635] = (byte) i;
            if (sha1Prefix(keyBytes) == -287931125) {
                break;
            }
        }
        // 12 tries, -55 to -44; else -44 stays.
        for (int i = -55; i < -43; i++) {
            keyBytes[636] = (byte) i;
            if (sha1Prefix(keyBytes) == -2025173285) {
                break;
            }
        }
        // 21 tries, -13 to 7; else 7 stays.
        for (int i = -13; i < 8; i++) {
            keyBytes[637] = (byte) i;
            if (sha1Prefix(keyBytes) == 809869393) {
                break;
            }
        }
        // 14 tries, -1 to 12; else 12 stays.
        for (int i = -1; i < 13; i++) {
            keyBytes[638] = (byte) i;
            if (sha1Prefix(keyBytes) == 1331292952) {
                break;
            }
        }
        // 23 tries, 60 to 82; else 82 stays.
        for (int i = 60; i < 83; i++) {
            keyBytes[639] = (byte) i;
            if (sha1Prefix(keyBytes) == 1195404927) {
                break;
            }
        }
        // 18 tries, -3 to 14; else 14 stays.
        for (int i = -3; i < 15; i++) {
            keyBytes[640] = (byte) i;
            if (sha1Prefix(keyBytes) == -2011287096) {
                break;
            }
        }
        // 10 tries, 52 to 61; else 61 stays.
        for (int i = 52; i < 62; i++) {
            keyBytes[641] = (byte) i;
            if (sha1Prefix(keyBytes) == -615990242) {
                break;
            }
        }
        // 17 tries, 22 to 38; else 38 stays.
        for (int i = 22; i < 39; i++) {
            keyBytes[642] = (byte) i;
            if (sha1Prefix(keyBytes) == -2080563713) {
                break;
            }
        }
        // 10 tries, 118 to 127; else 127 stays.
        for (int i = 118; i < 128; i++) {
            keyBytes[643] = (byte) i;
            if (sha1Prefix(keyBytes) == 1730551767) {
                break;
            }
        }
        // 24 tries, 27 to 50; else 50 stays.
        for (int i = 27; i < 51; i++) {
            keyBytes[644] = (byte) i;
            if (sha1Prefix(keyBytes) == 918834446) {
                break;
            }
        }
        // 11 tries, 14 to 24; else 24 stays.
        for (int i = 14; i < 25; i++) {
            keyBytes[645] = (byte) i;
            if (sha1Prefix(keyBytes) == -1718974448) {
                break;
            }
        }
        // 18 tries, 110 to 127; else 127 stays.
        for (int i = 110; i < 128; i++) {
            keyBytes[646] = (byte) i;
            if (sha1Prefix(keyBytes) == -2063933998) {
                break;
            }
        }
        // 10 tries, -128 to -119; else -119 stays.
        for (int i = -128; i < -118; i++) {
            keyBytes[647] = (byte) i;
            if (sha1Prefix(keyBytes) == 722628716) {
                break;
            }
        }
        // 17 tries, -34 to -18; else -18 stays.
        for (int i = -34; i < -17; i++) {
            keyBytes[648] = (byte) i;
            if (sha1Prefix(keyBytes) == -697627117) {
                break;
            }
        }
        // 22 tries, -128 to -107; else -107 stays.
        for (int i = -128; i < -106; i++) {
            keyBytes[649] = (byte) i;
            if (sha1Prefix(keyBytes) == 499861521) {
                break;
            }
        }
        // 22 tries, -30 to -9; else -9 stays.
        for (int i = -30; i < -8; i++) {
            keyBytes[650] = (byte) i;
            if (sha1Prefix(keyBytes) == 461204783) {
                break;
            }
        }
        // 8 tries, -30 to -23; else -23 stays.
        for (int i = -30; i < -22; i++) {
            keyBytes[651] = (byte) i;
            if (sha1Prefix(keyBytes) == -1971884960) {
                break;
            }
        }
        // 22 tries, -57 to -36; else -36 stays.
        for (int i = -57; i < -35; i++) {
            keyBytes[652] = (byte) i;
            if (sha1Prefix(keyBytes) == -1116871126) {
                break;
            }
        }
        // 13 tries, 87 to 99; else 99 stays.
        for (int i = 87; i < 100; i++) {
            keyBytes[653] = (byte) i;
            if (sha1Prefix(keyBytes) == -955193195) {
                break;
            }
        }
        // 24 tries, 62 to 85; else 85 stays.
        for (int i = 62; i < 86; i++) {
            keyBytes[654] = (byte) i;
            if (sha1Prefix(keyBytes) == 1424992571) {
                break;
            }
        }
        // 18 tries, -120 to -103; else -103 stays.
        for (int i = -120; i < -102; i++) {
            keyBytes[655] = (byte) i;
            if (sha1Prefix(keyBytes) == 668461953) {
                break;
            }
        }
        // 18 tries, -95 to -78; else -78 stays.
        for (int i = -95; i < -77; i++) {
            keyBytes[656] = (byte) i;
            if (sha1Prefix(keyBytes) == 568274129) {
                break;
            }
        }
        // 11 tries, 7 to 17; else 17 stays.
        for (int i = 7; i < 18; i++) {
            keyBytes[657] = (byte) i;
            if (sha1Prefix(keyBytes) == 793157560) {
                break;
            }
        }
        // 19 tries, -78 to -60; else -60 stays.
        for (int i = -78; i < -59; i++) {
            keyBytes[658] = (byte) i;
            if (sha1Prefix(keyBytes) == 1610502912) {
                break;
            }
        }
        // 23 tries, 2 to 24; else 24 stays.
        for (int i = 2; i < 25; i++) {
            keyBytes[659] = (byte) i;
            if (sha1Prefix(keyBytes) == -818468272) {
                break;
            }
        }
        // 16 tries, 77 to 92; else 92 stays.
        for (int i = 77; i < 93; i++) {
            keyBytes[660] = (byte) i;
            if (sha1Prefix(keyBytes) == -121389219) {
                break;
            }
        }
        // 19 tries, -86 to -68; else -68 stays.
        for (int i = -86; i < -67; i++) {
            keyBytes[661] = (byte) i;
            if (sha1Prefix(keyBytes) == 728678061) {
                break;
            }
        }
        // 17 tries, 66 to 82; else 82 stays.
        for (int i = 66; i < 83; i++) {
            keyBytes[662] = (byte) i;
            if (sha1Prefix(keyBytes) == 1925432907) {
                break;
            }
        }
        // 31 tries, 76 to 106; else 106 stays.
        for (int i = 76; i < 107; i++) {
            keyBytes[663] = (byte) i;
            if (sha1Prefix(keyBytes) == 1466434471) {
                break;
            }
        }
        // 20 tries, 73 to 92; else 92 stays.
        for (int i = 73; i < 93; i++) {
            keyBytes[664] = (byte) i;
            if (sha1Prefix(keyBytes) == -746740616) {
                break;
            }
        }
        // 16 tries, -90 to -75; else -75 stays.
        for (int i = -90; i < -74; i++) {
            keyBytes[665] = (byte) i;
            if (sha1Prefix(keyBytes) == -1502429657) {
                break;
            }
        }
        // 14 tries, 10 to 23; else 23 stays.
        for (int i = 10; i < 24; i++) {
            keyBytes[666] = (byte) i;
            if (sha1Prefix(keyBytes) == -1220440849) {
                break;
            }
        }
        // 19 tries, 65 to 83; else 83 stays.
        for (int i = 65; i < 84; i++) {
            keyBytes[667] = (byte) i;
            if (sha1Prefix(keyBytes) == 1951590404) {
                break;
            }
        }
        // 17 tries, 50 to 66; else 66 stays.
        for (int i = 50; i < 67; i++) {
            keyBytes[668] = (byte) i;
            if (sha1Prefix(keyBytes) == -1872586825) {
                break;
            }
        }
        // 16 tries, -46 to -31; else -31 stays.
        for (int i = -46; i < -30; i++) {
            keyBytes[669] = (byte) i;
            if (sha1Prefix(keyBytes) == -1925528116) {
                break;
            }
        }
        // 10 tries, 118 to 127; else 127 stays.
        for (int i = 118; i < 128; i++) {
            keyBytes[670] = (byte) i;
            if (sha1Prefix(keyBytes) == 1397398166) {
                break;
            }
        }
        // 25 tries, -79 to -55; else -55 stays.
        for (int i = -79; i < -54; i++) {
            keyBytes[671] = (byte) i;
            if (sha1Prefix(keyBytes) == -4844396) {
                break;
            }
        }
        // 26 tries, -9 to 16; else 16 stays.
        for (int i = -9; i < 17; i++) {
            keyBytes[672] = (byte) i;
            if (sha1Prefix(keyBytes) == 900777932) {
                break;
            }
        }
        // 23 tries, -86 to -64; else -64 stays.
        for (int i = -86; i < -63; i++) {
            keyBytes[673] = (byte) i;
            if (sha1Prefix(keyBytes) == 1967086296) {
                break;
            }
        }
        // 13 tries, -46 to -34; else -34 stays.
        for (int i = -46; i < -33; i++) {
            keyBytes[674] = (byte) i;
            if (sha1Prefix(keyBytes) == -1449981778) {
                break;
            }
        }
        // 7 tries, 109 to 115; else 115 stays.
        for (int i = 109; i < 116; i++) {
            keyBytes[675] = (byte) i;
            if (sha1Prefix(keyBytes) == 988817077) {
                break;
            }
        }
        // 28 tries, 80 to 107; else 107 stays.
        for (int i = 80; i < 108; i++) {
            keyBytes[676] = (byte) i;
            if (sha1Prefix(keyBytes) == -280543026) {
                break;
            }
        }
        // 7 tries, 39 to 45; else 45 stays.
        for (int i = 39; i < 46; i++) {
            keyBytes[677] = (byte) i;
            if (sha1Prefix(keyBytes) == 1548657244) {
                break;
            }
        }
        // 8 tries, -128 to -121; else -121 stays.
        for (int i = -128; i < -120; i++) {
            keyBytes[678] = (byte) i;
            if (sha1Prefix(keyBytes) == 445197357) {
                break;
            }
        }
        // 17 tries, -95 to -79; else -79 stays.
        for (int i = -95; i < -78; i++) {
            keyBytes[679] = (byte) i;
            if (sha1Prefix(keyBytes) == -947310316) {
                break;
            }
        }
        // 22 tries, 105 to 126; else 126 stays.
        for (int i = 105; i < 127; i++) {
            keyBytes[680] = (byte) i;
            if (sha1Prefix(keyBytes) == -1917584343) {
                break;
            }
        }
        // 18 tries, -114 to -97; else -97 stays.
        for (int i = -114; i < -96; i++) {
            keyBytes[681] = (byte) i;
            if (sha1Prefix(keyBytes) == -705331415) {
                break;
            }
        }
        // 15 tries, 58 to 72; else 72 stays.
        for (int i = 58; i < 73; i++) {
            keyBytes[682] = (byte) i;
            if (sha1Prefix(keyBytes) == 680261508) {
                break;
            }
        }
        // 13 tries, 43 to 55; else 55 stays.
        for (int i = 43; i < 56; i++) {
            keyBytes[683] = (byte) i;
            if (sha1Prefix(keyBytes) == 811481915) {
                break;
            }
        }
        // 11 tries, -36 to -26; else -26 stays.
        for (int i = -36; i < -25; i++) {
            keyBytes[684] = (byte) i;
            if (sha1Prefix(keyBytes) == -1531424057) {
                break;
            }
        }
        // 14 tries, 78 to 91; else 91 stays.
        for (int i = 78; i < 92; i++) {
            keyBytes[685] = (byte) i;
            if (sha1Prefix(keyBytes) == -1134530489) {
                break;
            }
        }
        // 16 tries, -70 to -55; else -55 stays.
        for (int i = -70; i < -54; i++) {
            keyBytes[686] = (byte) i;
            if (sha1Prefix(keyBytes) == -1917427244) {
                break;
            }
        }
        // 16 tries, -107 to -92; else -92 stays.
        for (int i = -107; i < -91; i++) {
            keyBytes[687] = (byte) i;
            if (sha1Prefix(keyBytes) == 1860067691) {
                break;
            }
        }
        // 24 tries, -39 to -16; else -16 stays.
        for (int i = -39; i < -15; i++) {
            keyBytes[688] = (byte) i;
            if (sha1Prefix(keyBytes) == -1947915008) {
                break;
            }
        }
        // 18 tries, -17 to 0; else 0 stays.
        for (int i = -17; i < 1; i++) {
            keyBytes[689] = (byte) i;
            if (sha1Prefix(keyBytes) == -451152614) {
                break;
            }
        }
        // 2 tries, -7 to -6; else -6 stays.
        for (int i = -7; i < -5; i++) {
            keyBytes[690] = (byte) i;
            if (sha1Prefix(keyBytes) == -348083435) {
                break;
            }
        }
        // 12 tries, -10 to 1; else 1 stays.
        for (int i = -10; i < 2; i++) {
            keyBytes[691] = (byte) i;
            if (sha1Prefix(keyBytes) == 1243416197) {
                break;
            }
        }
        // 25 tries, -99 to -75; else -75 stays.
        for (int i = -99; i < -74; i++) {
            keyBytes[692] = (byte) i;
            if (sha1Prefix(keyBytes) == -1375739615) {
                break;
            }
        }
        // 17 tries, 13 to 29; else 29 stays.
        for (int i = 13; i < 30; i++) {
            keyBytes[693] = (byte) i;
            if (sha1Prefix(keyBytes) == 2113097049) {
                break;
            }
        }
        // 12 tries, -35 to -24; else -24 stays.
        for (int i = -35; i < -23; i++) {
            keyBytes[694] = (byte) i;
            if (sha1Prefix(keyBytes) == 843040260) {
                break;
            }
        }
        // 6 tries, 48 to 53; else 53 stays.
        for (int i = 48; i < 54; i++) {
            keyBytes[695] = (byte) i;
            if (sha1Prefix(keyBytes) == 1218268810) {
                break;
            }
        }
        // 17 tries, 100 to 116; else 116 stays.
        for (int i = 100; i < 117; i++) {
            keyBytes[696] = (byte) i;
            if (sha1Prefix(keyBytes) == -842854915) {
                break;
            }
        }
        // 29 tries, -48 to -20; else -20 stays.
        for (int i = -48; i < -19; i++) {
            keyBytes[697] = (byte) i;
            if (sha1Prefix(keyBytes) == 1767291469) {
                break;
            }
        }
        // 11 tries, -42 to -32; else -32 stays.
        for (int i = -42; i < -31; i++) {
            keyBytes[698] = (byte) i;
            if (sha1Prefix(keyBytes) == 380888713) {
                break;
            }
        }
        // 18 tries, 36 to 53; else 53 stays.
        for (int i = 36; i < 54; i++) {
            keyBytes[699] = (byte) i;
            if (sha1Prefix(keyBytes) == -773272091) {
                break;
            }
        }
        // 24 tries, 17 to 40; else 40 stays.
        for (int i = 17; i < 41; i++) {
            keyBytes[700] = (byte) i;
            if (sha1Prefix(keyBytes) == -2098505074) {
                break;
            }
        }
        // 13 tries, -101 to -89; else -89 stays.
        for (int i = -101; i < -88; i++) {
            keyBytes[701] = (byte) i;
            if (sha1Prefix(keyBytes) == 1144161787) {
                break;
            }
        }
        // 10 tries, -1 to 8; else 8 stays.
        for (int i = -1; i < 9; i++) {
            keyBytes[702] = (byte) i;
            if (sha1Prefix(keyBytes) == 1144161787) {
                break;
            }
        }
        // 15 tries, 62 to 76; else 76 stays.
        for (int i = 62; i < 77; i++) {
            keyBytes[703] = (byte) i;
            if (sha1Prefix(keyBytes) == 1088152906) {
                break;
            }
        }
        // 22 tries, -31 to -10; else -10 stays.
        for (int i = -31; i < -9; i++) {
            keyBytes[704] = (byte) i;
            if (sha1Prefix(keyBytes) == -1800568454) {
                break;
            }
        }
        // 19 tries, -79 to -61; else -61 stays.
        for (int i = -79; i < -60; i++) {
            keyBytes[705] = (byte) i;
            if (sha1Prefix(keyBytes) == 1856338256) {
                break;
            }
        }
        // 10 tries, 71 to 80; else 80 stays.
        for (int i = 71; i < 81; i++) {
            keyBytes[706] = (byte) i;
            if (sha1Prefix(keyBytes) == 1584374348) {
                break;
            }
        }
        // 14 tries, -24 to -11; else -11 stays.
        for (int i = -24; i < -10; i++) {
            keyBytes[707] = (byte) i;
            if (sha1Prefix(keyBytes) == -1835025089) {
                break;
            }
        }
        // 30 tries, -19 to 10; else 10 stays.
        for (int i = -19; i < 11; i++) {
            keyBytes[708] = (byte) i;
            if (sha1Prefix(keyBytes) == 13898421) {
                break;
            }
        }
        // 5 tries, -62 to -58; else -58 stays.
        for (int i = -62; i < -57; i++) {
            keyBytes[709] = (byte) i;
            if (sha1Prefix(keyBytes) == 460738981) {
                break;
            }
        }
        // 22 tries, -2 to 19; else 19 stays.
        for (int i = -2; i < 20; i++) {
            keyBytes[710] = (byte) i;
            if (sha1Prefix(keyBytes) == -1655904110) {
                break;
            }
        }
        // 21 tries, 56 to 76; else 76 stays.
        for (int i = 56; i < 77; i++) {
            keyBytes[711] = (byte) i;
            if (sha1Prefix(keyBytes) == -2112048313) {
                break;
            }
        }
        // 15 tries, 104 to 118; else 118 stays.
        for (int i = 104; i < 119; i++) {
            keyBytes[712] = (byte) i;
            if (sha1Prefix(keyBytes) == -574118332) {
                break;
            }
        }
        // 10 tries, -89 to -80; else -80 stays.
        for (int i = -89; i < -79; i++) {
            keyBytes[713] = (byte) i;
            if (sha1Prefix(keyBytes) == -325029028) {
                break;
            }
        }
        // 12 tries, -6 to 5; else 5 stays.
        for (int i = -6; i < 6; i++) {
            keyBytes[714] = (byte) i;
            if (sha1Prefix(keyBytes) == 467936500) {
                break;
            }
        }
        // 31 tries, 67 to 97; else 97 stays.
        for (int i = 67; i < 98; i++) {
            keyBytes[715] = (byte) i;
            if (sha1Prefix(keyBytes) == -284932412) {
                break;
            }
        }
        // 12 tries, 40 to 51; else 51 stays.
        for (int i = 40; i < 52; i++) {
            keyBytes[716] = (byte) i;
            if (sha1Prefix(keyBytes) == 955259131) {
                break;
            }
        }
        // 15 tries, -71 to -57; else -57 stays.
        for (int i = -71; i < -56; i++) {
            keyBytes[717] = (byte) i;
            if (sha1Prefix(keyBytes) == -1027305570) {
                break;
            }
        }
        // 14 tries, -4 to 9; else 9 stays.
        for (int i = -4; i < 10; i++) {
            keyBytes[718] = (byte) i;
            if (sha1Prefix(keyBytes) == 1402053688) {
                break;
            }
        }
        // 26 tries, -115 to -90; else -90 stays.
        for (int i = -115; i < -89; i++) {
            keyBytes[719] = (byte) i;
            if (sha1Prefix(keyBytes) == 409965954) {
                break;
            }
        }
        // 27 tries, -61 to -35; else -35 stays.
        for (int i = -61; i < -34; i++) {
            keyBytes[720] = (byte) i;
            if (sha1Prefix(keyBytes) == 1376710361) {
                break;
            }
        }
        // 15 tries, 5 to 19; else 19 stays.
        for (int i = 5; i < 20; i++) {
            keyBytes[721] = (byte) i;
            if (sha1Prefix(keyBytes) == -929302983) {
                break;
            }
        }
        // 22 tries, 106 to 127; else 127 stays.
        for (int i = 106; i < 128; i++) {
            keyBytes[722] = (byte) i;
            if (sha1Prefix(keyBytes) == -213771153) {
                break;
            }
        }
        // 27 tries, -97 to -71; else -71 stays.
        for (int i = -97; i < -70; i++) {
            keyBytes[723] = (byte) i;
            if (sha1Prefix(keyBytes) == 268677361) {
                break;
            }
        }
        // 26 tries, -42 to -17; else -17 stays.
        for (int i = -42; i < -16; i++) {
            keyBytes[724] = (byte) i;
            if (sha1Prefix(keyBytes) == 760815692) {
                break;
            }
        }
        // 16 tries, -105 to -90; else -90 stays.
        for (int i = -105; i < -89; i++) {
            keyBytes[725] = (byte) i;
            if (sha1Prefix(keyBytes) == 1207237057) {
                break;
            }
        }
        // 14 tries, 2 to 15; else 15 stays.
        for (int i = 2; i < 16; i++) {
            keyBytes[726] = (byte) i;
            if (sha1Prefix(keyBytes) == 1923646060) {
                break;
            }
        }
        // 13 tries, -2 to 10; else 10 stays.
        for (int i = -2; i < 11; i++) {
            keyBytes[727] = (byte) i;
            if (sha1Prefix(keyBytes) == 1601178790) {
                break;
            }
        }
        // 20 tries, -57 to -38; else -38 stays.
        for (int i = -57; i < -37; i++) {
            keyBytes[728] = (byte) i;
            if (sha1Prefix(keyBytes) == -1662216697) {
                break;
            }
        }
        // 12 tries, -69 to -58; else -58 stays.
        for (int i = -69; i < -57; i++) {
            keyBytes[729] = (byte) i;
            if (sha1Prefix(keyBytes) == -1281966339) {
                break;
            }
        }
        // 30 tries, 14 to 43; else 43 stays.
        for (int i = 14; i < 44; i++) {
            keyBytes[730] = (byte) i;
            if (sha1Prefix(keyBytes) == -2041759880) {
                break;
            }
        }
        // 12 tries, 41 to 52; else 52 stays.
        for (int i = 41; i < 53; i++) {
            keyBytes[731] = (byte) i;
            if (sha1Prefix(keyBytes) == -999163357) {
                break;
            }
        }
        // 14 tries, -76 to -63; else -63 stays.
        for (int i = -76; i < -62; i++) {
            keyBytes[732] = (byte) i;
            if (sha1Prefix(keyBytes) == -1798632207) {
                break;
            }
        }
        // 7 tries, -6 to 0; else 0 stays.
        for (int i = -6; i < 1; i++) {
            keyBytes[733] = (byte) i;
            if (sha1Prefix(keyBytes) == -653073012) {
                break;
            }
        }
        // 23 tries, 25 to 47; else 47 stays.
        for (int i = 25; i < 48; i++) {
            keyBytes[734] = (byte) i;
            if (sha1Prefix(keyBytes) == -1731645320) {
                break;
            }
        }
        // 15 tries, 30 to 44; else 44 stays.
        for (int i = 30; i < 45; i++) {
            keyBytes[735] = (byte) i;
            if (sha1Prefix(keyBytes) == -1428130690) {
                break;
            }
        }
        // 15 tries, 113 to 127; else 127 stays.
        for (int i = 113; i < 128; i++) {
            keyBytes[736] = (byte) i;
            if (sha1Prefix(keyBytes) == -286681843) {
                break;
            }
        }
        // 27 tries, -93 to -67; else -67 stays.
        for (int i = -93; i < -66; i++) {
            keyBytes[737] = (byte) i;
            if (sha1Prefix(keyBytes) == -1965769793) {
                break;
            }
        }
        // 22 tries, 101 to 122; else 122 stays.
        for (int i = 101; i < 123; i++) {
            keyBytes[738] = (byte) i;
            if (sha1Prefix(keyBytes) == -403687409) {
                break;
            }
        }
        // 24 tries, 63 to 86; else 86 stays.
        for (int i = 63; i < 87; i++) {
            keyBytes[739] = (byte) i;
            if (sha1Prefix(keyBytes) == -474910229) {
                break;
            }
        }
        // 14 tries, 89 to 102; else 102 stays.
        for (int i = 89; i < 103; i++) {
            keyBytes[740] = (byte) i;
            if (sha1Prefix(keyBytes) == -1856941833) {
                break;
            }
        }
        // 20 tries, -64 to -45; else -45 stays.
        for (int i = -64; i < -44; i++) {
            keyBytes[741] = (byte) i;
            if (sha1Prefix(keyBytes) == 1956389777) {
                break;
            }
        }
        // 11 tries, 117 to 127; else 127 stays.
        for (int i = 117; i < 128; i++) {
            keyBytes[742] = (byte) i;
            if (sha1Prefix(keyBytes) == -90918475) {
                break;
            }
        }
        // 4 tries, 114 to 117; else 117 stays.
        for (int i = 114; i < 118; i++) {
            keyBytes[743] = (byte) i;
            if (sha1Prefix(keyBytes) == -1469110661) {
                break;
            }
        }
        // 6 tries, -44 to -39; else -39 stays.
        for (int i = -44; i < -38; i++) {
            keyBytes[744] = (byte) i;
            if (sha1Prefix(keyBytes) == -390237303) {
                break;
            }
        }
        // 21 tries, -87 to -67; else -67 stays.
        for (int i = -87; i < -66; i++) {
            keyBytes[745] = (byte) i;
            if (sha1Prefix(keyBytes) == -949490302) {
                break;
            }
        }
        // 10 tries, -30 to -21; else -21 stays.
        for (int i = -30; i < -20; i++) {
            keyBytes[746] = (byte) i;
            if (sha1Prefix(keyBytes) == 2058437501) {
                break;
            }
        }
        // 24 tries, -28 to -5; else -5 stays.
        for (int i = -28; i < -4; i++) {
            keyBytes[747] = (byte) i;
            if (sha1Prefix(keyBytes) == 185647841) {
                break;
            }
        }
        // 15 tries, 26 to 40; else 40 stays.
        for (int i = 26; i < 41; i++) {
            keyBytes[748] = (byte) i;
            if (sha1Prefix(keyBytes) == 1112737327) {
                break;
            }
        }
        // 22 tries, 1 to 22; else 22 stays.
        for (int i = 1; i < 23; i++) {
            keyBytes[749] = (byte) i;
            if (sha1Prefix(keyBytes) == 753561212) {
                break;
            }
        }
        // 17 tries, 104 to 120; else 120 stays.
        for (int i = 104; i < 121; i++) {
            keyBytes[750] = (byte) i;
            if (sha1Prefix(keyBytes) == 1486994375) {
                break;
            }
        }
        // 10 tries, 15 to 24; else 24 stays.
        for (int i = 15; i < 25; i++) {
            keyBytes[751] = (byte) i;
            if (sha1Prefix(keyBytes) == -1921950312) {
                break;
            }
        }
        // 25 tries, -59 to -35; else -35 stays.
        for (int i = -59; i < -34; i++) {
            keyBytes[752] = (byte) i;
            if (sha1Prefix(keyBytes) == 1863925876) {
                break;
            }
        }
        // 17 tries, -121 to -105; else -105 stays.
        for (int i = -121; i < -104; i++) {
            keyBytes[753] = (byte) i;
            if (sha1Prefix(keyBytes) == 2020392810) {
                break;
            }
        }
        // 13 tries, 113 to 125; else 125 stays.
        for (int i = 113; i < 126; i++) {
            keyBytes[754] = (byte) i;
            if (sha1Prefix(keyBytes) == -712734568) {
                break;
            }
        }
        // 27 tries, 84 to 110; else 110 stays.
        for (int i = 84; i < 111; i++) {
            keyBytes[755] = (byte) i;
            if (sha1Prefix(keyBytes) == 1755201904) {
                break;
            }
        }
        // 23 tries, -128 to -106; else -106 stays.
        for (int i = -128; i < -105; i++) {
            keyBytes[756] = (byte) i;
            if (sha1Prefix(keyBytes) == -217024986) {
                break;
            }
        }
        // 18 tries, -12 to 5; else 5 stays.
        for (int i = -12; i < 6; i++) {
            keyBytes[757] = (byte) i;
            if (sha1Prefix(keyBytes) == 691883826) {
                break;
            }
        }
        // 20 tries, 71 to 90; else 90 stays.
        for (int i = 71; i < 91; i++) {
            keyBytes[758] = (byte) i;
            if (sha1Prefix(keyBytes) == -388700617) {
                break;
            }
        }
        // 17 tries, 61 to 77; else 77 stays.
        for (int i = 61; i < 78; i++) {
            keyBytes[759] = (byte) i;
            if (sha1Prefix(keyBytes) == -1916540818) {
                break;
            }
        }
        // 10 tries, 24 to 33; else 33 stays.
        for (int i = 24; i < 34; i++) {
            keyBytes[760] = (byte) i;
            if (sha1Prefix(keyBytes) == -492269647) {
                break;
            }
        }
        // 4 tries, -55 to -52; else -52 stays.
        for (int i = -55; i < -51; i++) {
            keyBytes[761] = (byte) i;
            if (sha1Prefix(keyBytes) == 256766227) {
                break;
            }
        }
        // 15 tries, -54 to -40; else -40 stays.
        for (int i = -54; i < -39; i++) {
            keyBytes[762] = (byte) i;
            if (sha1Prefix(keyBytes) == 149825843) {
                break;
            }
        }
        // 8 tries, 120 to 127; else 127 stays.
        for (int i = 120; i < 128; i++) {
            keyBytes[763] = (byte) i;
            if (sha1Prefix(keyBytes) == -1326657368) {
                break;
            }
        }
        // 4 tries, 69 to 72; else 72 stays.
        for (int i = 69; i < 73; i++) {
            keyBytes[764] = (byte) i;
            if (sha1Prefix(keyBytes) == 652013818) {
                break;
            }
        }
        // 11 tries, 59 to 69; else 69 stays.
        for (int i = 59; i < 70; i++) {
            keyBytes[765] = (byte) i;
            if (sha1Prefix(keyBytes) == 1111285025) {
                break;
            }
        }
        // 6 tries, -57 to -52; else -52 stays.
        for (int i = -57; i < -51; i++) {
            keyBytes[766] = (byte) i;
            if (sha1Prefix(keyBytes) == -177617139) {
                break;
            }
        }
        // 20 tries, 14 to 33; else 33 stays.
        for (int i = 14; i < 34; i++) {
            keyBytes[767] = (byte) i;
            if (sha1Prefix(keyBytes) == -180804157) {
                break;
            }
        }
        // 13 tries, -64 to -52; else -52 stays.
        for (int i = -64; i < -51; i++) {
            keyBytes[768] = (byte) i;
            if (sha1Prefix(keyBytes) == 1758620964) {
                break;
            }
        }
        // 17 tries, 100 to 116; else 116 stays.
        for (int i = 100; i < 117; i++) {
            keyBytes[769] = (byte) i;
            if (sha1Prefix(keyBytes) == -563249100) {
                break;
            }
        }
        // 21 tries, 16 to 36; else 36 stays.
        for (int i = 16; i < 37; i++) {
            keyBytes[770] = (byte) i;
            if (sha1Prefix(keyBytes) == -1978782268) {
                break;
            }
        }
        // 8 tries, 97 to 104; else 104 stays.
        for (int i = 97; i < 105; i++) {
            keyBytes[771] = (byte) i;
            if (sha1Prefix(keyBytes) == -970341267) {
                break;
            }
        }
        // 16 tries, -117 to -102; else -102 stays.
        for (int i = -117; i < -101; i++) {
            keyBytes[772] = (byte) i;
            if (sha1Prefix(keyBytes) == 497796804) {
                break;
            }
        }
        // 22 tries, 70 to 91; else 91 stays.
        for (int i = 70; i < 92; i++) {
            keyBytes[773] = (byte) i;
            if (sha1Prefix(keyBytes) == -1646754042) {
                break;
            }
        }
        // 18 tries, 26 to 43; else 43 stays.
        for (int i = 26; i < 44; i++) {
            keyBytes[774] = (byte) i;
            if (sha1Prefix(keyBytes) == 547450355) {
                break;
            }
        }
        // 15 tries, -128 to -114; else -114 stays.
        for (int i = -128; i < -113; i++) {
            keyBytes[775] = (byte) i;
            if (sha1Prefix(keyBytes) == -79096399) {
                break;
            }
        }
        // 12 tries, -25 to -14; else -14 stays.
        for (int i = -25; i < -13; i++) {
            keyBytes[776] = (byte) i;
            if (sha1Prefix(keyBytes) == 510697425) {
                break;
            }
        }
        // 14 tries, -36 to -23; else -23 stays.
        for (int i = -36; i < -22; i++) {
            keyBytes[777] = (byte) i;
            if (sha1Prefix(keyBytes) == 1143393804) {
                break;
            }
        }
        // 5 tries, -128 to -124; else -124 stays.
        for (int i = -128; i < -123; i++) {
            keyBytes[778] = (byte) i;
            if (sha1Prefix(keyBytes) == 1892520836) {
                break;
            }
        }
        // 25 tries, -75 to -51; else -51 stays.
        for (int i = -75; i < -50; i++) {
            keyBytes[779] = (byte) i;
            if (sha1Prefix(keyBytes) == -948213471) {
                break;
            }
        }
        // 8 tries, -45 to -38; else -38 stays.
        for (int i = -45; i < -37; i++) {
            keyBytes[780] = (byte) i;
            if (sha1Prefix(keyBytes) == 393057456) {
                break;
            }
        }
        // 16 tries, -20 to -5; else -5 stays.
        for (int i = -20; i < -4; i++) {
            keyBytes[781] = (byte) i;
            if (sha1Prefix(keyBytes) == -505452681) {
                break;
            }
        }
        // 12 tries, -20 to -9; else -9 stays.
        for (int i = -20; i < -8; i++) {
            keyBytes[782] = (byte) i;
            if (sha1Prefix(keyBytes) == -10054020) {
                break;
            }
        }
        // 14 tries, -47 to -34; else -34 stays.
        for (int i = -47; i < -33; i++) {
            keyBytes[783] = (byte) i;
            if (sha1Prefix(keyBytes) == -1078947322) {
                break;
            }
        }
        // 29 tries, 2 to 30; else 30 stays.
        for (int i = 2; i < 31; i++) {
            keyBytes[784] = (byte) i;
            if (sha1Prefix(keyBytes) == -1399844114) {
                break;
            }
        }
        // 27 tries, -93 to -67; else -67 stays.
        for (int i = -93; i < -66; i++) {
            keyBytes[785] = (byte) i;
            if (sha1Prefix(keyBytes) == -82127906) {
                break;
            }
        }
        // 23 tries, -104 to -82; else -82 stays.
        for (int i = -104; i < -81; i++) {
            keyBytes[786] = (byte) i;
            if (sha1Prefix(keyBytes) == 1428554907) {
                break;
            }
        }
        // 14 tries, -46 to -33; else -33 stays.
        for (int i = -46; i < -32; i++) {
            keyBytes[787] = (byte) i;
            if (sha1Prefix(keyBytes) == 905711391) {
                break;
            }
        }
        // 15 tries, 13 to 27; else 27 stays.
        for (int i = 13; i < 28; i++) {
            keyBytes[788] = (byte) i;
            if (sha1Prefix(keyBytes) == 1032940347) {
                break;
            }
        }
        // 27 tries, -100 to -74; else -74 stays.
        for (int i = -100; i < -73; i++) {
            keyBytes[789] = (byte) i;
            if (sha1Prefix(keyBytes) == -591643837) {
                break;
            }
        }
        // 13 tries, -103 to -91; else -91 stays.
        for (int i = -103; i < -90; i++) {
            keyBytes[790] = (byte) i;
            if (sha1Prefix(keyBytes) == -97135654) {
                break;
            }
        }
        // 12 tries, 112 to 123; else 123 stays.
        for (int i = 112; i < 124; i++) {
            keyBytes[791] = (byte) i;
            if (sha1Prefix(keyBytes) == 1787558302) {
                break;
            }
        }
        // 25 tries, 46 to 70; else 70 stays.
        for (int i = 46; i < 71; i++) {
            keyBytes[792] = (byte) i;
            if (sha1Prefix(keyBytes) == 464139729) {
                break;
            }
        }
        // 16 tries, -115 to -100; else -100 stays.
        for (int i = -115; i < -99; i++) {
            keyBytes[793] = (byte) i;
            if (sha1Prefix(keyBytes) == -1335123729) {
                break;
            }
        }
        // 30 tries, 62 to 91; else 91 stays.
        for (int i = 62; i < 92; i++) {
            keyBytes[794] = (byte) i;
            if (sha1Prefix(keyBytes) == -638106141) {
                break;
            }
        }
        // 10 tries, -125 to -116; else -116 stays.
        for (int i = -125; i < -115; i++) {
            keyBytes[795] = (byte) i;
            if (sha1Prefix(keyBytes) == 898075245) {
                break;
            }
        }
        // 23 tries, -93 to -71; else -71 stays.
        for (int i = -93; i < -70; i++) {
            keyBytes[796] = (byte) i;
            if (sha1Prefix(keyBytes) == 1854195679) {
                break;
            }
        }
        // 8 tries, 120 to 127; else 127 stays.
        for (int i = 120; i < 128; i++) {
            keyBytes[797] = (byte) i;
            if (sha1Prefix(keyBytes) == -524417408) {
                break;
            }
        }
        // 12 tries, -120 to -109; else -109 stays.
        for (int i = -120; i < -108; i++) {
            keyBytes[798] = (byte) i;
            if (sha1Prefix(keyBytes) == -15062780) {
                break;
            }
        }
        // 22 tries, -110 to -89; else -89 stays.
        for (int i = -110; i < -88; i++) {
            keyBytes[799] = (byte) i;
            if (sha1Prefix(keyBytes) == -2040129100) {
                break;
            }
        }
        // 21 tries, -62 to -42; else -42 stays.
        for (int i = -62; i < -41; i++) {
            keyBytes[800] = (byte) i;
            if (sha1Prefix(keyBytes) == -1851047601) {
                break;
            }
        }
        // 26 tries, -110 to -85; else -85 stays.
        for (int i = -110; i < -84; i++) {
            keyBytes[801] = (byte) i;
            if (sha1Prefix(keyBytes) == -1480774772) {
                break;
            }
        }
        // 7 tries, -51 to -45; else -45 stays.
        for (int i = -51; i < -44; i++) {
            keyBytes[802] = (byte) i;
            if (sha1Prefix(keyBytes) == -1259970614) {
                break;
            }
        }
        // 8 tries, 83 to 90; else 90 stays.
        for (int i = 83; i < 91; i++) {
            keyBytes[803] = (byte) i;
            if (sha1Prefix(keyBytes) == -2098869591) {
                break;
            }
        }
        // 16 tries, -78 to -63; else -63 stays.
        for (int i = -78; i < -62; i++) {
            keyBytes[804] = (byte) i;
            if (sha1Prefix(keyBytes) == 2065017629) {
                break;
            }
        }
        // 18 tries, 97 to 114; else 114 stays.
        for (int i = 97; i < 115; i++) {
            keyBytes[805] = (byte) i;
            if (sha1Prefix(keyBytes) == -250824593) {
                break;
            }
        }
        // 25 tries, -47 to -23; else -23 stays.
        for (int i = -47; i < -22; i++) {
            keyBytes[806] = (byte) i;
            if (sha1Prefix(keyBytes) == -484244060) {
                break;
            }
        }
        // 28 tries, -3 to 24; else 24 stays.
        for (int i = -3; i < 25; i++) {
            keyBytes[807] = (byte) i;
            if (sha1Prefix(keyBytes) == -510862727) {
                break;
            }
        }
        // 25 tries, 44 to 68; else 68 stays.
        for (int i = 44; i < 69; i++) {
            keyBytes[808] = (byte) i;
            if (sha1Prefix(keyBytes) == 918552031) {
                break;
            }
        }
        // 16 tries, -17 to -2; else -2 stays.
        for (int i = -17; i < -1; i++) {
            keyBytes[809] = (byte) i;
            if (sha1Prefix(keyBytes) == -635602383) {
                break;
            }
        }
        // 22 tries, 2 to 23; else 23 stays.
        for (int i = 2; i < 24; i++) {
            keyBytes[810] = (byte) i;
            if (sha1Prefix(keyBytes) == -253961181) {
                break;
            }
        }
        // 13 tries, -86 to -74; else -74 stays.
        for (int i = -86; i < -73; i++) {
            keyBytes[811] = (byte) i;
            if (sha1Prefix(keyBytes) == 888864782) {
                break;
            }
        }
        // 10 tries, 53 to 62; else 62 stays.
        for (int i = 53; i < 63; i++) {
            keyBytes[812] = (byte) i;
            if (sha1Prefix(keyBytes) == -1361176742) {
                break;
            }
        }
        // 28 tries, 69 to 96; else 96 stays.
        for (int i = 69; i < 97; i++) {
            keyBytes[813] = (byte) i;
            if (sha1Prefix(keyBytes) == -661817698) {
                break;
            }
        }
        // 17 tries, -98 to -82; else -82 stays.
        for (int i = -98; i < -81; i++) {
            keyBytes[814] = (byte) i;
            if (sha1Prefix(keyBytes) == -1408624622) {
                break;
            }
        }
        // 12 tries, 2 to 13; else 13 stays.
        for (int i = 2; i < 14; i++) {
            keyBytes[815] = (byte) i;
            if (sha1Prefix(keyBytes) == -1238317392) {
                break;
            }
        }
        // 14 tries, 65 to 78; else 78 stays.
        for (int i = 65; i < 79; i++) {
            keyBytes[816] = (byte) i;
            if (sha1Prefix(keyBytes) == 742356323) {
                break;
            }
        }
        // 22 tries, 44 to 65; else 65 stays.
        for (int i = 44; i < 66; i++) {
            keyBytes[817] = (byte) i;
            if (sha1Prefix(keyBytes) == 1421295926) {
                break;
            }
        }
        // 7 tries, -106 to -100; else -100 stays.
        for (int i = -106; i < -99; i++) {
            keyBytes[818] = (byte) i;
            if (sha1Prefix(keyBytes) == 817505506) {
                break;
            }
        }
        // 26 tries, 49 to 74; else 74 stays.
        for (int i = 49; i < 75; i++) {
            keyBytes[819] = (byte) i;
            if (sha1Prefix(keyBytes) == -1429739599) {
                break;
            }
        }
        // 14 tries, -102 to -89; else -89 stays.
        for (int i = -102; i < -88; i++) {
            keyBytes[820] = (byte) i;
            if (sha1Prefix(keyBytes) == -656164498) {
                break;
            }
        }
        // 19 tries, 4 to 22; else 22 stays.
        for (int i = 4; i < 23; i++) {
            keyBytes[821] = (byte) i;
            if (sha1Prefix(keyBytes) == 2091313459) {
                break;
            }
        }
        // 15 tries, -29 to -15; else -15 stays.
        for (int i = -29; i < -14; i++) {
            keyBytes[822] = (byte) i;
            if (sha1Prefix(keyBytes) == 2080747619) {
                break;
            }
        }
        // 4 tries, -28 to -25; else -25 stays.
        for (int i = -28; i < -24; i++) {
            keyBytes[823] = (byte) i;
            if (sha1Prefix(keyBytes) == -1004892581) {
                break;
            }
        }
        // 15 tries, 99 to 113; else 113 stays.
        for (int i = 99; i < 114; i++) {
            keyBytes[824] = (byte) i;
            if (sha1Prefix(keyBytes) == 1607124160) {
                break;
            }
        }
        // 7 tries, 9 to 15; else 15 stays.
        for (int i = 9; i < 16; i++) {
            keyBytes[825] = (byte) i;
            if (sha1Prefix(keyBytes) == 2110535941) {
                break;
            }
        }
        // 19 tries, -51 to -33; else -33 stays.
        for (int i = -51; i < -32; i++) {
            keyBytes[826] = (byte) i;
            if (sha1Prefix(keyBytes) == 1071258843) {
                break;
            }
        }
        // 17 tries, -74 to -58; else -58 stays.
        for (int i = -74; i < -57; i++) {
            keyBytes[827] = (byte) i;
            if (sha1Prefix(keyBytes) == -309767576) {
                break;
            }
        }
        // 20 tries, -40 to -21; else -21 stays.
        for (int i = -40; i < -20; i++) {
            keyBytes[828] = (byte) i;
            if (sha1Prefix(keyBytes) == 438931900) {
                break;
            }
        }
        // 17 tries, -20 to -4; else -4 stays.
        for (int i = -20; i < -3; i++) {
            keyBytes[829] = (byte) i;
            if (sha1Prefix(keyBytes) == 1315987685) {
                break;
            }
        }
        // 12 tries, 11 to 22; else 22 stays.
        for (int i = 11; i < 23; i++) {
            keyBytes[830] = (byte) i;
            if (sha1Prefix(keyBytes) == 266240633) {
                break;
            }
        }
        // 21 tries, 56 to 76; else 76 stays.
        for (int i = 56; i < 77; i++) {
            keyBytes[831] = (byte) i;
            if (sha1Prefix(keyBytes) == 427706123) {
                break;
            }
        }
        // 12 tries, 100 to 111; else 111 stays.
        for (int i = 100; i < 112; i++) {
            keyBytes[832] = (byte) i;
            if (sha1Prefix(keyBytes) == -1921544136) {
                break;
            }
        }
        // 18 tries, -93 to -76; else -76 stays.
        for (int i = -93; i < -75; i++) {
            keyBytes[833] = (byte) i;
            if (sha1Prefix(keyBytes) == -1510209173) {
                break;
            }
        }
        // 2 tries, -128 to -127; else -127 stays.
        for (int i = -128; i < -126; i++) {
            keyBytes[834] = (byte) i;
            if (sha1Prefix(keyBytes) == -1225732552) {
                break;
            }
        }
        // 23 tries, 18 to 40; else 40 stays.
        for (int i = 18; i < 41; i++) {
            keyBytes[835] = (byte) i;
            if (sha1Prefix(keyBytes) == -896261562) {
                break;
            }
        }
        // 29 tries, -36 to -8; else -8 stays.
        for (int i = -36; i < -7; i++) {
            keyBytes[836] = (byte) i;
            if (sha1Prefix(keyBytes) == 1779469815) {
                break;
            }
        }
        // 12 tries, 106 to 117; else 117 stays.
        for (int i = 106; i < 118; i++) {
            keyBytes[837] = (byte) i;
            if (sha1Prefix(keyBytes) == 2041704008) {
                break;
            }
        }
        // 6 tries, -9 to -4; else -4 stays.
        for (int i = -9; i < -3; i++) {
            keyBytes[838] = (byte) i;
            if (sha1Prefix(keyBytes) == 2146026603) {
                break;
            }
        }
        // 15 tries, -23 to -9; else -9 stays.
        for (int i = -23; i < -8; i++) {
            keyBytes[839] = (byte) i;
            if (sha1Prefix(keyBytes) == 1607025881) {
                break;
            }
        }
        // 5 tries, -22 to -18; else -18 stays.
        for (int i = -22; i < -17; i++) {
            keyBytes[840] = (byte) i;
            if (sha1Prefix(keyBytes) == 2037950999) {
                break;
            }
        }
        // 8 tries, -3 to 4; else 4 stays.
        for (int i = -3; i < 5; i++) {
            keyBytes[841] = (byte) i;
            if (sha1Prefix(keyBytes) == -1642908058) {
                break;
            }
        }
        // 24 tries, -107 to -84; else -84 stays.
        for (int i = -107; i < -83; i++) {
            keyBytes[842] = (byte) i;
            if (sha1Prefix(keyBytes) == -692282672) {
                break;
            }
        }
        // 19 tries, -51 to -33; else -33 stays.
        for (int i = -51; i < -32; i++) {
            keyBytes[843] = (byte) i;
            if (sha1Prefix(keyBytes) == 1493407045) {
                break;
            }
        }
        // 20 tries, 53 to 72; else 72 stays.
        for (int i = 53; i < 73; i++) {
            keyBytes[844] = (byte) i;
            if (sha1Prefix(keyBytes) == 735912027) {
                break;
            }
        }
        // 7 tries, 69 to 75; else 75 stays.
        for (int i = 69; i < 76; i++) {
            keyBytes[845] = (byte) i;
            if (sha1Prefix(keyBytes) == 1432293680) {
                break;
            }
        }
        // 9 tries, -128 to -120; else -120 stays.
        for (int i = -128; i < -119; i++) {
            keyBytes[846] = (byte) i;
            if (sha1Prefix(keyBytes) == -1383439776) {
                break;
            }
        }
        // 6 tries, 41 to 46; else 46 stays.
        for (int i = 41; i < 47; i++) {
            keyBytes[847] = (byte) i;
            if (sha1Prefix(keyBytes) == -98179012) {
                break;
            }
        }
        // 16 tries, 34 to 49; else 49 stays.
        for (int i = 34; i < 50; i++) {
            keyBytes[848] = (byte) i;
            if (sha1Prefix(keyBytes) == 1652856992) {
                break;
            }
        }
        // 27 tries, -8 to 18; else 18 stays.
        for (int i = -8; i < 19; i++) {
            keyBytes[849] = (byte) i;
            if (sha1Prefix(keyBytes) == 1417254143) {
                break;
            }
        }
        // 19 tries, -124 to -106; else -106 stays.
        for (int i = -124; i < -105; i++) {
            keyBytes[850] = (byte) i;
            if (sha1Prefix(keyBytes) == 318270998) {
                break;
            }
        }
        // 18 tries, -38 to -21; else -21 stays.
        for (int i = -38; i < -20; i++) {
            keyBytes[851] = (byte) i;
            if (sha1Prefix(keyBytes) == -65516752) {
                break;
            }
        }
        // 7 tries, 104 to 110; else 110 stays.
        for (int i = 104; i < 111; i++) {
            keyBytes[852] = (byte) i;
            if (sha1Prefix(keyBytes) == -60601612) {
                break;
            }
        }
        // 16 tries, -115 to -100; else -100 stays.
        for (int i = -115; i < -99; i++) {
            keyBytes[853] = (byte) i;
            if (sha1Prefix(keyBytes) == -286742687) {
                break;
            }
        }
        // 19 tries, 72 to 90; else 90 stays.
        for (int i = 72; i < 91; i++) {
            keyBytes[854] = (byte) i;
            if (sha1Prefix(keyBytes) == -1802255111) {
                break;
            }
        }
        // 23 tries, -31 to -9; else -9 stays.
        for (int i = -31; i < -8; i++) {
            keyBytes[855] = (byte) i;
            if (sha1Prefix(keyBytes) == 494601786) {
                break;
            }
        }
        // 4 tries, 106 to 109; else 109 stays.
        for (int i = 106; i < 110; i++) {
            keyBytes[856] = (byte) i;
            if (sha1Prefix(keyBytes) == 25191158) {
                break;
            }
        }
        // 19 tries, 100 to 118; else 118 stays.
        for (int i = 100; i < 119; i++) {
            keyBytes[857] = (byte) i;
            if (sha1Prefix(keyBytes) == 468934753) {
                break;
            }
        }
        // 18 tries, -128 to -111; else -111 stays.
        for (int i = -128; i < -110; i++) {
            keyBytes[858] = (byte) i;
            if (sha1Prefix(keyBytes) == -550619554) {
                break;
            }
        }
        // 22 tries, 16 to 37; else 37 stays.
        for (int i = 16; i < 38; i++) {
            keyBytes[859] = (byte) i;
            if (sha1Prefix(keyBytes) == 85564895) {
                break;
            }
        }
        // 14 tries, 29 to 42; else 42 stays.
        for (int i = 29; i < 43; i++) {
            keyBytes[860] = (byte) i;
            if (sha1Prefix(keyBytes) == 1052538727) {
                break;
            }
        }
        // 17 tries, 93 to 109; else 109 stays.
        for (int i = 93; i < 110; i++) {
            keyBytes[861] = (byte) i;
            if (sha1Prefix(keyBytes) == -2053774660) {
                break;
            }
        }
        // 23 tries, -93 to -71; else -71 stays.
        for (int i = -93; i < -70; i++) {
            keyBytes[862] = (byte) i;
            if (sha1Prefix(keyBytes) == 219431012) {
                break;
            }
        }
        // 18 tries, 60 to 77; else 77 stays.
        for (int i = 60; i < 78; i++) {
            keyBytes[863] = (byte) i;
            if (sha1Prefix(keyBytes) == -1548269149) {
                break;
            }
        }
        // 11 tries, -52 to -42; else -42 stays.
        for (int i = -52; i < -41; i++) {
            keyBytes[864] = (byte) i;
            if (sha1Prefix(keyBytes) == 883826005) {
                break;
            }
        }
        // 24 tries, -31 to -8; else -8 stays.
        for (int i = -31; i < -7; i++) {
            keyBytes[865] = (byte) i;
            if (sha1Prefix(keyBytes) == -1508488297) {
                break;
            }
        }
        // 9 tries, -120 to -112; else -112 stays.
        for (int i = -120; i < -111; i++) {
            keyBytes[866] = (byte) i;
            if (sha1Prefix(keyBytes) == -197902396) {
                break;
            }
        }
        // 12 tries, -128 to -117; else -117 stays.
        for (int i = -128; i < -116; i++) {
            keyBytes[867] = (byte) i;
            if (sha1Prefix(keyBytes) == 1440023526) {
                break;
            }
        }
        // 20 tries, -105 to -86; else -86 stays.
        for (int i = -105; i < -85; i++) {
            keyBytes[868] = (byte) i;
            if (sha1Prefix(keyBytes) == -1781745712) {
                break;
            }
        }
        // 26 tries, 2 to 27; else 27 stays.
        for (int i = 2; i < 28; i++) {
            keyBytes[869] = (byte) i;
            if (sha1Prefix(keyBytes) == -1010826448) {
                break;
            }
        }
        // 21 tries, 64 to 84; else 84 stays.
        for (int i = 64; i < 85; i++) {
            keyBytes[870] = (byte) i;
            if (sha1Prefix(keyBytes) == 594953639) {
                break;
            }
        }
        // 23 tries, 99 to 121; else 121 stays.
        for (int i = 99; i < 122; i++) {
            keyBytes[871] = (byte) i;
            if (sha1Prefix(keyBytes) == -1250430717) {
                break;
            }
        }
        // 11 tries, 0 to 10; else 10 stays.
        for (int i = 0; i < 11; i++) {
            keyBytes[872] = (byte) i;
            if (sha1Prefix(keyBytes) == -4316021) {
                break;
            }
        }
        // 18 tries, 68 to 85; else 85 stays.
        for (int i = 68; i < 86; i++) {
            keyBytes[873] = (byte) i;
            if (sha1Prefix(keyBytes) == 889320011) {
                break;
            }
        }
        // 12 tries, -50 to -39; else -39 stays.
        for (int i = -50; i < -38; i++) {
            keyBytes[874] = (byte) i;
            if (sha1Prefix(keyBytes) == -1523102169) {
                break;
            }
        }
        // 20 tries, -30 to -11; else -11 stays.
        for (int i = -30; i < -10; i++) {
            keyBytes[875] = (byte) i;
            if (sha1Prefix(keyBytes) == -66474244) {
                break;
            }
        }
        // 5 tries, -106 to -102; else -102 stays.
        for (int i = -106; i < -101; i++) {
            keyBytes[876] = (byte) i;
            if (sha1Prefix(keyBytes) == 121677374) {
                break;
            }
        }
        // 24 tries, -85 to -62; else -62 stays.
        for (int i = -85; i < -61; i++) {
            keyBytes[877] = (byte) i;
            if (sha1Prefix(keyBytes) == -1194783194) {
                break;
            }
        }
        // 19 tries, -98 to -80; else -80 stays.
        for (int i = -98; i < -79; i++) {
            keyBytes[878] = (byte) i;
            if (sha1Prefix(keyBytes) == -1327503296) {
                break;
            }
        }
        // 20 tries, 84 to 103; else 103 stays.
        for (int i = 84; i < 104; i++) {
            keyBytes[879] = (byte) i;
            if (sha1Prefix(keyBytes) == -734812079) {
                break;
            }
        }
        // 23 tries, 25 to 47; else 47 stays.
        for (int i = 25; i < 48; i++) {
            keyBytes[880] = (byte) i;
            if (sha1Prefix(keyBytes) == -2115759128) {
                break;
            }
        }
        // 20 tries, -38 to -19; else -19 stays.
        for (int i = -38; i < -18; i++) {
            keyBytes[881] = (byte) i;
            if (sha1Prefix(keyBytes) == -957079024) {
                break;
            }
        }
        // 7 tries, -6 to 0; else 0 stays.
        for (int i = -6; i < 1; i++) {
            keyBytes[882] = (byte) i;
            if (sha1Prefix(keyBytes) == -974747230) {
                break;
            }
        }
        // 12 tries, -54 to -43; else -43 stays.
        for (int i = -54; i < -42; i++) {
            keyBytes[883] = (byte) i;
            if (sha1Prefix(keyBytes) == -32555308) {
                break;
            }
        }
        // 14 tries, -92 to -79; else -79 stays.
        for (int i = -92; i < -78; i++) {
            keyBytes[884] = (byte) i;
            if (sha1Prefix(keyBytes) == -1151957220) {
                break;
            }
        }
        // 19 tries, 79 to 97; else 97 stays.
        for (int i = 79; i < 98; i++) {
            keyBytes[885] = (byte) i;
            if (sha1Prefix(keyBytes) == -483735575) {
                break;
            }
        }
        // 25 tries, -113 to -89; else -89 stays.
        for (int i = -113; i < -88; i++) {
            keyBytes[886] = (byte) i;
            if (sha1Prefix(keyBytes) == 223224588) {
                break;
            }
        }
        // 30 tries, -73 to -44; else -44 stays.
        for (int i = -73; i < -43; i++) {
            keyBytes[887] = (byte) i;
            if (sha1Prefix(keyBytes) == 1428518750) {
                break;
            }
        }
        // 6 tries, -120 to -115; else -115 stays.
        for (int i = -120; i < -114; i++) {
            keyBytes[888] = (byte) i;
            if (sha1Prefix(keyBytes) == 109667816) {
                break;
            }
        }
        // 8 tries, 62 to 69; else 69 stays.
        for (int i = 62; i < 70; i++) {
            keyBytes[889] = (byte) i;
            if (sha1Prefix(keyBytes) == 910571259) {
                break;
            }
        }
        // 7 tries, -73 to -67; else -67 stays.
        for (int i = -73; i < -66; i++) {
            keyBytes[890] = (byte) i;
            if (sha1Prefix(keyBytes) == -952916890) {
                break;
            }
        }
        // 15 tries, 60 to 74; else 74 stays.
        for (int i = 60; i < 75; i++) {
            keyBytes[891] = (byte) i;
            if (sha1Prefix(keyBytes) == 1881807759) {
                break;
            }
        }
        // 17 tries, -57 to -41; else -41 stays.
        for (int i = -57; i < -40; i++) {
            keyBytes[892] = (byte) i;
            if (sha1Prefix(keyBytes) == -1407373567) {
                break;
            }
        }
        // 16 tries, 70 to 85; else 85 stays.
        for (int i = 70; i < 86; i++) {
            keyBytes[893] = (byte) i;
            if (sha1Prefix(keyBytes) == 209898927) {
                break;
            }
        }
        // 23 tries, -108 to -86; else -86 stays.
        for (int i = -108; i < -85; i++) {
            keyBytes[894] = (byte) i;
            if (sha1Prefix(keyBytes) == -709264052) {
                break;
            }
        }
        // 20 tries, -22 to -3; else -3 stays.
        for (int i = -22; i < -2; i++) {
            keyBytes[895] = (byte) i;
            if (sha1Prefix(keyBytes) == 203382880) {
                break;
            }
        }
        // 28 tries, 51 to 78; else 78 stays.
        for (int i = 51; i < 79; i++) {
            keyBytes[896] = (byte) i;
            if (sha1Prefix(keyBytes) == 10606037) {
                break;
            }
        }
        // 19 tries, 10 to 28; else 28 stays.
        for (int i = 10; i < 29; i++) {
            keyBytes[897] = (byte) i;
            if (sha1Prefix(keyBytes) == -1385930068) {
                break;
            }
        }
        // 6 tries, 76 to 81; else 81 stays.
        for (int i = 76; i < 82; i++) {
            keyBytes[898] = (byte) i;
            if (sha1Prefix(keyBytes) == -242420937) {
                break;
            }
        }
        // 17 tries, -35 to -19; else -19 stays.
        for (int i = -35; i < -18; i++) {
            keyBytes[899] = (byte) i;
            if (sha1Prefix(keyBytes) == 720859927) {
                break;
            }
        }
        // 17 tries, 68 to 84; else 84 stays.
        for (int i = 68; i < 85; i++) {
            keyBytes[900] = (byte) i;
            if (sha1Prefix(keyBytes) == -1609538178) {
                break;
            }
        }
        // 23 tries, 2 to 24; else 24 stays.
        for (int i = 2; i < 25; i++) {
            keyBytes[901] = (byte) i;
            if (sha1Prefix(keyBytes) == 897232977) {
                break;
            }
        }
        // 17 tries, 51 to 67; else 67 stays.
        for (int i = 51; i < 68; i++) {
            keyBytes[902] = (byte) i;
            if (sha1Prefix(keyBytes) == 1740006318) {
                break;
            }
        }
        // 12 tries, -73 to -62; else -62 stays.
        for (int i = -73; i < -61; i++) {
            keyBytes[903] = (byte) i;
            if (sha1Prefix(keyBytes) == 55313442) {
                break;
            }
        }
        // 17 tries, 72 to 88; else 88 stays.
        for (int i = 72; i < 89; i++) {
            keyBytes[904] = (byte) i;
            if (sha1Prefix(keyBytes) == 840410180) {
                break;
            }
        }
        // 16 tries, -41 to -26; else -26 stays.
        for (int i = -41; i < -25; i++) {
            keyBytes[905] = (byte) i;
            if (sha1Prefix(keyBytes) == -1506275344) {
                break;
            }
        }
        // 16 tries, 82 to 97; else 97 stays.
        for (int i = 82; i < 98; i++) {
            keyBytes[906] = (byte) i;
            if (sha1Prefix(keyBytes) == 1809603352) {
                break;
            }
        }
        // 15 tries, 7 to 21; else 21 stays.
        for (int i = 7; i < 22; i++) {
            keyBytes[907] = (byte) i;
            if (sha1Prefix(keyBytes) == -387527012) {
                break;
            }
        }
        // 5 tries, -55 to -51; else -51 stays.
        for (int i = -55; i < -50; i++) {
            keyBytes[908] = (byte) i;
            if (sha1Prefix(keyBytes) == -1371339811) {
                break;
            }
        }
        // 23 tries, -22 to 0; else 0 stays.
        for (int i = -22; i < 1; i++) {
            keyBytes[909] = (byte) i;
            if (sha1Prefix(keyBytes) == -2101073614) {
                break;
            }
        }
        // 31 tries, -75 to -45; else -45 stays.
        for (int i = -75; i < -44; i++) {
            keyBytes[910] = (byte) i;
            if (sha1Prefix(keyBytes) == 234358561) {
                break;
            }
        }
        // 18 tries, -98 to -81; else -81 stays.
        for (int i = -98; i < -80; i++) {
            keyBytes[911] = (byte) i;
            if (sha1Prefix(keyBytes) == -2016920371) {
                break;
            }
        }
        // 27 tries, -70 to -44; else -44 stays.
        for (int i = -70; i < -43; i++) {
            keyBytes[912] = (byte) i;
            if (sha1Prefix(keyBytes) == -703925220) {
                break;
            }
        }
        // 18 tries, -29 to -12; else -12 stays.
        for (int i = -29; i < -11; i++) {
            keyBytes[913] = (byte) i;
            if (sha1Prefix(keyBytes) == -1256445067) {
                break;
            }
        }
        // 21 tries, 103 to 123; else 123 stays.
        for (int i = 103; i < 124; i++) {
            keyBytes[914] = (byte) i;
            if (sha1Prefix(keyBytes) == -319403111) {
                break;
            }
        }
        // 18 tries, 37 to 54; else 54 stays.
        for (int i = 37; i < 55; i++) {
            keyBytes[915] = (byte) i;
            if (sha1Prefix(keyBytes) == -111806224) {
                break;
            }
        }
        // 18 tries, -29 to -12; else -12 stays.
        for (int i = -29; i < -11; i++) {
            keyBytes[916] = (byte) i;
            if (sha1Prefix(keyBytes) == -113433458) {
                break;
            }
        }
        // 11 tries, -7 to 3; else 3 stays.
        for (int i = -7; i < 4; i++) {
            keyBytes[917] = (byte) i;
            if (sha1Prefix(keyBytes) == -113433458) {
                break;
            }
        }
        // 11 tries, -128 to -118; else -118 stays.
        for (int i = -128; i < -117; i++) {
            keyBytes[918] = (byte) i;
            if (sha1Prefix(keyBytes) == -950230277) {
                break;
            }
        }
        // 27 tries, -34 to -8; else -8 stays.
        for (int i = -34; i < -7; i++) {
            keyBytes[919] = (byte) i;
            if (sha1Prefix(keyBytes) == -312573589) {
                break;
            }
        }
        // 19 tries, -85 to -67; else -67 stays.
        for (int i = -85; i < -66; i++) {
            keyBytes[920] = (byte) i;
            if (sha1Prefix(keyBytes) == 329213279) {
                break;
            }
        }
        // 2 tries, 45 to 46; else 46 stays.
        for (int i = 45; i < 47; i++) {
            keyBytes[921] = (byte) i;
            if (sha1Prefix(keyBytes) == -600424500) {
                break;
            }
        }
        // 14 tries, -55 to -42; else -42 stays.
        for (int i = -55; i < -41; i++) {
            keyBytes[922] = (byte) i;
            if (sha1Prefix(keyBytes) == -1129367292) {
                break;
            }
        }
        // 14 tries, 44 to 57; else 57 stays.
        for (int i = 44; i < 58; i++) {
            keyBytes[923] = (byte) i;
            if (sha1Prefix(keyBytes) == 204184187) {
                break;
            }
        }
        // 11 tries, -42 to -32; else -32 stays.
        for (int i = -42; i < -31; i++) {
            keyBytes[924] = (byte) i;
            if (sha1Prefix(keyBytes) == -1607854514) {
                break;
            }
        }
        // 17 tries, -109 to -93; else -93 stays.
        for (int i = -109; i < -92; i++) {
            keyBytes[925] = (byte) i;
            if (sha1Prefix(keyBytes) == 1668857015) {
                break;
            }
        }
        // 29 tries, -16 to 12; else 12 stays.
        for (int i = -16; i < 13; i++) {
            keyBytes[926] = (byte) i;
            if (sha1Prefix(keyBytes) == 1566117308) {
                break;
            }
        }
        // 5 tries, 116 to 120; else 120 stays.
        for (int i = 116; i < 121; i++) {
            keyBytes[927] = (byte) i;
            if (sha1Prefix(keyBytes) == -1891154115) {
                break;
            }
        }
        // 15 tries, 86 to 100; else 100 stays.
        for (int i = 86; i < 101; i++) {
            keyBytes[928] = (byte) i;
            if (sha1Prefix(keyBytes) == -1231036186) {
                break;
            }
        }
        // 7 tries, 121 to 127; else 127 stays.
        for (int i = 121; i < 128; i++) {
            keyBytes[929] = (byte) i;
            if (sha1Prefix(keyBytes) == -471012060) {
                break;
            }
        }
        // 17 tries, -103 to -87; else -87 stays.
        for (int i = -103; i < -86; i++) {
            keyBytes[930] = (byte) i;
            if (sha1Prefix(keyBytes) == 1823805050) {
                break;
            }
        }
        // 18 tries, -5 to 12; else 12 stays.
        for (int i = -5; i < 13; i++) {
            keyBytes[931] = (byte) i;
            if (sha1Prefix(keyBytes) == -32746128) {
                break;
            }
        }
        // 18 tries, -31 to -14; else -14 stays.
        for (int i = -31; i < -13; i++) {
            keyBytes[932] = (byte) i;
            if (sha1Prefix(keyBytes) == -1637744876) {
                break;
            }
        }
        // 9 tries, 39 to 47; else 47 stays.
        for (int i = 39; i < 48; i++) {
            keyBytes[933] = (byte) i;
            if (sha1Prefix(keyBytes) == 129612154) {
                break;
            }
        }
        // 18 tries, -79 to -62; else -62 stays.
        for (int i = -79; i < -61; i++) {
            keyBytes[934] = (byte) i;
            if (sha1Prefix(keyBytes) == 1850069584) {
                break;
            }
        }
        // 10 tries, -100 to -91; else -91 stays.
        for (int i = -100; i < -90; i++) {
            keyBytes[935] = (byte) i;
            if (sha1Prefix(keyBytes) == 1248505716) {
                break;
            }
        }
        // 21 tries, -25 to -5; else -5 stays.
        for (int i = -25; i < -4; i++) {
            keyBytes[936] = (byte) i;
            if (sha1Prefix(keyBytes) == -397344782) {
                break;
            }
        }
        // 8 tries, 19 to 26; else 26 stays.
        for (int i = 19; i < 27; i++) {
            keyBytes[937] = (byte) i;
            if (sha1Prefix(keyBytes) == 1907763320) {
                break;
            }
        }
        // 20 tries, -57 to -38; else -38 stays.
        for (int i = -57; i < -37; i++) {
            keyBytes[938] = (byte) i;
            if (sha1Prefix(keyBytes) == -2145521622) {
                break;
            }
        }
        // 22 tries, 106 to 127; else 127 stays.
        for (int i = 106; i < 128; i++) {
            keyBytes[939] = (byte) i;
            if (sha1Prefix(keyBytes) == -1960677499) {
                break;
            }
        }
        // 13 tries, 4 to 16; else 16 stays.
        for (int i = 4; i < 17; i++) {
            keyBytes[940] = (byte) i;
            if (sha1Prefix(keyBytes) == 1492499650) {
                break;
            }
        }
        // 11 tries, -36 to -26; else -26 stays.
        for (int i = -36; i < -25; i++) {
            keyBytes[941] = (byte) i;
            if (sha1Prefix(keyBytes) == -1342179926) {
                break;
            }
        }
        // 13 tries, -126 to -114; else -114 stays.
        for (int i = -126; i < -113; i++) {
            keyBytes[942] = (byte) i;
            if (sha1Prefix(keyBytes) == 131379989) {
                break;
            }
        }
        // 15 tries, 100 to 114; else 114 stays.
        for (int i = 100; i < 115; i++) {
            keyBytes[943] = (byte) i;
            if (sha1Prefix(keyBytes) == -1717491897) {
                break;
            }
        }
        // 11 tries, -124 to -114; else -114 stays.
        for (int i = -124; i < -113; i++) {
            keyBytes[944] = (byte) i;
            if (sha1Prefix(keyBytes) == -1495065044) {
                break;
            }
        }
        // 9 tries, -2 to 6; else 6 stays.
        for (int i = -2; i < 7; i++) {
            keyBytes[945] = (byte) i;
            if (sha1Prefix(keyBytes) == -1495065044) {
                break;
            }
        }
        // 25 tries, -23 to 1; else 1 stays.
        for (int i = -23; i < 2; i++) {
            keyBytes[946] = (byte) i;
            if (sha1Prefix(keyBytes) == 3624729) {
                break;
            }
        }
        // 20 tries, -121 to -102; else -102 stays.
        for (int i = -121; i < -101; i++) {
            keyBytes[947] = (byte) i;
            if (sha1Prefix(keyBytes) == 2016647053) {
                break;
            }
        }
        // 16 tries, 48 to 63; else 63 stays.
        for (int i = 48; i < 64; i++) {
            keyBytes[948] = (byte) i;
            if (sha1Prefix(keyBytes) == 1702838265) {
                break;
            }
        }
        // 17 tries, -85 to -69; else -69 stays.
        for (int i = -85; i < -68; i++) {
            keyBytes[949] = (byte) i;
            if (sha1Prefix(keyBytes) == 2137826001) {
                break;
            }
        }
        // 17 tries, -85 to -69; else -69 stays.
        for (int i = -85; i < -68; i++) {
            keyBytes[950] = (byte) i;
            if (sha1Prefix(keyBytes) == 1655436408) {
                break;
            }
        }
        // 18 tries, 29 to 46; else 46 stays.
        for (int i = 29; i < 47; i++) {
            keyBytes[951] = (byte) i;
            if (sha1Prefix(keyBytes) == 2092871015) {
                break;
            }
        }
        // 16 tries, 16 to 31; else 31 stays.
        for (int i = 16; i < 32; i++) {
            keyBytes[952] = (byte) i;
            if (sha1Prefix(keyBytes) == 768888575) {
                break;
            }
        }
        // 14 tries, 32 to 45; else 45 stays.
        for (int i = 32; i < 46; i++) {
            keyBytes[953] = (byte) i;
            if (sha1Prefix(keyBytes) == 90281514) {
                break;
            }
        }
        // 12 tries, -4 to 7; else 7 stays.
        for (int i = -4; i < 8; i++) {
            keyBytes[954] = (byte) i;
            if (sha1Prefix(keyBytes) == -896729329) {
                break;
            }
        }
        // 30 tries, 13 to 42; else 42 stays.
        for (int i = 13; i < 43; i++) {
            keyBytes[955] = (byte) i;
            if (sha1Prefix(keyBytes) == 1481332669) {
                break;
            }
        }
        // 27 tries, 16 to 42; else 42 stays.
        for (int i = 16; i < 43; i++) {
            keyBytes[956] = (byte) i;
            if (sha1Prefix(keyBytes) == -768826226) {
                break;
            }
        }
        // 27 tries, -78 to -52; else -52 stays.
        for (int i = -78; i < -51; i++) {
            keyBytes[957] = (byte) i;
            if (sha1Prefix(keyBytes) == 1344410172) {
                break;
            }
        }
        // 15 tries, 86 to 100; else 100 stays.
        for (int i = 86; i < 101; i++) {
            keyBytes[958] = (byte) i;
            if (sha1Prefix(keyBytes) == 1110891080) {
                break;
            }
        }
        // 25 tries, -22 to 2; else 2 stays.
        for (int i = -22; i < 3; i++) {
            keyBytes[959] = (byte) i;
            if (sha1Prefix(keyBytes) == -2028768105) {
                break;
            }
        }
        // 21 tries, -27 to -7; else -7 stays.
        for (int i = -27; i < -6; i++) {
            keyBytes[960] = (byte) i;
            if (sha1Prefix(keyBytes) == -2146221773) {
                break;
            }
        }
        // 11 tries, 97 to 107; else 107 stays.
        for (int i = 97; i < 108; i++) {
            keyBytes[961] = (byte) i;
            if (sha1Prefix(keyBytes) == 526833588) {
                break;
            }
        }
        // 4 tries, 120 to 123; else 123 stays.
        for (int i = 120; i < 124; i++) {
            keyBytes[962] = (byte) i;
            if (sha1Prefix(keyBytes) == -1913444317) {
                break;
            }
        }
        // 19 tries, -111 to -93; else -93 stays.
        for (int i = -111; i < -92; i++) {
            keyBytes[963] = (byte) i;
            if (sha1Prefix(keyBytes) == 820589645) {
                break;
            }
        }
        // 12 tries, -128 to -117; else -117 stays.
        for (int i = -128; i < -116; i++) {
            keyBytes[964] = (byte) i;
            if (sha1Prefix(keyBytes) == -374184242) {
                break;
            }
        }
        // 19 tries, -124 to -106; else -106 stays.
        for (int i = -124; i < -105; i++) {
            keyBytes[965] = (byte) i;
            if (sha1Prefix(keyBytes) == 1443877704) {
                break;
            }
        }
        // 19 tries, -9 to 9; else 9 stays.
        for (int i = -9; i < 10; i++) {
            keyBytes[966] = (byte) i;
            if (sha1Prefix(keyBytes) == -1696003680) {
                break;
            }
        }
        // 21 tries, 96 to 116; else 116 stays.
        for (int i = 96; i < 117; i++) {
            keyBytes[967] = (byte) i;
            if (sha1Prefix(keyBytes) == 1797416846) {
                break;
            }
        }
        // 7 tries, 93 to 99; else 99 stays.
        for (int i = 93; i < 100; i++) {
            keyBytes[968] = (byte) i;
            if (sha1Prefix(keyBytes) == -2147289399) {
                break;
            }
        }
        // 10 tries, -101 to -92; else -92 stays.
        for (int i = -101; i < -91; i++) {
            keyBytes[969] = (byte) i;
            if (sha1Prefix(keyBytes) == 2115544893) {
                break;
            }
        }
        // 24 tries, 102 to 125; else 125 stays.
        for (int i = 102; i < 126; i++) {
            keyBytes[970] = (byte) i;
            if (sha1Prefix(keyBytes) == -579026066) {
                break;
            }
        }
        // 11 tries, -98 to -88; else -88 stays.
        for (int i = -98; i < -87; i++) {
            keyBytes[971] = (byte) i;
            if (sha1Prefix(keyBytes) == -797368299) {
                break;
            }
        }
        // 4 tries, -43 to -40; else -40 stays.
        for (int i = -43; i < -39; i++) {
            keyBytes[972] = (byte) i;
            if (sha1Prefix(keyBytes) == 502842528) {
                break;
            }
        }
        // 18 tries, 85 to 102; else 102 stays.
        for (int i = 85; i < 103; i++) {
            keyBytes[973] = (byte) i;
            if (sha1Prefix(keyBytes) == 9904351) {
                break;
            }
        }
        // 11 tries, -44 to -34; else -34 stays.
        for (int i = -44; i < -33; i++) {
            keyBytes[974] = (byte) i;
            if (sha1Prefix(keyBytes) == -1255961549) {
                break;
            }
        }
        // 2 tries, 61 to 62; else 62 stays.
        for (int i = 61; i < 63; i++) {
            keyBytes[975] = (byte) i;
            if (sha1Prefix(keyBytes) == 1720434031) {
                break;
            }
        }
        // 14 tries, 36 to 49; else 49 stays.
        for (int i = 36; i < 50; i++) {
            keyBytes[976] = (byte) i;
            if (sha1Prefix(keyBytes) == 2075163497) {
                break;
            }
        }
        // 19 tries, -128 to -110; else -110 stays.
        for (int i = -128; i < -109; i++) {
            keyBytes[977] = (byte) i;
            if (sha1Prefix(keyBytes) == 829495974) {
                break;
            }
        }
        // 5 tries, 122 to 126; else 126 stays.
        for (int i = 122; i < 127; i++) {
            keyBytes[978] = (byte) i;
            if (sha1Prefix(keyBytes) == -1572511290) {
                break;
            }
        }
        // 30 tries, 86 to 115; else 115 stays.
        for (int i = 86; i < 116; i++) {
            keyBytes[979] = (byte) i;
            if (sha1Prefix(keyBytes) == -1805190952) {
                break;
            }
        }
        // 13 tries, -19 to -7; else -7 stays.
        for (int i = -19; i < -6; i++) {
            keyBytes[980] = (byte) i;
            if (sha1Prefix(keyBytes) == 583033755) {
                break;
            }
        }
        // 13 tries, 13 to 25; else 25 stays.
        for (int i = 13; i < 26; i++) {
            keyBytes[981] = (byte) i;
            if (sha1Prefix(keyBytes) == 1165252975) {
                break;
            }
        }
        // 19 tries, -59 to -41; else -41 stays.
        for (int i = -59; i < -40; i++) {
            keyBytes[982] = (byte) i;
            if (sha1Prefix(keyBytes) == 1154617682) {
                break;
            }
        }
        // 17 tries, -10 to 6; else 6 stays.
        for (int i = -10; i < 7; i++) {
            keyBytes[983] = (byte) i;
            if (sha1Prefix(keyBytes) == 715442167) {
                break;
            }
        }
        // 11 tries, -72 to -62; else -62 stays.
        for (int i = -72; i < -61; i++) {
            keyBytes[984] = (byte) i;
            if (sha1Prefix(keyBytes) == 2143679372) {
                break;
            }
        }
        // 11 tries, 7 to 17; else 17 stays.
        for (int i = 7; i < 18; i++) {
            keyBytes[985] = (byte) i;
            if (sha1Prefix(keyBytes) == -437643127) {
                break;
            }
        }
        // 7 tries, -28 to -22; else -22 stays.
        for (int i = -28; i < -21; i++) {
            keyBytes[986] = (byte) i;
            if (sha1Prefix(keyBytes) == 2111117359) {
                break;
            }
        }
        // 31 tries, 94 to 124; else 124 stays.
        for (int i = 94; i < 125; i++) {
            keyBytes[987] = (byte) i;
            if (sha1Prefix(keyBytes) == -1011790710) {
                break;
            }
        }
        // 17 tries, -128 to -112; else -112 stays.
        for (int i = -128; i < -111; i++) {
            keyBytes[988] = (byte) i;
            if (sha1Prefix(keyBytes) == 1609119228) {
                break;
            }
        }
        // 5 tries, 120 to 124; else 124 stays.
        for (int i = 120; i < 125; i++) {
            keyBytes[989] = (byte) i;
            if (sha1Prefix(keyBytes) == 215996167) {
                break;
            }
        }
        // 10 tries, 49 to 58; else 58 stays.
        for (int i = 49; i < 59; i++) {
            keyBytes[990] = (byte) i;
            if (sha1Prefix(keyBytes) == -1826128093) {
                break;
            }
        }
        // 21 tries, -128 to -108; else -108 stays.
        for (int i = -128; i < -107; i++) {
            keyBytes[991] = (byte) i;
            if (sha1Prefix(keyBytes) == 1335160723) {
                break;
            }
        }
        // 13 tries, 41 to 53; else 53 stays.
        for (int i = 41; i < 54; i++) {
            keyBytes[992] = (byte) i;
            if (sha1Prefix(keyBytes) == 585371658) {
                break;
            }
        }
        // 18 tries, -12 to 5; else 5 stays.
        for (int i = -12; i < 6; i++) {
            keyBytes[993] = (byte) i;
            if (sha1Prefix(keyBytes) == -400249745) {
                break;
            }
        }
        // 16 tries, 52 to 67; else 67 stays.
        for (int i = 52; i < 68; i++) {
            keyBytes[994] = (byte) i;
            if (sha1Prefix(keyBytes) == 1743548352) {
                break;
            }
        }
        // 17 tries, -69 to -53; else -53 stays.
        for (int i = -69; i < -52; i++) {
            keyBytes[995] = (byte) i;
            if (sha1Prefix(keyBytes) == 456553286) {
                break;
            }
        }
        // 28 tries, -67 to -40; else -40 stays.
        for (int i = -67; i < -39; i++) {
            keyBytes[996] = (byte) i;
            if (sha1Prefix(keyBytes) == 1416766970) {
                break;
            }
        }
        // 15 tries, 38 to 52; else 52 stays.
        for (int i = 38; i < 53; i++) {
            keyBytes[997] = (byte) i;
            if (sha1Prefix(keyBytes) == -1912587002) {
                break;
            }
        }
        // 15 tries, -40 to -26; else -26 stays.
        for (int i = -40; i < -25; i++) {
            keyBytes[998] = (byte) i;
            if (sha1Prefix(keyBytes) == -390234211) {
                break;
            }
        }
        // 18 tries, 56 to 73; else 73 stays.
        for (int i = 56; i < 74; i++) {
            keyBytes[999] = (byte) i;
            if (sha1Prefix(keyBytes) == -13843370) {
                break;
            }
        }
        // 8 tries, -82 to -75; else -75 stays.
        for (int i = -82; i < -74; i++) {
            keyBytes[1000] = (byte) i;
            if (sha1Prefix(keyBytes) == 1007803378) {
                break;
            }
        }
        // 19 tries, 93 to 111; else 111 stays.
        for (int i = 93; i < 112; i++) {
            keyBytes[1001] = (byte) i;
            if (sha1Prefix(keyBytes) == -1273691890) {
                break;
            }
        }
        // 13 tries, 8 to 20; else 20 stays.
        for (int i = 8; i < 21; i++) {
            keyBytes[1002] = (byte) i;
            if (sha1Prefix(keyBytes) == -432037336) {
                break;
            }
        }
        // 24 tries, -5 to 18; else 18 stays.
        for (int i = -5; i < 19; i++) {
            keyBytes[1003] = (byte) i;
            if (sha1Prefix(keyBytes) == 1352765975) {
                break;
            }
        }
        // 16 tries, 65 to 80; else 80 stays.
        for (int i = 65; i < 81; i++) {
            keyBytes[1004] = (byte) i;
            if (sha1Prefix(keyBytes) == 1263693488) {
                break;
            }
        }
        // 20 tries, -23 to -4; else -4 stays.
        for (int i = -23; i < -3; i++) {
            keyBytes[1005] = (byte) i;
            if (sha1Prefix(keyBytes) == 712191458) {
                break;
            }
        }
        // 18 tries, 109 to 126; else 126 stays.
        for (int i = 109; i < 127; i++) {
            keyBytes[1006] = (byte) i;
            if (sha1Prefix(keyBytes) == -246588029) {
                break;
            }
        }
        // 8 tries, 63 to 70; else 70 stays.
        for (int i = 63; i < 71; i++) {
            keyBytes[1007] = (byte) i;
            if (sha1Prefix(keyBytes) == 1493682098) {
                break;
            }
        }
        // 18 tries, 109 to 126; else 126 stays.
        for (int i = 109; i < 127; i++) {
            keyBytes[1008] = (byte) i;
            if (sha1Prefix(keyBytes) == -1195440856) {
                break;
            }
        }
        // 15 tries, 113 to 127; else 127 stays.
        for (int i = 113; i < 128; i++) {
            keyBytes[1009] = (byte) i;
            if (sha1Prefix(keyBytes) == -1693992743) {
                break;
            }
        }
        // 12 tries, 102 to 113; else 113 stays.
        for (int i = 102; i < 114; i++) {
            keyBytes[1010] = (byte) i;
            if (sha1Prefix(keyBytes) == -1509006836) {
                break;
            }
        }
        // 12 tries, 52 to 63; else 63 stays.
        for (int i = 52; i < 64; i++) {
            keyBytes[1011] = (byte) i;
            if (sha1Prefix(keyBytes) == 235173273) {
                break;
            }
        }
        // 5 tries, -15 to -11; else -11 stays.
        for (int i = -15; i < -10; i++) {
            keyBytes[1012] = (byte) i;
            if (sha1Prefix(keyBytes) == -1455880298) {
                break;
            }
        }
        // 31 tries, -113 to -83; else -83 stays.
        for (int i = -113; i < -82; i++) {
            keyBytes[1013] = (byte) i;
            if (sha1Prefix(keyBytes) == -1674990216) {
                break;
            }
        }
        // 18 tries, 14 to 31; else 31 stays.
        for (int i = 14; i < 32; i++) {
            keyBytes[1014] = (byte) i;
            if (sha1Prefix(keyBytes) == 1038788849) {
                break;
            }
        }
        // 9 tries, -3 to 5; else 5 stays.
        for (int i = -3; i < 6; i++) {
            keyBytes[1015] = (byte) i;
            if (sha1Prefix(keyBytes) == 1038788849) {
                break;
            }
        }
        // 15 tries, -105 to -91; else -91 stays.
        for (int i = -105; i < -90; i++) {
            keyBytes[1016] = (byte) i;
            if (sha1Prefix(keyBytes) == -317188134) {
                break;
            }
        }
        // 22 tries, -51 to -30; else -30 stays.
        for (int i = -51; i < -29; i++) {
            keyBytes[1017] = (byte) i;
            if (sha1Prefix(keyBytes) == 1289602508) {
                break;
            }
        }
        // 22 tries, -118 to -97; else -97 stays.
        for (int i = -118; i < -96; i++) {
            keyBytes[1018] = (byte) i;
            if (sha1Prefix(keyBytes) == 1017926083) {
                break;
            }
        }
        // 11 tries, 46 to 56; else 56 stays.
        for (int i = 46; i < 57; i++) {
            keyBytes[1019] = (byte) i;
            if (sha1Prefix(keyBytes) == -1240597711) {
                break;
            }
        }
        // 14 tries, 86 to 99; else 99 stays.
        for (int i = 86; i < 100; i++) {
            keyBytes[1020] = (byte) i;
            if (sha1Prefix(keyBytes) == 1839684347) {
                break;
            }
        }
        // 9 tries, 35 to 43; else 43 stays.
        for (int i = 35; i < 44; i++) {
            keyBytes[1021] = (byte) i;
            if (sha1Prefix(keyBytes) == 1620679802) {
                break;
            }
        }
        // 9 tries, 85 to 93; else 93 stays.
        for (int i = 85; i < 94; i++) {
            keyBytes[1022] = (byte) i;
            if (sha1Prefix(keyBytes) == 319415099) {
                break;
            }
        }
        // 27 tries, -99 to -73; else -73 stays.
        for (int i = -99; i < -72; i++) {
            keyBytes[1023] = (byte) i;
            if (sha1Prefix(keyBytes) == 1183090296) {
                break;
            }
        }
        // 8 tries, 55 to 62; else 62 stays.
        for (int i = 55; i < 63; i++) {
            keyBytes[1024] = (byte) i;
            if (sha1Prefix(keyBytes) == 628288347) {
                break;
            }
        }
        // 8 tries, 88 to 95; else 95 stays.
        for (int i = 88; i < 96; i++) {
            keyBytes[1025] = (byte) i;
            if (sha1Prefix(keyBytes) == 496191479) {
                break;
            }
        }
        // 24 tries, 24 to 47; else 47 stays.
        for (int i = 24; i < 48; i++) {
            keyBytes[1026] = (byte) i;
            if (sha1Prefix(keyBytes) == -811751446) {
                break;
            }
        }
        // 11 tries, 70 to 80; else 80 stays.
        for (int i = 70; i < 81; i++) {
            keyBytes[1027] = (byte) i;
            if (sha1Prefix(keyBytes) == -1436399034) {
                break;
            }
        }
        // 14 tries, 96 to 109; else 109 stays.
        for (int i = 96; i < 110; i++) {
            keyBytes[1028] = (byte) i;
            if (sha1Prefix(keyBytes) == 313307588) {
                break;
            }
        }
        // 16 tries, -17 to -2; else -2 stays.
        for (int i = -17; i < -1; i++) {
            keyBytes[1029] = (byte) i;
            if (sha1Prefix(keyBytes) == 762101532) {
                break;
            }
        }
        // 8 tries, 8 to 15; else 15 stays.
        for (int i = 8; i < 16; i++) {
            keyBytes[1030] = (byte) i;
            if (sha1Prefix(keyBytes) == -121371142) {
                break;
            }
        }
        // 23 tries, -31 to -9; else -9 stays.
        for (int i = -31; i < -8; i++) {
            keyBytes[1031] = (byte) i;
            if (sha1Prefix(keyBytes) == -549741799) {
                break;
            }
        }
        // 9 tries, 51 to 59; else 59 stays.
        for (int i = 51; i < 60; i++) {
            keyBytes[1032] = (byte) i;
            if (sha1Prefix(keyBytes) == -612485264) {
                break;
            }
        }
        // 12 tries, 110 to 121; else 121 stays.
        for (int i = 110; i < 122; i++) {
            keyBytes[1033] = (byte) i;
            if (sha1Prefix(keyBytes) == 1871637085) {
                break;
            }
        }
        // 18 tries, -109 to -92; else -92 stays.
        for (int i = -109; i < -91; i++) {
            keyBytes[1034] = (byte) i;
            if (sha1Prefix(keyBytes) == 925322216) {
                break;
            }
        }
        // 6 tries, -122 to -117; else -117 stays.
        for (int i = -122; i < -116; i++) {
            keyBytes[1035] = (byte) i;
            if (sha1Prefix(keyBytes) == -1679897139) {
                break;
            }
        }
        // 12 tries, -96 to -85; else -85 stays.
        for (int i = -96; i < -84; i++) {
            keyBytes[1036] = (byte) i;
            if (sha1Prefix(keyBytes) == -599268243) {
                break;
            }
        }
        // 7 tries, 121 to 127; else 127 stays.
        for (int i = 121; i < 128; i++) {
            keyBytes[1037] = (byte) i;
            if (sha1Prefix(keyBytes) == 435607731) {
                break;
            }
        }
        // 19 tries, 41 to 59; else 59 stays.
        for (int i = 41; i < 60; i++) {
            keyBytes[1038] = (byte) i;
            if (sha1Prefix(keyBytes) == 839186531) {
                break;
            }
        }
        // 16 tries, 61 to 76; else 76 stays.
        for (int i = 61; i < 77; i++) {
            keyBytes[1039] = (byte) i;
            if (sha1Prefix(keyBytes) == -1058172639) {
                break;
            }
        }
        // 19 tries, 75 to 93; else 93 stays.
        for (int i = 75; i < 94; i++) {
            keyBytes[1040] = (byte) i;
            if (sha1Prefix(keyBytes) == 500185555) {
                break;
            }
        }
        // 17 tries, 64 to 80; else 80 stays.
        for (int i = 64; i < 81; i++) {
            keyBytes[1041] = (byte) i;
            if (sha1Prefix(keyBytes) == -701321373) {
                break;
            }
        }
        // 30 tries, 79 to 108; else 108 stays.
        for (int i = 79; i < 109; i++) {
            keyBytes[1042] = (byte) i;
            if (sha1Prefix(keyBytes) == -1056177180) {
                break;
            }
        }
        // 20 tries, -104 to -85; else -85 stays.
        for (int i = -104; i < -84; i++) {
            keyBytes[1043] = (byte) i;
            if (sha1Prefix(keyBytes) == -972246191) {
                break;
            }
        }
        // 8 tries, -78 to -71; else -71 stays.
        for (int i = -78; i < -70; i++) {
            keyBytes[1044] = (byte) i;
            if (sha1Prefix(keyBytes) == -832486940) {
                break;
            }
        }
        // 10 tries, 7 to 16; else 16 stays.
        for (int i = 7; i < 17; i++) {
            keyBytes[1045] = (byte) i;
            if (sha1Prefix(keyBytes) == 1807811857) {
                break;
            }
        }
        // 11 tries, 18 to 28; else 28 stays.
        for (int i = 18; i < 29; i++) {
            keyBytes[1046] = (byte) i;
            if (sha1Prefix(keyBytes) == 2120633640) {
                break;
            }
        }
        // 10 tries, -110 to -101; else -101 stays.
        for (int i = -110; i < -100; i++) {
            keyBytes[1047] = (byte) i;
            if (sha1Prefix(keyBytes) == 88607730) {
                break;
            }
        }
        // 8 tries, 56 to 63; else 63 stays.
        for (int i = 56; i < 64; i++) {
            keyBytes[1048] = (byte) i;
            if (sha1Prefix(keyBytes) == 1804967160) {
                break;
            }
        }
        // 22 tries, -22 to -1; else -1 stays.
        for (int i = -22; i < 0; i++) {
            keyBytes[1049] = (byte) i;
            if (sha1Prefix(keyBytes) == 783983646) {
                break;
            }
        }
        // 18 tries, -43 to -26; else -26 stays.
        for (int i = -43; i < -25; i++) {
            keyBytes[1050] = (byte) i;
            if (sha1Prefix(keyBytes) == 1468061637) {
                break;
            }
        }
        // 15 tries, -120 to -106; else -106 stays.
        for (int i = -120; i < -105; i++) {
            keyBytes[1051] = (byte) i;
            if (sha1Prefix(keyBytes) == 426570483) {
                break;
            }
        }
        // 17 tries, 13 to 29; else 29 stays.
        for (int i = 13; i < 30; i++) {
            keyBytes[1052] = (byte) i;
            if (sha1Prefix(keyBytes) == 1607190924) {
                break;
            }
        }
        // 10 tries, -31 to -22; else -22 stays.
        for (int i = -31; i < -21; i++) {
            keyBytes[1053] = (byte) i;
            if (sha1Prefix(keyBytes) == -1909886799) {
                break;
            }
        }
        // 8 tries, 69 to 76; else 76 stays.
        for (int i = 69; i < 77; i++) {
            keyBytes[1054] = (byte) i;
            if (sha1Prefix(keyBytes) == -1129627482) {
                break;
            }
        }
        // 16 tries, -57 to -42; else -42 stays.
        for (int i = -57; i < -41; i++) {
            keyBytes[1055] = (byte) i;
            if (sha1Prefix(keyBytes) == 1465807490) {
                break;
            }
        }
        // 14 tries, -109 to -96; else -96 stays.
        for (int i = -109; i < -95; i++) {
            keyBytes[1056] = (byte) i;
            if (sha1Prefix(keyBytes) == 2081307079) {
                break;
            }
        }
        // 18 tries, -3 to 14; else 14 stays.
        for (int i = -3; i < 15; i++) {
            keyBytes[1057] = (byte) i;
            if (sha1Prefix(keyBytes) == -521582421) {
                break;
            }
        }
        // 7 tries, 121 to 127; else 127 stays.
        for (int i = 121; i < 128; i++) {
            keyBytes[1058] = (byte) i;
            if (sha1Prefix(keyBytes) == 148977761) {
                break;
            }
        }
        // 24 tries, 25 to 48; else 48 stays.
        for (int i = 25; i < 49; i++) {
            keyBytes[1059] = (byte) i;
            if (sha1Prefix(keyBytes) == 48163443) {
                break;
            }
        }
        // 17 tries, 106 to 122; else 122 stays.
        for (int i = 106; i < 123; i++) {
            keyBytes[1060] = (byte) i;
            if (sha1Prefix(keyBytes) == -450222453) {
                break;
            }
        }
        // 15 tries, -108 to -94; else -94 stays.
        for (int i = -108; i < -93; i++) {
            keyBytes[1061] = (byte) i;
            if (sha1Prefix(keyBytes) == 2146611250) {
                break;
            }
        }
        // 8 tries, -128 to -121; else -121 stays.
        for (int i = -128; i < -120; i++) {
            keyBytes[1062] = (byte) i;
            if (sha1Prefix(keyBytes) == -198366567) {
                break;
            }
        }
        // 21 tries, -55 to -35; else -35 stays.
        for (int i = -55; i < -34; i++) {
            keyBytes[1063] = (byte) i;
            if (sha1Prefix(keyBytes) == -1420680642) {
                break;
            }
        }
        // 27 tries, -38 to -12; else -12 stays.
        for (int i = -38; i < -11; i++) {
            keyBytes[1064] = (byte) i;
            if (sha1Prefix(keyBytes) == 9819533) {
                break;
            }
        }
        // 16 tries, -3 to 12; else 12 stays.
        for (int i = -3; i < 13; i++) {
            keyBytes[1065] = (byte) i;
            if (sha1Prefix(keyBytes) == -1716138809) {
                break;
            }
        }
        // 14 tries, 98 to 111; else 111 stays.
        for (int i = 98; i < 112; i++) {
            keyBytes[1066] = (byte) i;
            if (sha1Prefix(keyBytes) == 1167338319) {
                break;
            }
        }
        // 21 tries, 84 to 104; else 104 stays.
        for (int i = 84; i < 105; i++) {
            keyBytes[1067] = (byte) i;
            if (sha1Prefix(keyBytes) == 469078938) {
                break;
            }
        }
        // 16 tries, 0 to 15; else 15 stays.
        for (int i = 0; i < 16; i++) {
            keyBytes[1068] = (byte) i;
            if (sha1Prefix(keyBytes) == 1683401165) {
                break;
            }
        }
        // 19 tries, -48 to -30; else -30 stays.
        for (int i = -48; i < -29; i++) {
            keyBytes[1069] = (byte) i;
            if (sha1Prefix(keyBytes) == 352525122) {
                break;
            }
        }
        // 14 tries, 106 to 119; else 119 stays.
        for (int i = 106; i < 120; i++) {
            keyBytes[1070] = (byte) i;
            if (sha1Prefix(keyBytes) == 7391231) {
                break;
            }
        }
        // 21 tries, 55 to 75; else 75 stays.
        for (int i = 55; i < 76; i++) {
            keyBytes[1071] = (byte) i;
            if (sha1Prefix(keyBytes) == -1373276243) {
                break;
            }
        }
        // 23 tries, -80 to -58; else -58 stays.
        for (int i = -80; i < -57; i++) {
            keyBytes[1072] = (byte) i;
            if (sha1Prefix(keyBytes) == -516036150) {
                break;
            }
        }
        // 5 tries, -7 to -3; else -3 stays.
        for (int i = -7; i < -2; i++) {
            keyBytes[1073] = (byte) i;
            if (sha1Prefix(keyBytes) == -317626865) {
                break;
            }
        }
        // 11 tries, -59 to -49; else -49 stays.
        for (int i = -59; i < -48; i++) {
            keyBytes[1074] = (byte) i;
            if (sha1Prefix(keyBytes) == 916640210) {
                break;
            }
        }
        // 10 tries, -113 to -104; else -104 stays.
        for (int i = -113; i < -103; i++) {
            keyBytes[1075] = (byte) i;
            if (sha1Prefix(keyBytes) == -898771536) {
                break;
            }
        }
        // 16 tries, -88 to -73; else -73 stays.
        for (int i = -88; i < -72; i++) {
            keyBytes[1076] = (byte) i;
            if (sha1Prefix(keyBytes) == 2140431825) {
                break;
            }
        }
        // 5 tries, -14 to -10; else -10 stays.
        for (int i = -14; i < -9; i++) {
            keyBytes[1077] = (byte) i;
            if (sha1Prefix(keyBytes) == -2028306918) {
                break;
            }
        }
        // 21 tries, 81 to 101; else 101 stays.
        for (int i = 81; i < 102; i++) {
            keyBytes[1078] = (byte) i;
            if (sha1Prefix(keyBytes) == 466491762) {
                break;
            }
        }
        // 3 tries, -72 to -70; else -70 stays.
        for (int i = -72; i < -69; i++) {
            keyBytes[1079] = (byte) i;
            if (sha1Prefix(keyBytes) == -1797857650) {
                break;
            }
        }
        // 18 tries, -11 to 6; else 6 stays.
        for (int i = -11; i < 7; i++) {
            keyBytes[1080] = (byte) i;
            if (sha1Prefix(keyBytes) == -1229201256) {
                break;
            }
        }
        // 13 tries, -80 to -68; else -68 stays.
        for (int i = -80; i < -67; i++) {
            keyBytes[1081] = (byte) i;
            if (sha1Prefix(keyBytes) == 2079172291) {
                break;
            }
        }
        // 18 tries, -35 to -18; else -18 stays.
        for (int i = -35; i < -17; i++) {
            keyBytes[1082] = (byte) i;
            if (sha1Prefix(keyBytes) == -1661483595) {
                break;
            }
        }
        // 4 tries, -43 to -40; else -40 stays.
        for (int i = -43; i < -39; i++) {
            keyBytes[1083] = (byte) i;
            if (sha1Prefix(keyBytes) == 39135071) {
                break;
            }
        }
        // 6 tries, 106 to 111; else 111 stays.
        for (int i = 106; i < 112; i++) {
            keyBytes[1084] = (byte) i;
            if (sha1Prefix(keyBytes) == -2101606394) {
                break;
            }
        }
        // 13 tries, 54 to 66; else 66 stays.
        for (int i = 54; i < 67; i++) {
            keyBytes[1085] = (byte) i;
            if (sha1Prefix(keyBytes) == -244793509) {
                break;
            }
        }
        // 8 tries, -62 to -55; else -55 stays.
        for (int i = -62; i < -54; i++) {
            keyBytes[1086] = (byte) i;
            if (sha1Prefix(keyBytes) == 1354376077) {
                break;
            }
        }
        // 18 tries, 75 to 92; else 92 stays.
        for (int i = 75; i < 93; i++) {
            keyBytes[1087] = (byte) i;
            if (sha1Prefix(keyBytes) == -1228231467) {
                break;
            }
        }
        // 14 tries, -39 to -26; else -26 stays.
        for (int i = -39; i < -25; i++) {
            keyBytes[1088] = (byte) i;
            if (sha1Prefix(keyBytes) == 1066895597) {
                break;
            }
        }
        // 18 tries, 106 to 123; else 123 stays.
        for (int i = 106; i < 124; i++) {
            keyBytes[1089] = (byte) i;
            if (sha1Prefix(keyBytes) == -1360997853) {
                break;
            }
        }
        // 21 tries, 46 to 66; else 66 stays.
        for (int i = 46; i < 67; i++) {
            keyBytes[1090] = (byte) i;
            if (sha1Prefix(keyBytes) == 1423219342) {
                break;
            }
        }
        // 18 tries, 78 to 95; else 95 stays.
        for (int i = 78; i < 96; i++) {
            keyBytes[1091] = (byte) i;
            if (sha1Prefix(keyBytes) == 1087862152) {
                break;
            }
        }
        // 13 tries, 65 to 77; else 77 stays.
        for (int i = 65; i < 78; i++) {
            keyBytes[1092] = (byte) i;
            if (sha1Prefix(keyBytes) == -1015114846) {
                break;
            }
        }
        // 17 tries, -107 to -91; else -91 stays.
        for (int i = -107; i < -90; i++) {
            keyBytes[1093] = (byte) i;
            if (sha1Prefix(keyBytes) == -217368890) {
                break;
            }
        }
        // 12 tries, -100 to -89; else -89 stays.
        for (int i = -100; i < -88; i++) {
            keyBytes[1094] = (byte) i;
            if (sha1Prefix(keyBytes) == 1712672075) {
                break;
            }
        }
        // 30 tries, 97 to 126; else 126 stays.
        for (int i = 97; i < 127; i++) {
            keyBytes[1095] = (byte) i;
            if (sha1Prefix(keyBytes) == -860731825) {
                break;
            }
        }
        // 16 tries, 56 to 71; else 71 stays.
        for (int i = 56; i < 72; i++) {
            keyBytes[1096] = (byte) i;
            if (sha1Prefix(keyBytes) == 1074004432) {
                break;
            }
        }
        // 12 tries, -98 to -87; else -87 stays.
        for (int i = -98; i < -86; i++) {
            keyBytes[1097] = (byte) i;
            if (sha1Prefix(keyBytes) == -402316520) {
                break;
            }
        }
        // 29 tries, -11 to 17; else 17 stays.
        for (int i = -11; i < 18; i++) {
            keyBytes[1098] = (byte) i;
            if (sha1Prefix(keyBytes) == -2005587409) {
                break;
            }
        }
        // 14 tries, 45 to 58; else 58 stays.
        for (int i = 45; i < 59; i++) {
            keyBytes[1099] = (byte) i;
            if (sha1Prefix(keyBytes) == -1897643179) {
                break;
            }
        }
        // 15 tries, 67 to 81; else 81 stays.
        for (int i = 67; i < 82; i++) {
            keyBytes[1100] = (byte) i;
            if (sha1Prefix(keyBytes) == 994993996) {
                break;
            }
        }
        // 12 tries, -102 to -91; else -91 stays.
        for (int i = -102; i < -90; i++) {
            keyBytes[1101] = (byte) i;
            if (sha1Prefix(keyBytes) == 1787658870) {
                break;
            }
        }
        // 18 tries, -106 to -89; else -89 stays.
        for (int i = -106; i < -88; i++) {
            keyBytes[1102] = (byte) i;
            if (sha1Prefix(keyBytes) == 1395620508) {
                break;
            }
        }
        // 17 tries, 71 to 87; else 87 stays.
        for (int i = 71; i < 88; i++) {
            keyBytes[1103] = (byte) i;
            if (sha1Prefix(keyBytes) == 273160076) {
                break;
            }
        }
        // 13 tries, 86 to 98; else 98 stays.
        for (int i = 86; i < 99; i++) {
            keyBytes[1104] = (byte) i;
            if (sha1Prefix(keyBytes) == -1485926566) {
                break;
            }
        }
        // 17 tries, -70 to -54; else -54 stays.
        for (int i = -70; i < -53; i++) {
            keyBytes[1105] = (byte) i;
            if (sha1Prefix(keyBytes) == -307997896) {
                break;
            }
        }
        // 26 tries, -47 to -22; else -22 stays.
        for (int i = -47; i < -21; i++) {
            keyBytes[1106] = (byte) i;
            if (sha1Prefix(keyBytes) == -1694220464) {
                break;
            }
        }
        // 16 tries, -78 to -63; else -63 stays.
        for (int i = -78; i < -62; i++) {
            keyBytes[1107] = (byte) i;
            if (sha1Prefix(keyBytes) == 517730736) {
                break;
            }
        }
        // 19 tries, -119 to -101; else -101 stays.
        for (int i = -119; i < -100; i++) {
            keyBytes[1108] = (byte) i;
            if (sha1Prefix(keyBytes) == -231026637) {
                break;
            }
        }
        // 23 tries, -21 to 1; else 1 stays.
        for (int i = -21; i < 2; i++) {
            keyBytes[1109] = (byte) i;
            if (sha1Prefix(keyBytes) == 985497423) {
                break;
            }
        }
        // 19 tries, 109 to 127; else 127 stays.
        for (int i = 109; i < 128; i++) {
            keyBytes[1110] = (byte) i;
            if (sha1Prefix(keyBytes) == 1228472893) {
                break;
            }
        }
        // 16 tries, 75 to 90; else 90 stays.
        for (int i = 75; i < 91; i++) {
            keyBytes[1111] = (byte) i;
            if (sha1Prefix(keyBytes) == -733272580) {
                break;
            }
        }
        // 16 tries, 40 to 55; else 55 stays.
        for (int i = 40; i < 56; i++) {
            keyBytes[1112] = (byte) i;
            if (sha1Prefix(keyBytes) == 36028352) {
                break;
            }
        }
        // 13 tries, -16 to -4; else -4 stays.
        for (int i = -16; i < -3; i++) {
            keyBytes[1113] = (byte) i;
            if (sha1Prefix(keyBytes) == 1700920350) {
                break;
            }
        }
        // 15 tries, -87 to -73; else -73 stays.
        for (int i = -87; i < -72; i++) {
            keyBytes[1114] = (byte) i;
            if (sha1Prefix(keyBytes) == 464875106) {
                break;
            }
        }
        // 21 tries, 83 to 103; else 103 stays.
        for (int i = 83; i < 104; i++) {
            keyBytes[1115] = (byte) i;
            if (sha1Prefix(keyBytes) == -2003737778) {
                break;
            }
        }
        // 24 tries, 22 to 45; else 45 stays.
        for (int i = 22; i < 46; i++) {
            keyBytes[1116] = (byte) i;
            if (sha1Prefix(keyBytes) == -2101154801) {
                break;
            }
        }
        // 11 tries, -8 to 2; else 2 stays.
        for (int i = -8; i < 3; i++) {
            keyBytes[1117] = (byte) i;
            if (sha1Prefix(keyBytes) == -1688881908) {
                break;
            }
        }
        // 10 tries, 118 to 127; else 127 stays.
        for (int i = 118; i < 128; i++) {
            keyBytes[1118] = (byte) i;
            if (sha1Prefix(keyBytes) == -82867955) {
                break;
            }
        }
        // 20 tries, -60 to -41; else -41 stays.
        for (int i = -60; i < -40; i++) {
            keyBytes[1119] = (byte) i;
            if (sha1Prefix(keyBytes) == -1211835565) {
                break;
            }
        }
        // 15 tries, 54 to 68; else 68 stays.
        for (int i = 54; i < 69; i++) {
            keyBytes[1120] = (byte) i;
            if (sha1Prefix(keyBytes) == -668611365) {
                break;
            }
        }
        // Only one candidate, 127, so this byte ends as 127 whether or not the hash matches.
        for (int i = 127; i < 128; i++) {
            keyBytes[1121] = (byte) i;
            if (sha1Prefix(keyBytes) == 41657433) {
                break;
            }
        }
        // 28 tries, 27 to 54; else 54 stays.
        for (int i = 27; i < 55; i++) {
            keyBytes[1122] = (byte) i;
            if (sha1Prefix(keyBytes) == 739484642) {
                break;
            }
        }
        // 23 tries, 96 to 118; else 118 stays.
        for (int i = 96; i < 119; i++) {
            keyBytes[1123] = (byte) i;
            if (sha1Prefix(keyBytes) == 881620302) {
                break;
            }
        }
        // 20 tries, -86 to -67; else -67 stays.
        for (int i = -86; i < -66; i++) {
            keyBytes[1124] = (byte) i;
            if (sha1Prefix(keyBytes) == -2110540598) {
                break;
            }
        }
        // 19 tries, 78 to 96; else 96 stays.
        for (int i = 78; i < 97; i++) {
            keyBytes[1125] = (byte) i;
            if (sha1Prefix(keyBytes) == 1974377049) {
                break;
            }
        }
        // 24 tries, 49 to 72; else 72 stays.
        for (int i = 49; i < 73; i++) {
            keyBytes[1126] = (byte) i;
            if (sha1Prefix(keyBytes) == 157252557) {
                break;
            }
        }
        // 17 tries, 72 to 88; else 88 stays.
        for (int i = 72; i < 89; i++) {
            keyBytes[1127] = (byte) i;
            if (sha1Prefix(keyBytes) == 1488801050) {
                break;
            }
        }
        // 12 tries, 63 to 74; else 74 stays.
        for (int i = 63; i < 75; i++) {
            keyBytes[1128] = (byte) i;
            if (sha1Prefix(keyBytes) == -2146339895) {
                break;
            }
        }
        // 13 tries, 110 to 122; else 122 stays.
        for (int i = 110; i < 123; i++) {
            keyBytes[1129] = (byte) i;
            if (sha1Prefix(keyBytes) == -806650732) {
                break;
            }
        }
        // 17 tries, -83 to -67; else -67 stays.
        for (int i = -83; i < -66; i++) {
            keyBytes[1130] = (byte) i;
            if (sha1Prefix(keyBytes) == 350127676) {
                break;
            }
        }
        // 16 tries, 76 to 91; else 91 stays.
        for (int i = 76; i < 92; i++) {
            keyBytes[1131] = (byte) i;
            if (sha1Prefix(keyBytes) == 756459800) {
                break;
            }
        }
        // 17 tries, 56 to 72; else 72 stays.
        for (int i = 56; i < 73; i++) {
            keyBytes[1132] = (byte) i;
            if (sha1Prefix(keyBytes) == -444045594) {
                break;
            }
        }
        // 9 tries, 107 to 115; else 115 stays.
        for (int i = 107; i < 116; i++) {
            keyBytes[1133] = (byte) i;
            if (sha1Prefix(keyBytes) == -379827456) {
                break;
            }
        }
        // 23 tries, -29 to -7; else -7 stays.
        for (int i = -29; i < -6; i++) {
            keyBytes[1134] = (byte) i;
            if (sha1Prefix(keyBytes) == -1021634139) {
                break;
            }
        }
        // 18 tries, -80 to -63; else -63 stays.
        for (int i = -80; i < -62; i++) {
            keyBytes[1135] = (byte) i;
            if (sha1Prefix(keyBytes) == -1485627934) {
                break;
            }
        }
        // 20 tries, 90 to 109; else 109 stays.
        for (int i = 90; i < 110; i++) {
            keyBytes[1136] = (byte) i;
            if (sha1Prefix(keyBytes) == -1836847613) {
                break;
            }
        }
        // 7 tries, 5 to 11; else 11 stays.
        for (int i = 5; i < 12; i++) {
            keyBytes[1137] = (byte) i;
            if (sha1Prefix(keyBytes) == -367167971) {
                break;
            }
        }
        // 8 tries, -15 to -8; else -8 stays.
        for (int i = -15; i < -7; i++) {
            keyBytes[1138] = (byte) i;
            if (sha1Prefix(keyBytes) == 886882095) {
                break;
            }
        }
        // 12 tries, -117 to -106; else -106 stays.
        for (int i = -117; i < -105; i++) {
            keyBytes[1139] = (byte) i;
            if (sha1Prefix(keyBytes) == -173787617) {
                break;
            }
        }
        // 9 tries, -22 to -14; else -14 stays.
        for (int i = -22; i < -13; i++) {
            keyBytes[1140] = (byte) i;
            if (sha1Prefix(keyBytes) == -1013056294) {
                break;
            }
        }
        // 11 tries, -91 to -81; else -81 stays.
        for (int i = -91; i < -80; i++) {
            keyBytes[1141] = (byte) i;
            if (sha1Prefix(keyBytes) == -924372675) {
                break;
            }
        }
        // 2 tries, 34 to 35; else 35 stays.
        for (int i = 34; i < 36; i++) {
            keyBytes[1142] = (byte) i;
            if (sha1Prefix(keyBytes) == 1318694759) {
                break;
            }
        }
        // 17 tries, -92 to -76; else -76 stays.
        for (int i = -92; i < -75; i++) {
            keyBytes[1143] = (byte) i;
            if (sha1Prefix(keyBytes) == 1235985263) {
                break;
            }
        }
        // 9 tries, 68 to 76; else 76 stays.
        for (int i = 68; i < 77; i++) {
            keyBytes[1144] = (byte) i;
            if (sha1Prefix(keyBytes) == -2117927034) {
                break;
            }
        }
        // 23 tries, 16 to 38; else 38 stays.
        for (int i = 16; i < 39; i++) {
            keyBytes[1145] = (byte) i;
            if (sha1Prefix(keyBytes) == -1349197516) {
                break;
            }
        }
        // 6 tries, 109 to 114; else 114 stays.
        for (int i = 109; i < 115; i++) {
            keyBytes[1146] = (byte) i;
            if (sha1Prefix(keyBytes) == -1673356525) {
                break;
            }
        }
        // 11 tries, -123 to -113; else -113 stays.
        for (int i = -123; i < -112; i++) {
            keyBytes[1147] = (byte) i;
            if (sha1Prefix(keyBytes) == 939942092) {
                break;
            }
        }
        // 5 tries, -43 to -39; else -39 stays.
        for (int i = -43; i < -38; i++) {
            keyBytes[1148] = (byte) i;
            if (sha1Prefix(keyBytes) == 689785203) {
                break;
            }
        }
        // 29 tries, 64 to 92; else 92 stays.
        for (int i = 64; i < 93; i++) {
            keyBytes[1149] = (byte) i;
            if (sha1Prefix(keyBytes) == 471922008) {
                break;
            }
        }
        // 19 tries, -42 to -24; else -24 stays.
        for (int i = -42; i < -23; i++) {
            keyBytes[1150] = (byte) i;
            if (sha1Prefix(keyBytes) == -1097464644) {
                break;
            }
        }
        // 18 tries, 48 to 65; else 65 stays.
        for (int i = 48; i < 66; i++) {
            keyBytes[1151] = (byte) i;
            if (sha1Prefix(keyBytes) == -2141707655) {
                break;
            }
        }
        // 13 tries, 96 to 108; else 108 stays.
        for (int i = 96; i < 109; i++) {
            keyBytes[1152] = (byte) i;
            if (sha1Prefix(keyBytes) == -1893550743) {
                break;
            }
        }
        // 13 tries, 32 to 44; else 44 stays.
        for (int i = 32; i < 45; i++) {
            keyBytes[1153] = (byte) i;
            if (sha1Prefix(keyBytes) == -1648248300) {
                break;
            }
        }
        // 8 tries, 25 to 32; else 32 stays.
        for (int i = 25; i < 33; i++) {
            keyBytes[1154] = (byte) i;
            if (sha1Prefix(keyBytes) == 1451477504) {
                break;
            }
        }
        // 12 tries, 21 to 32; else 32 stays.
        for (int i = 21; i < 33; i++) {
            keyBytes[1155] = (byte) i;
            if (sha1Prefix(keyBytes) == -1557053066) {
                break;
            }
        }
        // 14 tries, 39 to 52; else 52 stays.
        for (int i = 39; i < 53; i++) {
            keyBytes[1156] = (byte) i;
            if (sha1Prefix(keyBytes) == -1532170391) {
                break;
            }
        }
        // 25 tries, -67 to -43; else -43 stays.
        for (int i = -67; i < -42; i++) {
            keyBytes[1157] = (byte) i;
            if (sha1Prefix(keyBytes) == -522756409) {
                break;
            }
        }
        // 11 tries, -31 to -21; else -21 stays.
        for (int i = -31; i < -20; i++) {
            keyBytes[1158] = (byte) i;
            if (sha1Prefix(keyBytes) == 1008911155) {
                break;
            }
        }
        // 15 tries, -37 to -23; else -23 stays.
        for (int i = -37; i < -22; i++) {
            keyBytes[1159] = (byte) i;
            if (sha1Prefix(keyBytes) == -1466904422) {
                break;
            }
        }
        // 14 tries, 110 to 123; else 123 stays.
        for (int i = 110; i < 124; i++) {
            keyBytes[1160] = (byte) i;
            if (sha1Prefix(keyBytes) == -2064097060) {
                break;
            }
        }
        // 5 tries, -64 to -60; else -60 stays.
        for (int i = -64; i < -59; i++) {
            keyBytes[1161] = (byte) i;
            if (sha1Prefix(keyBytes) == 852576852) {
                break;
            }
        }
        // 12 tries, 35 to 46; else 46 stays.
        for (int i = 35; i < 47; i++) {
            keyBytes[1162] = (byte) i;
            if (sha1Prefix(keyBytes) == 325301195) {
                break;
            }
        }
        // 11 tries, -37 to -27; else -27 stays.
        for (int i = -37; i < -26; i++) {
            keyBytes[1163] = (byte) i;
            if (sha1Prefix(keyBytes) == 2011309214) {
                break;
            }
        }
        // 23 tries, -96 to -74; else -74 stays.
        for (int i = -96; i < -73; i++) {
            keyBytes[1164] = (byte) i;
            if (sha1Prefix(keyBytes) == -1779664878) {
                break;
            }
        }
        // 27 tries, -36 to -10; else -10 stays.
        for (int i = -36; i < -9; i++) {
            keyBytes[1165] = (byte) i;
            if (sha1Prefix(keyBytes) == -1692188045) {
                break;
            }
        }
        // 21 tries, 81 to 101; else 101 stays.
        for (int i = 81; i < 102; i++) {
            keyBytes[1166] = (byte) i;
            if (sha1Prefix(keyBytes) == 1682935574) {
                break;
            }
        }
        // 16 tries, -81 to -66; else -66 stays.
        for (int i = -81; i < -65; i++) {
            keyBytes[1167] = (byte) i;
            if (sha1Prefix(keyBytes) == 322253514) {
                break;
            }
        }
        // 10 tries, -61 to -52; else -52 stays.
        for (int i = -61; i < -51; i++) {
            keyBytes[1168] = (byte) i;
            if (sha1Prefix(keyBytes) == -1282884749) {
                break;
            }
        }
        // 11 tries, -6 to 4; else 4 stays.
        for (int i = -6; i < 5; i++) {
            keyBytes[1169] = (byte) i;
            if (sha1Prefix(keyBytes) == 1171037516) {
                break;
            }
        }
        // 23 tries, -91 to -69; else -69 stays.
        for (int i = -91; i < -68; i++) {
            keyBytes[1170] = (byte) i;
            if (sha1Prefix(keyBytes) == -902241539) {
                break;
            }
        }
        // 21 tries, 69 to 89; else 89 stays.
        for (int i = 69; i < 90; i++) {
            keyBytes[1171] = (byte) i;
            if (sha1Prefix(keyBytes) == 1615333303) {
                break;
            }
        }
        // 17 tries, -63 to -47; else -47 stays.
        for (int i = -63; i < -46; i++) {
            keyBytes[1172] = (byte) i;
            if (sha1Prefix(keyBytes) == -64202146) {
                break;
            }
        }
        // 29 tries, 62 to 90; else 90 stays.
        for (int i = 62; i < 91; i++) {
            keyBytes[1173] = (byte) i;
            if (sha1Prefix(keyBytes) == 1183752414) {
                break;
            }
        }
        // 18 tries, 7 to 24; else 24 stays.
        for (int i = 7; i < 25; i++) {
            keyBytes[1174] = (byte) i;
            if (sha1Prefix(keyBytes) == -1221322583) {
                break;
            }
        }
        // 24 tries, -56 to -33; else -33 stays.
        for (int i = -56; i < -32; i++) {
            keyBytes[1175] = (byte) i;
            if (sha1Prefix(keyBytes) == 2092523974) {
                break;
            }
        }
        // 17 tries, -44 to -28; else -28 stays.
        for (int i = -44; i < -27; i++) {
            keyBytes[1176] = (byte) i;
            if (sha1Prefix(keyBytes) == -1306781948) {
                break;
            }
        }
        // 12 tries, 110 to 121; else 121 stays.
        for (int i = 110; i < 122; i++) {
            keyBytes[1177] = (byte) i;
            if (sha1Prefix(keyBytes) == 117468505) {
                break;
            }
        }
        // 17 tries, -98 to -82; else -82 stays.
        for (int i = -98; i < -81; i++) {
            keyBytes[1178] = (byte) i;
            if (sha1Prefix(keyBytes) == -713929707) {
                break;
            }
        }
        // 5 tries, -31 to -27; else -27 stays.
        for (int i = -31; i < -26; i++) {
            keyBytes[1179] = (byte) i;
            if (sha1Prefix(keyBytes) == -1628068802) {
                break;
            }
        }
        // 12 tries, -126 to -115; else -115 stays.
        for (int i = -126; i < -114; i++) {
            keyBytes[1180] = (byte) i;
            if (sha1Prefix(keyBytes) == 509479578) {
                break;
            }
        }
        // 30 tries, 49 to 78; else 78 stays.
        for (int i = 49; i < 79; i++) {
            keyBytes[1181] = (byte) i;
            if (sha1Prefix(keyBytes) == 92555464) {
                break;
            }
        }
        // 6 tries, 122 to 127; else 127 stays.
        for (int i = 122; i < 128; i++) {
            keyBytes[1182] = (byte) i;
            if (sha1Prefix(keyBytes) == 480702521) {
                break;
            }
        }
        // 6 tries, -56 to -51; else -51 stays.
        for (int i = -56; i < -50; i++) {
            keyBytes[1183] = (byte) i;
            if (sha1Prefix(keyBytes) == 2056203970) {
                break;
            }
        }
        // 13 tries, 10 to 22; else 22 stays.
        for (int i = 10; i < 23; i++) {
            keyBytes[1184] = (byte) i;
            if (sha1Prefix(keyBytes) == -172891380) {
                break;
            }
        }
        // 14 tries, -15 to -2; else -2 stays.
        for (int i = -15; i < -1; i++) {
            keyBytes[1185] = (byte) i;
            if (sha1Prefix(keyBytes) == -1349833958) {
                break;
            }
        }
        // 16 tries, 85 to 100; else 100 stays.
        for (int i = 85; i < 101; i++) {
            keyBytes[1186] = (byte) i;
            if (sha1Prefix(keyBytes) == 2111646982) {
                break;
            }
        }
        // 23 tries, -31 to -9; else -9 stays.
        for (int i = -31; i < -8; i++) {
            keyBytes[1187] = (byte) i;
            if (sha1Prefix(keyBytes) == -1890530925) {
                break;
            }
        }
        // 12 tries, 18 to 29; else 29 stays.
        for (int i = 18; i < 30; i++) {
            keyBytes[1188] = (byte) i;
            if (sha1Prefix(keyBytes) == 1385158755) {
                break;
            }
        }
        // 15 tries, 18 to 32; else 32 stays.
        for (int i = 18; i < 33; i++) {
            keyBytes[1189] = (byte) i;
            if (sha1Prefix(keyBytes) == -56093769) {
                break;
            }
        }
        // 29 tries, -80 to -52; else -52 stays.
        for (int i = -80; i < -51; i++) {
            keyBytes[1190] = (byte) i;
            if (sha1Prefix(keyBytes) == 1459109572) {
                break;
            }
        }
        // 21 tries, 94 to 114; else 114 stays.
        for (int i = 94; i < 115; i++) {
            keyBytes[1191] = (byte) i;
            if (sha1Prefix(keyBytes) == -1831567366) {
                break;
            }
        }
        // 4 tries, 84 to 87; else 87 stays.
        for (int i = 84; i < 88; i++) {
            keyBytes[1192] = (byte) i;
            if (sha1Prefix(keyBytes) == 1364116352) {
                break;
            }
        }
        // 10 tries, -128 to -119; else -119 stays.
        for (int i = -128; i < -118; i++) {
            keyBytes[1193] = (byte) i;
            if (sha1Prefix(keyBytes) == -2012440663) {
                break;
            }
        }
        // 11 tries, -128 to -118; else -118 stays.
        for (int i = -128; i < -117; i++) {
            keyBytes[1194] = (byte) i;
            if (sha1Prefix(keyBytes) == -1240670202) {
                break;
            }
        }
        // 19 tries, -73 to -55; else -55 stays.
        for (int i = -73; i < -54; i++) {
            keyBytes[1195] = (byte) i;
            if (sha1Prefix(keyBytes) == 1663601862) {
                break;
            }
        }
        // 8 tries, 27 to 34; else 34 stays.
        for (int i = 27; i < 35; i++) {
            keyBytes[1196] = (byte) i;
            if (sha1Prefix(keyBytes) == 1350114225) {
                break;
            }
        }
        // 22 tries, -22 to -1; else -1 stays.
        for (int i = -22; i < 0; i++) {
            keyBytes[1197] = (byte) i;
            if (sha1Prefix(keyBytes) == 1408651169) {
                break;
            }
        }
        // 18 tries, -108 to -91; else -91 stays.
        for (int i = -108; i < -90; i++) {
            keyBytes[1198] = (byte) i;
            if (sha1Prefix(keyBytes) == 1030151894) {
                break;
            }
        }
        // 16 tries, -120 to -105; else -105 stays.
        for (int i = -120; i < -104; i++) {
            keyBytes[1199] = (byte) i;
            if (sha1Prefix(keyBytes) == -2138058209) {
                break;
            }
        }
        // 27 tries, 12 to 38; else 38 stays.
        for (int i = 12; i < 39; i++) {
            keyBytes[1200] = (byte) i;
            if (sha1Prefix(keyBytes) == -2013417914) {
                break;
            }
        }
        // 8 tries, -98 to -91; else -91 stays.
        for (int i = -98; i < -90; i++) {
            keyBytes[1201] = (byte) i;
            if (sha1Prefix(keyBytes) == 1953042234) {
                break;
            }
        }
        // 11 tries, -36 to -26; else -26 stays.
        for (int i = -36; i < -25; i++) {
            keyBytes[1202] = (byte) i;
            if (sha1Prefix(keyBytes) == 441638708) {
                break;
            }
        }
        // 18 tries, -49 to -32; else -32 stays.
        for (int i = -49; i < -31; i++) {
            keyBytes[1203] = (byte) i;
            if (sha1Prefix(keyBytes) == 1111931089) {
                break;
            }
        }
        // 21 tries, -28 to -8; else -8 stays.
        for (int i = -28; i < -7; i++) {
            keyBytes[1204] = (byte) i;
            if (sha1Prefix(keyBytes) == 1672251736) {
                break;
            }
        }
        // 7 tries, 57 to 63; else 63 stays.
        for (int i = 57; i < 64; i++) {
            keyBytes[1205] = (byte) i;
            if (sha1Prefix(keyBytes) == 223777902) {
                break;
            }
        }
        // 17 tries, 26 to 42; else 42 stays.
        for (int i = 26; i < 43; i++) {
            keyBytes[1206] = (byte) i;
            if (sha1Prefix(keyBytes) == 1386303653) {
                break;
            }
        }
        // 14 tries, -48 to -35; else -35 stays.
        for (int i = -48; i < -34; i++) {
            keyBytes[1207] = (byte) i;
            if (sha1Prefix(keyBytes) == 2118492622) {
                break;
            }
        }
        // 19 tries, 109 to 127; else 127 stays.
        for (int i = 109; i < 128; i++) {
            keyBytes[1208] = (byte) i;
            if (sha1Prefix(keyBytes) == 143107202) {
                break;
            }
        }
        // 16 tries, -33 to -18; else -18 stays.
        for (int i = -33; i < -17; i++) {
            keyBytes[1209] = (byte) i;
            if (sha1Prefix(keyBytes) == 2065099944) {
                break;
            }
        }
        // 9 tries, -19 to -11; else -11 stays.
        for (int i = -19; i < -10; i++) {
            keyBytes[1210] = (byte) i;
            if (sha1Prefix(keyBytes) == 214187635) {
                break;
            }
        }
        // 14 tries, 100 to 113; else 113 stays.
        for (int i = 100; i < 114; i++) {
            keyBytes[1211] = (byte) i;
            if (sha1Prefix(keyBytes) == -417664770) {
                break;
            }
        }
        // 5 tries, -84 to -80; else -80 stays.
        for (int i = -84; i < -79; i++) {
            keyBytes[1212] = (byte) i;
            if (sha1Prefix(keyBytes) == -398362892) {
                break;
            }
        }
        // 22 tries, 64 to 85; else 85 stays.
        for (int i = 64; i < 86; i++) {
            keyBytes[1213] = (byte) i;
            if (sha1Prefix(keyBytes) == 542532888) {
                break;
            }
        }
        // 26 tries, -8 to 17; else 17 stays.
        for (int i = -8; i < 18; i++) {
            keyBytes[1214] = (byte) i;
            if (sha1Prefix(keyBytes) == -2021046738) {
                break;
            }
        }
        // 19 tries, 0 to 18; else 18 stays.
        for (int i = 0; i < 19; i++) {
            keyBytes[1215] = (byte) i;
            if (sha1Prefix(keyBytes) == 1443547920) {
                break;
            }
        }
        // 31 tries, 71 to 101; else 101 stays.
        for (int i = 71; i < 102; i++) {
            keyBytes[1216] = (byte) i;
            if (sha1Prefix(keyBytes) == 65066736) {
                break;
            }
        }
        // 27 tries, 95 to 121; else 121 stays.
        for (int i = 95; i < 122; i++) {
            keyBytes[1217] = (byte) i;
            if (sha1Prefix(keyBytes) == -815596807) {
                break;
            }
        }
        // 3 tries, 23 to 25; else 25 stays.
        for (int i = 23; i < 26; i++) {
            keyBytes[1218] = (byte) i;
            if (sha1Prefix(keyBytes) == 1328924269) {
                break;
            }
        }
        // 22 tries, -76 to -55; else -55 stays.
        for (int i = -76; i < -54; i++) {
            keyBytes[1219] = (byte) i;
            if (sha1Prefix(keyBytes) == -1790923290) {
                break;
            }
        }
        // 30 tries, -63 to -34; else -34 stays.
        for (int i = -63; i < -33; i++) {
            keyBytes[1220] = (byte) i;
            if (sha1Prefix(keyBytes) == 1724697407) {
                break;
            }
        }
        // 2 tries, -128 to -127; else -127 stays.
        for (int i = -128; i < -126; i++) {
            keyBytes[1221] = (byte) i;
            if (sha1Prefix(keyBytes) == 2088440189) {
                break;
            }
        }
        // 12 tries, -128 to -117; else -117 stays.
        for (int i = -128; i < -116; i++) {
            keyBytes[1222] = (byte) i;
            if (sha1Prefix(keyBytes) == 55937259) {
                break;
            }
        }
        // 14 tries, 37 to 50; else 50 stays.
        for (int i = 37; i < 51; i++) {
            keyBytes[1223] = (byte) i;
            if (sha1Prefix(keyBytes) == 1046297951) {
                break;
            }
        }
        // 15 tries, 77 to 91; else 91 stays.
        for (int i = 77; i < 92; i++) {
            keyBytes[1224] = (byte) i;
            if (sha1Prefix(keyBytes) == 1188311776) {
                break;
            }
        }
        // 21 tries, -120 to -100; else -100 stays.
        for (int i = -120; i < -99; i++) {
            keyBytes[1225] = (byte) i;
            if (sha1Prefix(keyBytes) == 494797704) {
                break;
            }
        }
        // 27 tries, 101 to 127; else 127 stays.
        for (int i = 101; i < 128; i++) {
            keyBytes[1226] = (byte) i;
            if (sha1Prefix(keyBytes) == 536404168) {
                break;
            }
        }
        // 14 tries, -6 to 7; else 7 stays.
        for (int i = -6; i < 8; i++) {
            keyBytes[1227] = (byte) i;
            if (sha1Prefix(keyBytes) == -1073245618) {
                break;
            }
        }
        // 15 tries, 73 to 87; else 87 stays.
        for (int i = 73; i < 88; i++) {
            keyBytes[1228] = (byte) i;
            if (sha1Prefix(keyBytes) == -812019928) {
                break;
            }
        }
        // 16 tries, -115 to -100; else -100 stays.
        for (int i = -115; i < -99; i++) {
            keyBytes[1229] = (byte) i;
            if (sha1Prefix(keyBytes) == 983578947) {
                break;
            }
        }
        // 18 tries, 60 to 77; else 77 stays.
        for (int i = 60; i < 78; i++) {
            keyBytes[1230] = (byte) i;
            if (sha1Prefix(keyBytes) == -1769215353) {
                break;
            }
        }
        // 14 tries, -83 to -70; else -70 stays.
        for (int i = -83; i < -69; i++) {
            keyBytes[1231] = (byte) i;
            if (sha1Prefix(keyBytes) == -1703916024) {
                break;
            }
        }
        // 19 tries, -76 to -58; else -58 stays.
        for (int i = -76; i < -57; i++) {
            keyBytes[1232] = (byte) i;
            if (sha1Prefix(keyBytes) == 690930415) {
                break;
            }
        }
        // 19 tries, 79 to 97; else 97 stays.
        for (int i = 79; i < 98; i++) {
            keyBytes[1233] = (byte) i;
            if (sha1Prefix(keyBytes) == -1760699678) {
                break;
            }
        }
        // 21 tries, -82 to -62; else -62 stays.
        for (int i = -82; i < -61; i++) {
            keyBytes[1234] = (byte) i;
            if (sha1Prefix(keyBytes) == 1201166634) {
                break;
            }
        }
        // 2 tries, 46 to 47; else 47 stays.
        for (int i = 46; i < 48; i++) {
            keyBytes[1235] = (byte) i;
            if (sha1Prefix(keyBytes) == -1237624866) {
                break;
            }
        }
        // 7 tries, -128 to -122; else -122 stays.
        for (int i = -128; i < -121; i++) {
            keyBytes[1236] = (byte) i;
            if (sha1Prefix(keyBytes) == 665153062) {
                break;
            }
        }
        // 4 tries, -56 to -53; else -53 stays.
        for (int i = -56; i < -52; i++) {
            keyBytes[1237] = (byte) i;
            if (sha1Prefix(keyBytes) == 1314225565) {
                break;
            }
        }
        // 11 tries, 54 to 64; else 64 stays.
        for (int i = 54; i < 65; i++) {
            keyBytes[1238] = (byte) i;
            if (sha1Prefix(keyBytes) == 1708510732) {
                break;
            }
        }
        // This is the last position, so its target is the hash of the complete array. 11 tries,
        // -99 to -89; else -89 stays.
        for (int i = -99; i < -88; i++) {
            keyBytes[1239] = (byte) i;
            if (sha1Prefix(keyBytes) == 1631108749) {
                break;
            }
        }
        // Returns the filled array itself. Each call builds a new one, so a caller may modify the
        // result without affecting other callers.
        return keyBytes;
    }
}
