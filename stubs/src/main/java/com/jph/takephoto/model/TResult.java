// Stand-in for the photo library's result (com.jph.takephoto.model.TResult), which no registry
// serves. getImages holds every picture taken or picked, getImage the first one.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    /**
     * Null when nothing came back.
     */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
