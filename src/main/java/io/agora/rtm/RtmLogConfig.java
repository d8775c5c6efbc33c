package io.agora.rtm;

import io.agora.common.internal.CalledByNative;

/**
 * Log configuration.
 */
public class RtmLogConfig {
    /**
     * The file path of SDK.
     */
    private String filePath;
    /**
     * The file size (KB) of SDK prints the log. The default file size is 1024 KB.
     */
    private int fileSizeInKB;
    /**
     * RTM log filter level. You can set the log to output at the corresponding level.
     */
    private RtmConstants.RtmLogLevel level;
    /**
     * Defaults are an empty path, INFO level and 1024 KB per log file, which matches the
     * documented default size.
     */
    public RtmLogConfig() {
        filePath = "";
        level = RtmConstants.RtmLogLevel.INFO;
        fileSizeInKB = 1024;
    }

    /**
     * Constructor with args.
     * @param filePath The file path of SDK.
     * @param fileSizeInKB The file size (KB) of SDK prints the log. The default file size is 1024 KB.
     * @param level RTM log filter level. You can set the log to output at the corresponding level.
     */
    public RtmLogConfig(String filePath, int fileSizeInKB, RtmConstants.RtmLogLevel level) {
        // Values are stored as given, with no check on the path, the size or the level.
        this.filePath = filePath;
        this.fileSizeInKB = fileSizeInKB;
        this.level = level;
    }

    @CalledByNative
    public String getFilePath() {
        return filePath;
    }
    @CalledByNative
    public int getFileSize() {
        return fileSizeInKB;
    }
    /**
     * The native side reads the level as the int code from RtmLogLevel.getValue, not as the enum
     * itself.
     */
    @CalledByNative
    public int getLevel() {
        return RtmConstants.RtmLogLevel.getValue(level);
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    public void setFileSize(int fileSizeInKB) {
        this.fileSizeInKB = fileSizeInKB;
    }
    public void setLevel(RtmConstants.RtmLogLevel level) {
        this.level = level;
    }
    @Override
    public String toString() {
        return "RtmLogConfig {"
            + "filePath: " + filePath
            + ", fileSizeInKB: " + fileSizeInKB
            + ", level: " + level
            + '}';
    }
}
