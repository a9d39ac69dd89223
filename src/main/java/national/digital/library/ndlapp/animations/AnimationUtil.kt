package national.digital.library.ndlapp.animations

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

object AnimationUtil {

    // Fade In animation for a view
    fun fadeIn(view: View) {
        // Start fully transparent so the fade always runs from 0; the view appears after 500 ms
        // and is opaque at 1500 ms.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(1000).setStartDelay(500).start()
    }

    // Fade Out animation for a view
    fun fadeOut(view: View) {
        view.animate().alpha(0f).setDuration(800).start()
    }

    // Slide Up animation for a view
    fun slideUp(view: View) {
        // Starts 100 px below its place and invisible, then rises to translation 0 while fading
        // in.
        view.translationY = 100f
        view.alpha = 0f
        view.animate()
            .translationY(0f)
            .alpha(1f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(800)
            .start()
    }

    // Slide Down animation for a view
    fun slideDown(view: View) {
        // When this ends, the view stays 100 px down and transparent.
        view.animate()
            .translationY(100f)
            .alpha(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(800)
            .start()
    }

    // Rotate animation for a view
    fun rotate(view: View) {
        // One full turn in 1000 ms; the end angle of 360 degrees looks the same as 0.
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f)
            .apply {
                duration = 1000
                start()
            }
    }

    // Scale (zoom) In animation for a view
    fun scaleUp(view: View) {
        // Starts at zero size so the view grows from nothing to full size.
        view.scaleX = 0f
        view.scaleY = 0f
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(800)
            .start()
    }

    // Shake animation for a view (using translation)
    fun shake(view: View) {
        // repeatCount 3 gives four 500 ms runs, 2000 ms in all, each restarting at -10 px.
        val shakeAnimator = ObjectAnimator.ofFloat(view, "translationX", -10f, 10f)
        shakeAnimator.duration = 500
        shakeAnimator.repeatCount = 3
        shakeAnimator.start()
    }

    // Small left/right wobble rotation for a view
    fun rotateFromTopLeftRight(view: View, repeatCount: Int) {
        // Rotation from 0 to the right
        val rotateAnimator1 = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 5f)
        rotateAnimator1.duration = 500
        rotateAnimator1.start()

        // Rotation from right to left, after a delay
        val rotateAnimator2 = ObjectAnimator.ofFloat(view, View.ROTATION, 5f, -5f)
        rotateAnimator2.duration = 500
        // The delay matches the first animator's 500 ms, so this swing begins as that one ends.
        rotateAnimator2.startDelay = 500
        rotateAnimator2.start()

        // Rotation from left back to the original position
        val rotateAnimator3 = ObjectAnimator.ofFloat(view, View.ROTATION, -5f, 0f)
        rotateAnimator3.duration = 500
        rotateAnimator3.start()


        rotateAnimator1.repeatCount = repeatCount
        rotateAnimator2.repeatCount = repeatCount
        rotateAnimator3.repeatCount = repeatCount
    }

    // Zoom in and zoom out animation for a view
    fun zoomInAndOut(view: View, repeatCount: Int) {
        // Zoom In animation: Scale from 1x to 1.05x
        val zoomInAnimatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.05f)
        zoomInAnimatorX.duration = 300
        zoomInAnimatorX.start()

        val zoomInAnimatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.05f)
        zoomInAnimatorY.duration = 300
        zoomInAnimatorY.start()

        // Zoom Out animation: Scale back from 1.05x to 1x after zooming in
        val zoomOutAnimatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.05f, 1f)
        zoomOutAnimatorX.duration = 300
        // The delay equals the 300 ms zoom-in, so one cycle peaks at 1.05x and is back at 1x by
        // 600 ms.
        zoomOutAnimatorX.startDelay = 300
        zoomOutAnimatorX.start()

        val zoomOutAnimatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.05f, 1f)
        zoomOutAnimatorY.duration = 300
        zoomOutAnimatorY.startDelay = 300
        zoomOutAnimatorY.start()

        zoomInAnimatorX.repeatCount = repeatCount
        zoomInAnimatorY.repeatCount = repeatCount
        zoomOutAnimatorX.repeatCount = repeatCount
        zoomOutAnimatorY.repeatCount = repeatCount
    }
}
