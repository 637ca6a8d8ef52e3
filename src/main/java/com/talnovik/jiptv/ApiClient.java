package com.talnovik.jiptv;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * A singleton REST client thats responsible to poll the server for data in JSON format.
 */
public class ApiClient {

    private static ApiClient instance;
    OkHttpClient httpClient;
    static String serialNumber, serverUrl, activationCode;
    static String macAddress;

    private ApiClient() {
        serialNumber = HardwareInfo.getBoardSerial();
        try {
            InetAddress.getLocalHost();
            macAddress = "null";
            Config.hostName = "null";
        } catch (UnknownHostException ex) {
            Logger.getLogger(ApiClient.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS).build();
        
        // Construct server URL
        String appKey = new String(Config.encryptedKey);
        String pass = HardwareInfo.getInfo(0) + HardwareInfo.getInfo(1) +
                HardwareInfo.getInfo(2) + HardwareInfo.getInfo(3) +
                HardwareInfo.getInfo(4) + HardwareInfo.getInfo(5) +
                HardwareInfo.getInfo(6) + HardwareInfo.getInfo(7);
        serverUrl = ApiClient.xorCipher(appKey, pass);
        // The jiptv.server setting, when given, points the client at another server.
        serverUrl = System.getProperty("jiptv.server", serverUrl);
    }

    /**
     * Gets an ApiClient instance.
     * @return ApiClient
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    // *************************************************************************
    // API Methods
    // *************************************************************************

    /**
     * Sends a POST request to the server to retrieve a JSON Object.
     *
     * @param payload   Parameters to send to the server.
     * @param callback  Callback which is called once the request is done.
     */
    public final void requestObject(JSONObject payload, ObjectCallback callback) {
        Thread requestThread = new Thread(new JsonObjectRequestTask(this, payload, callback));
        requestThread.start();
    }

    /**
     * Sends a POST request to the server to retrieve a JSON Array.
     *
     * @param payload   Parameters to send to the server.
     * @param callback  Callback which is called once the request is done.
     */
    public final void requestArray(JSONObject payload, ArrayCallback callback) {
        Thread requestThread = new Thread(new JsonArrayRequestTask(this, payload, callback));
        requestThread.start();
    }

    // *************************************************************************
    // Helpers
    // *************************************************************************

    /**
     * Decrypt or encrypt a string with a key.
     *
     * @param input     Value to decode.
     * @param key       Passphrase.
     * @return the result, or null if an argument is null or the cipher fails
     */
    public static String xorCipher(String input, String key) {
        if (input == null || key == null) {
            return null;
        }

        try {
            // Create arrays
            char[] keyArray = key.toCharArray();
            char[] inputArray = input.toCharArray();
            char[] outputArray = new char[inputArray.length];

            // XOR cipher
            for (int i = 0; i < inputArray.length; i++) {
                outputArray[i] = (char) (inputArray[i] ^ keyArray[i % keyArray.length]);
            }

            // Return encoded string
            return new String(outputArray);
        } catch (Exception ex) {
            return null;
        }
    }

}
