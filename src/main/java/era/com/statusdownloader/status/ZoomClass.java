/*
 * An image view that sends all its touch events to a pinch detector. Each scale step multiplies
 * the stored factor, clamps it and applies it to the view's own X and Y scale.
 */
package era.com.statusdownloader.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The viewer's image: a pinch scales it between 1x and 5x.
 */
public class ZoomClass extends AppCompatImageView {
    public float scale = 1f;
    public ScaleGestureDetector scaleDetector;

    public ZoomClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new factor is clamped to the range 1 to 5. At 4.5, a step of 1.2 gives 5.4,
                // which is stored as 5. At 1, a step of 0.8 stays at 1.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), 5f));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returns true for every event so the view keeps receiving the rest of the gesture. Taps
        // and single-finger drags are consumed as well.
        return true;
    }
}
