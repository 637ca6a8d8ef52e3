/*
 * Drives one season tile. Hovering and pressing shade it through DetailPanel.setTileColor with the
 * panel's shared colors, and a click fills the panel's episodes area with that tile's season.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import com.talnovik.jiptv.model.Section;

final class TileMouseListener implements MouseListener {

  TileMouseListener(DetailPanel detailPanel, Section section, LiveHeaderPanel liveHeaderPanel) {
    this.panel = detailPanel;
    this.season = section;
    this.tile = liveHeaderPanel;
  }

  @Override
  public final void mouseClicked(MouseEvent e) {
    panel.showEpisodes(season);
  }

  @Override
  public final void mousePressed(MouseEvent e) {
    panel.setTileColor(tile, panel.pressedColor);
  }

  /**
   * e.getPoint() is relative to the tile, where this listener is registered, which is the
   * coordinate space contains expects.
   */
  @Override
  public final void mouseReleased(MouseEvent e) {
    // The tile goes back to the hover shade if the pointer is still over it, else to the base
    // shade.
    panel.setTileColor(tile, tile.contains(e.getPoint()) ? panel.hoverColor : panel.baseColor);
  }

  @Override
  public final void mouseEntered(MouseEvent e) {
    panel.setTileColor(tile, panel.hoverColor);
  }

  @Override
  public final void mouseExited(MouseEvent e) {
    panel.setTileColor(tile, panel.baseColor);
  }

  private LiveHeaderPanel tile;
  private Section season;
  private DetailPanel panel;
}
