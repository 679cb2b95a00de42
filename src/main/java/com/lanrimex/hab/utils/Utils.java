/*
 * Holds the application Context set by init; helpers that touch resources, preferences, system
 * services or the package manager read it and fail on a null context before init. Amount helpers
 * pass through scale, which rounds half-up to two places and treats null as zero. The rounded
 * value then goes to DecimalFormat for display, or stripTrailingZeros for input text. The rest are
 * stand-alone checks and conversions for network state, manifest meta-data, resources by name,
 * Base64 bitmaps, installed apps, store links, phone and code formats, and private files.
 */
package com.lanrimex.hab.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

/**
 * 通用工具: the application context, resources by name, amount formatting and small helpers.
 */
public final class Utils {
    private static Context context;

    public static void init(Context context) {
        // Only the application context is kept, so this static field does not hold an Activity in
        // memory after it closes.
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, which is treated as offline, like a missing active
        // network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Reads a string meta-data of the application from the manifest; null when missing.
     */
    public static String getMetaData(String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none, and getString also returns null
            // for a key holding another type.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // 根据名称获取 drawable 资源 id，找不到时为 0
    public static int getResId(String name) {
        return getIdentifier(name, "drawable");
    }

    // 根据名称获取 mipmap 资源 id，找不到时为 0
    public static int getMipmapResId(String name) {
        return getIdentifier(name, "mipmap");
    }

    private static int getIdentifier(String name, String type) {
        // Empty or null names return 0 without a lookup; getIdentifier likewise returns 0 for
        // unknown names.
        if (TextUtils.isEmpty(name)) return 0;
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * 金额显示: two decimals, with thousands separators when the "thousands_format_number" setting
     * is on; null shows as zero.
     */
    public static String FormatBigDecimal(BigDecimal value) {
        // The preference is read on every call, so a changed setting applies to the next format.
        // Example: 1234.5 gives "1,234.50" with the setting on and "1234.50" with it off.
        boolean thousands = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("thousands_format_number", false);
        return new DecimalFormat(thousands ? "#,##0.00" : "0.00").format(scale(value));
    }

    // 整数部分，例如 1,234.56 的 "1,234"
    public static String FormatBigDecimalIntegerPart(BigDecimal value) {
        String text = FormatBigDecimal(value);
        // The formatted text always ends in a dot and two digits, so cutting 3 characters leaves
        // the integer part. A negative amount keeps its minus sign.
        return text.substring(0, text.length() - 3);
    }

    // 小数部分，例如 1,234.56 的 ".56"
    public static String FormatBigDecimalDecimalPart(BigDecimal value) {
        String text = FormatBigDecimal(value);
        return text.substring(text.length() - 3);
    }

    /**
     * 输入框中的金额: plain digits without separators or trailing zeros, e.g. "12.5"; null gives "".
     */
    public static String FormatBigDecimalForInput(BigDecimal value) {
        if (value == null) return "";
        // Example: 12.50 stays 12.50 after scaling and strips to 12.5. 100 strips to 1E+2, which
        // toPlainString turns back into "100".
        BigDecimal result = scale(value).stripTrailingZeros();
        // Zero returns "0" directly, so the result does not depend on how stripTrailingZeros
        // treats a zero.
        return result.signum() == 0 ? "0" : result.toPlainString();
    }

    public static String FormatDouble(Double value) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 stays 0.1 rather than
        // its binary expansion.
        return FormatBigDecimalForInput(value == null ? null : BigDecimal.valueOf(value));
    }

    public static String FormatFloat(float value) {
        // Going through String.valueOf keeps the float's printed digits: 1.1f becomes 1.1, whereas
        // new BigDecimal(1.1f) would carry the float's binary error.
        return FormatBigDecimal(new BigDecimal(String.valueOf(value)));
    }

    private static BigDecimal scale(BigDecimal value) {
        // HALF_UP moves a half away from zero: 2.345 becomes 2.35 and -2.345 becomes -2.35.
        return (value == null ? new BigDecimal(0) : value).setScale(2, RoundingMode.HALF_UP);
    }

    // 与 0 比较，null 当作 0
    public static int compareToZero(BigDecimal value) {
        // compareTo ignores scale, so 0.00 counts as zero.
        return value == null ? 0 : value.compareTo(new BigDecimal(0));
    }

    // 与数字比较，null 小于任何数
    public static int compareToNum(BigDecimal value, String num) {
        // num must be a valid decimal string, or new BigDecimal throws NumberFormatException.
        return value == null ? -1 : value.compareTo(new BigDecimal(num));
    }

    public static boolean IsZero(BigDecimal value) {
        return compareToZero(value) == 0;
    }

    public static Bitmap base64ToBitmap(String base64) {
        // Invalid Base64 makes decode throw IllegalArgumentException, and bytes that are not an
        // image make decodeByteArray return null.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        return Base64.encodeToString(bitmapToBiteArray(bitmap), Base64.DEFAULT);
    }

    // PNG 字节，bitmap 为 null 时返回 null
    public static byte[] bitmapToBiteArray(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return output.toByteArray();
    }

    public static boolean checkAppInstalled(String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 跳转到应用市场的应用详情页; marketPkg chooses the market app, empty lets the user choose.
     */
    public static void goAppShop(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Tips.show("未找到应用市场");
        }
    }

    // 手机号: 1 开头的 11 位数字
    public static boolean isPhone(String phone) {
        // matches must cover the whole string: "1" plus exactly ten digits, so "10000000000"
        // passes and a 12-digit string fails.
        return phone != null && phone.matches("1\\d{10}");
    }

    // 短信验证码: 4 到 6 位数字
    public static boolean isCode(String code) {
        // Example: "1234" passes, while "123" and "1234567" fail.
        return code != null && code.matches("\\d{4,6}");
    }

    /**
     * Writes content as UTF-8 to fileName under getFilesDir(), replacing an existing file.
     */
    public static void WriteFile(Context context, String fileName, String content) {
        // MODE_PRIVATE overwrites rather than appends. Try-with-resources closes the stream even
        // when write fails, and an IOException is printed, not rethrown.
        try (FileOutputStream output = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            output.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
