// Stand-in for CameraX's PreviewView (androidx.camera:camera-view): the served versions need AndroidX
// far above this build's, and the camera is a device that isn't here. A plain view where the preview
// would show; nothing is drawn.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
