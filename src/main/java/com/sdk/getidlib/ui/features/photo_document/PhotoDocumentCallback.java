/*
 * Serves as the fragment's callback for two results: a picked media item, passed on as a Uri, and
 * a bitmap from the camera view, passed to the bitmap handler.
 */
package com.sdk.getidlib.ui.features.photo_document;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.otaliastudios.cameraview.BitmapCallback;

public final class PhotoDocumentCallback implements ActivityResultCallback, BitmapCallback {
  public final PhotoDocumentFragmentMain fragment;

  public PhotoDocumentCallback(PhotoDocumentFragmentMain fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onActivityResult(Object result) {
    // The raw ActivityResultCallback hands over an Object. A null passes the cast, but any type
    // other than Uri throws ClassCastException.
    PhotoDocumentFragmentMain.onMediaPicked(fragment, (Uri) result);
  }

  @Override
  public void onBitmapReady(Bitmap bitmap) {
    PhotoDocumentFragmentMain.onBitmapConverted(fragment, bitmap);
  }
}
