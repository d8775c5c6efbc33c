/*
 * Static helpers that create a platform line-break config builder and set a config on a
 * StaticLayout builder.
 */
package text.linebreak;

import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public abstract class LineBreakConfigs {
    public static LineBreakConfig.Builder createBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig){
        // Changes the passed builder in place, so the config applies only to layouts it builds
        // afterward.
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
