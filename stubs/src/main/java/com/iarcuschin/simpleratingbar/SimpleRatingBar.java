// Stand-in for the star rating widget (com.iarcuschin.simpleratingbar.SimpleRatingBar), which no
// registry serves. Hands on to the platform's RatingBar: setRating(float) is RatingBar's own.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
