/*
 * Implements many single-method interfaces from media, Firebase and UI libraries in one class, and
 * the constructor's kind picks how each method behaves through a when block. No method reads any
 * state but kind, so an instance gives the same answer to the same input for its whole life.
 * Methods that branch send any kind they don't list to a default branch. getValue lets an instance
 * act as a Kotlin property delegate that returns the data binding of an activity's content view.
 */
package app.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory
import androidx.media3.extractor.ts.PsExtractor
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.wav.WavExtractor
import com.pelnorel.android.core.featureflag.FeatureFlag
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Function
import com.google.common.base.Supplier
import com.google.common.collect.ImmutableList
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.messaging.ProtoEncoderDoNotUse
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.pow
import kotlin.reflect.KProperty

/**
 * kind is fixed at construction, and each method tests it against its own set of values, so one
 * kind can select different behaviour in different methods.
 */
class MultiFactory(private val kind: Int) : Id3Decoder.FramePredicate, Continuation<Any?, Any?>,
    Transformer<Any?, Any?>, ComponentFactory<Any?>, Function<Any?, Any?>,
    ExtractorsFactory, TextInputLayout.LengthCounter, Supplier<Any?>,
    LibraryVersionComponent.VersionExtractor<Context>, FeatureFlag, DoubleFunction,
    ComponentRegistrarProcessor {
    /**
     * The task is never read: kind 2 yields 403 and every other kind yields -1.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            2 -> 403
            else -> -1
        }
    }


    override fun a(
        registrar: ComponentRegistrar,
    ): List<Component<*>> {
        // Hands back the registrar's component list as it is, with no filtering or wrapping.
        return registrar.components
    }

    override fun d(container: ComponentContainer): Any? {
        // Kind 6 goes to FirebasePerfRegistrar, and every other kind, unlisted ones included, goes
        // to AbtRegistrar.
        return when (kind) {
            6 -> FirebasePerfRegistrar.a(container)
            else -> AbtRegistrar.a(container)
        }
    }

    override fun get(): Any? {
        // Every call throws, whatever kind is.
        throw IllegalStateException()
    }

    override fun g(v: Double): Double {
        return when (kind) {
            // sRGB encoding (linear to non-linear), keeping the sign
            26 -> {
                // The curve is applied to the magnitude and the sign is restored afterwards, so
                // the function is odd: g(-x) equals -g(x), and any kind other than 26 or 27
                // returns v unchanged.
                val negative = v < 0.0
                val vsq = (if (negative) -v else v)
                // Below the cutoff the curve is linear: v = 0.002 gives 0.002 / 0.0774 ≈ 0.0258,
                // while larger inputs take the power branch.
                val res = if (vsq >= 0.0031308049535603718) {
                    ((vsq.pow(0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991)
                } else {
                    (vsq / 0.07739938080495357)
                }
                // The sign is copied from v, so -0.002 gives about -0.0258.
                Math.copySign(res, v)
            }
            // sRGB decoding (non-linear to linear), keeping the sign
            27 -> {
                val negative = v < 0.0
                val vsq = (if (negative) -v else v)
                // Inputs below 0.04045 scale linearly: 0.02 gives 0.0774 × 0.02 ≈ 0.00155, while
                // larger ones are raised to the power 2.4.
                val res = if (vsq >= 0.04045) {
                    (0.9478672985781991 * vsq + 0.05213270142180095).pow(2.4)
                } else {
                    (0.07739938080495357 * vsq)
                }
                Math.copySign(res, v)
            }
            else -> v
        }
    }

    override fun e(): Array<Extractor> {
        // The same subtitle parser factory is passed to both the MP4 and TS extractors.
        val factory = SubtitleParser.Factory.a
        // Each kind returns a one-element array, so exactly one container format is tried, and any
        // unlisted kind falls back to WAV.
        return when (kind) {
            8 -> arrayOf<Extractor>(
                Mp4Extractor(
                    factory,
                    16
                )
            )
            9 -> arrayOf<Extractor>(OggExtractor())
            12 -> arrayOf<Extractor>(Ac3Extractor())
            13 -> arrayOf<Extractor>(Ac4Extractor())
            14 -> arrayOf<Extractor>(AdtsExtractor())
            15 -> arrayOf<Extractor>(PsExtractor())
            // The TS extractor gets a TimestampAdjuster with offset 0 and an empty list for its
            // payload reader factory.
            16 -> arrayOf<Extractor>(
                TsExtractor(
                    1,
                    factory,
                    TimestampAdjuster(0L),
                    DefaultTsPayloadReaderFactory(ImmutableList.of())
                )
            )
            else -> arrayOf<Extractor>(WavExtractor())
        }
    }

    // Matches the COMM and MLLT frames (three-letter ids in ID3v2.2)
    override fun b(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // Kind 0 rejects every frame. When majorVersion is 2 the fourth id is not compared, so ids
        // 67, 79, 77, 0 match under version 2 but not under version 3.
        return when (kind) {
            0 -> false
            else -> (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) ||
                    (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
        }
    }

    /**
     * Each branch casts plain to the type it expects, so an input of the wrong type for kind
     * throws.
     */
    override fun apply(plain: Any?): Any? {
        return when (kind) {
            4 -> {
                val extension = plain as MessagingClientEventExtension
                // Encoding writes into an in-memory buffer. An IOException is caught, and any
                // bytes written before it are still returned.
                val byteOut = ByteArrayOutputStream()
                try {
                    ProtoEncoderDoNotUse.a.encode(
                        extension,
                        byteOut
                    )
                } catch (e: IOException) {
                }
                byteOut.toByteArray()
            }
            // Returns the same object, only checked to be a Track.
            7 -> plain as Track
            10 -> {
                val timeUs = (plain as CuesWithTiming).b
                // Only the value Long.MIN_VALUE + 1 becomes 0, and every other time, negatives
                // included, passes through.
                if (timeUs == -9223372036854775807L) 0L else timeUs
            }
            else -> (plain as PerfMetric).i()
        }
    }

    /**
     * thisRef must be a FragmentActivity whose content view is already set, because the binding is
     * taken from the first child of android.R.id.content.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): ViewDataBinding {
        val activity = thisRef as FragmentActivity
        val root = activity.findViewById<View>(android.R.id.content)
        val parentViewGroup = root as ViewGroup
        // getChildAt returns null for an empty container, and that case is turned into
        // IndexOutOfBoundsException with the size in its message.
        val contentView = parentViewGroup.getChildAt(0)
            ?: throw IndexOutOfBoundsException("Index: 0, Size: " + parentViewGroup.childCount)
        val found: ViewDataBinding? = DataBindingUtil.a(contentView)
        // checkNotNull throws IllegalStateException when found is null.
        val binding = checkNotNull(found)
        binding.r(activity)
        // The lookup runs on every read and nothing is cached.
        return binding
    }

    override fun f(context: Context): String {
        // Kinds 19 and 20 return an SDK level as text, or an empty string when applicationInfo is
        // null.
        return when (kind) {
            19 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
            20 -> context.applicationInfo?.minSdkVersion?.toString() ?: ""
            // Features are checked in this order and the first match wins, so a device reporting
            // both television and watch is labelled tv, and none of them gives an empty string.
            21 -> when {
                context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                else -> ""
            }
            else -> {
                // With no installer recorded the result is an empty string, and otherwise the
                // installer name is passed to FirebaseCommonRegistrar.a.
                val installerPackageName = context.packageManager
                    .getInstallerPackageName(context.packageName)
                if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
    }
}
