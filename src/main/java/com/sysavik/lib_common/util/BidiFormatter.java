/*
 * Wraps a piece of text with invisible direction marks and embedding characters so that it shows
 * in the right order inside surrounding text of the other direction. unicodeWrapString and
 * unicodeWrapStringWith both end in unicodeWrap. unicodeWrap asks a TextDirectionHeuristicCompat
 * whether the text is RTL and embeds it when that differs from the formatter's context. When
 * isolating, it also adds marks chosen by getEntryMark and getExitMark. Those helpers run a
 * DirectionalityEstimator, which walks the characters looking for strong directions and embedding
 * controls. Instances hold only final fields, and Builder reads the default Locale to pick one of
 * two shared static instances.
 */
package com.sysavik.lib_common.util;

import android.text.SpannableStringBuilder;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public final class BidiFormatter {
    /**
     * Shared formatter for a left-to-right context, with flags 2 and the default heuristic;
     * Builder.build returns it when the default locale is not RTL.
     */
    static final BidiFormatter LTR_INSTANCE;
    /**
     * Assigned by its own declaration, which runs before the static block below because static
     * initialisers run in textual order; the block passes it to both shared instances, so it must
     * stay above that block.
     */
    static final TextDirectionHeuristicCompat DEFAULT_DIRECTION_HEURISTIC =
            TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
    /**
     * Assigned in the static block; the mark helpers return it when the formatter's context is
     * LTR.
     */
    private static final String LRM_STRING;
    static final BidiFormatter RTL_INSTANCE;
    private static final String RLM_STRING;
    /**
     * Direction of the surrounding text; unicodeWrap compares the text's direction with it to
     * decide on embedding, and the mark helpers use it to choose which mark to return.
     */
    private final boolean isRtlContext;
    /**
     * Bit 2 is read by isStereoResetEnabled; every instance created in this class is given 2, so
     * stereo reset is on.
     */
    private final int flags;
    /**
     * Heuristic that unicodeWrapString uses; both shared instances hold
     * DEFAULT_DIRECTION_HEURISTIC.
     */
    private final TextDirectionHeuristicCompat defaultTextDirection;

    /**
     * Returns -1 when the start of the text resolves to LTR, 1 for RTL and 0 when nothing decides
     * it; a new estimator is needed for each call because the scan moves its pos and lastChar.
     */
    private static int getEntryDirection(CharSequence str) {
        return (new BidiFormatter.DirectionalityEstimator(str, false)).getEntryDirection();
    }

    private static int getExitDirection(CharSequence str) {
        return (new BidiFormatter.DirectionalityEstimator(str, false)).getExitDirection();
    }

    BidiFormatter(boolean isRtlContext, int flags, TextDirectionHeuristicCompat defaultTextDirection) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.defaultTextDirection = defaultTextDirection;
    }

    /**
     * Creates a new Builder on each call, so a change to the default locale is picked up; the
     * result is one of the two shared instances.
     */
    public static BidiFormatter getInstance() {
        return (new BidiFormatter.Builder()).build();
    }

    /**
     * getLayoutDirectionFromLocale returns 1, the RTL layout direction, for right-to-left locales.
     */
    static boolean isRtlLocale(Locale locale) {
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 1;
    }

    /**
     * In an LTR context, returns LRM_STRING when the text is judged RTL or ends in RTL (exit
     * direction 1). In an RTL context, returns RLM_STRING when the text is not judged RTL or ends
     * in LTR (-1). Otherwise it returns "". Example: LTR context with RTL text returns LRM_STRING.
     */
    private String getExitMark(CharSequence str, TextDirectionHeuristicCompat contextDir) {
        boolean isRtl = contextDir.isRtl(str, 0, str.length());
        if (!this.isRtlContext && (isRtl || getExitDirection(str) == 1)) {
            return LRM_STRING;
        } else {
            return this.isRtlContext && (!isRtl || getExitDirection(str) == -1) ? RLM_STRING : "";
        }
    }

    /**
     * Mirrors getExitMark but looks at how the text starts: in an LTR context, RTL text or an
     * entry direction of 1 gives LRM_STRING; in an RTL context, non-RTL text or an entry direction
     * of -1 gives RLM_STRING.
     */
    private String getEntryMark(CharSequence str, TextDirectionHeuristicCompat heuristic) {
        boolean isRtl = heuristic.isRtl(str, 0, str.length());
        if (!this.isRtlContext && (isRtl || getEntryDirection(str) == 1)) {
            return LRM_STRING;
        } else {
            return this.isRtlContext && (!isRtl || getEntryDirection(str) == -1) ? RLM_STRING : "";
        }
    }

    public boolean isStereoResetEnabled() {
        return (this.flags & 2) != 0;
    }

    /**
     * Null in, null out. Example: in an LTR context, with isolate true and text the heuristic
     * judges RTL, the result is LRM_STRING, char 8235, the text, char 8236, then LRM_STRING. The
     * same text in an RTL context is appended as is, and gets only the exit mark that getExitMark
     * picks from how the text ends.
     */
    public CharSequence unicodeWrap(CharSequence str, TextDirectionHeuristicCompat heuristic, boolean isolate) {
        if (str == null) {
            return null;
        } else {
            boolean isRtl = heuristic.isRtl(str, 0, str.length());
            SpannableStringBuilder result = new SpannableStringBuilder();
            // The mark helpers get a fixed RTL or LTR heuristic that matches isRtl, so their own
            // isRtl check agrees with this one; the entry mark needs both stereo reset and
            // isolate.
            if (this.isStereoResetEnabled() && isolate) {
                result.append(this.getEntryMark(str, isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR));
            }

            // Text that already matches the context is appended without the embedding pair;
            // otherwise the opening char depends on the text's direction and 8236 closes the pair.
            if (isRtl != this.isRtlContext) {
                result.append((char) (isRtl ? 8235 : 8234));
                result.append(str);
                result.append((char) 8236);
            } else {
                result.append(str);
            }

            // The exit mark depends only on isolate, not on the stereo reset flag.
            if (isolate) {
                result.append(this.getExitMark(str, isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR));
            }

            return result;
        }
    }

    /**
     * Uses the formatter's default heuristic and always isolates.
     */
    public String unicodeWrapString(String str) {
        return this.unicodeWrapStringWith(str, this.defaultTextDirection, true);
    }

    /**
     * toString flattens the SpannableStringBuilder returned by unicodeWrap into a plain String.
     */
    public String unicodeWrapStringWith(String str, TextDirectionHeuristicCompat heuristic, boolean isolate) {
        return str == null ? null : this.unicodeWrap(str, heuristic, isolate).toString();
    }

    static {
        // Both shared instances read DEFAULT_DIRECTION_HEURISTIC, which is already assigned at
        // this point.
        LTR_INSTANCE = new BidiFormatter(false, 2, DEFAULT_DIRECTION_HEURISTIC);
        RTL_INSTANCE = new BidiFormatter(true, 2, DEFAULT_DIRECTION_HEURISTIC);
        LRM_STRING = Character.toString('\u200e');
        RLM_STRING = Character.toString('\u200f');
    }

    /**
     * Builds a BidiFormatter whose context direction comes from the default locale at construction
     * time.
     */
    public static final class Builder {
        private boolean isRtlDefault;
        private int flagsDefault;
        private TextDirectionHeuristicCompat heuristicDefault;

        public Builder() {
            this.init(BidiFormatter.isRtlLocale(Locale.getDefault()));
        }

        private static BidiFormatter getInstanceFor(boolean isRtlContext) {
            return isRtlContext ? BidiFormatter.RTL_INSTANCE : BidiFormatter.LTR_INSTANCE;
        }

        private void init(boolean isRtlContext) {
            this.isRtlDefault = isRtlContext;
            this.heuristicDefault = BidiFormatter.DEFAULT_DIRECTION_HEURISTIC;
            this.flagsDefault = 2;
        }

        /**
         * init sets flags 2 and the default heuristic and nothing else changes them, so build
         * returns LTR_INSTANCE or RTL_INSTANCE rather than a new object.
         */
        public BidiFormatter build() {
            return this.flagsDefault == 2 && this.heuristicDefault == BidiFormatter.DEFAULT_DIRECTION_HEURISTIC ? getInstanceFor(this.isRtlDefault) : new BidiFormatter(this.isRtlDefault, this.flagsDefault, this.heuristicDefault);
        }
    }

    /**
     * Scans a CharSequence for its direction at the start or end. pos and lastChar are a cursor
     * shared by the scan helpers, and each of getEntryDirection and getExitDirection resets pos
     * before it starts.
     */
    private static class DirectionalityEstimator {
        /**
         * Caches Character.getDirectionality for chars below 1792; the static block at the end of
         * this class fills it.
         */
        private static final byte[] DIRECTIONALITY_TABLE = new byte[1792];
        private final CharSequence text;
        private final boolean isHtml;
        private final int length;
        /**
         * Index of the next char for forward scans and one past the char last read for backward
         * scans.
         */
        private int pos;
        private char lastChar;

        DirectionalityEstimator(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            this.length = text.length();
        }

        /**
         * Chars below 1792 come from the cached table; others go to Character.getDirectionality
         * each time.
         */
        private static byte getDirectionality(char c) {
            return c < 1792 ? DIRECTIONALITY_TABLE[c] : Character.getDirectionality(c);
        }

        /**
         * Called just after a ';' has been read backwards. If an '&' is found first, the whole
         * entity is consumed and read as the neutral 12. If another ';' or the start of the text
         * comes first, pos is restored and the ';' stands alone, as the neutral 13.
         */
        private byte skipEntityBackward() {
            int initialPos = this.pos;

            while (this.pos > 0) {
                char c = this.text.charAt(--this.pos);
                this.lastChar = c;
                if (c == '&') {
                    return 12;
                }

                if (c == ';') {
                    break;
                }
            }

            this.pos = initialPos;
            this.lastChar = ';';
            return 13;
        }

        /**
         * Consumes up to and including the next ';', or to the end of the text if there is none,
         * and reports the run as the neutral 12 either way.
         */
        private byte skipEntityForward() {
            while (this.pos < this.length && (this.lastChar = this.text.charAt(this.pos++)) != ';') {
                ;
            }

            return 12;
        }

        /**
         * Called after a '>' has been read backwards. It looks for the matching '<' and jumps over
         * quoted attribute values, so a '<' or '>' inside quotes does not end the tag. An
         * unmatched tag restores pos and reads as 13.
         */
        private byte skipTagBackward() {
            int initialPos = this.pos;

            while (this.pos > 0) {
                char c = this.text.charAt(--this.pos);
                this.lastChar = c;
                if (c == '<') {
                    return 12;
                }

                if (c == '>') {
                    break;
                }

                // Moves back to the opening quote, or to the start of the text if there is none.
                if (c == '"' || c == '\'') {
                    char quote = c;

                    while (this.pos > 0 && (this.lastChar = this.text.charAt(--this.pos)) != quote) {
                        ;
                    }
                }
            }

            this.pos = initialPos;
            this.lastChar = '>';
            return 13;
        }

        /**
         * Forward twin of skipTagBackward: it stops at '>', skips quoted values, and restores pos
         * to read as 13 if the tag never closes.
         */
        private byte skipTagForward() {
            int initialPos = this.pos;

            while (this.pos < this.length) {
                char c = this.text.charAt(this.pos++);
                this.lastChar = c;
                if (c == '>') {
                    return 12;
                }

                if (c == '"' || c == '\'') {
                    char quote = c;

                    while (this.pos < this.length && (this.lastChar = this.text.charAt(this.pos++)) != quote) {
                        ;
                    }
                }
            }

            this.pos = initialPos;
            this.lastChar = '<';
            return 13;
        }

        /**
         * Requires pos > 0. A low surrogate makes it step back over the whole code point and
         * report that code point's directionality. Only single chars go through the table and the
         * HTML tag and entity skipping.
         */
        byte previousDirectionality() {
            this.lastChar = this.text.charAt(this.pos - 1);
            if (Character.isLowSurrogate(this.lastChar)) {
                int codepoint = Character.codePointBefore(this.text, this.pos);
                this.pos -= Character.charCount(codepoint);
                return Character.getDirectionality(codepoint);
            } else {
                --this.pos;
                byte dir = getDirectionality(this.lastChar);
                if (this.isHtml) {
                    if (this.lastChar == '>') {
                        dir = this.skipTagBackward();
                    } else if (this.lastChar == ';') {
                        dir = this.skipEntityBackward();
                    }
                }

                return dir;
            }
        }

        /**
         * Requires pos < length; a high surrogate makes it consume the whole pair, mirroring
         * previousDirectionality.
         */
        byte nextDirectionality() {
            this.lastChar = this.text.charAt(this.pos);
            if (Character.isHighSurrogate(this.lastChar)) {
                int codepoint = Character.codePointAt(this.text, this.pos);
                this.pos += Character.charCount(codepoint);
                return Character.getDirectionality(codepoint);
            } else {
                ++this.pos;
                byte dir = getDirectionality(this.lastChar);
                if (this.isHtml) {
                    if (this.lastChar == '<') {
                        dir = this.skipTagForward();
                    } else if (this.lastChar == '&') {
                        dir = this.skipEntityForward();
                    }
                }

                return dir;
            }
        }

        /**
         * At embedding level 0, the first L char returns -1 and the first R or AL char returns 1,
         * while neutrals are skipped. Inside an embedding, the first non-BN char records the level
         * and stops the forward scan. Example: RLE followed by a digit gives level 1,
         * embeddingLevelDir 1, so the result is 1.
         */
        int getEntryDirection() {
            this.pos = 0;
            int embeddingLevel = 0;
            int embeddingLevelDir = 0;
            int firstNonEmptyEmbeddingLevel = 0;

            while (this.pos < this.length && firstNonEmptyEmbeddingLevel == 0) {
                switch (this.nextDirectionality()) {
                    case 0: // L
                        if (embeddingLevel == 0) {
                            return -1;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case 1: // R
                    case 2: // AL
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case 9: // BN
                        break;
                    case 14: // LRE
                    case 15: // LRO
                        ++embeddingLevel;
                        embeddingLevelDir = -1;
                        break;
                    case 16: // RLE
                    case 17: // RLO
                        ++embeddingLevel;
                        embeddingLevelDir = 1;
                        break;
                    // A PDF clears embeddingLevelDir, so afterwards the direction must be found by
                    // walking back to the matching opener.
                    case 18: // PDF
                        --embeddingLevel;
                        embeddingLevelDir = 0;
                        break;
                    default:
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                }
            }

            // No char was found inside an embedding, for example text with only neutrals at level
            // 0, so the direction is undecided.
            if (firstNonEmptyEmbeddingLevel == 0) {
                return 0;
            } else if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            } else {
                // Walks back from the recorded char: PDFs raise the level and openers lower it,
                // until the opener at the recorded level gives the direction.
                while (this.pos > 0) {
                    switch (this.previousDirectionality()) {
                        case 14: // LRE
                        case 15: // LRO
                            if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                                return -1;
                            }
                            --embeddingLevel;
                            break;
                        case 16: // RLE
                        case 17: // RLO
                            if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                                return 1;
                            }
                            --embeddingLevel;
                            break;
                        case 18: // PDF
                            ++embeddingLevel;
                            break;
                    }
                }

                return 0;
            }
        }

        /**
         * Scans backwards from the end. A strong char at level 0 decides at once, for example text
         * ending in an L char returns -1. Otherwise the first level that holds content is
         * recorded, and reaching the opener of that level returns its direction. Text with only
         * neutrals returns 0.
         */
        int getExitDirection() {
            this.pos = this.length;
            int embeddingLevel = 0;
            int lastNonEmptyEmbeddingLevel = 0;

            while (true) {
                // Scanning backwards, a PDF opens a level and an opener closes one, the reverse of
                // getEntryDirection.
                while (this.pos > 0) {
                    switch (this.previousDirectionality()) {
                        case 0: // L
                            if (embeddingLevel == 0) {
                                return -1;
                            }

                            if (lastNonEmptyEmbeddingLevel == 0) {
                                lastNonEmptyEmbeddingLevel = embeddingLevel;
                            }
                            break;
                        case 1: // R
                        case 2: // AL
                            if (embeddingLevel == 0) {
                                return 1;
                            }

                            if (lastNonEmptyEmbeddingLevel == 0) {
                                lastNonEmptyEmbeddingLevel = embeddingLevel;
                            }
                            break;
                        case 9: // BN
                            break;
                        case 14: // LRE
                        case 15: // LRO
                            if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                return -1;
                            }
                            --embeddingLevel;
                            break;
                        case 16: // RLE
                        case 17: // RLO
                            if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                                return 1;
                            }
                            --embeddingLevel;
                            break;
                        case 18: // PDF
                            ++embeddingLevel;
                            break;
                        default:
                            if (lastNonEmptyEmbeddingLevel == 0) {
                                lastNonEmptyEmbeddingLevel = embeddingLevel;
                            }
                    }
                }

                return 0;
            }
        }

        static {
            // Runs once when the class loads, before any estimator reads the table.
            for (int i = 0; i < 1792; ++i) {
                DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
            }

        }
    }
}
