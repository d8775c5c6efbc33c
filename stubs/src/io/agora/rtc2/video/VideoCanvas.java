// Stand-in for Agora RTC 4's VideoCanvas (io.agora.rtc:full-sdk, whose engine loads native libraries
// the JVM can't load): the view a user's video is drawn in.
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
