/*
 * Registers named view properties with an inspector PropertyMapper and returns the integer id the
 * mapper assigns, which is later used to write that property's value. Most methods take the
 * attribute id from the caller and pick mapInt, mapObject, mapBoolean or mapIntEnum according to
 * the value kind. A few unrelated static wrappers sit alongside them, for a trace counter, the
 * status-bar contrast flag and the unmapped-property exception.
 */
package inspector;

import android.os.Trace;
import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class PropertyMapperHelper {
    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int propertyId) {
        // The auto-size granularity and size fields go through mapInt, while each tint and
        // tint-mode field goes through mapObject.
        return propertyMapper.mapInt("autoSizeStepGranularity", propertyId);
    }

    public static int mapButtonTint(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("buttonTint", propertyId);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("buttonTintMode", propertyId);
    }

    public static int mapCheckMarkTint(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("checkMarkTint", propertyId);
    }

    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        // Unlike the other mappers, this one takes no id parameter; it always maps baselineAligned
        // to android.R.attr.baselineAligned.
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("backgroundTint", propertyId);
    }

    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int propertyId, IntFunction<String> mapper) {
        // mapIntEnum needs mapper to turn each stored int into its display name; the mapper is
        // passed through unchanged.
        return propertyMapper.mapIntEnum("autoSizeTextType", propertyId, mapper);
    }

    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
        // Only constructs the exception; throwing it is left to the caller.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void setTraceCounter(long counter, String title) {
        // Takes the value first and the name second, the reverse of Trace.setCounter's order, so
        // the arguments are swapped on the way through.
        Trace.setCounter(
                title,
                counter
        );
    }

    public static void disableStatusBarContrast(Window window) {
        // Passes false, so the window no longer asks the system to enforce contrast behind the
        // status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("backgroundTintMode", propertyId);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("checkMarkTintMode", propertyId);
    }

    public static int mapTint(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("tint", propertyId);
    }

    public static int mapTintMode(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("tintMode", propertyId);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("drawableTint", propertyId);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapObject("drawableTintMode", propertyId);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", propertyId);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int propertyId) {
        return propertyMapper.mapInt("autoSizeMinTextSize", propertyId);
    }
}
