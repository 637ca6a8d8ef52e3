package com.talnovik.jiptv.ui.frame.details;

/**
 * Receives the clicks of PlayerControlPanel's buttons.
 */
public interface PlayerControlListener {
    void play();

    void pause();

    void backward();

    void forward();

    void expand();

    void collapse();

    void subtitles();
}
