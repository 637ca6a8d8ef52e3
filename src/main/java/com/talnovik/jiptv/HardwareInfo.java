/*
 * Supplies machine-derived values. getBoardSerial reads the board serial from the output of a
 * Windows wmic command. getInfo returns one of seven digit strings from a HashedTextPanel.
 * ApiClient and both request tasks join getInfo(0) through getInfo(7) into the key that ciphers
 * the server URL, each payload and each reply, so these values must come out the same on every
 * call.
 */
package com.talnovik.jiptv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.talnovik.jiptv.ui.frame.HashedTextPanel;

public class HardwareInfo {

    public int id, viewOrder;
    public String image;
    public String title;

    public static String getBoardSerial() {
        String serial = null;
        try {
            String result = null;
            // This command only exists on Windows. On other systems exec throws an IOException,
            // which is caught, and the method returns null.
            Process process = Runtime.getRuntime().exec("wmic baseboard get serialnumber");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = "";
            // Every output line is appended with no separator, so all lines end up in one string.
            while ((line = reader.readLine()) != null) {
                result += line;
            }
            if (result.equalsIgnoreCase(" ")) {
                System.out.println("Result is empty");
            } else {
                serial = result;
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return serial;
    }

    public static String getInfo(int index) {
        // A new panel is made on each call. Any index outside 0 to 6 goes to default and returns
        // info unchanged.
        HashedTextPanel hashedTextPan = new HashedTextPanel();
        String info = "";
        switch (index) {
            case 0:
                info = hashedTextPan.deriveDigitsOne();
                break;
            case 1:
                info = hashedTextPan.deriveDigitsTwo();
                break;
            case 2:
                info = hashedTextPan.deriveDigitsThree();
                break;
            case 3:
                info = hashedTextPan.deriveDigitsFour();
                break;
            case 4:
                info = hashedTextPan.deriveDigitsFive();
                break;
            case 5:
                info = hashedTextPan.deriveDigitsSix();
                break;
            case 6:
                info = hashedTextPan.deriveDigitsSeven();
                break;
            default:
                break;
        }
        return info;
    }
}
