// Stand-in for the photo library's picture record (com.jph.takephoto.model.TImage), which no
// registry serves. The compress path names a readable local file.
package com.jph.takephoto.model;

public class TImage {
    private String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
