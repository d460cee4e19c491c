// Stand-in for TakePhoto's TakePhoto (com.jph.takephoto.app), not served by any registry here: picks images from the
// gallery or the camera, crops and compresses them, and reports the files to a TakeResultListener.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    void onPickMultiple(int limit);

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
