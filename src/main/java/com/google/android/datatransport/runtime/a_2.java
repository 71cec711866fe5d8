/*
 * Static helpers that each replay a fixed sequence of calls on their arguments: they append
 * segments to a Compose PathBuilder, start new builders, add up encoded sizes, join strings, fill
 * a set or map, tint a view from the current theme and build a protobuf-tagged field descriptor.
 * The class keeps no fields, so the methods share no state. The path helpers can be chained. z, d,
 * u, e or t return a builder begun at (x, y). The segment helpers extend it in call order, and k
 * or l close it and return its nodes.
 */
package com.google.android.datatransport.runtime;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzll;
import com.google.android.gms.measurement.internal.zzib;
import com.google.android.recaptcha.internal.zzaeo;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.sdk.obvizo.app.common.objects.ThemeInstance;
import com.sdk.obvizo.internal.RGBAColor;
import com.sdk.obvizo.utils.ColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

// Small shared routines outlined from several call sites.
public abstract class a_2 {
    /**
     * Adds the four strings in order. A string that is a duplicate or already present leaves the
     * set unchanged, so the set grows by zero to four entries.
     */
    public static void r(HashSet set, String first, String second, String third, String fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

    /**
     * Joins prefix, then base, then the char: h('x', "a", "b") yields "abx".
     */
    public static String h(char value, String prefix, String base) {
        return new StringBuilder(prefix).append(base).append(value).toString();
    }

    /**
     * Draws a horizontal line to the absolute x, then a vertical step of dy and a horizontal step
     * of dx, both relative to the point just reached.
     */
    public static void v(PathBuilder path, float x, float dy, float dx) {
        path.horizontalLineTo(x);
        path.verticalLineToRelative(dy);
        path.horizontalLineToRelative(dx);
    }

    /**
     * Draws a line to (x, y), then takes a relative vertical step of the third argument and a
     * relative horizontal step of the fourth.
     */
    public static void n(PathBuilder path, float x, float y, float dx, float dy) {
        path.lineTo(x, y);
        path.verticalLineToRelative(dx);
        path.horizontalLineToRelative(dy);
    }

    /**
     * Closing first ends the current subpath, so moveTo starts a separate one, and the step of dx
     * is measured from (x, y).
     */
    public static void m(PathBuilder path, float x, float y, float dx) {
        path.close();
        path.moveTo(x, y);
        path.horizontalLineToRelative(dx);
    }

    /**
     * Works like m, then draws a vertical line to the absolute y coordinate given by the last
     * argument.
     */
    public static void A(PathBuilder path, float x, float y, float dx, float dy) {
        path.close();
        path.moveTo(x, y);
        path.horizontalLineToRelative(dx);
        path.verticalLineTo(dy);
    }

    /**
     * Ends the subpath, starts a new one at (x, y) and draws one line offset by (dx, dy) from
     * there.
     */
    public static void D(PathBuilder path, float x, float y, float dx, float dy) {
        path.close();
        path.moveTo(x, y);
        path.lineToRelative(dx, dy);
    }

    /**
     * Takes four relative steps, alternating horizontal and vertical; the arguments 2, 3, -2, -3
     * trace a 2 by 3 rectangle back to the start.
     */
    public static void w(PathBuilder path, float x1, float y1, float x2, float y2) {
        path.horizontalLineToRelative(x1);
        path.verticalLineToRelative(y1);
        path.horizontalLineToRelative(x2);
        path.verticalLineToRelative(y2);
    }

    /**
     * Alternates vertical and horizontal steps. The third argument is an absolute y coordinate,
     * and the other arguments are relative offsets.
     */
    public static void C(PathBuilder path, float x1, float y1, float x2, float y2) {
        path.verticalLineToRelative(x1);
        path.horizontalLineToRelative(y1);
        path.verticalLineTo(x2);
        path.horizontalLineToRelative(y2);
    }

    /**
     * Alternates relative vertical steps with horizontal lines to absolute x coordinates, which
     * are the second and fourth arguments.
     */
    public static void B(PathBuilder path, float x1, float y1, float x2, float y2) {
        path.verticalLineToRelative(x1);
        path.horizontalLineTo(y1);
        path.verticalLineToRelative(x2);
        path.horizontalLineTo(y2);
    }

    /**
     * The cast selects append(Object), which appends the builder's current text, or "null" if
     * builder is null.
     */
    public static String i(String prefix, StringBuilder builder) {
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    /**
     * Adds size and index to the value zzaeo.zzx returns for baseSize; the int sum wraps on
     * overflow.
     */
    public static int s(int baseSize, int size, int index) {
        return zzaeo.zzx(baseSize) + size + index;
    }

    /**
     * Gives the same sum as s, but the first term comes from zzll.zzz.
     */
    public static int a(int baseSize, int size, int index) {
        return zzll.zzz(baseSize) + size + index;
    }

    /**
     * computeUInt32SizeNoTag gives the varint byte count of baseSize read as unsigned, so b(300,
     * 1, 2, 3) is 2 + 1 + 2 + 3 = 8. A negative baseSize counts as 5 bytes.
     */
    public static int b(int baseSize, int size, int index, int offset) {
        return CodedOutputStream.computeUInt32SizeNoTag(baseSize) + size + index + offset;
    }

    /**
     * Finishes a shape with a relative horizontal step of startX, then closes it and returns
     * getNodes(), which includes the close.
     */
    public static List k(PathBuilder path, float startX) {
        path.horizontalLineToRelative(startX);
        path.close();
        return path.getNodes();
    }

    /**
     * Draws lines to (startY, startX2) and then (endX, endY), closes back to the subpath start and
     * returns the nodes. The first two arguments are the x and y of the first point.
     */
    public static List l(PathBuilder path, float startY, float startX2, float endX, float endY) {
        path.lineTo(startY, startX2);
        path.lineTo(endX, endY);
        path.close();
        return path.getNodes();
    }

    /**
     * zzh.zza runs first. Only after it returns is the element at index read, which throws
     * IndexOutOfBoundsException if index lies outside the list.
     */
    public static Object g(zzbk entry, int value, List list, int index) {
        zzh.zza(entry.name(), value, list);
        return list.get(index);
    }

    /**
     * Stores list under key, then returns a separate new list holding only value. A negative index
     * makes the ArrayList constructor throw after the map was already updated.
     */
    public static ArrayList j(int key, HashMap map, ArrayList list, int index, String value) {
        map.put(key, list);
        ArrayList result = new ArrayList<>(index);
        result.add(value);
        return result;
    }

    /**
     * The int arithmetic wraps on overflow. A hash of 7 with seed 31 and holder 31 gives (7 + 31)
     * * 31 = 1178.
     */
    public static int c(RGBAColor color, int seed, int holder) {
        return (color.hashCode() + seed) * holder;
    }

    /**
     * x and o run the same call chain on component and differ only in the middle step, zze versus
     * zzb.
     */
    public static void x(zzib component, String message) {
        component.zzaV().zze().zza(message);
    }

    public static void o(zzib component, String message) {
        component.zzaV().zzb().zza(message);
    }

    /**
     * Reads the theme from companion on every call, so the color follows whichever theme is
     * current.
     */
    public static void p(ThemeInstance.Companion companion, ColorUtils colorUtil, AppCompatButton view) {
        view.setTextColor(colorUtil.parse(companion.getTheme$obvizo_baseRelease().getPrimaryButtonTextColor()));
    }

    public static void q(ThemeInstance.Companion companion, ColorUtils colorUtil, AppCompatTextView view) {
        view.setTextColor(colorUtil.parse(companion.getTheme$obvizo_baseRelease().getPrimaryTextColor()));
    }

    public static void y(ThemeInstance.Companion companion, ColorUtils colorUtil, AppCompatTextView view) {
        view.setTextColor(colorUtil.parse(companion.getTheme$obvizo_baseRelease().getSecondaryTextColor()));
    }

    /**
     * Returns a fresh builder that starts at (x, y) and draws to the absolute x given by the third
     * argument.
     */
    public static PathBuilder z(float x, float y, float dx) {
        PathBuilder path = new PathBuilder();
        path.moveTo(x, y);
        path.horizontalLineTo(dx);
        return path;
    }

    /**
     * Starts like z, but the third argument is a relative step, so d(1, 2, 3) ends at (4, 2).
     */
    public static PathBuilder d(float x, float y, float dx) {
        PathBuilder path = new PathBuilder();
        path.moveTo(x, y);
        path.horizontalLineToRelative(dx);
        return path;
    }

    public static PathBuilder u(float x1, float y1, float x2, float y2) {
        PathBuilder path = new PathBuilder();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    /**
     * Moves twice without drawing, so drawing continues from (x + dx, y + dy).
     */
    public static PathBuilder e(float x, float y, float dx, float dy) {
        PathBuilder path = new PathBuilder();
        path.moveTo(x, y);
        path.moveToRelative(dx, dy);
        return path;
    }

    public static PathBuilder t(float x, float y, float dy) {
        PathBuilder path = new PathBuilder();
        path.moveTo(x, y);
        path.verticalLineToRelative(dy);
        return path;
    }

    /**
     * Attaches an AtProtobuf annotation that carries index as the field's protobuf tag, then
     * builds the descriptor.
     */
    public static FieldDescriptor f(int index, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(index).build()).build();
    }
}
