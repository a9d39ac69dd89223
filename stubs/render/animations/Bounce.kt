// Stand-in for the Render animation library's render.animations.Bounce (not served here): Bounce().In(view)
// fades the view in while its scale bounces 0.3 -> 1.05 -> 0.9 -> 1, as real ObjectAnimators.
package render.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class Bounce {
    fun In(view: View): AnimatorSet = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 1f, 1f),
            ObjectAnimator.ofFloat(view, View.SCALE_X, 0.3f, 1.05f, 0.9f, 1f),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.3f, 1.05f, 0.9f, 1f)
        )
    }
}
