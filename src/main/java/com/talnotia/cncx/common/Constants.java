/*
 * Builds the internal-storage location for a downloaded update, update.apk under getFilesDir; the
 * file itself is not created.
 */
package com.talnotia.cncx.common;

import com.talnotia.cncx.MyApplication;

import java.io.File;

public class Constants {

    //更新apk的下载位置
    public static File getDownloadFile() {
        return new File(MyApplication.getContext().getFilesDir(), "update.apk");
    }
}
