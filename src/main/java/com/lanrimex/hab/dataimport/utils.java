/*
 * Reads a text file into a list of lines, after picking a charset name for it from its first two
 * bytes, with GBK as the default.
 */
package com.lanrimex.hab.dataimport;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class utils {
    /**
     * 判断get编码格式
     * 通过该方法与readLine实现中文乱码的问题
     */
    public static String codeString(String fileName) throws Exception {
        BufferedInputStream bin = new BufferedInputStream(new FileInputStream(fileName));
        // Bytes 0xEF then 0xBB give 0xEFBB. On an empty file both reads return -1, so p is -257
        // and falls to the GBK default.
        int p = (bin.read() << 8) + bin.read();
        String code = null;
        switch (p) {
            case 0xefbb:
                code = "UTF-8";
                break;
            case 0xfffe:
                code = "Unicode";
                break;
            case 0xfeff:
                code = "UTF-16BE";
                break;
            default:
                code = "GBK";
        }
        bin.close();
        return code;
    }

    public static ArrayList<String> readFromTextFile(String path) throws IOException {
        ArrayList<String> lines = new ArrayList<>();
        File f = new File(path);
        String encoding;
        try {
            // Any failure here falls back to UTF-8; a missing file then fails again when the
            // stream below opens, as an IOException for the caller.
            encoding = codeString(path);
        }catch (Exception e){
            encoding = "UTF-8";
        }
        // try-with-resources closes the reader, and with it the file stream, even if readLine
        // throws.
        try(BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(f), encoding))){
            String line;
            line = reader.readLine();
            while (line != null) {
                lines.add(line);
                line = reader.readLine();
            }
        }
        return lines;
    }
}
