/*
 * Finds document outlines in camera frames with a TensorFlow Lite model, checks crops for glare
 * with a second model, and follows documents across frames so each one can be graded against
 * configured thresholds. The constructor starts TfLite initialization, and both interpreters are
 * created later in its success listener, so detect and isGlarePresent work only after that
 * listener has run. In processFrame, old tracks are dropped and each prediction is analyzed and
 * scored against the existing tracks. Pairs are then assigned greedily from the lowest score up,
 * and predictions left unmatched start new tracks. The view finder rectangle and its corners come
 * from the view at construction or from setViewFinderCoordinates, and they drive the position,
 * border-crossing, distance and closest-document helpers.
 */
package com.sdk.obvizo.helpers

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.util.Log
import android.view.View
import com.google.android.gms.tasks.Task
import com.google.android.gms.tflite.client.TfLiteInitializationOptions
import com.google.android.gms.tflite.java.TfLite
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.obvizo.app.common.objects.TranslationKey
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import org.tensorflow.lite.DataType
import org.tensorflow.lite.InterpreterApi
import org.tensorflow.lite.support.common.ops.CastOp
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import com.sdk.getidlib.helpers.DocumentPrediction
import com.sdk.getidlib.helpers.calcDistance
import com.sdk.getidlib.helpers.getViewFinderCorners
import com.sdk.getidlib.helpers.obtainVewFinderCoordinates
import com.sdk.getidlib.helpers.rectangleArea
import com.sdk.getidlib.helpers.rectangleMovement

