/*
 * Orders file names in a "natural" way. compareNames puts "." and ".." first, then names that
 * begin with code point 0x2e ahead of those that don't. It then separates off any extension with
 * getExtension and hands the remaining stems to compareChunks. compareChunks walks both strings in
 * step, ranking non-digit code points through getCodePointOrder and comparing runs of digits by
 * their numeric value. When the chunk comparison ties, plain String.compareTo decides, so names
 * that differ only in leading zeros still get a fixed order.
 */
package dev.seltadex.apps.agallery.util;

public class NumericComparator {
    private static boolean isLetterOrDigit(int cp) {
        return Character.isLetterOrDigit(cp);
    }

    private static boolean isLetter(int cp) {
        return Character.isLetter(cp);
    }

    private static boolean isDigit(int cp) {
        return Character.isDigit(cp);
    }

    // Natural ordering for file names: "." and ".." first, hidden names before others,
    // digit runs compared by numeric value.
    public static  int compareNames(String f1, String f2) {
        // The plain lexicographic result is kept as the final tie-breaker. For example, "007" and
        // "7" tie in compareChunks, and "007".compareTo("7") is negative, so "007" sorts first.
        int result = compareStrings(f1, f2);

        if (result == 0) {
            return 0;
        } else if (f1 == null || f1.length() == 0) {
            return -1;
        } else if (f2 == null || f2.length() == 0) {
            return 1;
        }

        // "." is tested before "..", so for f1 ".." and f2 "." the second branch returns 1 and "."
        // comes first.
        if (compareStrings(".", f1) == 0) {
            return -1;
        } else if (compareStrings(".", f2) == 0) {
            return 1;
        } else if (compareStrings("..", f1) == 0) {
            return -1;
        } else if (compareStrings("..", f2) == 0) {
            return 1;
        }

        if ((f1.codePointAt(0) == 0x2e) && (f2.codePointAt(0) != 0x2e)) {
            return -1;
        } else if ((f1.codePointAt(0) != 0x2e) && (f2.codePointAt(0) == 0x2e)) {
            return 1;
        } else if ((f1.codePointAt(0) == 0x2e) && (f2.codePointAt(0) == 0x2e)) {
            f1 = f1.substring(1);
            f2 = f2.substring(1);
        }

        String f1Ext = getExtension(f1);
        String f2Ext = getExtension(f2);
        // n1 and n2 are the stem lengths, that is, each name minus its extension.
        int n1 = f1.length() - f1Ext.length();
        int n2 = f2.length() - f2Ext.length();
        // By default only the stems are compared, so the extension is ignored. Only when the stems
        // are equal and at least one name has an extension are the whole names compared, so the
        // extension breaks the tie. Example: "a.txt" against "a.jpg" gives n1 = n2 = 1 and equal
        // prefixes, so the full strings are chunked, and 't' minus 'j' = 10 makes the result
        // positive.
        if (
                ((f1Ext.length() > 0) || (f2Ext.length() > 0))
                        && (n1 == n2)
                        && (comparePrefix(f1, f2, n1) == 0)
        ) {
            n1 = f1.length();
            n2 = f2.length();
        }

        // Example: "img2.png" against "img10.png" gives stems "img2" and "img10". compareChunks
        // matches "img", then finds the run "2" shorter than "10" and returns -1.
        int result2 = NumericComparator.compareChunks(
                f1.substring(0, n1), f2.substring(0, n2)
        );
        return result2 != 0 ? result2 : result;
    }

