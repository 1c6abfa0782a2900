// Stand-in for the view properties that the Gradle-only kotlin-android-extensions plugin generates
// for the layout banner_payin, on the view that holds it.
package kotlinx.android.synthetic.main.banner_payin.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gallelix.R

val View.tvPayinPromoTitle: TextView get() = findViewById(R.id.tvPayinPromoTitle)
val View.tvPayinPromoDescription: TextView get() = findViewById(R.id.tvPayinPromoDescription)
val View.tvPayinBenefitsCoins: TextView get() = findViewById(R.id.tvPayinBenefitsCoins)
val View.ivPayinPromoDefault: ImageView get() = findViewById(R.id.ivPayinPromoDefault)
val View.ivPayinPromoZeroFee: ImageView get() = findViewById(R.id.ivPayinPromoZeroFee)
