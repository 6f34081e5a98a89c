/*
 * Export builds the whole KML text in memory. begin opens the Document, each generate method
 * appends one Placemark per JSON element, and write closes the Document and saves it as UTF-8, so
 * nothing reaches disk until every element is appended. Import parses the file into a DOM through
 * read and walks it with the recursive find, first and text helpers. Each matching Placemark
 * becomes a JSONObject, and extendedData then lays the ExtendedData values over the fixed keys.
 * kmlColor and hexColor convert colours between "#RRGGBB" and KML's reversed byte order.
 */
package com.jalrinor.fire.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * KML export and import of the favourites.
 * Points: one Placemark each, name = title, Point coordinates "longitude,latitude,altitude",
 * ExtendedData land_id and id. Lines: one Placemark each, name = traceName, description =
 * traceDescp, LineStyle from lineColor/lineWidth, one LineString per line of geomText (a GeoJSON
 * FeatureCollection), ExtendedData for the other LikeTrace keys.
 */
public class KMLUtils {
    private KMLUtils() {
    }

    /**
     * A missing title writes an empty name, and a null land_id or id leaves out its Data element.
     * getDoubleValue turns a missing longitude, latitude or altitude into 0.
     */
    public static void generatePointsFromJSONArray(JSONArray points, String path) throws IOException {
        StringBuilder kml = begin("points");
        for (int i = 0; i < points.size(); i++) {
            JSONObject p = points.getJSONObject(i);
            kml.append("<Placemark>\n");
            kml.append("<name>").append(escape(p.getString("title"))).append("</name>\n");
            kml.append("<ExtendedData>\n");
            data(kml, "land_id", p.get("land_id"));
            data(kml, "id", p.get("id"));
            kml.append("</ExtendedData>\n");
            // KML wants longitude first, so the order here is the reverse of the JSON's
            // latitude/longitude pairing.
            kml.append("<Point><coordinates>")
                    .append(number(p.getDoubleValue("longitude"))).append(',')
                    .append(number(p.getDoubleValue("latitude"))).append(',')
                    .append(number(p.getDoubleValue("altitude")))
                    .append("</coordinates></Point>\n");
            kml.append("</Placemark>\n");
        }
        write(kml, path);
    }

