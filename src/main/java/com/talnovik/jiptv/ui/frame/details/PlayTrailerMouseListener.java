/*
 * Handles mouse input on the detail panel's trailer button. A click notifies the panel's trailer
 * listener, if one is set, and then asks the desktop to open a YouTube watch page built from the
 * movie's trailer value. Press, release, enter and exit recolour the button with the panel's
 * pressed, hover and idle colours, the same way the play button is recoloured.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.Desktop;
import java.net.URI;

final class PlayTrailerMouseListener implements java.awt.event.MouseListener
{
    private MovieDetailPanel panel;

    PlayTrailerMouseListener(MovieDetailPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void mouseClicked(java.awt.event.MouseEvent e)
    {
        // The listener is notified first, so it still runs when desktop browsing is unsupported or
        // the browse call fails.
        if(panel.trailerListener != null)
        {
            panel.trailerListener.onMovieSelected(panel.movie);
        }
        // Desktop.getDesktop throws when desktop support is missing, so it is only called after
        // isDesktopSupported returns true.
        Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
        if(desktop != null && desktop.isSupported(Desktop.Action.BROWSE))
        {
            try
            {
                // URI.create throws IllegalArgumentException when trailer holds characters
                // illegal in a URI. That exception and any failure from browse are caught and
                // printed, so neither escapes the click handler.
                desktop.browse(URI.create("https://www.youtube.com/watch?v=" + panel.movie.trailer));
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public final void mousePressed(java.awt.event.MouseEvent e)
    {
        panel.playTrailerPanel.setBackground(new java.awt.Color(panel.pressedColor[0], panel.pressedColor[1], panel.pressedColor[2]));
    }

    @Override
    public final void mouseReleased(java.awt.event.MouseEvent e)
    {
        panel.playTrailerPanel.setBackground(new java.awt.Color(panel.hoverColor[0], panel.hoverColor[1], panel.hoverColor[2]));
    }

    @Override
    public final void mouseEntered(java.awt.event.MouseEvent e)
    {
        panel.playTrailerPanel.setBackground(new java.awt.Color(panel.hoverColor[0], panel.hoverColor[1], panel.hoverColor[2]));
    }

    @Override
    public final void mouseExited(java.awt.event.MouseEvent e)
    {
        panel.playTrailerPanel.setBackground(new java.awt.Color(panel.idleColor[0], panel.idleColor[1], panel.idleColor[2]));
    }
}
