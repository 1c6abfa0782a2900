// Stand-in for the view properties that the Gradle-only kotlin-android-extensions plugin generates
// for the layout fragment_welcome.
package kotlinx.android.synthetic.main.fragment_welcome

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.gallelix.R

val Fragment.tvSignUp: TextView get() = requireView().findViewById(R.id.tvSignUp)
val Fragment.tvSignIn: TextView get() = requireView().findViewById(R.id.tvSignIn)
val Fragment.tvChangeServer: TextView get() = requireView().findViewById(R.id.tvChangeServer)
val Fragment.ivWelcome: ImageView get() = requireView().findViewById(R.id.ivWelcome)
val Fragment.lottieAnimView: LottieAnimationView get() = requireView().findViewById(R.id.lottieAnimView)
