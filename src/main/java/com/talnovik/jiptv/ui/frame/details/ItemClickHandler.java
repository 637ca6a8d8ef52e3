/*
 * Ties one episode tile of a DetailPanel to its link. Enter, exit, press and release recolour the
 * tile through the panel's setTileColor using the panel's own colours, and a click hands the link
 * to the panel's listener when one is set.
 */
package com.talnovik.jiptv.ui.frame.details;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import com.talnovik.jiptv.model.Link;

/**
 * Shades an episode tile as the mouse moves over it and hands its link to the panel's listener on
 * click.
 */
final class ItemClickHandler implements MouseListener {

  ItemClickHandler(DetailPanel detailPanel, Link link, LiveHeaderPanel liveHeaderPanel) {
    this.panel = detailPanel;
    this.link = link;
    this.tile = liveHeaderPanel;
  }

  @Override
  public final void mouseClicked(MouseEvent e) {
    // Without a listener the click is ignored.
    if (panel.listener != null) {
      panel.listener.onSelect(link);
    }
  }

  @Override
  public final void mousePressed(MouseEvent e) {
    panel.setTileColor(tile, panel.pressedColor);
  }

  @Override
  public final void mouseReleased(MouseEvent e) {
    // The point is in the tile's own coordinates. A press that is dragged off the tile and
    // released returns to the base colour instead of the hover colour.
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
  private Link link;
  private DetailPanel panel;
}
