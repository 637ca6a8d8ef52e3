/*
 * Handles mouse input on the detail panel's play button. A click passes the panel's current movie
 * to its play listener. Press, release, enter and exit recolour the button from the panel's
 * pressed, hover and idle RGB arrays.
 */
package com.talnovik.jiptv.ui.frame.details;

final class PlayMovieMouseListener implements java.awt.event.MouseListener
{
    private MovieDetailPanel panel;

    PlayMovieMouseListener(MovieDetailPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void mouseClicked(java.awt.event.MouseEvent e)
    {
        // A click does nothing when no play listener is set. The movie passed is the one
        // MovieDataBinder stored after loading, if that has already run.
        if(panel.playListener != null)
        {
            panel.playListener.onMovieSelected(panel.movie);
        }
    }

    @Override
    public final void mousePressed(java.awt.event.MouseEvent e)
    {
        // Each array holds red, green and blue at indices 0 to 2, and java.awt.Color rejects any
        // component outside 0 to 255.
        panel.playMoviePanel.setBackground(new java.awt.Color(panel.pressedColor[0], panel.pressedColor[1], panel.pressedColor[2]));
    }

    @Override
    public final void mouseReleased(java.awt.event.MouseEvent e)
    {
        panel.playMoviePanel.setBackground(new java.awt.Color(panel.hoverColor[0], panel.hoverColor[1], panel.hoverColor[2]));
    }

    @Override
    public final void mouseEntered(java.awt.event.MouseEvent e)
    {
        panel.playMoviePanel.setBackground(new java.awt.Color(panel.hoverColor[0], panel.hoverColor[1], panel.hoverColor[2]));
    }

    @Override
    public final void mouseExited(java.awt.event.MouseEvent e)
    {
        panel.playMoviePanel.setBackground(new java.awt.Color(panel.idleColor[0], panel.idleColor[1], panel.idleColor[2]));
    }
}
