/*
 * Runs one server request on the thread that ApiClient.requestObject starts. It adds device fields
 * to the caller's payload, XOR-ciphers the JSON with the hardware-derived key and posts it as the
 * form field json to ApiClient.serverUrl. It then deciphers the reply and parses it as a JSON
 * object. This task also keeps the shared activation code that array requests send. Any exception
 * goes to onError, including one thrown inside onSuccess, and both callbacks run on this
 * background thread.
 */
package com.talnovik.jiptv;

import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonObjectRequestTask implements Runnable {

    private ObjectCallback callback;
    private JSONObject payload;
    private ApiClient client;

    JsonObjectRequestTask(ApiClient client, JSONObject payload, ObjectCallback callback) {
        this.client = client;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // Append stuff
            try {
                payload.put("sn", ApiClient.serialNumber);
                payload.put("model", "windows");
                payload.put("group", 1);
                // A payload that already has code saves it for later requests. For example,
                // sending {"code":"A1"} stores A1, and a following array request with no code then
                // sends A1. Without code, the stored value is sent instead.
                if(!payload.has("code")) {
                    payload.put("code", ApiClient.activationCode);
                } else {
                    ApiClient.activationCode = payload.getString("code");
                }
                payload.put("mac", ApiClient.macAddress);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // Encrypt data
            String jsonData = ApiClient.xorCipher(payload.toString(),
                    HardwareInfo.getInfo(0) + HardwareInfo.getInfo(1) +
                            HardwareInfo.getInfo(2) + HardwareInfo.getInfo(3) +
                            HardwareInfo.getInfo(4) + HardwareInfo.getInfo(5) +
                            HardwareInfo.getInfo(6) + HardwareInfo.getInfo(7));
            FormBody formBody = new FormBody.Builder()
                    .add("json", jsonData)
                    .build();
            Request request = new Request.Builder()
                    .header("User-Agent", Config.userAgent)
                    .url(ApiClient.serverUrl)
                    .post(formBody)
                    .build();
            
            Call requestCall = client.httpClient.newCall(request);
            // This call blocks the thread for up to the 180-second connect and read timeouts set
            // in ApiClient.
            Response response = requestCall.execute();
            // XOR with the same key undoes the request cipher. A reply that is not a JSON object
            // makes the constructor throw into the catch.
            String responseBody = ApiClient.xorCipher(response.body().string(),
                    HardwareInfo.getInfo(0) + HardwareInfo.getInfo(1) +
                            HardwareInfo.getInfo(2) + HardwareInfo.getInfo(3) +
                            HardwareInfo.getInfo(4) + HardwareInfo.getInfo(5) +
                            HardwareInfo.getInfo(6) + HardwareInfo.getInfo(7));

            JSONObject result = new JSONObject(responseBody);
            callback.onSuccess(result);
        } catch (Exception ex) {
            Logger.getLogger(ApiClient.class.getName()).log(Level.SEVERE, null, ex);
            callback.onError(ex);
        }
    }
}
