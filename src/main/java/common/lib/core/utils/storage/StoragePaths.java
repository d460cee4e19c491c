package common.lib.core.utils.storage;

/**
 * Where the app keeps its files: the first-run marker folder, and the download, temp and upload folders under the
 * storage root (which also hold what the web pages cache). MainApplication fills these at start.
 */
public class StoragePaths {
    public static String firstDir;
    public static boolean firstDirMissing;
    public static String rootPath;
    public static String appDir;
    public static String downloadDir;
    public static String tempDir;
    public static String innerTempDir;
    public static String audioDir;
    public static String uploadDir;
    public static String campaignDir;
    public static String campaignAppDir;

    public static String webviewDbDir;
    public static String webviewCacheDir;
    public static String otherCacheDir;
    public static String BASE_DIR;
    public static String SUB_DIR_1;
    public static String SUB_DIR_2;
    public static String SUB_DIR_3;

    protected StoragePaths() {
    }

    public StoragePaths(String firstDir, String appDir, String downloadDir, String tempDir, String innerTempDir,
                        String audioDir, String uploadDir, String campaignDir, String campaignAppDir) {
        StoragePaths.firstDir = firstDir;
        StoragePaths.appDir = appDir;
        StoragePaths.downloadDir = downloadDir;
        StoragePaths.tempDir = tempDir;
        StoragePaths.innerTempDir = innerTempDir;
        StoragePaths.audioDir = audioDir;
        StoragePaths.uploadDir = uploadDir;
        StoragePaths.campaignDir = campaignDir;
        StoragePaths.campaignAppDir = campaignAppDir;
        webviewDbDir = SUB_DIR_1 = downloadDir;
        webviewCacheDir = SUB_DIR_2 = tempDir;
        otherCacheDir = SUB_DIR_3 = uploadDir;
    }
}
