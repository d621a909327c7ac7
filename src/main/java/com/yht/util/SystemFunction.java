package com.yht.util;

/**
 * 服务端地址
 */
public class SystemFunction {
    /**
     * The server's base address, a setting. It defaults to where the stand-in in stubs/ listens.
     */
    public static String mServerUrl = "http://localhost:8090";

    private static final String PRESCRIPTION_FILE_PATH = "/prescription/uploadPictures";

    public static String getPrescriptionFileUrl() {
        return mServerUrl + PRESCRIPTION_FILE_PATH;
    }
}
