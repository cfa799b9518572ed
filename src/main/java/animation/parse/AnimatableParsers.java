/*
 * Turns the reader's next JSON value into animatable property objects. Each static helper hands
 * CategoryAdapter.parseAnimatable a value parser and a scale factor, then wraps the returned
 * keyframes in the matching Animatable type. The shared INSTANCE is itself a ValueParser that
 * reads through ValueReader.readValue, and PropertyParser passes it when building path keyframes.
 */
package animation.parse;

import animatable.AnimatableIntegerValue;
import animatable.AnimatableScalar;
import animatable.AnimatableValue;
import animatable.AnimatableVector;
import com.airbnb.lottie.LottieComposition;
import json.JsonReader;
import json.JsonReaderWrapper;
import util.Utils2;

import java.io.IOException;

public final class AnimatableParsers implements ValueParser {
    public static final AnimatableParsers INSTANCE = new AnimatableParsers();

    /**
     * Despite the name, reads with ColorParser at factor 1, so the keyframes hold packed color
     * ints.
     */
    public static AnimatableValue parseFloat(
            JsonReaderWrapper reader,
            LottieComposition composition
    ) throws IOException {
        return new AnimatableValue(CategoryAdapter.parseAnimatable(reader, composition, 1f, ColorParser.INSTANCE, false), 0);
    }

    public static AnimatableScalar parseScalar(
            JsonReader reader, LottieComposition composition, boolean isDp) throws IOException {
        // The factor handed on is Utils2.getScale() only when isDp is true; otherwise it is 1.
        return new AnimatableScalar(CategoryAdapter.parseAnimatable(reader, composition, isDp ? Utils2.getScale() : 1f, FloatValueParser.INSTANCE, false));
    }

    public static AnimatableIntegerValue parseInteger(
            JsonReaderWrapper reader, LottieComposition composition) throws IOException {
        return new AnimatableIntegerValue(CategoryAdapter.parseAnimatable(reader, composition, 1f, IntegerValueParser.INSTANCE, false), 0);
    }

    public static AnimatableVector parseVector(JsonReaderWrapper reader, LottieComposition composition)
            throws IOException {
        // Unlike the other helpers, this always passes Utils2.getScale() and true as the last
        // argument.
        return new AnimatableVector(CategoryAdapter.parseAnimatable(reader, composition, Utils2.getScale(), VectorValueParser.INSTANCE, true));
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return ValueReader.readValue(reader, scale);
    }
}
