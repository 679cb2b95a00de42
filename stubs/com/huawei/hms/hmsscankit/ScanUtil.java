// Stand-in for the HUAWEI Scan Kit (com.huawei.hms.hmsscankit), written for this app: there is no
// camera scanner, so startScan opens nothing. A scan result reaches the app as the SDK hands it over:
// onActivityResult with an Intent whose extra RESULT holds an HmsScan.
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    public static final String RESULT = "SCAN_RESULT";

    /** Starts no scan; returns 0. */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        return 0;
    }
}
