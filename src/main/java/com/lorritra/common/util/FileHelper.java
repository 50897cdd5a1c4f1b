package com.lorritra.common.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the upload: written in the app's files directory, optionally copied elsewhere as a
 * backup, deleted after upload.
 */
public class FileHelper {

    /**
     * Writes content as UTF-8 to getFilesDir()/fileName, replacing a file of that name.
     */
    public static void writeFile(Context context, String fileName, String content) throws IOException {
        FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            outputStream.write(content.getBytes("UTF-8"));
        } finally {
            outputStream.close();
        }
    }

    /**
     * Copies the file at srcPath to dstPath, creating the folders of dstPath that are missing.
     */
    public static void copyFile(String srcPath, String dstPath) throws IOException {
        File dstFile = new File(dstPath);
        File parent = dstFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        InputStream in = new FileInputStream(srcPath);
        try {
            OutputStream out = new FileOutputStream(dstFile);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Deletes getFilesDir()/fileName; a missing file is left as it is.
     */
    public static void delFile(Context context, String fileName) {
        context.deleteFile(fileName);
    }
}
