/*
 * Gives a scroll bar a flat gray look, with a light gray thumb on a gray track and no visible
 * arrow buttons.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.plaf.basic.BasicScrollBarUI;

final class ThemedScrollBarUI extends BasicScrollBarUI {

  ThemedScrollBarUI(DetailPanel detailPanel) {
  }

  @Override
  protected final JButton createDecreaseButton(int orientation) {
    JButton button = new JButton();
    // A zero preferred size lets the scroll bar layout give the arrow button no room.
    button.setPreferredSize(new Dimension(0, 0));
    button.setBackground(Color.GRAY);
    return button;
  }

  @Override
  protected final JButton createIncreaseButton(int orientation) {
    JButton b = new JButton();
    b.setPreferredSize(new Dimension(0, 0));
    b.setBackground(Color.GRAY);
    return b;
  }

  @Override
  protected final void configureScrollBarColors() {
    thumbColor = Color.LIGHT_GRAY;
    trackColor = Color.GRAY;
  }
}
