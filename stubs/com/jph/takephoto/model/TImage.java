// Stand-in for TakePhoto's TImage (com.jph.takephoto.model): a picked picture's file and, once compressed, the
// compressed file.
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }
}
