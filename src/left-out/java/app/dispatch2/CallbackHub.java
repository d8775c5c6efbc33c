/*
 * Bundles many small callbacks in one class: the type given at construction picks which branch
 * each interface method runs, so one instance can serve as an RxJava, Guava, Media3, Firebase,
 * Compose or Play Services callback. The type is the only state and never changes, and the methods
 * with no switch behave the same for every type. Callers must pass the argument type that the
 * chosen branch casts to, or the cast throws ClassCastException.
 */
package app.dispatch2;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.flac.FlacExtractor;
import androidx.media3.extractor.flv.FlvExtractor;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.base.Function;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;

import io.reactivex.Maybe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Locale;

public final class CallbackHub implements VisualTransformation, Function, OnSuccessListener,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, EventHandler, Consumer, Action,
        io.reactivex.functions.Function, Predicate, ExtractorsFactory, Transformer, ComponentFactory {
    /**
     * Every switch reads this selector, and values with no case of their own fall into each
     * method's default branch.
     */
    public final int type;
    public CallbackHub(int i) {
        this.type = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 6:
                // For type 6 the cast is the only check on the argument, and nothing else is done
                // with it.
                Throwable throwable = (Throwable) obj;
                return;
            case 12:
                String message = (String) obj;
                Logging.a();
                return;
            case 13:
                Boolean flag = (Boolean) obj;
                Logging.b();
                return;
            case 15:
                FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse = (FetchEligibleCampaignsResponse) obj;
                Locale locale = Locale.US;
                fetchEligibleCampaignsResponse.G().size();
                Logging.b();
                return;
            case 16:
                ((Throwable) obj).getMessage();
                return;
            case 18:
                ((Throwable) obj).getMessage();
                return;
            case 20:
                ((Throwable) obj).getMessage();
                return;
            case 22:
                FetchEligibleCampaignsResponse campaignsResponse = (FetchEligibleCampaignsResponse) obj;
                Logging.a();
                return;
            case 23:
                ((Throwable) obj).getMessage();
                return;
            // Any type without its own case, such as 17, is treated as a Throwable, so passing
            // another object throws ClassCastException.
            default:
                ((Throwable) obj).getMessage();
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 1:
                // Takes the class of the object returned by c() and returns its simple name, so
                // the package part is dropped.
                return ((Extractor) obj).c().getClass().getSimpleName();
            case 9:
                return ((CampaignImpressionList) obj).E();
            case 10:
                List list = (List) obj;
                ObjectHelper.a(list, "source is null");
                // Each list element becomes one emission of the resulting Observable, in the
                // list's iteration order.
                return new ObservableFromIterable(list);
            case 11:
                return ((CampaignImpression) obj).F();
            case 19:
                Throwable throwable = (Throwable) obj;
                // The Throwable is dropped, and CompletableEmpty.a is returned whatever the error
                // was.
                return CompletableEmpty.a;
            case 24:
                CampaignProto$ThickContent content = (CampaignProto$ThickContent) obj;
                // Ordinals 0 to 3 keep the content: for ordinal 2 the condition is false and
                // Maybe.a(content) is returned, while ordinal 4 or above takes the other branch
                // and yields MaybeEmpty.a.
                int ordinal = content.D().H().ordinal();
                if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3) {
                    Logging.a();
                    return MaybeEmpty.a;
                }
                return Maybe.a(content);
            default:
                // Passes the argument through unchanged as a byte array; any other object throws
                // ClassCastException.
                return (byte[]) obj;
        }
    }

    @Override // androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor b() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Type 3 supplies the FLAC extension constructor and every other type the MIDI one; both
        // classes are looked up by name, so this code compiles without them on the classpath.
        switch (this.type) {
            case 3:
                int[] constructorFlags = DefaultExtractorsFactory.c;
                // The FLAC extension is only used when its native library is available.
                if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    Class<? extends Extractor> extractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class);
                    // The constructor returned takes a single int argument.
                    return extractorClass.getConstructor(Integer.TYPE);
                }
                return null;
            default:
                int[] defaultFlags = DefaultExtractorsFactory.c;
                // Unlike the FLAC branch there is no availability check here, so a missing MIDI
                // class throws ClassNotFoundException to the caller.
                Class<? extends Extractor> midiExtractorClass = Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class);
                return midiExtractorClass.getConstructor(new Class[0]);
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        // Every type delegates to FirebaseInstallationsRegistrar.a with the container unchanged.
        return FirebaseInstallationsRegistrar.a(componentContainer);
    }

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Type 26 yields a single FlacExtractor and any other type a single FlvExtractor, and each
        // call builds a new array and a new extractor.
        switch (this.type) {
            case 26:
                return new Extractor[]{new FlacExtractor()};
            default:
                return new Extractor[]{new FlvExtractor()};
        }
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public final TransformedText filter(AnnotatedString text) {
        // The identity mapping keeps the text unchanged and the offsets one-to-one, so offset 5 in
        // the original is offset 5 in the shown text.
        return new TransformedText(text, OffsetMapping.Companion.getIdentity());
    }

    /**
     * Ignores the event; no type does anything with it.
     */
    @Override // com.google.firebase.events.EventHandler
    public final void handle(Event event) {
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The String cast is the only use of the result, so a non-String result throws
        // ClassCastException.
        String str = (String) obj;
        Logging.b();
    }

    @Override // java.lang.Runnable
    public final void run() {
        // All three branches make the same call, so the type does not change what run does.
        switch (this.type) {
            case 7:
                Logging.a();
                break;
            case 8:
                Logging.a();
                break;
            default:
                Logging.a();
                break;
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        // Both branches return the negation of the Boolean, so false gives true and true gives
        // false; a null argument throws NullPointerException on unboxing.
        switch (this.type) {
            case 14:
                if (!((Boolean) obj).booleanValue()) {
                    return true;
                }
                return false;
            default:
                if (!((Boolean) obj).booleanValue()) {
                    return true;
                }
                return false;
        }
    }
}
