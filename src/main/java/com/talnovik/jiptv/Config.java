/*
 * Mutable static settings shared across classes. ApiClient sets hostName and XOR-ciphers the
 * characters of encryptedKey with a hardware-derived key into the server URL.
 */
package com.talnovik.jiptv;

public final class Config {
    
    public static String appVersion = "", userAgent = "", deviceName = "";
    public static String accessCode = "", hostName = "";
    public static String password = "", expireDate = "";
    public static byte[] encryptedKey = {
        94,65,77,72,14,30,29,87,69,82,81,68,
        69,68,24,90,87,84,93,95,87,25,92,73,
        76,66,90,92,15,0,1,13,27,103,4,119,
        101,114,23,121,72,122,114,101,85,77,
        71,31,66,94,69
    };
}
