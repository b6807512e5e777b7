// Stand-in for the photo library's worker (com.jph.takephoto.app.TakePhotoImpl), which no registry
// serves. Capture starts the platform camera (MediaStore.ACTION_IMAGE_CAPTURE), a pick starts the
// platform gallery (Intent.ACTION_GET_CONTENT). The answer comes back through the host's
// onActivityResult: each picture becomes a local file (content Uris are copied into the cache
// folder), is cut to the crop aspect and shrunk to the compress caps, and the file paths go to
// takeSuccess. A cancelled camera or gallery gives takeCancel.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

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
    // A fragment's activity request may only use the lower 16 bits.
    private static final int REQUEST_CAPTURE = 0x3A01;
    private static final int REQUEST_PICK = 0x3A02;

    private Activity activity;
    private Fragment fragment;
    private TakeResultListener listener;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri;
    private Uri cameraUri;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        startCapture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        startCapture(outPutUri, options);
    }

    @Override
    public void onPickMultiple(int limit) {
        startPick(limit, null);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        startPick(limit, options);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // Compression runs at once when the answer arrives, so no progress dialog is shown.
        this.compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            dropCameraEntry();
            listener.takeCancel();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        try {
            if (requestCode == REQUEST_CAPTURE) {
                String path = capturedPath();
                if (path != null) {
                    paths.add(path);
                }
            } else {
                ArrayList<Uri> uris = new ArrayList<>();
                if (data != null && data.getClipData() != null) {
                    ClipData clip = data.getClipData();
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        if (clip.getItemAt(i).getUri() != null) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                    }
                }
                if (uris.isEmpty() && data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                int max = limit > 0 ? limit : 1;
                for (int i = 0; i < uris.size() && i < max; i++) {
                    paths.add(toLocalFile(uris.get(i), "pick_" + System.currentTimeMillis() + "_" + i).getAbsolutePath());
                }
            }
        } catch (IOException e) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), e.toString());
            return;
        }
        if (paths.isEmpty()) {
            listener.takeFail(new TResult(new ArrayList<TImage>()), "没有获取到图片");
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            images.add(new TImage(process(paths.get(i), i)));
        }
        listener.takeSuccess(new TResult(images));
    }

    private Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private void startCapture(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        this.limit = 1;
        // Another app may not be handed a file:// Uri, so the camera writes into a new media store
        // entry, which is copied to outPutUri afterwards. Without a media store the Uri is passed
        // as given.
        cameraUri = null;
        if ("file".equals(outPutUri.getScheme())) {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, outPutUri.getLastPathSegment());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                cameraUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (cameraUri != null) {
                    // The entry must be writable, or the camera could not store the photo there.
                    OutputStream probe = getActivity().getContentResolver().openOutputStream(cameraUri);
                    if (probe == null) {
                        throw new IOException("cannot write " + cameraUri);
                    }
                    probe.close();
                }
            } catch (IOException | RuntimeException e) {
                dropCameraEntry();
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri != null ? cameraUri : outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    private void startPick(int limit, CropOptions options) {
        this.limit = limit;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        start(intent, REQUEST_PICK);
    }

    /**
     * The file the camera wrote, or null when it wrote nothing.
     */
    private String capturedPath() throws IOException {
        File target = new File(outPutUri.getPath());
        if (cameraUri != null) {
            try {
                InputStream in = getActivity().getContentResolver().openInputStream(cameraUri);
                if (in == null) {
                    return null;
                }
                File parent = target.getParentFile();
                if (parent == null || !(parent.isDirectory() || parent.mkdirs()) || !canWrite(target)) {
                    target = new File(cacheFolder(), target.getName());
                }
                copy(in, new FileOutputStream(target));
            } finally {
                dropCameraEntry();
            }
        }
        return target.isFile() && target.length() > 0 ? target.getAbsolutePath() : null;
    }

    private static boolean canWrite(File file) {
        try {
            new FileOutputStream(file).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void dropCameraEntry() {
        if (cameraUri != null) {
            try {
                getActivity().getContentResolver().delete(cameraUri, null, null);
            } catch (RuntimeException e) {
                // The entry stays in the gallery.
            }
            cameraUri = null;
        }
    }

    private File cacheFolder() {
        File dir = new File(getActivity().getCacheDir(), "takephoto");
        dir.mkdirs();
        return dir;
    }

    private File toLocalFile(Uri uri, String name) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        InputStream in = getActivity().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        File file = new File(cacheFolder(), name + ".jpg");
        copy(in, new FileOutputStream(file));
        return file;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Cuts the picture to the crop aspect and shrinks it to the compress caps. Returns the path of
     * the written JPEG, or the original path when there is nothing to do or the file is no picture.
     */
    private String process(String path, int index) {
        boolean crop = cropOptions != null && cropOptions.getAspectX() > 0 && cropOptions.getAspectY() > 0;
        if (compressConfig == null && !crop) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        int maxPixel = compressConfig != null ? compressConfig.getMaxPixel() : 0;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (maxPixel > 0) {
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxPixel) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The library shows a crop screen where the user picks the area; this stub instead cuts
        // the largest centred part with the crop aspect, without asking the user.
        if (crop) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int cw = w;
            int ch = w * cropOptions.getAspectY() / cropOptions.getAspectX();
            if (ch > h) {
                ch = h;
                cw = h * cropOptions.getAspectX() / cropOptions.getAspectY();
            }
            if (cw > 0 && ch > 0 && (cw != w || ch != h)) {
                bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
            }
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && longest > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * maxPixel / longest),
                    Math.max(1, bitmap.getHeight() * maxPixel / longest), true);
        }
        int maxSize = compressConfig != null ? compressConfig.getMaxSize() : 0;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        if (bytes.size() == 0) {
            return path;
        }
        File file = new File(cacheFolder(), "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                bytes.writeTo(out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return path;
        }
        return file.getAbsolutePath();
    }
}
