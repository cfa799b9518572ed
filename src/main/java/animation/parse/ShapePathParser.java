/*
 * Builds a ShapeData path from an object holding a closed flag "c", vertices "v", in-tangents "i"
 * and out-tangents "o", optionally wrapped in an array. Point lists come from
 * ValueReader.readPoints at the given scale. Each segment becomes a CubicCurveData whose control
 * points are tangents added to their vertices, and a closed path gets one extra curve back to the
 * first vertex.
 */
package animation.parse;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import util.PointUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonReader;

public final class ShapePathParser implements ValueParser {
    public static final ShapePathParser INSTANCE = new ShapePathParser();
    /**
     * The case numbers in parse follow this order.
     */
    public static final JsonReader.JsonNames PATH_KEYS = JsonReader.JsonNames.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        // Token 1 starts an array
        boolean arrayStart = reader.peek() == 1;
        if (arrayStart) {
            reader.beginArray();
        }

        reader.beginObject();
        List<PointF> vertices = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;


        while (reader.hasNext()) {
            switch (reader.selectName(PATH_KEYS)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    vertices = ValueReader.readPoints(reader, scale);
                    break;
                case 2:
                    inTangents = ValueReader.readPoints(reader, scale);
                    break;
                case 3:
                    outTangents = ValueReader.readPoints(reader, scale);
                    break;
                default:
                    reader.promoteNameToValue();
                    reader.skipValue();
            }
        }

        reader.endObject();
        // Token 2 ends an array
        if (reader.peek() == 2) {
            // The closing bracket is consumed whenever one comes next, whether or not an opening
            // bracket was read.
            reader.endArray();
        }

        // All three point lists must be present, even if empty; a missing key ends the parse with
        // IllegalArgumentException.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // With no vertices the result is an open path at the origin with no curves, even when "c"
        // was true.
        if (vertices.isEmpty()) {
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }
        // Tangents are read at the same indices as the vertices, so each tangent list must be at
        // least as long as the vertex list.
        int length = vertices.size();
        PointF initialPoint = vertices.get(0);
        List<CubicCurveData> curves = new ArrayList<>(length);

        for (int i = 1; i < length; i++) {
            PointF vertex = vertices.get(i);
            PointF previousVertex = vertices.get(i - 1);
            PointF previousOutTangent = outTangents.get(i - 1);
            PointF currentInTangent = inTangents.get(i);
            // Tangents are relative to their vertex: a previous vertex at (10, 0) with out-tangent
            // (5, 0) gives the control point (15, 0).
            PointF shapeCP1 = PointUtils.add(previousVertex, previousOutTangent);
            PointF shapeCP2 = PointUtils.add(vertex, currentInTangent);
            curves.add(new CubicCurveData(shapeCP1, shapeCP2, vertex));
        }

        // Three vertices give two curves when open and three when closed; the last one runs from
        // the final vertex back to vertex 0.
        if (closed) {
            PointF vertex = vertices.get(0);
            PointF previousVertex = vertices.get(length - 1);
            PointF previousOutTangent = outTangents.get(length - 1);
            PointF currentInTangent = inTangents.get(0);
            PointF shapeCP1 = PointUtils.add(previousVertex, previousOutTangent);
            PointF shapeCP2 = PointUtils.add(vertex, currentInTangent);
            curves.add(new CubicCurveData(shapeCP1, shapeCP2, vertex));
        }
        return new ShapeData(initialPoint, closed, curves);
    }
}
