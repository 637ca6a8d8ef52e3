/*
 * Receives a loaded series from ContentRepository and copies it onto the owning DetailPanel. It
 * fills the panel's text fields, requests the poster, then rebuilds the season tiles.
 */
package com.talnovik.jiptv.ui.frame.details;

import com.talnovik.jiptv.ImageCache;
import com.talnovik.jiptv.catalog.SeriesDetailsListener;
import com.talnovik.jiptv.model.PackageItem;

final class DetailLoader implements SeriesDetailsListener {

  DetailLoader(DetailPanel detailPanel) {
    this.owner = detailPanel;
  }

  @Override
  public final void onSeriesDetailsLoaded(PackageItem item) {
    // Set first because the poster request and showSeasons below both read owner.item.
    owner.item = item;
    owner.titleValue.setText(item.name);
    owner.dateValue.setText(item.releaseDate);
    owner.ratingValue.setText(item.rating + "");
    owner.castArea.setText(item.cast);
    owner.plotArea.setText(item.plot);

    ImageCache.getInstance().loadImage(owner.item.icon, owner.poster);
    owner.showSeasons();
  }

  private DetailPanel owner;
}
