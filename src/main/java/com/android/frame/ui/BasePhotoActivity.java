/*
 * Base activity for screens that capture or pick photos through the TakePhoto library, with
 * compression and optional cropping, reporting results through TakeResultListener callbacks left
 * to subclasses. Two bottom-sheet dialogs share one layout: its first button captures with the
 * camera, its second picks from the gallery (one image, or up to limit images in the multi
 * dialog), its third just closes. Runtime permissions follow a fixed order: the proxied TakePhoto
 * calls invoke, a WAIT result stores the pending InvokeParam, and onRequestPermissionsResult later
 * hands that stored param to PermissionManager to resume or fail the call. Activity results are
 * forwarded to TakePhoto so it can finish captures and picks.
 */
package com.android.frame.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;

import com.android.frame.R;
import com.android.frame.view.dialog.FormBotomDialogBuilder;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;

public abstract class BasePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener,InvokeListener {
    /**
     * Aspect ratio passed to CropOptions; both stay 0 until setCropAspect is called.
     */
    private int cropX, cropY;
    private FormBotomDialogBuilder photoDialog,morephotoDialog;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private boolean isCrop;
    /**
     * Maximum image count for the multi-select gallery pick; it is 0 until setLimit is called.
     */
    private int limit;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding TakePhoto never learns the camera or gallery result and no
        // success, failure or cancel callback runs.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is remembered, because onRequestPermissionsResult needs this same
        // param to retry the call once the user answers.
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the param saved by invoke, so this assumes invoke ran first for the same request.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    protected void setCropp(boolean crop) {
        isCrop = crop;
        // Drops the cached single-photo dialog so the next initPhotoDialog builds a fresh one.
        photoDialog = null;
    }
    protected void setLimit(int limit){
            this.limit = limit;
    }

    protected void setCropAspect(int x, int y) {
        cropX = x;
        cropY = y;
        photoDialog = null;
    }

    public Uri getImageUri() {
        // Each call makes a new file name from the current time in milliseconds under an app-named
        // folder on external storage; only the folder is created here, the file itself is left for
        // the camera to write.
        File file = new File("/sdcard/" + getResources().getString(R.string.app_name) + "/img/", System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }
    //多选
    public void initMorePhotoDialog() {
        // The dialog is built once and reused; its click listener reads cropX, cropY, isCrop and
        // limit when clicked, so later setter calls still take effect.
        if (morephotoDialog != null) {
            morephotoDialog.show();
        } else {
            morephotoDialog = new FormBotomDialogBuilder(this);
            View view = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
            morephotoDialog.setFB_AddCustomView(view);
            View.OnClickListener listenrer = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.fbtn_one) {
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(cropX).setAspectY(cropY).setWithOwnCrop(false).create();
                        // Caps output at 100 * 1024 = 102400 bytes and 1200 pixels on the longer
                        // side.
                        CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(1200).create();
                        getTakePhoto().onEnableCompress(config, true);
                        if (isCrop) {
                            // The crop and no-crop paths both write the capture to a fresh URI
                            // from getImageUri.
                            getTakePhoto().onPickFromCaptureWithCrop(getImageUri(), cropOptions);
                        } else getTakePhoto().onPickFromCapture(getImageUri());
                        morephotoDialog.dismiss();
                    }
                    if (v.getId() == R.id.fbtn_two) {
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(cropX).setAspectY(cropY).setWithOwnCrop(false).create();
                        CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(1200).create();
                        getTakePhoto().onEnableCompress(config, true);
                        if (isCrop) {
                            // Picks up to limit images; the value is read when clicked, not when
                            // the dialog was built.
                            getTakePhoto().onPickMultipleWithCrop(limit, cropOptions);
                        } else getTakePhoto().onPickMultiple(limit);
                        morephotoDialog.dismiss();
                    }
                    if (v.getId() == R.id.fbtn_three) {
                        morephotoDialog.dismiss();
                    }
                }
            };
            view.findViewById(R.id.fbtn_one).setOnClickListener(listenrer);
            view.findViewById(R.id.fbtn_two).setOnClickListener(listenrer);
            view.findViewById(R.id.fbtn_three).setOnClickListener(listenrer);
            morephotoDialog.show();
        }
    }

    public void initPhotoDialog() {
        if (photoDialog != null) {
            photoDialog.show();
        } else {
            photoDialog = new FormBotomDialogBuilder(this);
            View view = getLayoutInflater().inflate(R.layout.choose_photo_layout, null);
            photoDialog.setFB_AddCustomView(view);
            View.OnClickListener listenrer = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.fbtn_one) {
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(cropX).setAspectY(cropY).setWithOwnCrop(false).create();
                        CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(1200).create();
                        getTakePhoto().onEnableCompress(config, true);
                        if (isCrop) {
                            getTakePhoto().onPickFromCaptureWithCrop(getImageUri(), cropOptions);
                        } else getTakePhoto().onPickFromCapture(getImageUri());
                        photoDialog.dismiss();
                    }
                    if (v.getId() == R.id.fbtn_two) {
                        CropOptions cropOptions = new CropOptions.Builder().setAspectX(cropX).setAspectY(cropY).setWithOwnCrop(false).create();
                        CompressConfig config = new CompressConfig.Builder().setMaxSize(100 * 1024).setMaxPixel(1200).create();
                        getTakePhoto().onEnableCompress(config, true);
                        if (isCrop) {
                            // Same flow as the multi dialog's gallery button, but fixed at a
                            // single image.
                            getTakePhoto().onPickMultipleWithCrop(1, cropOptions);
                        } else getTakePhoto().onPickMultiple(1);
                        photoDialog.dismiss();
                    }
                    if (v.getId() == R.id.fbtn_three) {
                        photoDialog.dismiss();
                    }
                }
            };
            view.findViewById(R.id.fbtn_one).setOnClickListener(listenrer);
            view.findViewById(R.id.fbtn_two).setOnClickListener(listenrer);
            view.findViewById(R.id.fbtn_three).setOnClickListener(listenrer);
            photoDialog.show();
        }
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created lazily and wrapped in a proxy bound to this activity, so library calls first
            // pass through invoke for the permission check; callers should use this getter rather
            // than the field.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


}
