/*
 * Entry point. It makes sure the jiptv folder exists under APPDATA before anything else.
 * ImageCache later creates its cache folder inside it, and createDirectory makes only one level.
 * After that the launcher is handed to the event thread.
 */
package com.talnovik.jiptv;

import java.awt.EventQueue;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JIPTV {

    public static void main(String[] args) {
        // Create base directories
        Path path = Paths.get(System.getenv("APPDATA") + "\\jiptv");
        if (!Files.exists(path)) {
            try {
                Files.createDirectory(path);
            } catch (IOException ex) {
                Logger.getLogger(JIPTV.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        // Create and display launcher
        EventQueue.invokeLater(new AppLauncher());
    }

}
