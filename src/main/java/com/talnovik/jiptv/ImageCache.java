package com.talnovik.jiptv;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.SwingWorker;

/**
 * Image caching extension
 */
public class ImageCache implements Runnable {
    
    private final String appDir = System.getenv("APPDATA") + "\\jiptv";
    private final String cacheDir = appDir + "\\cache";
    private File cacheFolder;
    private Thread worker;
    // The event and request threads add and cancel while the worker thread takes, so both lists
    // are concurrent. A worker leaves running when it is done.
    private ConcurrentLinkedDeque pending = new ConcurrentLinkedDeque();
    ConcurrentLinkedDeque running = new ConcurrentLinkedDeque();
    private static ImageCache instance;
    
    private ImageCache() {
        worker = new Thread(this);
        
        // Set up cache folder
        Path path = Paths.get(cacheDir);
        if (!Files.exists(path)) {
            try {
                Files.createDirectory(path);
            } catch (IOException ex) {
                Logger.getLogger(JIPTV.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        cacheFolder = new File(cacheDir);
        ImageIO.setUseCache(true);
        ImageIO.setCacheDirectory(cacheFolder);
        
        // Start working thread
        worker.start();
    }
    
    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }
    
    public final void loadImage(final String imageUrl, final JLabel imageLabel) {
        imageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/talnovik/jiptv/res/image/ic_broken_image.png")));
        // Added and counted under the lock, so of two threads loading at once one sees the first
        // task and wakes the worker.
        synchronized (this) {
            pending.add(createTask(imageUrl, imageLabel));
            if (pending.size() == 1) {
                this.notify();
            }
        }
    }
    
    public final void loadImageWithPlaceholder(final String imageUrl, final JLabel imageLabel,
                                               final String placeholderPath) {
        imageLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource(placeholderPath)));
        // Added and counted under the lock, so of two threads loading at once one sees the first
        // task and wakes the worker.
        synchronized (this) {
            pending.add(createTask(imageUrl, imageLabel));
            if (pending.size() == 1) {
                this.notify();
            }
        }
    }
    
    public final void cancelAll() {
        for (Object o : running) {
            SwingWorker worker = (SwingWorker) o;
            try {
                worker.cancel(true);
            } catch (Exception e) {
                System.out.println("Failed to cancel worker");
            }
        }
        pending.clear();
        running.clear();
    }
    
    private SwingWorker createTask(String imageUrl, JLabel imageLabel) {
        return new ImageLoadWorker(this, imageUrl, imageLabel);
    }
    
    final Image loadCachedImage(String imageUrl) {
        Image img = null;
        try {
            String fileKey = "IMG" + imageUrl.hashCode();
            String fileKeyS = fileKey.replace("-", "_");
            fileKeyS += ".cache";
            Path path = Paths.get(cacheDir + "\\" + fileKeyS);
            boolean fileExists = Files.exists(path);
            if (fileExists) {
                img = ImageIO.read(new File(path.toString()));
            } else {
                img = downloadImage(imageUrl);
                ImageIO.write((RenderedImage) img, "jpg", new File(path.toString()));
            }
        } catch (Exception ex) {
            System.err.println("Error: " + ex.getMessage());
        }
        return img;
    }
    
    private static Image downloadImage(String imageUrl) {
        BufferedImage image = null;
        try {
            URL url = new URL(imageUrl);
            image = ImageIO.read(url);
        } catch (IOException ignore) {
            // ignore
        }
        return image;
    }

    @Override
    public void run() {
        while (true) {
            // Pick up new task and execute
            if (!pending.isEmpty()) {
                SwingWorker task = (SwingWorker) pending.pop();
                // Listed before it runs, so a quick task is not listed after it is done.
                running.add(task);
                task.execute();
            } else {
                // Take a nap when there's no job to do. The list is checked again under the lock,
                // so a task added since is not missed: loadImage adds and notifies under the lock.
                synchronized (this) {
                    try {
                        if (pending.isEmpty()) {
                            this.wait();
                        }
                    } catch (InterruptedException ex) {
                        Logger.getLogger(ImageCache.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
        }
    }
    
}
