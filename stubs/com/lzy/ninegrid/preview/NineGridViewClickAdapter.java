// Stand-in for NineGridView's NineGridViewClickAdapter (com.lzy.ninegrid.preview): a grid adapter whose pictures can
// be tapped.
package com.lzy.ninegrid.preview;

import android.content.Context;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {
    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }
}
