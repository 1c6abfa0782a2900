// Stand-in for the view properties that the Gradle-only kotlin-android-extensions plugin generates
// for the layout fragment_profile_external_lib.
package kotlinx.android.synthetic.main.fragment_profile_external_lib

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.syrotra.profile.R

private fun <T : View> Fragment.find(id: Int): T = requireView().findViewById(id)

val Fragment.ivBack: ImageView get() = find(R.id.ivBack)
val Fragment.recyclerView: RecyclerView get() = find(R.id.recyclerView)
val Fragment.btnVerifyIdentity: Button get() = find(R.id.btnVerifyIdentity)
val Fragment.btnVerificationLevels: Button get() = find(R.id.btnVerificationLevels)
val Fragment.clChat: View get() = find(R.id.clChat)
val Fragment.tvName: TextView get() = find(R.id.tvName)
val Fragment.tvPhone: TextView get() = find(R.id.tvPhone)
val Fragment.tvLimit: TextView get() = find(R.id.tvLimit)
val Fragment.tvVerifyIdentity: TextView get() = find(R.id.tvVerifyIdentity)

/** Used both as `svContent.x` and `svContent?.x`, so typed as the platform type a Java call gives. */
val Fragment.svContent get() = requireView().findViewById<ScrollView>(R.id.svContent)
val Fragment.llVerify get() = requireView().findViewById<LinearLayout>(R.id.llVerify)
