/*
 * Bundles many single-method callback interfaces into one class that holds an index and one
 * captured target object. Each interface method casts target to the type its forwarded call needs
 * and passes it, along with the method's own arguments, to a static helper. Methods shared by
 * several callbacks switch on index to pick the helper, while the rest ignore index entirely.
 * Nothing is changed after construction, so one instance can be called repeatedly with the same
 * target.
 */
package androidx.activity.compose;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.State;
import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.SpecialEffectsController;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import coil.EventListener;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.valvonix.partners.services.activity_result.ActivityResultService;
import com.valvonix.partners.services.activity_result.ActivityResultService$setupActivityListener$1;
import com.valvonix.partners.services.network.interceptor.TokenAuthenticator;
import com.valvonix.partners.update_app.domain.interactor.GooglePlayUpdateInteractor;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import io.sentry.IScope;
import io.sentry.ScopeCallback;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Case labels are distinct across the switches (0, 8, 14, 16 to 18, 21, 23, 25 and 26). Each
 * switch sends every unlisted index to its default branch, so an instance called through the wrong
 * interface runs that interface's default body instead of failing.
 */
public final class CallbackAdapter implements ActivityResultCallback, InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, ReadOnlyProperty, DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, Consumer, SupportSQLiteOpenHelper.Factory, EventListener.Factory, ScopeCallback, OnSuccessListener, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, Transformer, ObjectConstructor {
    // Selects which callback body this instance runs.
    public final int index;
    /**
     * Its runtime type must match the cast in whichever method is called; a mismatch shows up as
     * ClassCastException at call time, not at construction.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.index;
        Object obj2 = this.target;
        // Index 0 treats target as a State and passes the raw result. Any other index treats
        // target as an ActivityResultService and requires the result to be an ActivityResult.
        switch (i) {
            case 0:
                ActivityResultRegistryKt.a((State) obj2, obj);
                return;
            default:
                ActivityResultService$setupActivityListener$1.handlePickFileResult((ActivityResultService) obj2, (ActivityResult) obj);
                return;
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Ignores index; target must be a View, and the helper's boolean is returned as the commit
        // outcome.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // The signal supplies no arguments, so target, cast to an Operation, is the only thing
        // passed on.
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override // kotlin.properties.ReadOnlyProperty
    public final Object getValue(Object obj, KProperty kProperty) {
        // The receiver object and KProperty are passed through untouched alongside target.
        return SavedStateHandleSaverKt.d(this.target, obj, kProperty);
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        // Target supplies the selector Parameters; the int, track group and int array are
        // forwarded as received.
        return DefaultTrackSelector.f((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // Target must be a RandomTrackSelection.Factory; the definition is forwarded as is.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long j) {
        // The requested time in microseconds is turned into a sample number from the FLAC stream
        // metadata, so the binary search compares sample positions rather than times.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }

    @Override // androidx.media3.container.ReorderingBufferQueue.OutputConsumer
    public final void consume(long j, ParsableByteArray parsableByteArray) {
        // Each output from the reordering queue is forwarded with its timestamp and bytes to the
        // captured extractor.
        FragmentedMp4Extractor.c((FragmentedMp4Extractor) this.target, j, parsableByteArray);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.index;
        Object obj2 = this.target;
        switch (i) {
            // Index 8 hands each cue batch to the SubtitleExtractor. Any other index appends it to
            // an ImmutableList.Builder, which collects the cues in arrival order.
            case 8:
                SubtitleExtractor.a((SubtitleExtractor) obj2, (CuesWithTiming) obj);
                return;
            default:
                ((ImmutableList.Builder) obj2).add((CuesWithTiming) obj);
                return;
        }
    }

    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion) null).a((Context) this.target, configuration);
    }

    @Override // coil.EventListener.Factory
    public final EventListener create(ImageRequest imageRequest) {
        // Each image request is forwarded together with the same captured listener.
        return ImageLoader.Builder.d((EventListener) this.target, imageRequest);
    }

    @Override // io.sentry.ScopeCallback
    public final void run(IScope iScope) {
        // Target must be a TokenAuthenticator; the Sentry scope is passed through unchanged to the
        // helper.
        TokenAuthenticator.setNewSessionTags((TokenAuthenticator) this.target, iScope);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int i = this.index;
        Object obj2 = this.target;
        switch (i) {
            // Index 14 routes the success value to the check callback and any other index to the
            // start callback. In both cases target must be a FunctionDispatcher and the value is
            // passed on uncast.
            case 14:
                GooglePlayUpdateInteractor.invokeCheckCallback((com.valvonix.partners.more.custom.FunctionDispatcher) obj2, obj);
                return;
            default:
                GooglePlayUpdateInteractor.invokeStartCallback((com.valvonix.partners.more.custom.FunctionDispatcher) obj2, obj);
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            // The chosen call's return value becomes the critical section's result. Indices 16 and
            // 17 call instance methods on the stores, while 18 and the default pass target to
            // static helpers.
            case 16:
                return ((EventStore) obj).cleanUp();
            case 17:
                return ((ClientHealthMetricsStore) obj).loadClientMetrics();
            case 18:
                return Uploader.c((Uploader) obj);
            default:
                return WorkInitializer.a((WorkInitializer) obj);
        }
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Target must be the BottomSheetDragHandleView; the view and the command arguments are
        // forwarded, and the helper's boolean is returned as the command result.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            // Index 21 draws through the MaskableFrameLayout helper and any other index through
            // the NavigationView helper; both receive the same canvas.
            case 21:
                MaskableFrameLayout.b((MaskableFrameLayout) obj, canvas);
                return;
            default:
                NavigationView.b((NavigationView) obj, canvas);
                return;
        }
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            // Index 23 passes the native component proxy. The default branch expects target to be
            // a CrashlyticsRemoteConfigListener, not a proxy, even though it calls
            // RemoteConfigDeferredProxy.a.
            case 23:
                CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) obj, provider);
                return;
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) obj, provider);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            // Index 25 gives the task to SessionReportingCoordinator and 26 pairs it with a
            // CountDownLatch for Utils.a. Any other index passes target as a SuccessContinuation
            // to CrashlyticsWorker.e, and the helper's return value is the continuation result.
            case 25:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) obj, task);
            case 26:
                return Utils.a((CountDownLatch) obj, task);
            default:
                return CrashlyticsWorker.e((SuccessContinuation) obj, task);
        }
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        // The input must be a SessionEvent; the helper's result is returned as the transformed
        // value.
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public final Object construct() {
        // Every construct call forwards the same captured Constructor.
        return ConstructorConstructor.s((Constructor) this.target);
    }
}
