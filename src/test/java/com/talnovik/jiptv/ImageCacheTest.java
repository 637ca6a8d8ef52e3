/*
 * Checks that ImageCache writes a downloaded image to a cache file and on a later load takes it
 * from that file instead of the server. Also checks that ApiClient.xorCipher applied twice with
 * the same key returns the input, and that it returns null for null. Loads are started on the
 * event thread and awaited through Harness until the icon is 30 px wide, the size of the label.
 */
package com.talnovik.jiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.Test;

/**
 * The image cache, and the cipher that encodes the requests and replies.
 */
public class ImageCacheTest {

    private static int centre(JLabel label) {
        ImageIcon icon = (ImageIcon) label.getIcon();
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
        image.getGraphics().drawImage(icon.getImage(), 0, 0, null);
        // The icon is drawn into an RGB image, because an ImageIcon gives no direct access to its
        // pixels.
        return image.getRGB(icon.getIconWidth() / 2, icon.getIconHeight() / 2);
    }

    private static void load(String url, JLabel label) throws Exception {
        EventQueue.invokeAndWait(() -> ImageCache.getInstance().loadImage(url, label));
        Harness.waitFor("the image", () -> label.getIcon().getIconWidth() == 30);
    }

    @Test
    public void anImageIsDownloadedOnceIntoTheCacheAndReadFromItAfter() throws Exception {
        // nanoTime makes the URL unique, so no cache file from an earlier run can satisfy the
        // first load.
        String url = Harness.SERVER + "/image/Cached" + System.nanoTime() + ".png";
        // The path is the cache folder under APPDATA plus "IMG" and the URL's hashCode, with a
        // minus sign turned into an underscore. A hash of -123, for example, gives IMG_123.cache.
        File cached = new File(System.getenv("APPDATA") + "\\jiptv\\cache\\" + ("IMG" + url.hashCode()).replace("-", "_") + ".cache");
        JLabel label = new JLabel();
        label.setSize(30, 30);

        load(url, label);
        assertTrue(cached.isFile());

        BufferedImage red = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        Graphics g = red.getGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 10, 10);
        // Overwriting the cache file with a red image makes the second load tell cache from
        // server: only a read from the file shows red. The loose colour bounds allow for JPEG
        // compression.
        ImageIO.write(red, "jpg", cached);

        JLabel again = new JLabel();
        again.setSize(30, 30);
        load(url, again);
        Color centre = new Color(centre(again));
        assertTrue(centre.getRed() > 200 && centre.getGreen() < 60);
    }

    @Test
    public void xorCipherRoundTripsAndRefusesNull() {
        // The key is built from two of HardwareInfo's parts, and the same key is used for both
        // directions.
        String key = HardwareInfo.getInfo(0) + HardwareInfo.getInfo(6);
        String encoded = ApiClient.xorCipher("{\"mode\":\"packages\"}", key);
        assertEquals("{\"mode\":\"packages\"}", ApiClient.xorCipher(encoded, key));
        assertNull(ApiClient.xorCipher(null, key));
    }
}
