/*
 * Loads one image away from the event thread through ImageCache.loadCachedImage, then sets it on
 * the label, scaled to the label's current size, back on the event thread. ImageCache creates this
 * worker, runs it and lists it in running. done removes it from that list before anything else, so
 * the entry is dropped even when the worker was cancelled or failed.
 */
package com.talnovik.jiptv;

import java.awt.Image;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingWorker;

/**
 * Worker thread to run image loading job in background and update user interface
 * once done.
 */
final class ImageLoadWorker extends SwingWorker {
    private String url;
    private JLabel label;
    private ImageCache imageCache;

    ImageLoadWorker(ImageCache imageCache, String imageUrl, JLabel imageLabel) {
        super();
        this.imageCache = imageCache;
        url = imageUrl;
        label = imageLabel;
    }

    @Override
    protected final void done() {
        imageCache.running.remove(this);
        if (isCancelled()) {
            return;
        }
        try {
            // The background work has ended by the time done runs, so get returns at once. A
            // failed load yields null, which keeps the icon that loadImage set.
            Image img = (Image) this.get(5, TimeUnit.SECONDS);
            if (label != null && img != null) {
                label.setIcon(new ImageIcon(img.getScaledInstance(label.getSize().width,
                        label.getSize().height, Image.SCALE_DEFAULT)));
            }
        } catch (InterruptedException ex) {
            Logger.getLogger(ImageCache.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ExecutionException ex) {
            Logger.getLogger(ImageCache.class.getName()).log(Level.SEVERE, null, ex);
        } catch (TimeoutException ex) {
            Logger.getLogger(ImageCache.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    protected final Object doInBackground() {
        return imageCache.loadCachedImage(url);
    }
}
