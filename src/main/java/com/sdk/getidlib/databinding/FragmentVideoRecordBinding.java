/*
 * Binds the video recording screen layout to typed references. inflate builds the tree from
 * R.layout.fragment_video_record and passes its root to bind, which looks up eleven required
 * children in a fixed order and returns a holder for them. One child, cameraPermission, is an
 * included layout: bind finds its root view and wraps it in a LayoutCameraPermissionBinding, and
 * its inner views are reached through that nested binding. A missing ID ends binding with a
 * NullPointerException naming the first ID not found, and the root must be a ConstraintLayout.
 */
package com.sdk.getidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.sdk.getidlib.R;
import com.sdk.getidlib.ui.view.blink.BlinkView;
import com.sdk.getidlib.ui.view.customViews.RecordButton;

public final class FragmentVideoRecordBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlinkView blinkView;

  @NonNull
  public final RecordButton btnCapture;

  @NonNull
  public final AppCompatImageButton btnVideoRecorded;

  /**
   * Holds the included layout as its own binding object rather than as a View, so its inner views
   * are reached through this field.
   */
  @NonNull
  public final LayoutCameraPermissionBinding cameraPermission;

  @NonNull
  public final CameraView cameraVideoRecording;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final AppCompatTextView tvReadableText;

  @NonNull
  public final AppCompatTextView videoRecordingInstruction;

  @NonNull
  public final AppCompatImageView videoRecordingTooltipImage;

  @NonNull
  public final ConstraintLayout videoRecordingTutorialLayout;

  @NonNull
  public final View viewBottom;

  /**
   * Private; bind calls it only after every child has been found and the include has been wrapped,
   * so no field is null.
   */
  private FragmentVideoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlinkView blinkView, @NonNull RecordButton btnCapture,
      @NonNull AppCompatImageButton btnVideoRecorded,
      @NonNull LayoutCameraPermissionBinding cameraPermission,
      @NonNull CameraView cameraVideoRecording, @NonNull TextView progressText,
      @NonNull AppCompatTextView tvReadableText,
      @NonNull AppCompatTextView videoRecordingInstruction,
      @NonNull AppCompatImageView videoRecordingTooltipImage,
      @NonNull ConstraintLayout videoRecordingTutorialLayout, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.blinkView = blinkView;
    this.btnCapture = btnCapture;
    this.btnVideoRecorded = btnVideoRecorded;
    this.cameraPermission = cameraPermission;
    this.cameraVideoRecording = cameraVideoRecording;
    this.progressText = progressText;
    this.tvReadableText = tvReadableText;
    this.videoRecordingInstruction = videoRecordingInstruction;
    this.videoRecordingTooltipImage = videoRecordingTooltipImage;
    this.videoRecordingTutorialLayout = videoRecordingTutorialLayout;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching is done below so that bind
    // still receives the layout's own root. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_video_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRecordBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that the error path after the labeled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.blinkView;
      // findChildViewById is generic, so the cast to BlinkView happens at this assignment; a view
      // of another class under this ID throws ClassCastException rather than breaking to the
      // missing-ID path.
      BlinkView blinkView = ViewBindings.findChildViewById(rootView, id);
      if (blinkView == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      RecordButton btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnVideoRecorded;
      AppCompatImageButton btnVideoRecorded = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoRecorded == null) {
        break missingId;
      }

      id = R.id.cameraPermission;
      // Fetched as a plain View because it is the root of an included layout; the typed references
      // come from the nested bind just below.
      View cameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermission == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later child
      // turns out to be missing and bind then throws.
      LayoutCameraPermissionBinding binding_cameraPermission = LayoutCameraPermissionBinding.bind(cameraPermission);

      id = R.id.camera_video_recording;
      CameraView cameraVideoRecording = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoRecording == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tvReadableText;
      AppCompatTextView tvReadableText = ViewBindings.findChildViewById(rootView, id);
      if (tvReadableText == null) {
        break missingId;
      }

      id = R.id.video_recording_instruction;
      AppCompatTextView videoRecordingInstruction = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordingInstruction == null) {
        break missingId;
      }

      id = R.id.video_recording_tooltip_image;
      AppCompatImageView videoRecordingTooltipImage = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordingTooltipImage == null) {
        break missingId;
      }

      id = R.id.video_recording_tutorial_layout;
      ConstraintLayout videoRecordingTutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRecordingTutorialLayout == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // rootView is cast only now, so a root that is not a ConstraintLayout throws
      // ClassCastException after all the lookups have succeeded.
      return new FragmentVideoRecordBinding((ConstraintLayout) rootView, blinkView, btnCapture,
          btnVideoRecorded, binding_cameraPermission, cameraVideoRecording, progressText,
          tvReadableText, videoRecordingInstruction, videoRecordingTooltipImage,
          videoRecordingTutorialLayout, viewBottom);
    }
    // Reached only through a break, with id set to the failed lookup. For example, if both
    // progress_text and viewBottom are absent, the message names progress_text, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
