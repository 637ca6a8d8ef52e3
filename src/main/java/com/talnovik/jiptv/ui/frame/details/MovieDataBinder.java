package com.talnovik.jiptv.ui.frame.details;

import com.talnovik.jiptv.ImageCache;
import com.talnovik.jiptv.catalog.MovieInfoListener;
import com.talnovik.jiptv.model.Movie;

/**
 * Fills the detail panel's fields once ContentRepository delivers the full movie record.
 */
final class MovieDataBinder implements MovieInfoListener
{
    private MovieDetailPanel panel;

    MovieDataBinder(MovieDetailPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onMovieInfoLoaded(Movie movie)
    {
        // Replaces the movie stored by showMovie, so later clicks use the loaded record and its
        // trailer.
        panel.movie = movie;
        panel.titleValue.setText(movie.title);
        panel.dateValue.setText(movie.releaseDate);
        panel.durationValue.setText(null);
        panel.genresValue.setText(movie.genre);
        panel.ratingValue.setText(String.valueOf(movie.rating));
        panel.plotArea.setText(movie.plot);
        panel.castArea.setText(movie.cast);

        // Concatenating a null trailer would put the text "null" into the trailer URL, so the
        // button is hidden instead.
        if(movie.trailer == null)
            panel.playTrailerPanel.setVisible(false);

        ImageCache.getInstance().loadImage(movie.image, panel.posterLabel);
    }
}
