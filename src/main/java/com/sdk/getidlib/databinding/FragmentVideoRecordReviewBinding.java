/*
 * Binds the recorded-video review screen to typed references. inflate builds
 * R.layout.fragment_video_record_review and bind resolves six required children in a fixed order.
 * These are two image views, a SurfaceView, two text views, and the videoRecordingFinish include,
 * which is wrapped in a LayoutVideoRecordingFinishBinding. A missing child stops binding with a
 * NullPointerException that names the first absent ID.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sdk.getidlib.R;

public final class FragmentVideoRecordReviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  /**
   * Typed as SurfaceView, not an image view, so its content goes through its SurfaceHolder rather
   * than an image setter.
   */
  @NonNull
  public final SurfaceView ivPreviewVideo;

  @NonNull
  public final AppCompatImageView ivUseVideo;

  @NonNull
  public final AppCompatTextView tvRetake;

  @NonNull
  public final AppCompatTextView tvUseVideo;

  /**
   * A nested binding for an included layout; its inner views are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final LayoutVideoRecordingFinishBinding videoRecordingFinish;

  /**
   * Private; bind creates instances only after every lookup has succeeded.
   */
  private FragmentVideoRecordReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlayVideo, @NonNull SurfaceView ivPreviewVideo,
      @NonNull AppCompatImageView ivUseVideo, @NonNull AppCompatTextView tvRetake,
      @NonNull AppCompatTextView tvUseVideo,
      @NonNull LayoutVideoRecordingFinishBinding videoRecordingFinish) {
    this.rootView = rootView;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPreviewVideo = ivPreviewVideo;
    this.ivUseVideo = ivUseVideo;
    this.tvRetake = tvRetake;
    this.tvUseVideo = tvUseVideo;
    this.videoRecordingFinish = videoRecordingFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecordReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecordReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and, when asked, added by hand, so bind receives the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_record_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecordReviewBinding bind(@NonNull View rootView) {
    // Last ID attempted, used by the error path to name the missing view.
    int id;
    missingId: {
      id = R.id.ivPlayVideo;
      AppCompatImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivPreviewVideo;
      SurfaceView ivPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewVideo == null) {
        break missingId;
      }

      id = R.id.ivUseVideo;
      AppCompatImageView ivUseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivUseVideo == null) {
        break missingId;
      }

      id = R.id.tvRetake;
      AppCompatTextView tvRetake = ViewBindings.findChildViewById(rootView, id);
      if (tvRetake == null) {
        break missingId;
      }

      id = R.id.tvUseVideo;
      AppCompatTextView tvUseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseVideo == null) {
        break missingId;
      }

      id = R.id.videoRecordingFinish;
      // Looked up as a plain View, since it is the include's root; its typed children come from
      // the nested bind below.
      View videoRecordingFinish = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordingFinish == null) {
        break missingId;
      }
      // Builds the nested binding before the outer holder exists; the outer constructor then
      // stores it as a field.
      LayoutVideoRecordingFinishBinding binding_videoRecordingFinish = LayoutVideoRecordingFinishBinding.bind(videoRecordingFinish);

      // rootView is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException once all lookups pass.
      return new FragmentVideoRecordReviewBinding((ConstraintLayout) rootView, ivPlayVideo,
          ivPreviewVideo, ivUseVideo, tvRetake, tvUseVideo, binding_videoRecordingFinish);
    }
    // Only the first missing ID in lookup order is reported. For example, if tvRetake is absent,
    // the message names tvRetake, even if tvUseVideo is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