    /**
     * A style is always written: an absent or malformed lineColor takes kmlColor's fallback, and
     * an absent lineWidth becomes 0.0. The width is appended as a double, so 3 is written as
     * "3.0".
     */
    public static void generateLineFromJSONArray(JSONArray lines, String path) throws IOException {
        StringBuilder kml = begin("lines");
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            kml.append("<Placemark>\n");
            kml.append("<name>").append(escape(line.getString("traceName"))).append("</name>\n");
            if (line.getString("traceDescp") != null) {
                kml.append("<description>").append(escape(line.getString("traceDescp"))).append("</description>\n");
            }
            kml.append("<Style><LineStyle><color>").append(kmlColor(line.getString("lineColor")))
                    .append("</color><width>").append(line.getDoubleValue("lineWidth"))
                    .append("</width></LineStyle></Style>\n");
            kml.append("<ExtendedData>\n");
            // Every key not handled above goes into ExtendedData as its toString, so it comes back
            // through extendedData on import; data skips null values.
            for (Map.Entry<String, Object> e : line.entrySet()) {
                String key = e.getKey();
                if (!key.equals("traceName") && !key.equals("traceDescp") && !key.equals("geomText")
                        && !key.equals("lineColor") && !key.equals("lineWidth")) {
                    data(kml, key, e.getValue());
                }
            }
            kml.append("</ExtendedData>\n");
            kml.append("<MultiGeometry>\n");
            // Only longitude and latitude are written, so any altitude in geomText is lost on the
            // round trip.
            for (JSONArray coordinates : lineStrings(line.getString("geomText"))) {
                kml.append("<LineString><coordinates>");
                for (int j = 0; j < coordinates.size(); j++) {
                    JSONArray c = coordinates.getJSONArray(j);
                    // The tuples are separated by single spaces, with no space before the first
                    // one.
                    kml.append(j == 0 ? "" : " ")
                            .append(number(c.getDoubleValue(0))).append(',')
                            .append(number(c.getDoubleValue(1)));
                }
                kml.append("</coordinates></LineString>\n");
            }
            kml.append("</MultiGeometry>\n");
            kml.append("</Placemark>\n");
        }
        write(kml, path);
    }

    /**
     * Every Placemark holding a Point, as {latitude, longitude, title, land_id, altitude[, id]};
     * empty when there is none.
     */
    public static JSONArray parseKMLToJSONArray(String path) {
        JSONArray result = new JSONArray();
        // find returns the Placemarks in document order, so the result keeps the file's order.
        for (Element placemark : find(read(path), "Placemark")) {
            List<Element> points = find(placemark, "Point");
            // Placemarks without a Point, such as exported lines, are skipped.
            if (points.isEmpty()) {
                continue;
            }
            // Only the first Point is read. For "126.5,43.8,250" this gives longitude 126.5,
            // latitude 43.8 and altitude 250, and a missing third value gives altitude 0. Text
            // that is not a number throws NumberFormatException.
            String[] c = text(first(points.get(0), "coordinates")).split(",");
            JSONObject json = new JSONObject();
            json.put("longitude", Double.parseDouble(c[0].trim()));
            json.put("latitude", Double.parseDouble(c[1].trim()));
            json.put("altitude", c.length > 2 ? Double.parseDouble(c[2].trim()) : 0d);
            json.put("title", text(first(placemark, "name")));
            // This is a default: extendedData runs afterwards, so a land_id Data element in the
            // file replaces it.
            json.put("land_id", 0);
            extendedData(placemark, json);
            result.add(json);
        }
        return result;
    }

    /**
     * Every Placemark holding LineStrings, as LikeTrace keys (camelCase); geomText is a GeoJSON
     * FeatureCollection with one LineString per KML LineString. Empty when there is none.
     */
    public static JSONArray parseLineKMLToJSONArray(String path) {
        JSONArray result = new JSONArray();
        for (Element placemark : find(read(path), "Placemark")) {
            List<Feature> features = new ArrayList<>();
            for (Element lineString : find(placemark, "LineString")) {
                List<Point> points = new ArrayList<>();
                // The text is trimmed first so that leading whitespace yields no empty first
                // token. An empty coordinates element splits to a single "", which the check below
                // skips. Any third value in a tuple is ignored.
                for (String tuple : text(first(lineString, "coordinates")).trim().split("\\s+")) {
                    if (tuple.isEmpty()) continue;
                    String[] c = tuple.split(",");
                    points.add(Point.fromLngLat(Double.parseDouble(c[0]), Double.parseDouble(c[1])));
                }
                features.add(Feature.fromGeometry(LineString.fromLngLats(points)));
            }
            // Placemarks with no LineString, such as exported points, are skipped.
            if (features.isEmpty()) {
                continue;
            }
            JSONObject json = new JSONObject();
            json.put("traceName", text(first(placemark, "name")));
            Element description = first(placemark, "description");
            if (description != null) {
                json.put("traceDescp", text(description));
            }
            // This takes the first color element anywhere inside the Placemark, in document order.
            // For example, "ff6571f7" becomes "#F77165".
            Element color = first(placemark, "color");
            if (color != null) {
                json.put("lineColor", hexColor(text(color)));
            }
            Element width = first(placemark, "width");
            if (width != null) {
                json.put("lineWidth", Double.parseDouble(text(width).trim()));
            }
            extendedData(placemark, json);
            // geomText is put last, so it wins over any ExtendedData with the same name.
            json.put("geomText", FeatureCollection.fromFeatures(features).toJson());
            result.add(json);
        }
        return result;
    }

    // ---------- writing ----------

    private static StringBuilder begin(String name) {
        // The Document element is left open here; write appends the closing tags.
        return new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n<Document>\n<name>")
                .append(name).append("</name>\n");
    }

    private static void write(StringBuilder kml, String path) throws IOException {
        kml.append("</Document>\n</kml>\n");
        File file = new File(path);
        // mkdirs ignores its result. If the directory could not be made, FileOutputStream throws
        // the IOException instead.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        // An existing file at path is overwritten. try-with-resources closes the writer even if
        // writing fails.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(kml.toString());
        }
    }

    private static void data(StringBuilder kml, String name, Object value) {
        if (value != null) {
            kml.append("<Data name=\"").append(escape(name)).append("\"><value>")
                    .append(escape(value.toString())).append("</value></Data>\n");
        }
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, and toPlainString removes its exponent
     * form: 1.0E-5 is written as "0.00001".
     */
    private static String number(double value) {
        return BigDecimal.valueOf(value).toPlainString();
    }

    private static String escape(String text) {
        if (text == null) return "";
        // The "&" is replaced first, so the entities added by the later replaces are not escaped a
        // second time.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * The coordinate lists of the LineString and MultiLineString features of a FeatureCollection.
     */
    private static List<JSONArray> lineStrings(String geomText) {
        List<JSONArray> result = new ArrayList<>();
        // With no geomText the Placemark gets an empty MultiGeometry.
        if (geomText == null || geomText.isEmpty()) return result;
        JSONArray features = JSON.parseObject(geomText).getJSONArray("features");
        if (features == null) return result;
        for (int i = 0; i < features.size(); i++) {
            JSONObject geometry = features.getJSONObject(i).getJSONObject("geometry");
            if (geometry == null) continue;
            // Other geometry types, such as Point or Polygon, are dropped.
            if ("LineString".equals(geometry.getString("type"))) {
                result.add(geometry.getJSONArray("coordinates"));
            } else if ("MultiLineString".equals(geometry.getString("type"))) {
                // Each part of a MultiLineString is written as its own LineString, so on import it
                // comes back as separate LineString features.
                JSONArray parts = geometry.getJSONArray("coordinates");
                for (int j = 0; j < parts.size(); j++) {
                    result.add(parts.getJSONArray(j));
                }
            }
        }
        return result;
    }

    /**
     * "#RRGGBB" to KML's "aabbggrr" (opaque).
     */
    private static String kmlColor(String color) {
        // Example: "#F77165" gives rgb "F77165", and the bytes are reordered to "ff" + "65" + "71"
        // + "F7", which gives "ff6571f7". A null or malformed colour uses the same default rgb.
        String rgb = color != null && color.matches("#[0-9a-fA-F]{6}") ? color.substring(1) : "F77165";
        return ("ff" + rgb.substring(4, 6) + rgb.substring(2, 4) + rgb.substring(0, 2)).toLowerCase(Locale.ROOT);
    }

    private static String hexColor(String kmlColor) {
        String c = kmlColor.trim();
        // The alpha byte (characters 0–1) is dropped and the order is reversed: "ff6571f7" gives
        // "#F77165". Text shorter than eight characters throws StringIndexOutOfBoundsException.
        return ("#" + c.substring(6, 8) + c.substring(4, 6) + c.substring(2, 4)).toUpperCase(Locale.ROOT);
    }

    // ---------- reading ----------

    /**
     * An unreadable file throws an unchecked exception carrying the cause's message.
     */
    private static Element read(String path) {
        try {
            // The factory is not namespace-aware, so node names keep any prefix; find strips that
            // prefix.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path)).getDocumentElement();
        } catch (Exception e) {
            // Parse errors and I/O errors alike are wrapped here.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * Descendant elements by local name, so both "Placemark" and "kml:Placemark" match.
     */
    private static List<Element> find(Element root, String localName) {
        // The search is depth-first and pre-order, so the results come in document order.
        List<Element> result = new ArrayList<>();
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node instanceof Element) {
                String name = node.getNodeName();
                // For an unprefixed name indexOf gives -1, so the whole name is compared. For
                // "kml:Placemark" the text after index 3, "Placemark", is compared.
                if (name.substring(name.indexOf(':') + 1).equals(localName)) {
                    result.add((Element) node);
                }
                // The search also descends into matched elements, so nested elements with the same
                // name are returned too.
                result.addAll(find((Element) node, localName));
            }
        }
        return result;
    }

    private static Element first(Element root, String localName) {
        List<Element> found = find(root, localName);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String text(Element element) {
        // A missing element reads as "", which lets callers chain first and text without null
        // checks.
        return element == null ? "" : element.getTextContent().trim();
    }

    /**
     * Data values go back as numbers when they read as numbers, else as text.
     */
    private static void extendedData(Element placemark, JSONObject json) {
        for (Element data : find(placemark, "Data")) {
            String value = text(first(data, "value"));
            Object typed = value;
            try {
                // "42" becomes a Long and "1.5" becomes a Double. "abc" and "" fail to parse and
                // stay text. An integer too long for a long also fails in parseLong and stays
                // text, because the Double parse is not tried for it.
                typed = value.matches("-?\\d+") ? (Object) Long.parseLong(value) : (Object) Double.parseDouble(value);
            } catch (NumberFormatException ignored) {
            }
            json.put(data.getAttribute("name"), typed);
        }
    }
}
