package app.zalletix.common.utils;

import java.io.File;

import app.zalletix.common.App;

/**
 * 文件目录
 */
public class FileUtil {

    /**
     * 应用缓存下的 upload 目录（FileProvider 的 cache-path 覆盖它）
     */
    public static File getAppUploadCacheDir() {
        File dir = new File(App.getContext().getCacheDir(), "upload");
        // Creates the directory when it is missing; an existing one is returned unchanged.
        dir.mkdirs();
        return dir;
    }
}
