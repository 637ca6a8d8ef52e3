/*
 * Slider UI delegate constructed with the player's control panel.
 */
package com.talnovik.jiptv.ui.frame.details;

import javax.swing.plaf.SliderUI;

final class SeekSliderUI extends SliderUI {
    SeekSliderUI(PlayerControlPanel controlPanel) {}
}
