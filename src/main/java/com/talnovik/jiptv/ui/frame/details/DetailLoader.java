package com.talnovik.jiptv.ui.frame.details;

import com.talnovik.jiptv.ImageCache;
import com.talnovik.jiptv.catalog.SeriesDetailsListener;
import com.talnovik.jiptv.model.PackageItem;

/**
 * Fills a DetailPanel once the repository has loaded a series.
 */
final class DetailLoader implements SeriesDetailsListener {

  DetailLoader(DetailPanel detailPanel) {
    this.owner = detailPanel;
  }

  @Override
  public final void onSeriesDetailsLoaded(PackageItem item) {
    // Set first, because showSeasons reads owner.item.
    owner.item = item;
    owner.titleValue.setText(item.name);
    // The item's fields are reused: summary fills the date row, link the cast area, thumbnail the
    // plot area and description the poster.
    owner.dateValue.setText(item.summary);
    owner.ratingValue.setText(item.price + "");
    owner.castArea.setText(item.link);
    owner.plotArea.setText(item.thumbnail);

    ImageCache.getInstance().loadImage(owner.item.description, owner.poster);
    owner.showSeasons();
  }

  private DetailPanel owner;
}