    /**
     * Scans left to right and keeps the suffix that starts at the first dot still valid when the
     * scan ends. While mode is true, the character right after a dot must be a letter or 0x7e, or
     * the candidate is cleared. Outside mode, any character that is not a letter, digit or 0x7e
     * clears it too. A later dot replaces the suffix only after it has been cleared. So "a.tar.gz"
     * keeps ".tar.gz", "v1.2.txt" drops ".2.txt" at the '2' and ends with ".txt", and "a.1b"
     * yields "".
     */
    private static String getExtension(String f) {
        String fExt = "";
        boolean mode = false;

        while (f.length() > 0) {
            if (!mode) {
                if (0x2e == f.codePointAt(0)) {
                    if (fExt.length() == 0) {
                        fExt = f;
                        mode = true;
                    } else {
                        mode = true;
                    }
                } else if (!NumericComparator.isLetterOrDigit(f.codePointAt(0)) && 0x7e != f.codePointAt(0)) {
                    fExt = "";
                }
            } else {
                if (!NumericComparator.isLetter(f.codePointAt(0)) && 0x7e != f.codePointAt(0)) {
                    fExt = "";
                }
                mode = false;
            }
            f = f.substring(1);
        }
        return fExt;
    }

    /**
     * Gives the ranking used for non-digit positions. 0x7e maps to -1, every digit to 0, letters
     * to their own code point, and all other characters to cp plus 0x110000, which places them
     * above every letter. The largest value is about 0x21FFFF, so the subtraction in compareChunks
     * cannot overflow.
     */
    private static int getCodePointOrder(int cp) {
        return NumericComparator.isDigit(cp) ? 0x00000 :
                NumericComparator.isLetter(cp) ? cp :
                        (cp == 0x7e) ? -1 :
                                cp + Character.MAX_CODE_POINT + 1;
    }

    private static int compareStrings(String s1, String s2) {
        return s1.compareTo(s2);
    }

    /**
     * Compares only the first n characters of each string, clamped to each string's length.
     */
    private static int comparePrefix(String s1, String s2, int n) {
        int n1 = Math.min(n, s1.length());
        int n2 = Math.min(n, s2.length());

        s1 = s1.substring(0, n1);
        s2 = s2.substring(0, n2);

        return s1.compareTo(s2);
    }

    /**
     * Alternates between two phases until both strings are used up. The first phase steps through
     * non-digit code points one by one. The second skips leading '0' characters and then compares
     * the digit runs that line up. A longer remaining run means a larger number, and only if both
     * runs end together does the first differing digit decide.
     */
    public static int compareChunks(String f1, String f2) {
        int p1 = 0, p2 = 0;
        while (true) {
            if (p1 >= f1.length() && p2 >= f2.length())
                return 0;
            while (p1 < f1.length() && !NumericComparator.isDigit(f1.codePointAt(p1))
                    || p2 < f2.length() && !NumericComparator.isDigit(f2.codePointAt(p2))) {
                // A string that has run out counts as 0, the same as a digit, so a name that is a
                // prefix of the other comes first when the other continues with a letter.
                int cpO1 = p1 >= f1.length() ? 0 : NumericComparator.getCodePointOrder(f1.codePointAt(p1));
                int cpO2 = p2 >= f2.length() ? 0 : NumericComparator.getCodePointOrder(f2.codePointAt(p2));

                if (cpO1 != cpO2)
                    return cpO1 - cpO2;

                p1 += 1;
                p2 += 1;
            }

            // Only ASCII '0' is skipped, so "007" and "7" compare as the same number.
            while (p1 < f1.length() && f1.codePointAt(p1) == '0') {
                ++p1;
            }
            while (p2 < f2.length() && f2.codePointAt(p2) == '0') {
                ++p2;
            }
            int nd = 0;
            while (p1 < f1.length() && p2 < f2.length()
                    && NumericComparator.isDigit(f1.codePointAt(p1))
                    && NumericComparator.isDigit(f2.codePointAt(p2))) {
                // nd keeps only the first (most significant) digit difference. It matters only
                // when both runs have the same length.
                if (nd == 0) {
                    nd = f1.codePointAt(p1) - f2.codePointAt(p2);
                }
                p1 += 1;
                p2 += 1;
            }
            if (p1 < f1.length() && NumericComparator.isDigit(f1.codePointAt(p1)))
                return 1;
            if (p2 < f2.length() && NumericComparator.isDigit(f2.codePointAt(p2)))
                return -1;

            if (nd != 0)
                return nd;
        }
    }
}