class DocumentDetector(
    context: Context,
    val config: DocumentDetectorConfig,
    viewPort: View
) {
    /**
     * Holds the raw predictions of one frame, together with only the tracks that were updated or
     * created in that frame.
     */
    data class DocumentDetectorResult(
        val prediction: List<DocumentPrediction>,
        val trackedDocuments: List<TrackedDocument>
    )

    /**
     * Each flag is true when the document sticks out past that side of the view finder by more
     * than 0.02 of the view finder width.
     */
    data class BorderCrossing(
        val left: Boolean, val top: Boolean, val right: Boolean, val bottom: Boolean
    )

    /**
     * Both interpreters are assigned only inside the initialization success listener, so reading
     * them before it runs throws UninitializedPropertyAccessException.
     */
    private lateinit var modelDocumentDetection: InterpreterApi
    private lateinit var modelQualityGlare: InterpreterApi

    /**
     * Because this is lazy, the first access in init is what starts initialization and returns the
     * Task that the listeners attach to.
     */
    private val initializeTask: Task<Void> by lazy {
        TfLite.initialize(
            context,
            TfLiteInitializationOptions.builder()
                .build()
        )
    }

    /**
     * Images for detection are resized to 160x160, and crops for the glare model are resized to
     * 80x80.
     */
    private var documentDetectionImageProcessor = imageProcessor(160)
    private var qualityGlareImageProcessor = imageProcessor(80)

    /**
     * The rectangle and its corners must change together, which is why both are set in init and in
     * setViewFinderCoordinates.
     */
    private var viewFinderCoordinates: Rect
    private var viewFinderCorners: List<PointF>

    init {
        initializeTask.addOnSuccessListener {
            // FROM_SYSTEM_ONLY uses the runtime loaded by TfLite.initialize, so the interpreters
            // are built only after that task succeeds.
            val interpreterOption =
                InterpreterApi.Options().setRuntime(InterpreterApi.Options.TfLiteRuntime.FROM_SYSTEM_ONLY)

            modelDocumentDetection =  InterpreterApi.create(
                    loadModelFile(context.assets, "rect_detect_v15_4_dataset_fixes_10_with_post_process.tflite"),
                    interpreterOption,
            )

            modelQualityGlare =  InterpreterApi.create(
                loadModelFile(context.assets, "doc_qc_glare_v1_7.tflite"),
                interpreterOption,
            )
        }
            .addOnFailureListener {
                // On failure the error is only logged, and both interpreters stay uninitialized.
                onInitFailure(it)
            }
        // The rectangle is read from the view when the detector is constructed; later layout
        // changes take effect only through setViewFinderCoordinates.
        viewFinderCoordinates = obtainVewFinderCoordinates(viewPort)
        viewFinderCorners = getViewFinderCorners(viewFinderCoordinates)
    }

    /**
     * The isInitialized checks keep close from throwing when initialization failed or has not
     * finished yet.
     */
    fun close() {
        if (::modelDocumentDetection.isInitialized) modelDocumentDetection.close()
        if (::modelQualityGlare.isInitialized) modelQualityGlare.close()
    }

    /**
     * removeOldTrackedDocuments replaces this list with a filtered copy, and processFrame appends
     * new tracks to it.
     */
    private var trackedDocuments = mutableListOf<TrackedDocument>()

    /**
     * Here speed is the matching score from matchTrackedDocuments, not TrackedDocument.speed;
     * distance is the move of the center and timeDiff is measured in timestamp units.
     */
    data class TrackedDocumentSpeed(
        val tracked: TrackedDocument,
        val speed: Double,
        val distance: Double,
        val timeDiff: Long
    )

    /**
     * The corners are divided by originalFrameSize in the TrackedDocument metrics, so both must
     * use the same pixel space.
     */
    data class TimedPrediction(
        val timestamp: Long,
        val originalFrameSize: Size,
        val prediction: DocumentPrediction,
        val analysis: PredictionAnalysis
    )

    /**
     * Units follow from the code: rotation and skew limits are radians from atan2; closeness and
     * gap limits are fractions of the frame; the timeout uses timestamp units; and the track
     * threshold is compared with the matching score.
     */
    data class DocumentDetectorConfig(
        val outOfCameraFrameThreshold: Double,
        val documentTrackTimeout: Long,
        val documentTrackSpeedThreshold: Double,
        val documentMinFrames: Int,
        val documentMaxMovementSpeed: Double,
        val documentMaxRotation: Double,
        val documentMinFrameGap: Double,
        val documentMinCloseToCamera: Double,
        val documentMaxCloseToCamera: Double,
        val documentMinCloseToCenter: Double,
        val documentMaxSkewAngle: Double,
    )

    /**
     * Both corners and cornersRelative are copies of the same prediction points, and rotation is
     * given in radians.
     */
    data class PredictionAnalysis(
        val corners: List<PointF>,
        val cornersRelative: List<PointF>,
        val widestSide: Double,
        val documentCenter: PointF,
        val rotation: Double,
        val area: Double,
        val outOfCameraFrame: Boolean
    )

    data class Size(val width: Double, val height: Double)

    /**
     * When the scale is inside the tolerance band the hint is an empty string, so the subclass
     * alone still gives the direction.
     */
    sealed class DistanceState(open val distanceHint: String) {
        data class ToFar(override val distanceHint: String) : DistanceState(distanceHint = distanceHint)
        data class ToClose(override val distanceHint: String) : DistanceState(distanceHint = distanceHint)
    }

    enum class TrackedDocumentStatus {
        OK,
        TOO_FAR,
        TOO_CLOSE,
        TOO_MUCH_ROTATION,
        TOO_SKEWED,
        TOO_FAST_MOVEMENT,
        OUT_OF_CAMERA_FRAME,
        NOT_ENOUGH_FRAMES,
        TOO_FAR_FROM_CENTER,
        GLARE
    }

    /**
     * A new track holds its first prediction but keeps zeroed metrics and NOT_ENOUGH_FRAMES until
     * its first update, so framesNumber counts only the frames matched after creation.
     */
    class TrackedDocument(timedPrediction: TimedPrediction) {
        private var timeline = mutableListOf(timedPrediction)
        var status: TrackedDocumentStatus = TrackedDocumentStatus.NOT_ENOUGH_FRAMES

        var framesNumber = 0
        var rotationAbsolute = 0.0
        var frameGap = 0.0
        var closeToCamera = 0.0
        var closeToCenter = 0.0
        var skewAngle = 0.0
        var speed = 0.0
        var outOfCameraFrame = false

        /**
         * Returns the smallest margin between the corners' bounding box and a frame edge, as a
         * fraction of that axis. It goes negative when a corner lies outside the frame. Example:
         * in a 1000x800 frame, a box with top 40, bottom 700, left 150 and right 900 gives
         * min(0.05, 0.125, 0.15, 0.1) = 0.05.
         */
        private fun calcFrameGap(prediction: TimedPrediction): Double {
            val (topLeft, topRight, bottomRight, bottomLeft) = prediction.analysis.corners
            val frameWidth = prediction.originalFrameSize.width
            val frameHeight = prediction.originalFrameSize.height
            return minOf(
                min(topLeft.y, topRight.y) / frameHeight,
                (frameHeight - max(bottomLeft.y,bottomRight.y)) / frameHeight,
                min(topLeft.x, bottomLeft.x) / frameWidth,
                (frameWidth - max(topRight.x, bottomRight.x)) / frameWidth
            )
        }

        /**
         * Takes the larger of the bounding-box height share and width share. Example: x from 100
         * to 700 in a 1000-wide frame gives 0.6, and y from 200 to 500 in an 800-high frame gives
         * 0.375, so the result is 0.6.
         */
        private fun calcCloseToCamera(prediction: TimedPrediction): Double {
            val (topLeft, topRight, bottomRight, bottomLeft) = prediction.analysis.corners
            val frameWidth = prediction.originalFrameSize.width
            val frameHeight = prediction.originalFrameSize.height
            val documentHeightRelative = (max(bottomLeft.y,bottomRight.y) - min(topLeft.y, topRight.y)) / frameHeight
            val documentWidthRelative = (max(topRight.x, bottomRight.x) - min(topLeft.x, bottomLeft.x)) / frameWidth
            return max(documentHeightRelative, documentWidthRelative)
        }

        /**
         * Gives 1 at the frame center and 0 at a frame corner. Example: the half-diagonal of
         * 1000x800 is about 640.3, so a center 100 px away gives about 0.844.
         */
        private fun calcCloseToCenter(prediction: TimedPrediction): Double {
            val frameCenter = PointF(prediction.originalFrameSize.width.toFloat() / 2, prediction.originalFrameSize.height.toFloat() / 2)
            val frameDiagonal = sqrt(prediction.originalFrameSize.width.pow(2) + prediction.originalFrameSize.height.pow(2)) / 2
            val docDistanceFromCenter = calcDistance(frameCenter, prediction.analysis.documentCenter)
            return 1 - docDistanceFromCenter / frameDiagonal
        }


        /**
         * The left and right sides use atan2(dx, dy), so vertical sides measure near 0 as the
         * horizontal ones do. The result, in radians, is the larger angle difference between
         * opposite sides: 0 for a rectangle, and larger for a trapezoid.
         */
        private fun calcSkewAngle(prediction: TimedPrediction): Double {
            val (topLeft, topRight, bottomRight, bottomLeft) = prediction.analysis.corners
            val topLineDegree = atan2(topRight.y - topLeft.y, topRight.x - topLeft.x)
            val bottomLineDegree = atan2(bottomRight.y - bottomLeft.y, bottomRight.x - bottomLeft.x)
            val rightLineDegree = atan2(bottomRight.x - topRight.x, bottomRight.y - topRight.y)
            val leftLineDegree = atan2(bottomLeft.x - topLeft.x, bottomLeft.y - topLeft.y)
            return max(abs(topLineDegree-bottomLineDegree), abs(rightLineDegree-leftLineDegree)).toDouble()
        }

        /**
         * Divides the corner movement by the time gap and then by the longer frame side. Example:
         * 50 px over 100 time units is 0.5, and with a longest side of 1000 the result is 0.0005.
         */
        private fun calcSpeed(prev: TimedPrediction, last: TimedPrediction): Double {
            val timeDiff = last.timestamp - prev.timestamp
            val distance = rectangleMovement(prev.analysis.corners, last.analysis.corners)
            val speed = distance / timeDiff
            val sideFrame = max(last.originalFrameSize.width, last.originalFrameSize.height)
            return speed / sideFrame
        }

        /**
         * Every metric is recomputed from the newest prediction only. After the add, the timeline
         * holds at least two entries, so the speed step always has a previous entry to compare
         * against.
         */
        fun update(timedPrediction: TimedPrediction) {
            this.timeline.add(timedPrediction)
            // Keeps only the latest 100 predictions, so memory per track stays bounded.
            if (this.timeline.size > 100) {
                this.timeline = this.timeline.takeLast(100).toMutableList()
            }
            framesNumber++
            rotationAbsolute = abs(timedPrediction.analysis.rotation)
            frameGap = calcFrameGap(timedPrediction)
            closeToCamera = calcCloseToCamera(timedPrediction)
            closeToCenter = calcCloseToCenter(timedPrediction)
            skewAngle = calcSkewAngle(timedPrediction)
            outOfCameraFrame = timedPrediction.analysis.outOfCameraFrame
            timeline.getOrNull(timeline.size - 2)?.let {
                speed = calcSpeed(it, timedPrediction)
            }
        }

        /**
         * Only DocumentDetector.updateStatus calls this, after update has refreshed the metrics.
         */
        fun updateStatus(status: TrackedDocumentStatus) {
            this.status = status
        }

        /**
         * The timeline is never empty because it starts with the creating prediction, so last()
         * does not throw.
         */
        val lastPrediction: TimedPrediction
            get() = timeline.last()
        val timestamp: Long
            get() = lastPrediction.timestamp
    }


    /**
     * Treats points 0 to 3 as top-left, top-right, bottom-right and bottom-left. Rotation is the
     * angle from the middle of the left edge (0 and 3) to the middle of the right edge (1 and 2).
     * Example: left middle at (100,200) and right middle at (500,240) give atan2(40,400), about
     * 0.0997 rad.
     */
    private fun analyzePrediction(prediction: DocumentPrediction): PredictionAnalysis {
        val points = prediction.points
        val documentCenter = meanPoint(points.toList())
        val widestSide = maxOf(
            calcDistance(points[0], points[1]),
            calcDistance(points[1], points[2]),
            calcDistance(points[2], points[3]),
            calcDistance(points[3], points[0])
        )
        val meanLeft = meanPoint(listOf(points[0], points[3]))
        val meanRight = meanPoint(listOf(points[1], points[2]))
        val rotationDegree = atan2(meanRight.y - meanLeft.y, meanRight.x - meanLeft.x)
        val area = rectangleArea(points.toList())

        val outOfCameraFrame = prediction.probOutFromFrame > config.outOfCameraFrameThreshold

        return PredictionAnalysis(
            corners = points.toList(),
            cornersRelative = prediction.points.toList(),
            widestSide = widestSide.toDouble(),
            documentCenter = documentCenter,
            rotation = rotationDegree.toDouble(),
            area = area.toDouble(),
            outOfCameraFrame = outOfCameraFrame
        )
    }

    /**
     * The comparison is strict. Example: with a 500 timeout, a track last seen at 1000 is dropped
     * at 1500 but kept at 1499.
     */
    private fun removeOldTrackedDocuments(timestamp: Long) {
        this.trackedDocuments = this.trackedDocuments.filter {
            (timestamp - it.timestamp) < config.documentTrackTimeout
        }.toMutableList()
    }


    /**
     * Each document edge is the average of the two extreme coordinates on that side. An offset is
     * positive when that edge lies outside the view finder, and all four are divided by the view
     * finder width. The list order is top, bottom, left, right. Example: finder left 100, width
     * 800, document left 60 gives 0.05.
     */
    private fun getDocumentOffsetValues(documentPrediction: DocumentPrediction): List<Double>{
        val xValues = documentPrediction.points.map { it.x }.sorted()
        val yValues = documentPrediction.points.map { it.y }.sorted()
        val top = yValues.take(2).average()
        val bottom = yValues.takeLast(2).average()
        val left = xValues.take(2).average()
        val right = xValues.takeLast(2).average()
        val topOffset = viewFinderCoordinates.top - top
        val bottomOffset = bottom - viewFinderCoordinates.bottom
        val leftOffset = viewFinderCoordinates.left - left
        val rightOffset = right - viewFinderCoordinates.right
        val offsets = listOf(topOffset / viewFinderCoordinates.width(), bottomOffset / viewFinderCoordinates.width(),leftOffset / viewFinderCoordinates.width(), rightOffset / viewFinderCoordinates.width())
        return offsets
    }

    /**
     * The square root of the area ratio gives a linear scale. Below 0.8 the result is ToFar with
     * text, from 0.8 up to 1 it is ToFar with an empty hint, above 1.1 it is ToClose with text,
     * and otherwise it is ToClose with an empty hint. Example: an area ratio of 0.49 gives 0.7, so
     * the text hint is shown.
     */
    fun getDistanceFromCameraHint(detectedDocumentCorners: List<PointF>): DistanceState {
        val distanceFromCamera = sqrt(rectangleArea(detectedDocumentCorners) / rectangleArea(viewFinderCorners)).toDouble()
        return when {
            distanceFromCamera < 1 && 1 - distanceFromCamera > 0.2 ->  DistanceState.ToFar(
                distanceHint = Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_TOOFAR)
            )
            distanceFromCamera < 1 ->  DistanceState.ToFar(
                distanceHint = ""
            )
            distanceFromCamera - 1 > 0.1 -> DistanceState.ToClose(
                distanceHint = Localization.translation(TranslationKey.DOCUMENT_INTERACTIVE_TOOCLOSE)
            )
            else ->  DistanceState.ToClose(
                distanceHint = ""
            )
        }
    }

    /**
     * Picks the side that overflows the view finder the most, and only when that overflow is more
     * than 0.02 of the width. The map is keyed by offset value, so when two offsets are equal, the
     * later entry is the one found.
     */
    fun getPositionHint(documentPrediction: DocumentPrediction): String {
        val offsets = getDocumentOffsetValues(documentPrediction)
        val topOffset = offsets[0]
        val bottomOffset = offsets[1]
        val leftOffset = offsets[2]
        val rightOffset = offsets[3]
        val maxOffsetValue = maxOf(topOffset, bottomOffset, leftOffset, rightOffset)
        if (maxOffsetValue > 0.02) {
            val hintsMap = mapOf(
                topOffset to "Move up",
                bottomOffset to "Move down",
                leftOffset to "Move left",
                rightOffset to "Move right",
            )
            return hintsMap[maxOffsetValue] ?: ""
        } else {
            return ""
        }
    }

    /**
     * Uses the same 0.02 threshold as getPositionHint but tests every side on its own, so several
     * flags can be true at once.
     */
    fun getBorderCrossing(documentPrediction: DocumentPrediction): BorderCrossing {
        val offsets = getDocumentOffsetValues(documentPrediction)
        val topOffset = offsets[0]
        val bottomOffset = offsets[1]
        val leftOffset = offsets[2]
        val rightOffset = offsets[3]

        return BorderCrossing(
            left = leftOffset > 0.02,
            top = topOffset > 0.02,
            right = rightOffset > 0.02,
            bottom = bottomOffset > 0.02
        )
    }

    /**
     * Returns the index of the prediction whose corners move the least from the view finder
     * corners by rectangleMovement, and 0 when the array is empty.
     */
    fun getClosestDocumentIndex(documentPredictions: Array<DocumentPrediction>): Int {
        return documentPredictions.map {
            rectangleMovement(it.points.toList(), viewFinderCorners)
        }.withIndex().minByOrNull { it.value }?.index ?: 0
    }

    /**
     * openFd needs the asset stored uncompressed. The mapped buffer stays valid after use closes
     * the descriptor, because a mapping outlives its channel.
     */
    private fun loadModelFile(assetManager: AssetManager, modelPath: String): MappedByteBuffer {
        return assetManager.openFd(modelPath).use { assetFd ->
            FileInputStream(assetFd.fileDescriptor).channel
                .map(FileChannel.MapMode.READ_ONLY, assetFd.startOffset, assetFd.declaredLength)
        }
    }

    /**
     * The first detection input is 8 bytes in native order: the bitmap width, then the height, as
     * floats.
     */
    private fun createOriginalSizeBuffer(bitmap: Bitmap): ByteBuffer {
        return ByteBuffer.allocateDirect(2 * 4).order(ByteOrder.nativeOrder()).apply {
            this.putFloat(bitmap.width.toFloat())
            this.putFloat(bitmap.height.toFloat())
        }
    }

    /** Each prediction in the model output takes 10 floats (40 bytes). */
    private fun ByteBuffer.extractPredictions(): Array<DocumentPrediction> {
        // Predictions are 40 bytes each, so any leftover bytes are ignored. Example: a capacity of
        // 400 gives 10 predictions.
        val predictionsCount = asReadOnlyBuffer().capacity() / 40
        return Array(predictionsCount) { index ->
            val start = index * 40
            val end = start + 40
            val values = FloatArray(10)
            for (i in 0 until 10) {
                // Each float is read by setting an absolute position, so the reads do not depend
                // on where the buffer was left.
                val offset = i * 4 + start
                if (offset < end) {
                    position(offset)
                    values[i] = getFloat()
                }
            }
            DocumentPrediction(values)
        }
    }

    /**
     * Results are read from output tensor 0 through its buffer, not from outputBuffers, and the
     * log shows the element count divided by 10.
     */
    private fun runModelAndGetResults(model: InterpreterApi, inputs: Array<ByteBuffer>, outputBuffers: MutableMap<Int, Any>): Array<DocumentPrediction> {
        model.runForMultipleInputsOutputs(
            inputs,
            outputBuffers
        )
        val outputTensor = model.getOutputTensor(0)
        Log.i("tf model", "output size ${outputTensor.numElements() / 10}")
        return outputTensor.asReadOnlyBuffer().extractPredictions()
    }


    /**
     * The inputs must stay in this order, the size buffer first and then the processed 160x160
     * image, and the detection interpreter must already be created.
     */
    fun detect(bitmap: Bitmap): Array<DocumentPrediction> {
        val detectImage = TensorImage.fromBitmap(bitmap).let {
            this.documentDetectionImageProcessor.process(it).buffer
        }
        val inputArray = arrayOf(
            createOriginalSizeBuffer(bitmap),
            detectImage
        )
        val outputMap = mutableMapOf<Int, Any>()
        return runModelAndGetResults(this.modelDocumentDetection, inputArray, outputMap)
    }

    /**
     * Crops the axis-aligned box whose origin is corner 0, taking its width from corners 0 and 1
     * and its height from corners 0 and 3. Bitmap.createBitmap throws when that box leaves the
     * bitmap or has zero or negative size.
     */
    internal fun isGlarePresent(corners: List<PointF>, bitmap: Bitmap): Boolean {
        val width = corners[1].x - corners[0].x
        val height = corners[3].y - corners[0].y
        val croppedGlarePolicy = android.graphics.Bitmap.createBitmap(
            bitmap,
            corners[0].x.toInt(),
            corners[0].y.toInt(),
            width.toInt(),
            height.toInt(),
        )

        val inputArray = arrayOf(
            this.qualityGlareImageProcessor.process(TensorImage.fromBitmap(croppedGlarePolicy)).buffer
        )
        // The output is 32 floats, and only the first is compared with 0.5 to decide glare.
        val outputBuffer = FloatArray(32)
        val outputMap = mutableMapOf<Int, Any>(0 to FloatBuffer.wrap(outputBuffer))

        this.modelQualityGlare.runForMultipleInputsOutputs(
            inputArray,
            outputMap
        )

        return outputBuffer[0] > 0.5f
    }

    fun processFrame(timestamp: Long, documentPredictions: List<DocumentPrediction>, originalFrameSize: Size): DocumentDetectorResult {
        // Expired tracks are removed first, so they can never be matched in this frame.
        removeOldTrackedDocuments(timestamp)
        val predictionsTimedAnalysis = documentPredictions.map { TimedPrediction(timestamp, originalFrameSize, it, analyzePrediction(it)) }
        val updatedPredictions = mutableSetOf<TimedPrediction>()
        val updatedTrackingDocuments = mutableSetOf<TrackedDocument>()

        val analyzedPredictions = mutableListOf<Triple<TrackedDocument, TimedPrediction, Double>>()

        // Gathers every pair of prediction and track whose score passes the threshold, so one
        // prediction can appear with several tracks.
        predictionsTimedAnalysis.forEach { predictionAnalysis ->
            this.matchTrackedDocuments(predictionAnalysis).map {
                    trackedDocumentSpeed -> Triple(trackedDocumentSpeed.tracked,  predictionAnalysis, trackedDocumentSpeed.speed)
            }.let { analyzedPredictions.addAll(it) }
        }

        // Greedy assignment from the lowest score up pairs each track and each prediction at most
        // once. Example: A-P1 0.1, B-P1 0.15, A-P2 0.2 gives A-P1, then B-P1 is skipped because P1
        // is taken, and A-P2 is skipped because A is taken.
        for ((tracked, prediction, _) in analyzedPredictions.sortedBy { it.third }) {
            if (!(tracked in updatedTrackingDocuments) && !(prediction in updatedPredictions)) {
                updatedTrackingDocuments += tracked
                updatedPredictions += prediction
                tracked.update(prediction)
                updateStatus(tracked)
            }
        }
        // New tracks are returned with NOT_ENOUGH_FRAMES. Tracks left unmatched are not returned
        // but stay stored until they time out.
        predictionsTimedAnalysis.filter { !(it in updatedPredictions) }.forEach {
            val newTrackedDocument = TrackedDocument(it)
            this.trackedDocuments.add(newTrackedDocument)
            updatedTrackingDocuments += newTrackedDocument
        }

        return DocumentDetectorResult(documentPredictions, updatedTrackingDocuments.toList())
    }

    /**
     * The first check that fails decides the status, so order matters. Example: with
     * documentMinFrames 5, a track at 3 frames reports NOT_ENOUGH_FRAMES even when it moves fast.
     * Being out of the camera frame outranks everything else.
     */
    private fun updateStatus(trackedDocument: TrackedDocument) {
        val tracked = trackedDocument
        if (tracked.outOfCameraFrame) {
            tracked.updateStatus(TrackedDocumentStatus.OUT_OF_CAMERA_FRAME)
        } else if (tracked.framesNumber < this.config.documentMinFrames) {
            tracked.updateStatus(TrackedDocumentStatus.NOT_ENOUGH_FRAMES)
        } else if (tracked.speed > this.config.documentMaxMovementSpeed) {
            tracked.updateStatus(TrackedDocumentStatus.TOO_FAST_MOVEMENT)
        } else if (tracked.frameGap < this.config.documentMinFrameGap) {
            tracked.updateStatus(TrackedDocumentStatus.TOO_CLOSE)
        } else if (tracked.closeToCamera < this.config.documentMinCloseToCamera) {
            tracked.updateStatus(TrackedDocumentStatus.TOO_FAR)
        } else if (tracked.closeToCamera > this.config.documentMaxCloseToCamera) {
            tracked.updateStatus(TrackedDocumentStatus.TOO_CLOSE)
        } else if (tracked.closeToCenter < this.config.documentMinCloseToCenter) {
            tracked.updateStatus(TrackedDocumentStatus.TOO_FAR_FROM_CENTER)
        } else if (tracked.rotationAbsolute > this.config.documentMaxRotation) {
            tracked.updateStatus(TrackedDocumentStatus.TOO_MUCH_ROTATION)
        } else if (tracked.skewAngle > this.config.documentMaxSkewAngle) {
            tracked.updateStatus(TrackedDocumentStatus.TOO_SKEWED)
        } else {
            tracked.updateStatus(TrackedDocumentStatus.OK)
        }
    }

    /**
     * The score is the center distance divided by the square root of the time gap and then by the
     * track's widest side. Example: 30 px over 100 units with a widest side of 300 gives 30/10/300
     * = 0.01. A zero time gap makes the score infinity or NaN, which the filter removes.
     */
    private fun matchTrackedDocuments(documentPrediction: TimedPrediction) =
        this.trackedDocuments.map {
            val timeDiff = documentPrediction.timestamp - it.timestamp
            val distance = calcDistance(documentPrediction.analysis.documentCenter,it.lastPrediction.analysis.documentCenter)
            TrackedDocumentSpeed(it, distance / sqrt(timeDiff.toDouble()) / it.lastPrediction.analysis.widestSide, distance.toDouble(), timeDiff)
        }.filter { it.speed <= this.config.documentTrackSpeedThreshold }.sortedBy { it.speed }


    /**
     * Averages in Double before converting to Float; an empty list would give NaN coordinates.
     */
    private fun meanPoint(points: List<PointF>): PointF {
        return PointF(points.sumOf {
            it.x.toDouble()
        }.div(points.size).toFloat(),
            points.sumOf {
            it.y.toDouble()
        }.div(points.size).toFloat()
        )
    }

    /**
     * Resizes to a square with bilinear scaling, then NormalizeOp(0, 255) maps pixel values to the
     * range 0 to 1, so 255 becomes 1.0 and 128 becomes about 0.502.
     */
    private fun imageProcessor(imageSize: Int): ImageProcessor {
        val normalizeOp = NormalizeOp(0f, 255f)
        val cast = CastOp(DataType.FLOAT32)

        return ImageProcessor.Builder()
            .add(ResizeOp(imageSize, imageSize, ResizeOp.ResizeMethod.BILINEAR))
            .add(normalizeOp)
            .add(cast)
            .build()
    }

    /**
     * Updates the rectangle and the corners together, so the hints and getClosestDocumentIndex use
     * the same finder.
     */
    fun setViewFinderCoordinates(viewFinderCoordinates: Rect) {
        this.viewFinderCoordinates = viewFinderCoordinates
        this.viewFinderCorners = getViewFinderCorners(viewFinderCoordinates)
    }

    companion object {
        /**
         * Only logs the error, so a failed initialization shows up later as uninitialized
         * interpreters.
         */
        private fun onInitFailure(exception: Exception) {
            Log.e("Interpreter", "Cannot initialize tflite interpreter", exception)
        }
    }
}
