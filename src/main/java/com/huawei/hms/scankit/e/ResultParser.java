/*
 * Turns a decoded barcode result into an HmsScan by trying each concrete parser in a fixed list
 * and, when none accepts it, wrapping the raw text as plain text. Subclasses implement parseScan
 * and return null to decline, and parseAll applies parse to an array slot by slot. The static
 * helpers are shared tools for the subclasses: they pull escaped values that follow a prefix and
 * end at a terminator, unescape backslashes, trim, check digits and hex, and convert points. They
 * also map the ordinal of a b_2 constant to an HmsScanBase scan type through a table filled when
 * the class is initialized.
 */
package com.huawei.hms.scankit.e;

import android.graphics.Point;
import android.util.SparseArray;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.scankit.a.b.v_2;
import com.huawei.hms.scankit.a.b.x_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public abstract class ResultParser {

    /**
     * Order matters: parse tries these in sequence and returns the first non-null result, so an
     * earlier parser wins whenever two would accept the same input.
     */
    private static final ResultParser[] PARSERS = {
            new e_2(), new i_2(),
            new n_2(), new m_2(), new r_2(),
            new c_2(), new p_2(), new q_2(),
            new g_2(), new o_2(), new j_2(), new b_2(),
            new a_2(), new h_2(), new k_2(), new d_2(),
    };

    /**
     * Keyed by ordinal, so entries follow the declaration order of the b_2 constants; SparseArray
     * keeps the int keys unboxed.
     */
    private static final SparseArray<Integer> FORMAT_MAP = new SparseArray<>();

    /**
     * Shared zero-length array passed to toArray so that it allocates a String[] of the exact
     * size.
     */
    static final String[] NO_STRINGS = new String[0];

    private static final Pattern DIGITS_PATTERN = Pattern.compile("\\d+");

    private static final Pattern AMPERSAND_PATTERN = Pattern.compile("&");

    private static final Pattern EQUALS_PATTERN = Pattern.compile("=");

    /**
     * Returns a typed HmsScan when this parser accepts result, or null so that parse moves on to
     * the next parser.
     */
    public abstract HmsScan parseScan(v_2 result);

    protected static int toScanType(com.huawei.hms.scankit.a.b.b_2 format) {
        if(format == null){
            return HmsScanBase.FORMAT_UNKNOWN;
        }
        Integer intFormat = FORMAT_MAP.get(format.ordinal());
        if (intFormat == null) {
            return HmsScanBase.FORMAT_UNKNOWN;
        }
        return intFormat;
    }

    protected static String getText(v_2 result) {
        String text = result.d();
        if(text == null) {
            return "";
        }
        // Strip BOM, if any. Some scanners incorrectly include it.
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        return text;
    }

    /**
     * 对扫码结果进行分类
     */
    public static HmsScan parse(v_2 result) {
        if (result == null) {
            return null;
        }
        for (ResultParser parser : PARSERS) {
            HmsScan compressedImgScanResult = parser.parseScan(result);
            if (compressedImgScanResult != null) {
                return compressedImgScanResult;
            }
        }

        // No parser matched: d() fills both text arguments, the form is PURE_TEXT_FORM, the two
        // format values go through toScanType, and the last two constructor arguments are null.
        return new HmsScan(result.d(), toScanType(result.g()), result.d(), HmsScan.PURE_TEXT_FORM, result.e(), toScanType(result.f()), null, null).setZoomValue(result.b());
    }

    protected static Point[] toPoints(x_2[] points) {
        if(points == null || points.length <= 0) {
            return new Point[0];
        } else {
            // Same length as the input; a null entry leaves a null Point at that index, and each
            // coordinate is cast to int.
            Point[] compressedImgScanResult = new Point[points.length];

            for(int i = 0; i < points.length; ++i) {
                if(points[i] != null) {
                    compressedImgScanResult[i] = new Point((int)points[i].a(), (int)points[i].b());
                }
            }

            return compressedImgScanResult;
        }
    }

    public static HmsScan[] parseAll(v_2[] results) {
        // Null or empty input yields an empty array, never null.
        if(results == null || results.length <= 0) {
            return new HmsScan[0];
        } else {

            HmsScan[] compressedImgScanResults = new HmsScan[results.length];

            for(int i = 0; i < results.length; ++i) {
                if(results[i] == null) {
                    // Null slots stay null so that output indexes line up with input indexes.
                    compressedImgScanResults[i] = null;
                } else {
                    compressedImgScanResults[i] = parse(results[i]);
                }
            }

            return compressedImgScanResults;
        }
    }

    /**
     * Collects every value that follows prefix and ends at an unescaped terminator.
     * Returns null if nothing was found.
     */
    static String[] getValues(String prefix, String rawText, char uniquire, boolean needtrim) {
        // Example with prefix N:, terminator ; and text N:a\;b;N:c; — the first ; after a has one
        // backslash before it, so it is skipped. The next ; closes a\;b, which unescape turns into
        // a;b. The search then resumes after that terminator and finds c, giving [a;b, c].
        int max = rawText.length();
        List<String> matches = null;
        int i = 0;
        while (i < max) {
            int prefixIndex = rawText.indexOf(prefix, i);
            if (prefixIndex < 0) {
                break;
            }
            int valueStart = prefixIndex + prefix.length();
            boolean more = true;
            i = valueStart;
            while (more) {
                // i always moves past the prefix or past a terminator, so each outer pass advances
                // through the text and the loop ends.
                i = rawText.indexOf(uniquire, i);
                if (i < 0) {
                    // No terminator: the remaining text is dropped
                    i = rawText.length();
                } else if (countBackslashes(rawText, i) % 2 != 0) {
                    // Terminator is escaped, keep searching
                    i++;
                    continue;
                } else {
                    if (matches == null) {
                        matches = new ArrayList<>(3);
                    }
                    // The value starts right after the prefix and stops before the terminator;
                    // backslash escapes are removed before the optional trim.
                    String val = unescape(rawText.substring(valueStart, i));
                    if (needtrim) {
                        val = val.trim();
                    }
                    matches.add(val);
                    i++;
                }
                more = false;
            }
        }
        // Returns null rather than an empty array when no terminated value was found.
        return matches != null ? matches.toArray(NO_STRINGS) : null;
    }

    /**
     * Counts the run of consecutive backslashes just before index i; getValues treats an odd count
     * as an escaped terminator. Example: in x\\; the count is 2, so the ; ends the value.
     */
    private static int countBackslashes(CharSequence charsequence, int i)
    {
        int j = 0;
        int k = i - 1;
        do
        {
            if (k < 0)
                return j;
            if (charsequence.charAt(k) != '\\')
                return j;
            j++;
            k--;
        }
        while (true);
    }

    static String firstValue(String prefix, String rawText, char uniquire, boolean needTrim) {
        String[] values = getValues(prefix, rawText, uniquire, needTrim);
        // Returns an empty string rather than null when no value exists, so callers can use the
        // result directly.
        if (values == null || values.length == 0 || values[0] == null) {
            return "";
        }
        return values[0];
    }

    /**
     * Drops trailing characters at or below the space character, which covers spaces, tabs,
     * newlines and other control characters; null comes back as null. Example: ab followed by a
     * space and a newline becomes ab.
     */
    protected static String trimEnd(String s) {
        if (null == s) {
            return s;
        }
        int len;
        for (len = s.length(); len > 0; --len) {
            if (s.charAt(len - 1) > ' ') {
                break;
            }
        }
        // The original string is returned when nothing was trimmed.
        if (len < s.length()) {
            return s.substring(0, len);
        }
        return s;
    }

    protected static boolean isDigitsOfLength(CharSequence chars, int lenth) {
        // True only for a non-null sequence of exactly lenth characters, all ASCII digits.
        // Example: 0123 with lenth 4 is true; a lenth of 0 or less is always false.
        return chars != null && lenth > 0 && lenth == chars.length() && DIGITS_PATTERN.matcher(chars).matches();
    }

    /**
     * Each backslash is dropped and the character after it is kept literally; a trailing lone
     * backslash disappears. Example: a\\b becomes a\b and a\;b becomes a;b.
     */
    protected static String unescape(String toUnescape) {
        int backslash = toUnescape.indexOf('\\');
        if (backslash < 0) {
            return toUnescape;
        }
        int max = toUnescape.length();
        // At least one backslash is removed, so max - 1 characters are enough; text before the
        // first backslash is copied unchanged.
        StringBuilder unescaped = new StringBuilder(max - 1);
        unescaped.append(toUnescape.toCharArray(), 0, backslash);
        boolean nextIsEscaped = false;
        for (int i = backslash; i < max; i++) {
            char c = toUnescape.charAt(i);
            if (!nextIsEscaped && c == '\\') {
                nextIsEscaped = true;
            } else {
                unescaped.append(c);
                nextIsEscaped = false;
            }
        }
        return unescaped.toString();
    }

    /**
     * return -1 if not a hex digit.
     */
    protected static int hexValue(final char c) {
        // Handles ASCII digits and both letter cases; for example 'B' gives 11 and 'g' gives -1.
        if (c >= '0' && c <= '9') {
            return c - '0';
        } else if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        } else if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        } else {
            return -1;
        }
    }

    static {
        // Runs after the static field initializers above because it comes later in the class, so
        // FORMAT_MAP already exists here; any b_2 constant not put here maps to FORMAT_UNKNOWN.
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.AZTEC.ordinal(), HmsScanBase.AZTEC_SCAN_TYPE);
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.CODABAR.ordinal(), HmsScanBase.CODABAR_SCAN_TYPE);
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.CODE_39.ordinal(), HmsScanBase.CODE39_SCAN_TYPE);
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.CODE_93.ordinal(), HmsScanBase.CODE93_SCAN_TYPE);
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.CODE_128.ordinal(), HmsScanBase.CODE128_SCAN_TYPE);
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.DATA_MATRIX.ordinal(), HmsScanBase.DATAMATRIX_SCAN_TYPE);
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.EAN_8.ordinal(), HmsScanBase.EAN8_SCAN_TYPE);
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.EAN_13.ordinal(), HmsScanBase.EAN13_SCAN_TYPE);
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.ITF.ordinal(), HmsScanBase.ITF14_SCAN_TYPE);
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.PDF_417.ordinal(), HmsScanBase.PDF417_SCAN_TYPE);
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.QR_CODE.ordinal(), HmsScanBase.QRCODE_SCAN_TYPE);
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.UPC_A.ordinal(), HmsScanBase.UPCCODE_A_SCAN_TYPE);
        FORMAT_MAP.put(com.huawei.hms.scankit.a.b.b_2.UPC_E.ordinal(), HmsScanBase.UPCCODE_E_SCAN_TYPE);
    }
}
