// Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto.app): starts the system's gallery or camera, copies what
// comes back into files, crops them to the asked aspect, compresses them when compression is on, and reports the
// files to the listener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private static final int PICK_MULTIPLE = 1001;
    private static final int PICK_GALLERY_CROP = 1002;
    private static final int PICK_CAPTURE_CROP = 1003;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit;
        // The system picker is opened with no cap on the count, unlike the library's own picker,
        // which stops at the limit; picks past the limit are dropped when the result arrives.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        activity.startActivityForResult(intent, PICK_MULTIPLE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_GALLERY_CROP);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, PICK_CAPTURE_CROP);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored, so no progress dialog appears while compressing, whereas
        // the library shows one when it is true.
        this.compressConfig = config;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outPutUri != null) {
            outState.putParcelable("outPutUri", outPutUri);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_MULTIPLE && requestCode != PICK_GALLERY_CROP && requestCode != PICK_CAPTURE_CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            ArrayList<TImage> images = new ArrayList<>();
            if (requestCode == PICK_MULTIPLE) {
                for (Uri uri : picked(data)) {
                    if (images.size() < limit) {
                        images.add(new TImage(copy(uri, new File(activity.getCacheDir(), "takephoto_" + images.size()
                                + "_" + System.currentTimeMillis() + extension(uri))).getPath()));
                    }
                }
            } else {
                File output = new File(outPutUri.getPath());
                Uri source = requestCode == PICK_CAPTURE_CROP ? outPutUri : picked(data).get(0);
                crop(source, output, cropOptions);
                images.add(new TImage(output.getPath()));
            }
            if (images.isEmpty()) {
                listener.takeCancel();
                return;
            }
            if (compressConfig != null) {
                for (TImage image : images) {
                    compress(image);
                }
            }
            listener.takeSuccess(TResult.of(images));
        } catch (IOException | RuntimeException e) {
            listener.takeFail(null, String.valueOf(e.getMessage()));
        }
    }

    private static ArrayList<Uri> picked(Intent data) throws IOException {
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            throw new IOException("No image was picked");
        }
        return uris;
    }

    private static String extension(Uri uri) {
        String path = String.valueOf(uri.getLastPathSegment());
        int dot = path.lastIndexOf('.');
        return dot < 0 ? ".jpg" : path.substring(dot).toLowerCase();
    }

    private File copy(Uri uri, File target) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return target;
    }

    /** Cuts the largest centred part of the picture with the options' aspect and writes it to the output file. */
    private void crop(Uri source, File output, CropOptions options) throws IOException {
        Bitmap bitmap;
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("Cannot read the picture " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // No crop screen opens here, unlike the library, where the user drags the frame before the
        // cut.
        if (options != null && options.getAspectX() > 0 && options.getAspectY() > 0) {
            if (width * options.getAspectY() > height * options.getAspectX()) {
                width = height * options.getAspectX() / options.getAspectY();
            } else {
                height = width * options.getAspectY() / options.getAspectX();
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                Math.max(1, width), Math.max(1, height));
        File parent = output.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(output)) {
            cropped.compress(format(output.getPath()), 100, out);
        }
    }

    /** Scales the picture down to the config's longest side and lowers the quality until it fits the config's size. */
    private void compress(TImage image) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(image.getOriginalPath());
        if (bitmap == null) {
            return;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int maxPixel = compressConfig.getMaxPixel();
        if (maxPixel > 0 && longest > maxPixel) {
            float scale = (float) maxPixel / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        Bitmap.CompressFormat format = format(image.getOriginalPath());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        do {
            bytes.reset();
            bitmap.compress(format, quality, bytes);
            quality -= 10;
        } while (format == Bitmap.CompressFormat.JPEG && bytes.size() > compressConfig.getMaxSize() && quality > 0);
        String original = new File(image.getOriginalPath()).getName();
        int dot = original.lastIndexOf('.');
        File compressed = new File(activity.getCacheDir(), (dot < 0 ? original : original.substring(0, dot))
                + "_compressed" + (dot < 0 ? ".jpg" : original.substring(dot)));
        try (OutputStream out = new FileOutputStream(compressed)) {
            bytes.writeTo(out);
        }
        image.setCompressPath(compressed.getPath());
    }

    private static Bitmap.CompressFormat format(String path) {
        return path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }
}
